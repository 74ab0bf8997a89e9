// Stands in for the MobPush push SDK's notification message.
package com.mob.pushsdk;

/**
 * Unlike MobPush's notification message, this one carries only the notify id, message id, title
 * and content, with no extras, style or timestamp.
 */
public class MobPushNotifyMessage {
    private int mobNotifyId;
    private String messageId;
    private String title;
    private String content;

    public MobPushNotifyMessage(int mobNotifyId, String messageId, String title, String content) {
        this.mobNotifyId = mobNotifyId;
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public int getMobNotifyId() {
        return mobNotifyId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MobPushNotifyMessage{mobNotifyId=" + mobNotifyId + ", messageId=" + messageId
                + ", title=" + title + ", content=" + content + "}";
    }
}
