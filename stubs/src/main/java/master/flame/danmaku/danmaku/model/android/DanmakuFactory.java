// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Makes danmakus with the display time their context gives their type. */
public class DanmakuFactory {
    /** How long a danmaku stays on screen before the context's speed factor, ms. */
    public static final long COMMON_DANMAKU_DURATION = 3800;
    public static final long MIN_DANMAKU_DURATION = 4000;

    private final DanmakuContext mContext;

    DanmakuFactory(DanmakuContext context) {
        mContext = context;
    }

    /** A new danmaku of {@code type}, or null for a type this view cannot show. */
    public BaseDanmaku createDanmaku(int type) {
        return createDanmaku(type, mContext);
    }

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_SCROLL_LR:
                return new BaseDanmaku(type, (long) (COMMON_DANMAKU_DURATION * context.getScrollSpeedFactor()));
            case BaseDanmaku.TYPE_FIX_TOP:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                return new BaseDanmaku(type, MIN_DANMAKU_DURATION);
            default:
                // Every type but the four above gives null in this stub, while the library's
                // factory also makes its special (positioned) danmakus.
                return null;
        }
    }
}
