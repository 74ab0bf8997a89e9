// Stands in for the MobPush push SDK's custom (in-app) message.
package com.mob.pushsdk;

public class MobPushCustomMessage {
    private String messageId;
    private String content;

    public MobPushCustomMessage(String messageId, String content) {
        this.messageId = messageId;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }
}
