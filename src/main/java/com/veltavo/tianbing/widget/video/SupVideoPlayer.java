/*
 * Base player for the app on top of StandardGSYVideoPlayer. It records whether playback was
 * started by a tap and holds the orientation helper. It also sends pause and the seek-preview call
 * into the danmakuPause hook that danmaku subclasses fill in.
 */
package com.veltavo.tianbing.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltavo.tianbing.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 本应用播放器的基类：记录是否由用户手动开始播放、横竖屏工具，并在暂停或拖动进度时暂停弹幕。
 */
public abstract class SupVideoPlayer extends StandardGSYVideoPlayer {

    /** 用户已手动点过播放（移动网络下确认播放后置为 true） */
    protected boolean mManualPlay;

    protected SupOrientationUtils mOrientationUtils;

    public SupVideoPlayer(Context context) {
        super(context);
    }

    public SupVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置播放地址，不指定缓存目录
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Passes null for the cache folder argument.
        return setUp(url, cacheWithPlay, null, title);
    }

    /**
     * 底栏的“发送弹幕”入口
     */
    public TextView getDanmakuTv() {
        return (TextView) findViewById(R.id.danmaku_tv);
    }

    public void setOrientaUtils(SupOrientationUtils orientationUtils) {
        this.mOrientationUtils = orientationUtils;
    }

    public boolean isManualPlay() {
        return mManualPlay;
    }

    @Override
    protected void clickStartIcon() {
        // Set before the base class handles the tap, so code run from it already sees manual play.
        mManualPlay = true;
        super.clickStartIcon();
    }

    /**
     * 拖动进度时显示的进度提示；基类只提示，子类在此暂停弹幕
     */
    protected void showProgressDialog(float deltaX, String seekTime, String totalTime) {
        // Shows no progress hint itself; it only pauses danmaku.
        danmakuPause();
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        danmakuPause();
    }

    /**
     * 暂停弹幕，由带弹幕的子类实现
     */
    protected void danmakuPause() {
    }
}
