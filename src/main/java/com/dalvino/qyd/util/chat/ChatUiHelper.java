package com.dalvino.qyd.util.chat;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.dalvino.qyd.widget.RecordMediaTextButton;

/**
 * 聊天输入区：内容区与语音按钮
 */
public class ChatUiHelper {
    private final Activity mActivity;
    private LinearLayout mContentLayout;
    private RecordMediaTextButton mAudioButton;

    private ChatUiHelper(Activity activity) {
        mActivity = activity;
    }

    public static ChatUiHelper with(Activity activity) {
        return new ChatUiHelper(activity);
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    /** 显示语音按钮并收起软键盘 */
    public ChatUiHelper bindAudioBtn(RecordMediaTextButton audioButton) {
        mAudioButton = audioButton;
        mAudioButton.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mContentLayout != null) {
            imm.hideSoftInputFromWindow(mContentLayout.getWindowToken(), 0);
        }
        return this;
    }
}
