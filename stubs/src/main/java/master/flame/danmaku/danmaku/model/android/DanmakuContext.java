// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.IDisplayer;

/** Settings a danmaku view draws with; the setters chain. */
public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);

    private int danmakuStyle = IDisplayer.DANMAKU_STYLE_SHADOW;
    private float styleValue = 3;
    private boolean duplicateMergingEnabled;
    private float scrollSpeedFactor = 1f;
    private float scaleTextSize = 1f;
    private int alpha = 255;
    private int margin;
    private final Map<Integer, Integer> maxLines = new HashMap<>();
    private final Map<Integer, Boolean> preventOverlapping = new HashMap<>();
    private BaseCacheStuffer cacheStuffer = new SimpleTextCacheStuffer();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** One of the {@link IDisplayer} styles; {@code values[0]} is its radius or stroke width (px). */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        if (values != null && values.length > 0) styleValue = values[0];
        return this;
    }

    /** Drops a danmaku whose text is already on screen. */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    /** Multiplies how long scrolling danmakus made from now on take to cross (larger = slower). */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        // Here only danmakus created after this call get the new duration. In the library,
        // scrolling danmakus share one duration object, so a change reaches those already made
        // too.
        if (factor > 0) scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        if (scale > 0) scaleTextSize = scale;
        return this;
    }

    /** Opacity from 0 (invisible) to 1 (opaque); larger values count as 1. */
    public DanmakuContext setDanmakuTransparency(float p) {
        alpha = (int) (Math.max(0f, Math.min(1f, p)) * 255);
        return this;
    }

    /** Largest number of lines per danmaku type; types not in the map use as many as fit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        maxLines.clear();
        if (pairs != null) maxLines.putAll(pairs);
        return this;
    }

    /** Per type: true keeps danmakus of that type from overlapping (extra ones are dropped). */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        preventOverlapping.clear();
        if (pairs != null) preventOverlapping.putAll(pairs);
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer != null ? stuffer : new SimpleTextCacheStuffer();
        cacheStuffer.setProxy(proxy);
        return this;
    }

    /** Space between lines, px. */
    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = Math.max(0, margin);
        return this;
    }

    public int getDanmakuStyle() {
        return danmakuStyle;
    }

    public float getStyleValue() {
        return styleValue;
    }

    public boolean isDuplicateMergingEnabled() {
        return duplicateMergingEnabled;
    }

    public float getScrollSpeedFactor() {
        return scrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return scaleTextSize;
    }

    /** 0 to 255. */
    public int getAlpha() {
        return alpha;
    }

    public int getDanmakuMargin() {
        return margin;
    }

    /** Line limit for {@code type}, 0 for none. */
    public int getMaximumLines(int type) {
        Integer max = maxLines.get(type);
        return max != null ? max : 0;
    }

    public boolean isPreventOverlapping(int type) {
        return Boolean.TRUE.equals(preventOverlapping.get(type));
    }

    public BaseCacheStuffer getCacheStuffer() {
        return cacheStuffer;
    }
}
