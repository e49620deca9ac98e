// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.model;

/**
 * One danmaku: text shown at a timeline position for {@link #getDuration()} ms, scrolling across
 * the view or fixed at its top or bottom depending on its type.
 */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;

    public CharSequence text;
    public int textColor;
    /** Colour of the outline or shadow (see {@link IDisplayer} styles); 0 for none. */
    public int textShadowColor;
    /** Text size in px before the context's scale; -1 uses the view's default. */
    public float textSize = -1;
    /** Space around the text, px. */
    public int padding;
    /** Above 0: shown even when no line is free. */
    public byte priority;
    /** Sent live rather than loaded with the parser's data. */
    public boolean isLive;
    /** Size of the drawn box, set when measured; -1 before. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    private final int type;
    private long time;
    private long duration;

    /**
     * One concrete class holds the type here. In the library, BaseDanmaku is abstract and each
     * type is made as its own subclass.
     */
    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    /** Timeline position (ms) at which it appears. */
    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isMeasured() {
        return paintWidth >= 0 && paintHeight >= 0;
    }

    /** Whether it is on screen at timeline position {@code now}. */
    public boolean isShownAt(long now) {
        return now >= time && now < time + duration;
    }
}
