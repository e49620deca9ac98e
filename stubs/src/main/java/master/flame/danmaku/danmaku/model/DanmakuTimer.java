// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.model;

/** Current timeline position in milliseconds. */
public class DanmakuTimer {
    public long currMillisecond;

    /** Moves to {@code curr} and returns how far that was. */
    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
