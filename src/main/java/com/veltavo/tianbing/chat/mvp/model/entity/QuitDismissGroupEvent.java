/*
 * An event object carrying an optional message; the no-argument constructor leaves it null, so
 * receivers must check getMessage before use.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import cn.jpush.im.android.api.model.Message;

/** Posted on the event bus when the user quit or dismissed a group; may carry the note message. */
public class QuitDismissGroupEvent {

    private Message message;

    public QuitDismissGroupEvent() {
    }

    public QuitDismissGroupEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
