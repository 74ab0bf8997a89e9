/*
 * Base screen for a voice chat popup. onCreate makes the window full screen with no title,
 * inflates the layout given to the constructor, calls initView, builds a Handler that passes each
 * message to handleMsg, registers that Handler with MyLogger and then asks for any missing runtime
 * permissions. Subclasses override initView and handleMsg; since the Handler is created after
 * initView returns, an initView override sees handler as null. The chat list starts with one
 * instruction bubble, and the Handler is unregistered and emptied in onDestroy.
 */
package com.dalvino.qyd.ui.home.activity.shp.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.aip.asrwakeup3.core.inputstream.InFileStream;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.baidu.aip.asrwakeup3.core.util.MyLogger;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.ChatTextAdapter;
import com.dalvino.qyd.model.home.ChatMessage;
import com.dalvino.qyd.util.WindowManagerHeightUtils;

import java.util.ArrayList;

public class ActivityChatCommon extends AppCompatActivity {
    public   ChatTextAdapter mChatAdapter;
    public   RecyclerView mRvChat;
    public   ChainRecogListener chainRecogListener;
    public  LinearLayout mLlContent;
    public Button mBtnAudio;
    public  View common_toolbar_back;
    private final int textId;
    protected   final   int layout;
    /**
     * Values put into ChatMessage.mSenderId: the user's recognised text is tagged with mSenderId,
     * while prompts and replies use mTargetId or the literal "left".
     */
    public static final String mSenderId = "right";
    public static final String mTargetId = "left";
    protected int textViewLines = 0;

    /**
     * layout is the resource passed to setContentView in onCreate; the one-argument constructor
     * uses R.layout.activity_chat_dialg.
     */
    public ActivityChatCommon(int textId, int layout){
        this.textId = textId;
        this.layout=layout;
    }

    public ActivityChatCommon(int textId){
        this(textId, R.layout.activity_chat_dialg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature and flags are set before super.onCreate and setContentView, because
        // requestWindowFeature fails once content has been set. Zero decor padding plus
        // MATCH_PARENT width and height make the window fill the screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        super.onCreate(savedInstanceState);
        // InFileStream gets this activity as its context before the layout and any recogniser work
        // in subclasses.
        com.baidu.aip.asrwakeup3.core.inputstream.InFileStream.setContext(this);
        setContentView(layout);
        initView();
        // Created only after initView, so initView overrides must not use handler. It is built on
        // the main thread, and each message it receives is forwarded to handleMsg.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleMsg(msg);
            }

        };
        // Registered with MyLogger here and cleared again in onDestroy.
        MyLogger.setHandler(handler);
        initPermission();
    }
    protected Handler handler;

    /**
     * Hook for subclasses; the default ignores every message.
     */
    protected void handleMsg(Message msg) {
    }

    /**
     * Builds the views the subclasses rely on: mRvChat with mChatAdapter, mBtnAudio, mLlContent
     * and the back view. Tapping outside the popup or on back closes the activity.
     */
    protected void initView() {
        chainRecogListener = new ChainRecogListener();
        findViewById(R.id.root_chat_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View view1 = findViewById(R.id.pop_layout);
        // 拦截弹窗内容区域的点击，避免触发根布局的关闭
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                return ;
            }
        });
        ViewGroup.LayoutParams params  = view1.getLayoutParams();
        // The popup takes 70% of the screen height, truncated to an int: a 2340 px screen gives
        // 1638 px. The params object is changed in place while still in onCreate, so the first
        // layout uses it.
        params.height = (int)(WindowManagerHeightUtils.getScreenHeight(ActivityChatCommon.this)*0.7);
        mRvChat = findViewById(R.id.rv_chat_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(layoutManager);
        //设置适配器
        mChatAdapter = new ChatTextAdapter(this,new ArrayList<>());
        mRvChat.setAdapter(mChatAdapter);
        ChatMessage  messageBean = new ChatMessage();
        messageBean.msg = "1. 请按住语音键说出隐患描述，2.请按住语音键说出整改要求。";
        messageBean.mSenderId = "left";
        mChatAdapter.addData(messageBean);
        // Scrolling to itemCount - 1 keeps the newest bubble visible, and ChatDialgActivity
        // repeats this after it adds bubbles.
        mRvChat.scrollToPosition(mChatAdapter.getItemCount() - 1);
        mBtnAudio = ((Button) this.findViewById(R.id.btnAudio));
        common_toolbar_back = findViewById(R.id.common_toolbar_back);
        mLlContent = this.findViewById(R.id.llContent);
        common_toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
    }



    /**
     * Requests only those listed permissions not yet granted, using request code 123. When all are
     * already granted no dialog appears.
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
        // The array is sized to the list, so toArray fills it instead of allocating another.
        String[] tmpList = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy and dropping queued messages stops late messages
        // from reaching this destroyed activity's views.
        MyLogger.setHandler(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * The thread policy logs every detected violation. The VM policy logs and then kills the
     * process when a SQLite or Closeable object is leaked.
     */
    private void setStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
    }

}
