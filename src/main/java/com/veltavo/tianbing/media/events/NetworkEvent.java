/*
 * Mutable event filled through setters; toString prints both fields, e.g. NetworkEvent{type=1,
 * state=true}.
 */
package com.veltavo.tianbing.media.events;

/**
 * 网络变化事件：type 0 为 Wi-Fi，1 为移动网络；state 为是否已连接。
 */
public class NetworkEvent {

    /**
     * Starts at -1, which is neither Wi-Fi nor mobile, so an event whose type was never set can be
     * told apart.
     */
    private int type = -1;
    private boolean state;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "NetworkEvent{type=" + type + ", state=" + state + '}';
    }
}
