/*
 * No-op implementation of the VideoAllCallBack methods shown, so a caller can subclass it and
 * override only the callbacks it needs.
 */
package com.veltavo.tianbing.widget.video.i;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * VideoAllCallBack 的空实现，使用方只覆盖关心的回调
 */
public class SimpleVideoCallBack implements VideoAllCallBack {

    /**
     * Each empty body means that event is ignored unless a subclass overrides it.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
