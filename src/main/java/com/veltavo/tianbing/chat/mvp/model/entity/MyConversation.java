/*
 * Wraps an IM conversation with equality on type and target id, so list lookups, contains and
 * remove match by value, not by instance. hashCode follows the same two fields, keeping hash-based
 * collections in step with equals.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import cn.jpush.im.android.api.model.Conversation;

/**
 * A conversation of the list. Two wrap the same conversation when type and target agree, so a
 * fresh wrapper finds its entry in the list.
 */
public class MyConversation {

    private final Conversation conv;

    public MyConversation(Conversation conv) {
        this.conv = conv;
    }

    public Conversation getConv() {
        return conv;
    }

    /** Marks every message of the conversation read. */
    public void clearUnReadCount() {
        // A wrapper around null does nothing.
        if (conv != null) {
            conv.resetUnreadCount();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A wrapper with no conversation equals only itself.
        if (!(o instanceof MyConversation) || conv == null) {
            return false;
        }
        Conversation other = ((MyConversation) o).conv;
        // Identity of a conversation is its type and target id. Other state, such as unread count
        // or last message, is ignored.
        return other != null && conv.getType() == other.getType()
                && conv.getTargetId().equals(other.getTargetId());
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal wrappers hash alike. Example: type
        // hash h and target hash t give h * 31 + t.
        return conv == null ? 0 : conv.getType().hashCode() * 31 + conv.getTargetId().hashCode();
    }
}
