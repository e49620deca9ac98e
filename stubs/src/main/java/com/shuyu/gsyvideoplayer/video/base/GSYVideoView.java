// Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer): the core of a video view: the source, the play state and its talk with the shared engine.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Takes a URL, plays it on {@link GSYVideoManager} and moves through the CURRENT_STATE_* states as the
 * engine reports, telling the app through its {@link VideoAllCallBack}. It draws no video.
 */
public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected boolean mHadPlay;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mLooping;
    protected float mSpeed = 1f;
    protected long mSeekOnStart = -1;
    /** Position kept when the view paused, to resume from. */
    protected long mCurrentPosition;
    /** Where frames would be drawn; none is made, as nothing is drawn. */
    protected Surface mSurface;
    protected boolean mNeedShowWifiTip;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mShowPauseCover = true;
    protected NetInfoModule mNetInfoModule;
    protected String mNetSate = "NORMAL";
    protected boolean mNetChanged;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout this view shows. */
    public abstract int getLayoutId();

    /** Shows the play state in the controls. */
    protected abstract void setStateAndUi(int state);

    protected void init(Context context) {
        mContext = getActivityContext() != null ? getActivityContext() : context;
        View.inflate(context, getLayoutId(), this);
    }

    /** Sets the source; false when the same URL is already playing here. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (mCurrentState == CURRENT_STATE_PLAYING && url != null && url.equals(mOriginUrl)
                && getGSYVideoManager().listener() == this) {
            return false;
        }
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        mHadPlay = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Starts preparing and playing the source. */
    public void startPlayLogic() {
        startPrepare();
    }

    protected void startPrepare() {
        GSYVideoManager m = getGSYVideoManager();
        GSYMediaPlayerListener previous = m.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        m.setListener(this);
        m.initContext(getContext());
        m.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
    }

    protected GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** True when playing here would use mobile data and the app asked to confirm that first. */
    protected boolean isShowNetConfirm() {
        return mNeedShowWifiTip && mOriginUrl != null && !mOriginUrl.startsWith("file")
                && !mOriginUrl.startsWith("/") && !CommonUtil.isWifiConnected(getContext());
    }

    /** Asks before playing on mobile data; the stand-in simply starts. */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    protected void createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = new NetInfoModule(getContext(), state -> {
                if (!mNetSate.equals(state)) {
                    mNetChanged = true;
                }
                mNetSate = state;
            });
            mNetSate = mNetInfoModule.getCurrentConnectionType();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createNetWorkState();
        mNetInfoModule.onHostResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mNetInfoModule != null) {
            mNetInfoModule.onHostPause();
        }
    }

    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return (int) getGSYVideoManager().getCurrentPosition();
        }
        return (int) mCurrentPosition;
    }

    public int getDuration() {
        return (int) getGSYVideoManager().getDuration();
    }

    /** Where playback starts once prepared, in ms. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    /** Stops the engine if it plays for this view. */
    public void release() {
        GSYVideoManager m = getGSYVideoManager();
        if (m.listener() == this) {
            m.releaseMediaPlayer();
            m.setListener(null);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** The activity this view lives in, or null. */
    public Context getActivityContext() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? c : null;
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        GSYVideoManager m = getGSYVideoManager();
        m.start();
        if (mSeekOnStart > 0) {
            m.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /** Another view took the engine, or it was released. */
    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    /**
     * Engine info is ignored here, so CURRENT_STATE_PLAYING_BUFFERING_START is never entered;
     * GSYVideoPlayer switches to it when the engine reports that buffering has started.
     */
    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void onBackFullscreen() {
    }

    @Override
    public void onVideoPause() {
        // A pause that comes while preparing is ignored here, so playback still starts once
        // prepared; GSYVideoPlayer remembers such a pause and holds playback after preparing.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager m = getGSYVideoManager();
            mCurrentPosition = m.getCurrentPosition();
            m.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Plays on from a pause; {@code seek} goes back to the position kept at the pause first. */
    @Override
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager m = getGSYVideoManager();
            if (seek && mCurrentPosition > 0) {
                m.seekTo(mCurrentPosition);
            }
            m.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }
}
