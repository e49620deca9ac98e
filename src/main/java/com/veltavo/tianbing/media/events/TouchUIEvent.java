/*
 * Immutable action code, using the same 0 and 1 values as ServiceEvent.
 */
package com.veltavo.tianbing.media.events;

/**
 * 通知栏操作交给播放界面处理：action 0 上一首，1 下一首。
 */
public class TouchUIEvent {

    private final int action;

    public TouchUIEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
