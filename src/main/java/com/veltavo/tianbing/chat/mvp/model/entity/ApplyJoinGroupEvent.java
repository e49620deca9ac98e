/*
 * Event object built by the sender and read by the subscriber. It holds the parsed link parameters
 * and the id of the note message.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Posted on the event bus when a group owner confirms a join request from a chat note: carries
 * the request parameters parsed from the note's link and the local id of that note message.
 */
public class ApplyJoinGroupEvent {

    /**
     * Created once and final, so getParams always returns this same map. Callers fill it in place.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Local message id, 0 until set.
     */
    private int msgId;

    /**
     * Never null; callers add the parsed link parameters with putAll.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
