package com.veltavo.tianbing.media.service;

/**
 * 播放界面登记给播放服务的切歌回调：在移动网络且用户未同意使用流量时，服务切到下一首前先交给界面询问。
 */
public interface ChangeSongCallback {

    /**
     * 界面当前能否弹出询问
     */
    boolean isAllow();

    /**
     * 弹出移动网络播放提示；用户同意后由界面再次调用 {@link PlayerService#playNext()}
     */
    void showNetHint();
}
