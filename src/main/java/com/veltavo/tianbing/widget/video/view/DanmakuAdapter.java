/*
 * Proxy hooked into the danmaku cache stuffer. Before drawing, it gives a padding of 5 to any item
 * that has none. When an item is released, it resets the measured width and height. The view
 * passed in is only kept so callers can get it back.
 */
package com.veltavo.tianbing.widget.video.view;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * 弹幕绘制代理：弹幕第一次绘制前补上默认内边距，离开屏幕后清掉测量结果，以便再次出现时重新测量。
 */
public class DanmakuAdapter extends BaseCacheStuffer.Proxy {

    private static final int DEFAULT_PADDING = 5;

    private final IDanmakuView danmakuView;

    public DanmakuAdapter(IDanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }

    @Override
    public void prepareDrawing(BaseDanmaku danmaku, boolean fromUIThread) {
        // Only zero or negative padding is replaced, so a padding set elsewhere wins.
        if (danmaku.padding <= 0) danmaku.padding = DEFAULT_PADDING;
    }

    @Override
    public void releaseResource(BaseDanmaku danmaku) {
        danmaku.paintWidth = -1;
        danmaku.paintHeight = -1;
    }

    public IDanmakuView getDanmakuView() {
        return danmakuView;
    }
}
