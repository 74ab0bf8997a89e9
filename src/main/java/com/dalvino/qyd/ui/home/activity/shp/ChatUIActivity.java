/*
 * Shows a full-screen, dialog-like chat panel where the user holds a button to dictate, and sorts
 * the spoken text by its leading keyword. MyRecognizer reports through
 * MessageStatusRecogShowListener into the handler, which passes each final result to initText.
 * initText adds a prompt bubble and, for a recognised keyword, the remaining text as the user's
 * bubble, then broadcasts that text with a type code. initView must run before initSpeechRecog,
 * because it assigns mBtnAudio, which then receives the recognizer; stringBuffer is created anew
 * in onStartRecord for each recording.
 */
package com.dalvino.qyd.ui.home.activity.shp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.ChatTextAdapter;
import com.dalvino.qyd.listener.MessageStatusRecogShowListener;
import com.dalvino.qyd.model.home.ChatMessage;
import com.dalvino.qyd.model.home.shp.ChatResultContract;
import com.dalvino.qyd.util.WindowManagerHeightUtils;
import com.dalvino.qyd.util.chat.ChatUiHelper;
import com.dalvino.qyd.util.chat.LogUtil;
import com.dalvino.qyd.widget.RecordMediaTextButton;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天框
 */
public class ChatUIActivity extends AppCompatActivity {
    private RecyclerView mRvChat;
    private ChatTextAdapter mChatAdapter;
    private RecordMediaTextButton mBtnAudio;
    private LinearLayout mLlContent;
    private View common_toolbar_back;
    /**
     * Sender ids set on each ChatMessage: mTargetId on the app's prompts and mSenderId on the
     * user's recognised text.
     */
    public static final String mTargetId = "left";
    public static final String mSenderId = "right";
    /**
     * Receives recognizer events on the main thread. Only messages carrying a RecogResult with
     * isFinalResult() true are used, so partial results never reach the chat list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                RecogResult recogResult = (RecogResult) msg.obj;
                Log.i("tag", "---------------->>>  recogResult.isFinalResult(): " + recogResult.isFinalResult());
                if (recogResult.isFinalResult()) {
                    String[] results = recogResult.getResultsRecognition();
                    if (results != null && results.length > 0) {
                        // 只取第一个识别结果
                        String printString = "" + results[0];
                        stringBuffer.append(printString);
                        initText(printString);
                    }
                }
            }
        }

    };

    private MyRecognizer myRecognizer;
    /**
     * Collects the final results of one recording; onStartRecord replaces it each time the audio
     * button starts.
     */
    StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView. The window is made full screen,
        // with no padding and no dim, so the root view covers the whole screen and serves as the
        // tap-to-close background.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setContentView(R.layout.activity_chat_ui);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setFinishOnTouchOutside(true);
        getWindow().setDimAmount(0f);
        // Order matters: initView assigns mBtnAudio, and initSpeechRecog then hands it the
        // recognizer; swapping the calls would call setMyRecognizer on a null field.
        initView();
        initSpeechRecog();
        initPermission();
    }

    /**
     * Requests only the permissions not yet granted, in one batch with request code 123; if all
     * four are granted, no request is made.
     */
    private void initPermission() {
        String[] permissions = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                // 进入到这里代表没有权限.
            }
        }
        // toArray(tmpList) fills an array sized to the list, so the request holds exactly the
        // missing permissions.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }


    private void initSpeechRecog() {

        // The listener wraps this activity's handler, so recognizer callbacks arrive as Messages
        // handled above.
        MessageStatusRecogShowListener listener = new MessageStatusRecogShowListener(handler);
        myRecognizer = new MyRecognizer(this, listener);

        mBtnAudio.setMyRecognizer(myRecognizer);
    }

    private void initView() {
        //背景点击事件
        findViewById(R.id.root_chat_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        View pop_layout = findViewById(R.id.pop_layout);
        // An empty click listener makes pop_layout consume its own taps, so taps inside the panel
        // don't reach root_chat_view and close it.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ViewGroup.LayoutParams layoutParams = pop_layout.getLayoutParams();
        // The panel is 70% of the screen height, e.g. 1400 px on a 2000 px screen; the params
        // object is changed in place in onCreate, before the view is first measured.
        layoutParams.height = (int) (WindowManagerHeightUtils.getScreenHeight(this) * 0.7);
        mRvChat = findViewById(R.id.rv_chat_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(layoutManager);
        mChatAdapter = new ChatTextAdapter(this, new ArrayList<ChatMessage>());
        mRvChat.setAdapter(mChatAdapter);
        // Seeds the list with the instruction prompt; getItemCount() - 1 is 0 here, so the scroll
        // targets that first item.
        ChatMessage chat1 = new ChatMessage();
        chat1.msg = "1. 请按住语音键说出隐患描述，2.请按住语音键说出整改要求。";
        chat1.mSenderId = mTargetId;
        mChatAdapter.addData(chat1);
        mRvChat.scrollToPosition(mChatAdapter.getItemCount() - 1);
        mBtnAudio = findViewById(R.id.btnAudio);
        common_toolbar_back = findViewById(R.id.common_toolbar_back);
        mLlContent = findViewById(R.id.llContent);
        common_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // ChatUiHelper binds the content layout and the audio button, so both must be found before
        // this point.
        ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent)
                .bindAudioBtn(mBtnAudio);

        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // When the list's bottom edge moves up, the scroll is posted so it runs after the
                // layout pass and keeps the last message visible; an empty list is skipped so the
                // position never becomes -1.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mChatAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        mBtnAudio.setOnFinishedRecordListener(new RecordMediaTextButton.OnFinishedRecordListener() {
            @Override
            public void onStartRecord() {
                // A fresh buffer for each recording keeps earlier recordings' results out.
                stringBuffer = new StringBuffer();
                Log.i("a", "---------------------->>>onStartRecord  ");
            }

            @Override
            public void onFinishedRecord() {
                LogUtil.d("录音结束回调");
                // Recognised text reaches initText only through the handler, not from this
                // callback.
                myRecognizer.stop();
            }
        });
    }

    /**
     * Sorts one recognised text into replies. Empty text, or text of 4 characters or fewer, gets
     * the re-enter prompt; e.g. "隐患描述" alone has length 4 and is rejected. Text starting with 隐患描述
     * or 整改要求 adds a question bubble, then the text after the keyword as the user's bubble, then
     * broadcasts it with type 1 or 2. Any other text gets a prompt. Every branch scrolls to the
     * last item afterwards.
     */
    public void initText(String text) {
        Log.i("a", "---------------------->>> ddd  onFinishedRecord  " + text);
        if (TextUtils.isEmpty(text)) {
            ChatMessage chat2 = new ChatMessage();
            chat2.msg = "没有匹配到隐患描述或者整改要求，清重新录入";
            chat2.mSenderId = mTargetId;
            mChatAdapter.addData(chat2);
            mRvChat.scrollToPosition(mChatAdapter.getItemCount() - 1);
            return;
        } else {
            if (text.length() <= 4) {
                ChatMessage chat4 = new ChatMessage();
                chat4.msg = "没有匹配到隐患描述或者整改要求，清重新录入";
                chat4.mSenderId = mTargetId;
                mChatAdapter.addData(chat4);
                mRvChat.scrollToPosition(mChatAdapter.getItemCount() - 1);
            } else {
                if (text.startsWith("隐患描述")) {
                    ChatMessage chat5 = new ChatMessage();
                    chat5.msg = "你的隐患描述是什么？";
                    chat5.mSenderId = mTargetId;
                    mChatAdapter.addData(chat5);

                    ChatMessage chat6 = new ChatMessage();
                    // Example: "隐患描述地面有油" becomes "地面有油" and is broadcast with type 1. Repeated
                    // keywords are all stripped, so "隐患描述隐患描述" passes the length check but yields
                    // an empty message.
                    chat6.msg = StringStartTrim(text, "隐患描述");
                    chat6.mSenderId = mSenderId;
                    mChatAdapter.addData(chat6);
                    getDate(1, chat6.msg);

                } else if (text.startsWith("整改要求")) {

                    ChatMessage chat5 = new ChatMessage();
                    chat5.msg = "你的隐患整改要求是什么？";
                    chat5.mSenderId = mTargetId;
                    mChatAdapter.addData(chat5);

                    ChatMessage chat6 = new ChatMessage();
                    chat6.msg = StringStartTrim(text, "整改要求");
                    chat6.mSenderId = mSenderId;
                    mChatAdapter.addData(chat6);
                    // Type 2 marks text that followed 整改要求; type 1 above marks text after 隐患描述.
                    getDate(2, chat6.msg);

                } else {
                    //没有检测到 隐患描述或者整改要求
                    ChatMessage chat2 = new ChatMessage();
                    chat2.msg = "没有匹配到者隐患描述或整改要求，请重新录入";
                    chat2.mSenderId = mTargetId;
                    mChatAdapter.addData(chat2);

                }
                mRvChat.scrollToPosition(mChatAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("a", "------------------>>>> onDestroy  : " + myRecognizer);
        if (myRecognizer != null) {
            // Frees the recognizer when the activity is destroyed and clears the field after
            // release.
            myRecognizer.release();
            myRecognizer = null;
        }
    }

    /**
     * Packs the type code and text into a ChatResultContract and sends it as a broadcast under the
     * action string below. Only receivers registered for that exact action get it, and nothing
     * comes back to this activity.
     */
    public void getDate(int type, String text) {
        // 发送广播
        ChatResultContract bean = new ChatResultContract();
        bean.type = type;
        bean.msg = text;
        Intent intent = new Intent();
        intent.putExtra("bean", bean);       //传递对象
        intent.setAction("acom.hjyh.qyd.ui.home.fragment.broadcast_chat");
        sendBroadcast(intent);
    }

    /**
     * The regex strips the longest leading run of whole copies of trimStr, taken literally. For
     * example, "隐患描述描述不清" with "隐患描述" becomes "描述不清". A null or empty s or trimStr is returned
     * unchanged.
     */
    public static String StringStartTrim(String s, String trimStr) {
        if (s != null && s.length() != 0 && trimStr != null && trimStr.length() != 0) {
            // lookingAt anchors the match at the start of s, and the possessive *+ takes as many
            // whole copies as it can without backtracking. Zero copies also match, so lookingAt
            // succeeds; matcher.end() is then 0 and s is unchanged. CASE_INSENSITIVE matters only
            // for cased letters in trimStr.
            Pattern pattern = Pattern.compile("(?:" + Pattern.quote(trimStr) + ")*+", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(s);
            if (matcher.lookingAt()) {
                s = s.substring(matcher.end());
            }
        }
        return s;
    }
}
