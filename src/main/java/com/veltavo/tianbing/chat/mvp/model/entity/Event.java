/*
 * Immutable event pairing a kind of change with the IM conversation it concerns, for the
 * conversation list to add or drop that entry.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import cn.jpush.im.android.api.model.Conversation;

/** A conversation created or deleted elsewhere, for the conversation list. */
public class Event {

    /** What happened to the conversation. */
    public enum Type {
        /**
         * The only two kinds of change this event can carry.
         */
        createConversation, deleteConversation
    }

    /**
     * Final fields: an event cannot be altered after posting.
     */
    private final Type type;
    private final Conversation conversation;

    public Event(Type type, Conversation conversation) {
        this.type = type;
        this.conversation = conversation;
    }

    public Type getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
