/*
 * Holds an EventType of CREATE_TASK or CANCEL_TASK, together with a stop time that stays 0 when
 * the one-argument constructor is used.
 */
package com.veltavo.tianbing.media.events;

public class DingshiEvent {

    private EventType type;

    public enum  EventType{CREATE_TASK,CANCEL_TASK};

    private long stopTime;

    public DingshiEvent(EventType type) {
        this.type = type;
    }

    public DingshiEvent(EventType type, long stopTime) {
        this.type = type;
        this.stopTime = stopTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    /**
     * This setter returns void, unlike those in AudioPlayEvent, so calls cannot be chained.
     */
    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public EventType getType() {
        return type;
    }

    public void setType(EventType type) {
        this.type = type;
    }
}
