// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** Holds the callback a danmaku view reports its drawing to. */
public final class DrawHandler {
    private DrawHandler() {
    }

    /** Reports from a danmaku view, all on the main thread. */
    public interface Callback {
        /** The parser's danmakus are loaded; start() may be called now. */
        void prepared();

        /** Called once per drawn frame with the current timeline position. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku was drawn for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The timeline passed the end of the last danmaku. */
        void drawingFinished();
    }
}
