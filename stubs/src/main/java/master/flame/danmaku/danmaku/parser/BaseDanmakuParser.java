// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku): the members this app calls.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

/**
 * Turns a data source into danmakus. Subclasses implement {@link #parse()}, reading
 * {@link #mDataSource} and making items with {@code mContext.mDanmakuFactory}.
 */
public abstract class BaseDanmakuParser {
    protected IDataSource<?> mDataSource;
    protected DanmakuTimer mTimer;
    protected DanmakuContext mContext;
    protected IDisplayer mDisp;
    protected int mDispWidth;
    protected int mDispHeight;
    protected float mDispDensity = 1f;

    private Danmakus mDanmakus;

    public BaseDanmakuParser load(IDataSource<?> source) {
        mDataSource = source;
        return this;
    }

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    public BaseDanmakuParser setTimer(DanmakuTimer timer) {
        mTimer = timer;
        return this;
    }

    public BaseDanmakuParser setDisplayer(IDisplayer disp) {
        mDisp = disp;
        mDispWidth = disp.getWidth();
        mDispHeight = disp.getHeight();
        mDispDensity = disp.getDensity();
        return this;
    }

    /** Parses once (then drops the source) and returns the same danmakus afterwards. */
    public Danmakus getDanmakus() {
        if (mDanmakus == null) {
            // A parser that was never given setConfig gets a default context here; the library's
            // parser uses mContext as set and makes none.
            if (mContext == null) mContext = DanmakuContext.create();
            Danmakus parsed = parse();
            mDanmakus = parsed != null ? parsed : new Danmakus();
            releaseDataSource();
        }
        return mDanmakus;
    }

    protected abstract Danmakus parse();

    protected void releaseDataSource() {
        if (mDataSource != null) mDataSource.release();
        mDataSource = null;
    }

    public void release() {
        releaseDataSource();
    }
}
