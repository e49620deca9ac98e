/*
 * Callbacks through which other code drives a floating music widget: guide, hide or show it, start
 * or stop playback display, and update progress.
 */
package com.veltavo.tianbing.media.floatview;

public interface FloatCallBack {
    /**
     * 引导用户
     */
    void guideUser(int type);
    /**
     * 隐藏
     */
    void hide();

    /**
     * 显示
     */
    void show();

    /**
     * 开始
     */
    void start(String musicImg);

    /**
     * 停止
     */
    void stop();

    /**
     * 显示音乐播放的时间
     */
    void setProgress(int progress);

}
