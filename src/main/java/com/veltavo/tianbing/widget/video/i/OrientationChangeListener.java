package com.veltavo.tianbing.widget.video.i;

/**
 * 播放器横竖屏切换回调
 */
public interface OrientationChangeListener {

    /**
     * 切换完成；isPortrait 为 true 表示现在是竖屏
     */
    void isPortrait(boolean isPortrait);

    /**
     * 竖向视频全屏显示
     */
    void isVerticalFull();
}
