// Stand-in for JMessage IM (cn.jpush.im): a received message that its sender took back.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageRetractEvent {
    private final Message message;

    public MessageRetractEvent(Message message) {
        this.message = message;
    }

    public Message getRetractedMessage() {
        return message;
    }
}
