// Stand-in for GSYVideoPlayer 6 (com.shuyu.gsyvideoplayer): a video view with its controls (found by id name in the subclass's layout) and fullscreen.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * The controls are the views of the layout with these ids, each optional: {@code start}, {@code progress}
 * (a SeekBar), {@code bottom_progressbar}, {@code loading}, {@code thumb} (a ViewGroup), {@code lock_screen},
 * {@code title}, {@code back}, {@code fullscreen}, {@code current}, {@code total}, {@code layout_top},
 * {@code layout_bottom} and {@code surface_container}. Their visibility follows the play state; while
 * playing, the progress is refreshed and the controls hide after the dismiss time.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTextureViewContainer;
    protected int mDismissControlTime = 2500;
    protected boolean mAutoFullWithSize;
    /** Where the small view was on screen, and its size, when it went fullscreen. */
    protected int[] mListItemRect;
    protected int[] mListItemSize;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                int position = getCurrentPositionWhenPlaying();
                int duration = getDuration();
                setProgressAndTime(duration > 0 ? (int) (position * 100L / duration) : 0, 100, position, duration);
                uiHandler.postDelayed(this, 300);
            }
        }
    };
    private final Runnable dismissTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            hideAllWidget();
        }
    };
    private GSYBaseVideoPlayer fullPlayer;
    private GSYBaseVideoPlayer smallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mStartButton = find("start");
        mProgressBar = (SeekBar) find("progress");
        mBottomProgressBar = (ProgressBar) find("bottom_progressbar");
        mLoadingProgressBar = find("loading");
        mThumbImageViewLayout = (ViewGroup) find("thumb");
        // This stub gives the lock button no click handler, while GSYVideoPlayer's lock button
        // locks and unlocks the controls in fullscreen.
        mLockScreen = (ImageView) find("lock_screen");
        mTitleTextView = (TextView) find("title");
        mBackButton = (ImageView) find("back");
        mFullscreenButton = (ImageView) find("fullscreen");
        mCurrentTimeTextView = (TextView) find("current");
        mTotalTimeTextView = (TextView) find("total");
        mTopContainer = (ViewGroup) find("layout_top");
        mBottomContainer = (ViewGroup) find("layout_bottom");
        mTextureViewContainer = (ViewGroup) find("surface_container");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mTextureViewContainer != null) {
            // In this stub a tap only shows the controls, while GSYVideoPlayer toggles them and
            // also turns swipes into seek, volume and brightness changes.
            mTextureViewContainer.setOnClickListener(v -> showControls());
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    cancelProgressTimer();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                        getGSYVideoManager().seekTo((long) seekBar.getProgress() * getDuration() / 100);
                    }
                    startProgressTimer();
                }
            });
        }
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startProgressTimer();
                showControls();
                break;
            case CURRENT_STATE_PAUSE:
                cancelProgressTimer();
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                setProgressAndTime(100, 100, getDuration(), getDuration());
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                changeUiToError();
                break;
            default:
                break;
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, mShowPauseCover ? VISIBLE : INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToError() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    /** Hides the controls, leaving the thin bottom progress bar. */
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    private void showControls() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        uiHandler.removeCallbacks(dismissTask);
        uiHandler.postDelayed(dismissTask, mDismissControlTime);
    }

    /** Start, pause or resume, by state; asks first when mobile data would be used. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(false);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startPrepare();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                if (isShowNetConfirm()) {
                    showWifiDialog();
                } else {
                    startPlayLogic();
                }
                break;
        }
    }

    protected void startProgressTimer() {
        uiHandler.removeCallbacks(progressTask);
        uiHandler.post(progressTask);
    }

    protected void cancelProgressTimer() {
        uiHandler.removeCallbacks(progressTask);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
            mBottomProgressBar.setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        }
    }

    /** The seek preview while dragging; nothing is drawn for it here. */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime,
                                      int totalTimeDuration) {
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /** Puts {@code view} into the thumb layout as the cover shown before and after playing. */
    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mThumbImageView = view;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** The fullscreen copy while there is one, else this view. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    /** Shows a copy of this view over the activity's content; the engine plays on for the copy. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored in this stub, while GSYVideoPlayer hides the action
        // bar and status bar when they are set.
        Activity activity = (Activity) (getActivityContext() != null ? getActivityContext() : context);
        ViewGroup vp = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " needs a (Context) constructor for fullscreen", e);
        }
        full.setId(View.generateViewId());
        cloneParams(this, full);
        vp.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fullPlayer = full;
        full.smallPlayer = this;
        GSYVideoManager m = getGSYVideoManager();
        m.setLastListener(this);
        m.setListener(full);
        cancelProgressTimer();
        full.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Leaves fullscreen: the copy goes away and the small view plays on. */
    protected void clearFullscreenLayout() {
        GSYBaseVideoPlayer small = smallPlayer != null ? smallPlayer : this;
        GSYBaseVideoPlayer full = small.fullPlayer;
        if (full == null) {
            return;
        }
        full.cancelProgressTimer();
        ViewGroup vp = (ViewGroup) full.getParent();
        if (vp != null) {
            vp.removeView(full);
        }
        small.fullPlayer = null;
        full.smallPlayer = null;
        GSYVideoManager m = getGSYVideoManager();
        m.setListener(small);
        m.setLastListener(null);
        small.resolveNormalVideoShow(full, vp, full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null);
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    /** Takes the state back from the fullscreen copy {@code gsyVideoPlayer} that was shown in {@code vp}. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Copies the source, settings and play state from one view to another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = from.mMapHeadData;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mHadPlay = from.mHadPlay;
        to.mCurrentState = from.mCurrentState;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    @Override
    public void release() {
        cancelProgressTimer();
        uiHandler.removeCallbacks(dismissTask);
        super.release();
    }
}
