/*
 * Wraps a DanmakuView. initView builds the shared DanmakuContext and registers a draw callback.
 * setDanmakuStream turns an input stream into a parser and prepares the view. The view's prepared
 * callback then starts playback, at mSeekPosition or from the beginning, and makes the layer
 * visible. initView must run before setDanmakuStream or aliveDanmaku, because both read
 * mDanmakuContext, which is only created there. pause, resume and seekToPosition act only once the
 * view reports it is prepared.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.video.danmuku.AcFunDanmakuParser;
import com.veltavo.tianbing.widget.video.view.DanmakuAdapter;
import com.veltavo.tianbing.widget.video.view.StrokenTextCacheStuffer;
import com.jess.arms.utils.ArmsUtils;

import java.io.InputStream;
import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuViewHelper {

    private DanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    private Context mContext;
    /**
     * -1 means no start position is set; prepared() starts from the beginning for any value not
     * above zero, so 0 and -1 behave the same there.
     */
    private long mSeekPosition = -1;
    /**
     * Holds the last parser built by setDanmakuStream so that prepareDanmaku can hand it to the
     * view.
     */
    private BaseDanmakuParser mParser;

    /**
     * This cap is passed to setMaximumLines for right-to-left scrolling comments only; no other
     * type gets a line cap here.
     */
    private static final int MAX_DANMAKU_LINES = 7;

    /**
     * 主线程 Handler
     */
    private Handler handler = new Handler();

    /**
     * The activity is kept as the Context that aliveDanmaku later uses for colors and dip
     * conversion. mDanmakuContext is created even when danmakuView is null, but the callback and
     * drawing cache are set only for a non-null view.
     */
    public void initView(BaseAudioActivity activity, DanmakuView danmakuView) {

        this.mContext = activity;
        this.mDanmakuView = danmakuView;

        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, MAX_DANMAKU_LINES); // 滚动弹幕最大显示7行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Both scrolling and top-fixed comments are mapped to true in the map passed to
        // preventOverlapping.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        DanmakuAdapter mDanmakuAdapter = new DanmakuAdapter(mDanmakuView);

        mDanmakuContext = DanmakuContext.create();
        // Each setter returns the same context, so the whole configuration is one chain. It sets
        // the stroked style with width 3, merges duplicates, speeds scrolling by 1.3, scales text
        // by 1.2, sets transparency 30 and margin 25.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(true).setScrollSpeedFactor(1.3f)
                .setScaleTextSize(1.2f).setDanmakuTransparency(30.0f).setMaximumLines(maxLinesPair)
                .setCacheStuffer(new StrokenTextCacheStuffer(), mDanmakuAdapter).setDanmakuMargin(25)
                .preventOverlapping(overlappingEnablePair);
        if (mDanmakuView != null) {
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void prepared() {
                    // A position set through setSeekPosition before preparation finishes takes
                    // effect here. For example, setSeekPosition(5000) followed by setDanmakuStream
                    // leads to start(5000).
                    if (mSeekPosition > 0) {
                        mDanmakuView.start(mSeekPosition);
                    } else {
                        mDanmakuView.start();
                    }
                    // Runs after start, so the layer becomes visible once playback begins even if
                    // it had been hidden.
                    resolveDanmakuShow();
                }
            });
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    public void resolveDanmakuShow() {
        // The check and the show run later through the handler's queue, not inline. A show
        // followed at once by a hide therefore runs in that same order.
        handler.post(() -> {
            if (!mDanmakuView.isShown()) {
                mDanmakuView.show();
            }
        });
    }

    public void resolveDanmakuHide() {
        handler.post(() -> {
            if (mDanmakuView.isShown()) {
                mDanmakuView.hide();
            }
        });
    }

    public void aliveDanmaku(String msg, long playTime) {
        // The factory belongs to mDanmakuContext, so calling this before initView has nothing to
        // create the comment from.
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku != null && mDanmakuView != null) {
            danmaku.text = msg;
            danmaku.padding = 5;
            danmaku.isLive = false;
            danmaku.priority = 1;
            danmaku.textShadowColor = ContextCompat.getColor(mContext, R.color.half_black_75);
            // setTime places the comment on the danmaku timeline at playTime, so it appears when
            // the view's timer reaches that value.
            danmaku.setTime(playTime);
            // 16dp is converted to pixels for the current screen density.
            danmaku.textSize = ArmsUtils.dip2px(mContext, 16);
            danmaku.textColor = ContextCompat.getColor(mContext, R.color.pink_b1);
            mDanmakuView.addDanmaku(danmaku);
        }
    }

    /*
     * 获取弹幕播放的当前时间
     * return 返回弹幕播放的当前时间
     */
    public long getCurrentTime() {
        if (mDanmakuView != null) {
            return mDanmakuView.getCurrentTime();
        }
        // Returns 0 when no view was supplied, the same value a view at the very start would
        // report.
        return 0L;
    }

    /*
     * 停止并且释放弹幕资源
     */
    public void releaseDanmaku() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
        }
    }

    /*
     * 准备弹幕资源
     */
    private void prepareDanmaku() {
        // Nothing is prepared without a parser, so prepared() never fires and playback never
        // starts. After setDanmakuStream the parser is never null, because createParser returns a
        // parser on every path.
        if (mDanmakuView != null && mParser != null) {
            mDanmakuView.prepare(mParser, mDanmakuContext);
        }
    }

    /*
     * 暂停弹幕播放
     */
    public void pause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    /*
     * 恢复弹幕播放
     */
    public void resume() {
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    /*
     * 设置弹幕字节流并且准备播放
     */
    public void setDanmakuStream(InputStream inputStream) {
        // Each call replaces the previous parser and prepares the view again with the same
        // context.
        mParser = createParser(inputStream);
        prepareDanmaku();
    }

    /*
     * 获取弹幕播放的起始时间
     * return 返回弹幕播放的起始时间
     */
    public long getSeekPosition() {
        return mSeekPosition;
    }

    /*
     * 设置弹幕播放的起始时间
     */
    public void setSeekPosition(long seekTime) {
        mSeekPosition = seekTime;
    }

    /*
     * 设置弹幕播放的从哪里开始
     */
    public void seekToPosition() {
        // Passes mSeekPosition unchanged, without the greater-than-zero check that prepared()
        // applies.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.seekTo(mSeekPosition);
        }
    }

    /*
     * 生成一个弹幕解析器
     */
    private BaseDanmakuParser createParser(InputStream stream) {
        // A null stream gives a parser whose parse returns an empty Danmakus. The view can still
        // be prepared and started, just with no preloaded comments.
        if (stream == null) {
            return new BaseDanmakuParser() {
                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };
        }
        // If the loader rejects the data, the exception is printed and parsing continues with
        // whatever getDataSource then returns.
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_ACFUN);
        try {
            loader.load(stream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        BaseDanmakuParser parser = new AcFunDanmakuParser();
        parser.load(loader.getDataSource());
        return parser;
    }
}
