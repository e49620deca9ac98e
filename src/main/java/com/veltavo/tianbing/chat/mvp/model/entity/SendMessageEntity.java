/*
 * Serializable holder for the details of sending one message: conversation type, target id,
 * message id, a mentioned user and the push notification title and text, set and read through
 * plain accessors.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import java.io.Serializable;

public class SendMessageEntity implements Serializable {
    /**
     * An int code; the values it takes are set by callers and not checked here.
     */
    private int convType;
    private String targetId;
    private String msgId;
    /**
     * Kept as a single String; any format for several users is left to callers.
     */
    private String mentionUser;
    private String pushTitle;
    private String pushText;

    public int getConvType() {
        return convType;
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushText() {
        return pushText;
    }

    public void setPushText(String pushText) {
        this.pushText = pushText;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getMentionUser() {
        return mentionUser;
    }

    public void setMentionUser(String mentionUser) {
        this.mentionUser = mentionUser;
    }
}
