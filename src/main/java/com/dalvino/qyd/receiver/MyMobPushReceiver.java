/*
 * Receives MobPush callbacks and hands notifications to the Handler supplied at construction. An
 * arriving notification and a click on one are both posted as a Message with what 1 and the
 * notification's toString text as obj, so the handler cannot tell the two apart. Custom messages
 * and tag and alias results are ignored.
 */
package com.dalvino.qyd.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

public class MyMobPushReceiver implements MobPushReceiver{


    /**
     * Must not be null, because both notification callbacks call sendMessage on it without a
     * check.
     */
    private Handler handler;

    public MyMobPushReceiver(Handler handler) {

        this.handler = handler;
    }

    // 1、处理通知消息
    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
        int notifyId = mobPushNotifyMessage.getMobNotifyId(); //获取通知 id
        String nMsgId = mobPushNotifyMessage.getMessageId(); //获取 Msg ID
        String title = mobPushNotifyMessage.getTitle(); //获取通知标题
        String content = mobPushNotifyMessage.getContent(); //获取通知正文
        Message message = new Message();
        message.what = 1;
        message.obj = mobPushNotifyMessage.toString();
        // Delivery runs on the handler's Looper thread, which need not be the thread that invoked
        // this callback.
        handler.sendMessage(message);

    }

    // 2、处理通知栏消息点击事件
    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
        int notifyId = mobPushNotifyMessage.getMobNotifyId(); //获取通知 id
        String nMsgId = mobPushNotifyMessage.getMessageId(); //获取 Msg ID
        String title = mobPushNotifyMessage.getTitle(); //获取通知标题
        String content = mobPushNotifyMessage.getContent(); //获取通知正文

        Message message = new Message();
        message.what = 1;
        message.obj = mobPushNotifyMessage.toString();
        handler.sendMessage(message);

    }

    // 3、处理自定义消息回调
    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {

    }

    // 4、处理 Tag 相关的操作回调
    @Override
    public void onTagsCallback(Context context, String[] strings, int i, int i1) {

    } 

    // 5、处理别名相关的操作回调
    @Override
    public void onAliasCallback(Context context, String s, int i, int i1) {

    }
}
