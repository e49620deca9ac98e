// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** A view that plays danmakus along a timeline (milliseconds). */
public interface IDanmakuView {
    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    void start();

    void start(long position);

    void pause();

    void resume();

    boolean isPaused();

    void seekTo(Long ms);

    void show();

    void hide();

    boolean isShown();

    void release();

    long getCurrentTime();

    void addDanmaku(BaseDanmaku item);

    void enableDanmakuDrawingCache(boolean enable);

    void setCallback(DrawHandler.Callback callback);
}
