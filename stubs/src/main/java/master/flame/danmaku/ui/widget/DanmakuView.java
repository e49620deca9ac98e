// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Plays danmakus over its area along a timeline in ms: {@link #prepare} loads the parser's items,
 * {@link #start(long)} runs the clock from a position (in real time), and each frame draws the
 * items whose time span covers the clock, each on a free line (or not at all when every allowed
 * line is taken and it may not overlap).
 */
public class DanmakuView extends View implements IDanmakuView {
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Danmakus mDanmakus = new Danmakus();
    /** Items that have come on screen, with their line (-1: dropped for want of a free line). */
    private final Map<BaseDanmaku, Integer> mOnScreen = new IdentityHashMap<>();
    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;
    private DrawHandler.Callback mCallback;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused = true;
    private long mBasePosition;
    private long mBaseUptime;
    private boolean mFinishReported;

    private final IDisplayer mDisplayer = new IDisplayer() {
        @Override
        public int getWidth() {
            return DanmakuView.this.getWidth();
        }

        @Override
        public int getHeight() {
            return DanmakuView.this.getHeight();
        }

        @Override
        public float getDensity() {
            return getResources().getDisplayMetrics().density;
        }
    };

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    /** Loads the parser's danmakus now and reports {@code prepared()} on the main thread. */
    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        // In this stub the parser's items are loaded here on the caller's thread, while
        // DanmakuFlameMaster prepares on its own draw handler thread.
        mContext = config != null ? config : DanmakuContext.create();
        mParser = parser;
        mDanmakus.clear();
        mOnScreen.clear();
        parser.setConfig(mContext).setTimer(mTimer).setDisplayer(mDisplayer);
        for (BaseDanmaku item : parser.getDanmakus().getCollection()) mDanmakus.addItem(item);
        mPrepared = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPrepared && mCallback != null) mCallback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return mPrepared;
    }

    @Override
    public void start() {
        start(0);
    }

    /** Runs the clock from {@code position} ms. */
    @Override
    public void start(long position) {
        mStarted = true;
        mPaused = false;
        seekTo(position);
    }

    /** Stops the clock where it is. */
    @Override
    public void pause() {
        if (!mPaused) {
            mBasePosition = getCurrentTime();
            mPaused = true;
        }
    }

    /** Runs the clock on from where it stopped. */
    @Override
    public void resume() {
        if (mPrepared && mPaused) {
            mBaseUptime = SystemClock.uptimeMillis();
            mStarted = true;
            mPaused = false;
            invalidate();
        }
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void seekTo(Long ms) {
        mBasePosition = ms == null ? 0 : Math.max(0, ms);
        mBaseUptime = SystemClock.uptimeMillis();
        clearScreen();
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        if (!mStarted || mPaused) return mBasePosition;
        return mBasePosition + SystemClock.uptimeMillis() - mBaseUptime;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    /** Hides the danmakus; the clock keeps running. */
    @Override
    public void hide() {
        setVisibility(INVISIBLE);
        clearScreen();
    }

    /** Stops and forgets everything; prepare again to reuse the view. */
    @Override
    public void release() {
        mPrepared = false;
        mStarted = false;
        mPaused = true;
        mBasePosition = 0;
        clearScreen();
        mDanmakus.clear();
        if (mParser != null) mParser.release();
        mParser = null;
        if (mContext != null) mContext.getCacheStuffer().clearCaches();
        mMainHandler.removeCallbacksAndMessages(null);
        invalidate();
    }

    /** Adds one danmaku to the timeline (shown when the clock reaches its time). */
    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) return;
        mDanmakus.addItem(item);
        mFinishReported = false;
        invalidate();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void enableDanmakuDrawingCache(boolean enable) {
        // This stub only switches the View's own drawing cache; DanmakuFlameMaster keeps the flag
        // to decide whether its draw handler caches danmakus as bitmaps.
        setDrawingCacheEnabled(enable);
    }

    private void clearScreen() {
        BaseCacheStuffer.Proxy proxy = mContext != null ? mContext.getCacheStuffer().getProxy() : null;
        if (proxy != null) {
            for (Map.Entry<BaseDanmaku, Integer> e : mOnScreen.entrySet()) {
                if (e.getValue() >= 0) proxy.releaseResource(e.getKey());
            }
        }
        mOnScreen.clear();
        mFinishReported = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mPrepared || mContext == null) return;
        long now = getCurrentTime();
        mTimer.update(now);
        if (mCallback != null) mCallback.updateTimer(mTimer);
        BaseCacheStuffer stuffer = mContext.getCacheStuffer();
        BaseCacheStuffer.Proxy proxy = stuffer.getProxy();

        Iterator<Map.Entry<BaseDanmaku, Integer>> it = mOnScreen.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<BaseDanmaku, Integer> e = it.next();
            if (!e.getKey().isShownAt(now)) {
                if (e.getValue() >= 0 && proxy != null) proxy.releaseResource(e.getKey());
                it.remove();
            }
        }

        // A copy, so callbacks may add danmakus while this frame is drawn.
        List<BaseDanmaku> items = new ArrayList<>(mDanmakus.getCollection());
        long lastEnd = Long.MIN_VALUE;
        for (BaseDanmaku item : items) {
            lastEnd = Math.max(lastEnd, item.getTime() + item.getDuration());
            if (!item.isShownAt(now)) continue;
            Integer line = mOnScreen.get(item);
            if (line == null) {
                if (proxy != null) proxy.prepareDrawing(item, true);
                setUpPaints(item);
                stuffer.measure(item, mPaint, false);
                line = placeLine(item, now);
                mOnScreen.put(item, line);
                if (line >= 0 && mCallback != null) mCallback.danmakuShown(item);
            }
            if (line < 0) continue;
            setUpPaints(item);
            stuffer.drawDanmaku(item, canvas, left(item, now), top(item, line), mPaint,
                    mContext.getDanmakuStyle() == IDisplayer.DANMAKU_STYLE_STROKEN ? mStrokePaint : null);
        }

        if (!items.isEmpty() && now >= lastEnd && mStarted && !mFinishReported) {
            mFinishReported = true;
            if (mCallback != null) mCallback.drawingFinished();
        }
        if (mStarted && !mPaused) postInvalidateOnAnimation();
    }

    private void setUpPaints(BaseDanmaku item) {
        float size = (item.textSize > 0 ? item.textSize : 18 * getResources().getDisplayMetrics().scaledDensity)
                * mContext.getScaleTextSize();
        int alpha = mContext.getAlpha();
        mPaint.setTextSize(size);
        mPaint.setColor(item.textColor);
        mPaint.setAlpha(Color.alpha(item.textColor) * alpha / 255);
        mPaint.clearShadowLayer();
        int style = mContext.getDanmakuStyle();
        float value = mContext.getStyleValue();
        if (style == IDisplayer.DANMAKU_STYLE_SHADOW && item.textShadowColor != 0) {
            mPaint.setShadowLayer(value, 0, 0, item.textShadowColor);
        } else if (style == IDisplayer.DANMAKU_STYLE_STROKEN) {
            mStrokePaint.setTextSize(size);
            mStrokePaint.setStrokeWidth(value);
            mStrokePaint.setColor(item.textShadowColor);
            mStrokePaint.setAlpha(Color.alpha(item.textShadowColor) * alpha / 255);
        }
    }

    private float lineHeight(BaseDanmaku item) {
        return item.paintHeight + mContext.getDanmakuMargin();
    }

    /** First free line allowed for the item's type; -1 when it should not be shown. */
    private int placeLine(BaseDanmaku item, long now) {
        // Placement in this stub is a plain first-free-line search; DanmakuFlameMaster lays items
        // out with its own retainers that test items against each other for collisions.
        int type = item.getType();
        int fit = Math.max(1, (int) (getHeight() / Math.max(1f, lineHeight(item))));
        int max = mContext.getMaximumLines(type);
        int lines = max > 0 ? Math.min(max, fit) : fit;
        boolean noOverlap = mContext.isPreventOverlapping(type);
        if (mContext.isDuplicateMergingEnabled() && item.priority <= 0 && !TextUtils.isEmpty(item.text)) {
            for (Map.Entry<BaseDanmaku, Integer> e : mOnScreen.entrySet()) {
                if (e.getValue() >= 0 && TextUtils.equals(e.getKey().text, item.text)) return -1;
            }
        }
        for (int line = 0; line < lines; line++) {
            if (isLineFree(line, type, now)) return line;
        }
        if (item.priority > 0) return 0;
        return noOverlap ? -1 : mOnScreen.size() % lines;
    }

    /** A scrolling line is free once its last item has fully come in; a fixed line once it is empty. */
    private boolean isLineFree(int line, int type, long now) {
        for (Map.Entry<BaseDanmaku, Integer> e : mOnScreen.entrySet()) {
            BaseDanmaku other = e.getKey();
            if (e.getValue() != line || other.getType() != type) continue;
            float left = left(other, now);
            int margin = mContext.getDanmakuMargin();
            if (type == BaseDanmaku.TYPE_SCROLL_RL && left + other.paintWidth + margin <= getWidth()) continue;
            if (type == BaseDanmaku.TYPE_SCROLL_LR && left >= margin) continue;
            return false;
        }
        return true;
    }

    private float left(BaseDanmaku item, long now) {
        float progress = (now - item.getTime()) / (float) Math.max(1, item.getDuration());
        float width = getWidth();
        switch (item.getType()) {
            case BaseDanmaku.TYPE_SCROLL_RL:
                return width - progress * (width + item.paintWidth);
            case BaseDanmaku.TYPE_SCROLL_LR:
                return progress * (width + item.paintWidth) - item.paintWidth;
            default:
                return (width - item.paintWidth) / 2f;
        }
    }

    private float top(BaseDanmaku item, int line) {
        if (item.getType() == BaseDanmaku.TYPE_FIX_BOTTOM) return getHeight() - (line + 1) * lineHeight(item);
        return line * lineHeight(item);
    }
}
