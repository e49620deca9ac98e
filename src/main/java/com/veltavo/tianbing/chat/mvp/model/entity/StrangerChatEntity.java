/*
 * Response model for the stranger-chat limits: a time value plus two remaining counters, one for
 * opening new conversations and one for chat messages. It extends BaseClassTModel with itself as
 * the type argument, and the three fields are read and written only through plain accessors.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;

public class StrangerChatEntity extends BaseClassTModel<StrangerChatEntity> implements Serializable {

    private long time;//时间
    private int remain_new_conversation;//剩余创建会话次数（新人
    private int remain_chat_message;//剩余聊天次数（新人

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getRemain_new_conversation() {
        return remain_new_conversation;
    }

    public void setRemain_new_conversation(int remain_new_conversation) {
        this.remain_new_conversation = remain_new_conversation;
    }

    public int getRemain_chat_message() {
        return remain_chat_message;
    }

    public void setRemain_chat_message(int remain_chat_message) {
        this.remain_chat_message = remain_chat_message;
    }
}
