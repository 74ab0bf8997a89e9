/*
 * Runs recognition through the Baidu digital dialog activity and turns its text into chat bubbles
 * and a broadcast. start builds the recogniser parameters, runs AutoCheck on them, hands
 * recogniser, listener and parameters to the dialog through the static setInput and launches it
 * with request code 2. onActivityResult passes the first result to initText, which accepts text
 * starting with one of two keywords, shows a prompt and the text without the keyword, and sends it
 * out with type 1 or 2 through getDate. The running flag stops onPause from releasing the
 * recogniser while the dialog is in front.
 */
package com.dalvino.qyd.ui.home.activity.shp.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.aip.asrwakeup3.core.recog.IStatus;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.baidu.aip.asrwakeup3.core.util.MyLogger;
import com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog;
import com.baidu.voicerecognition.android.ui.DigitalDialogInput;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.ChatMessage;
import com.dalvino.qyd.model.home.shp.ChatResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatDialgActivity extends ActivityAbstractRecogChat implements IStatus {
    DigitalDialogInput input;
    protected boolean enableOffline = false;

    public ChatDialgActivity() {
        super(R.raw.uidialog_recog, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the listener made in initView with a chain holding a MessageStatusRecogListener
        // built on handler, so status reaches handleMsg. handler and myRecognizer must already be
        // set when super.onCreate returns.
        chainRecogListener = new ChainRecogListener();
        chainRecogListener.addListener(new MessageStatusRecogListener(handler));
        myRecognizer.setEventListener(chainRecogListener); // 替换掉原来的listener
    }

    @Override
    protected void stop() {
        myRecognizer.stop();

    }


    @Override
    protected void cancel() {
        myRecognizer.cancel();
    }

    /**
     * Empty text or text of four characters or fewer gets a retry prompt, so a keyword spoken
     * alone, such as "整改要求" (4 characters), is rejected. Otherwise the leading keyword picks the
     * branch: prompt bubble, the user's text with the keyword stripped, then a broadcast of type 1
     * for 隐患描述 or 2 for 整改要求. A repeated keyword such as "隐患描述隐患描述" (8 characters) passes the
     * check and is broadcast as an empty string. Any other text gets an error bubble and no
     * broadcast.
     */
    public void initText(String result) {
        Log.i("a", "---------------------->>> ddd  onFinishedRecord  " + result);
        if (TextUtils.isEmpty(result)){
            ChatMessage messageBean = new ChatMessage();
            messageBean.msg = "没有匹配到隐患描述或者整改要求，清重新录入";
            messageBean.mSenderId = "left";
            mChatAdapter.addData(messageBean);
            mRvChat.scrollToPosition(mChatAdapter.getItemCount() - 1);
            return;
        }
        if
        (result.length()<=4){
            ChatMessage messageBean = new ChatMessage();
            messageBean.msg = "没有匹配到隐患描述或者整改要求，清重新录入";
            messageBean.mSenderId = "left";
            mChatAdapter.addData(messageBean);
            mRvChat.scrollToPosition(mChatAdapter.getItemCount() - 1);
            return;
        }
        if (result.startsWith("隐患描述")){
            ChatMessage messageBean = new ChatMessage();
            messageBean.msg = "你的隐患描述是什么？";
            messageBean.mSenderId = "left";
            mChatAdapter.addData(messageBean);
            ChatMessage messageBean1 = new ChatMessage();
            // Only whole copies of the keyword are removed from the start: "隐患描述描述漏水" becomes
            // "描述漏水".
            messageBean1.msg = StringStartTrim(result,"隐患描述");;
            messageBean1.mSenderId = mSenderId;
            mChatAdapter.addData(messageBean1);
            getDate(1,messageBean1.msg);
        }else if (result.startsWith("整改要求")){
            ChatMessage messageBean = new ChatMessage();
            messageBean.msg = "你的隐患整改要求是什么？";
            messageBean.mSenderId = "left";
            mChatAdapter.addData(messageBean);
            ChatMessage messageBean1 = new ChatMessage();
            messageBean1.msg = StringStartTrim(result,"整改要求");;
            messageBean1.mSenderId = mSenderId;
            mChatAdapter.addData(messageBean1);
            getDate(2,messageBean1.msg);
        }else {
            ChatMessage messageBean1 = new ChatMessage();
            messageBean1.msg = "没有匹配到者隐患描述或整改要求，请重新录入";;
            messageBean1.mSenderId = mTargetId;
            mChatAdapter.addData(messageBean1);
        }
        // Scrolls for the three branches that fall through; the early-return branches scroll
        // before returning.
        mRvChat.scrollToPosition(mChatAdapter.getItemCount() - 1);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void start() {
        // LinkedHashMap keeps the parameters in insertion order for both AutoCheck and the dialog
        // input. decoder is only added when enableOffline is true, and it starts false.
        final Map<String, Object> params0 = new LinkedHashMap<String, Object>();

        if (enableOffline) {
            params0.put("decoder", 2);
        }

        params0.put("accept-audio-volume", false);
        params0.put("enable.long.speech", true); // 长语音
        params0.put("vad.endpoint-timeout", 2000);  // VAD
        params0.put("vad",  "dnn");
        // AutoCheck reports through this Handler; on message 100 it logs the error text while
        // holding the AutoCheck's lock. Its outcome does not hold back the dialog launch below.
        new AutoCheck(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        Log.w("AutoCheckMessage", message);
                    }
                }
            }
        }, enableOffline).checkAsr(params0);

        // The same input is passed to the dialog through the static setInput, which has to happen
        // before startActivityForResult so the dialog can find it.
        input = new DigitalDialogInput(myRecognizer, chainRecogListener, params0);

        Intent intent = new Intent(this, BaiduASRDigitalDialog.class);
        BaiduASRDigitalDialog.setInput(input);
        // Set before launching because the dialog covering this activity triggers onPause, which
        // would otherwise release the recogniser and finish.
        running = true;
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy clears MyLogger's handler first, then the recogniser is released and the
        // field nulled.
        super.onDestroy();
        Log.i("a","------------------>>>> onDestroy  : "+myRecognizer);
        if (myRecognizer!=null){
            myRecognizer.release();
            myRecognizer=null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so that a later onPause closes this screen again.
        running = false;
        Log.i("tag", "requestCode" + requestCode);
        if (requestCode == 2) {
            String message = "对话框的识别结果：";
            if (resultCode == RESULT_OK) {
                ArrayList<String> results = data.getStringArrayListExtra("results");
                // The recognised text alone goes to initText; the prefix is only for the log.
                String heard = results != null && results.size() > 0 ? results.get(0) : "";
                message += heard;
                initText(heard);
            } else {
                message +="没有结果";
            }
            MyLogger.info(message);

        }
    }

    @Override
    protected void onPause() {
        Log.i("tag","onPause");
        super.onPause();
        // With no dialog open, leaving the screen releases the recogniser and closes the activity.
        if (!running) {
            myRecognizer.release();
            finish();
        }
    }
    /**
     * Broadcasts a ChatResultContract carrying the type chosen in initText (1 or 2) and the
     * stripped text; only receivers registered for this action get it.
     */
    public void getDate(int i, String result) {
        ChatResultContract chatResultContract= new ChatResultContract();
        chatResultContract.type = i;
        chatResultContract.msg = result;
        Intent intent = new Intent();
        intent.putExtra("bean",chatResultContract);
        intent.setAction("acom.hjyh.qyd.ui.home.fragment.broadcast_chat");
        sendBroadcast(intent);
    }
    /**
     * Strips every consecutive leading copy of delChars, ignoring case, and returns str unchanged
     * when it does not start with one. Pattern.quote makes delChars literal, and the possessive *+
     * lets lookingAt match zero length, so m.end() is 0 when nothing matches. Example: "ABabC"
     * with "ab" gives "C". Null or empty arguments return str as given.
     */
    public static String StringStartTrim(String str, String delChars) {//从开始处遍历
        if (str == null || str.length() == 0 || delChars == null || delChars.length() == 0) {
            return str;
        }
        Pattern p = Pattern.compile("(?:" + Pattern.quote(delChars) + ")*+", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        if (m.lookingAt()) {
            str = str.substring(m.end(), str.length());
        }
        return str;
    }

}
