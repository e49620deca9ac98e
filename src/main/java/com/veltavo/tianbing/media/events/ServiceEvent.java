/*
 * Immutable; AudioPlayerService plays next on 1, previous on 0, and otherwise only refreshes the
 * notification.
 */
package com.veltavo.tianbing.media.events;

/**
 * 没有播放界面时通知栏操作交给播放服务处理：action 0 上一首，1 下一首。
 */
public class ServiceEvent {

    private final int action;

    public ServiceEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
