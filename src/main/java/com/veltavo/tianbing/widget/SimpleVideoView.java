/*
 * Plays a local video file through ExoPlayer on a TextureView inside a FrameLayout, and answers
 * MediaController requests for it. Playback can be cut to a list of millisecond ranges that play
 * back to back as separate player windows. Positions and seeks are translated between file time
 * and window-relative time. The host's onResume builds the player and onPause releases it, saving
 * the position and track parameters for the next build. Reported video sizes go through
 * setAspectRatio to a display box, and upDateMatrix turns that box plus rotation, pinch or
 * double-tap zoom, and drag offset into the texture transform.
 */
package com.veltavo.tianbing.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.veltavo.core.utils.Kits;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.File;
import java.util.LinkedList;

public class SimpleVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    /**
     * Null until initializePlayer runs and again after releasePlayer, so every public control
     * method checks it first and returns a neutral value while it is null.
     */
    private SimpleExoPlayer player;

    private TextureView textureView;

    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;

    private Uri uri;
    /**
     * Resume point that initializePlayer seeks to. C.INDEX_UNSET means there is none, but until
     * clearStartPosition runs the field holds Java's default 0, which counts as a saved start at
     * window 0.
     */
    private int startWindow;
    private long startPosition;
    /**
     * Single slot: addCompletedListener replaces any earlier listener, and PlayerEventListener
     * forwards only the ended state to it.
     */
    private Player.EventListener completedEventListener;

    public SimpleExoPlayer getPlayer() {
        return player;
    }
    /** Clip ranges in milliseconds, played back to back. */
    private LinkedList<long[]> timeParts;
    /**
     * Creates the player if needed and prepares the clipped source.
     */
    private void initializePlayer() {
        // The player and its selector are built once per player lifetime, and the selector reuses
        // the parameters saved by the last release so track choices survive a pause and resume.
        if (player == null) {
            TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(null);
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            trackSelector.setParameters(trackSelectorParameters);
            player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
            player.addListener(new PlayerEventListener());
            // Playback only starts when start() sets play-when-ready.
            player.setPlayWhenReady(false);
            player.addAnalyticsListener(new EventLogger(trackSelector));
            player.addVideoListener(new VideoListener() {
                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    // Effective width over height, e.g. 1920x1080 with square pixels gives 1.78. A
                    // zero dimension falls back to 1 so the division cannot fail.
                    float aspectRatio = height == 0 || width == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
                    setAspectRatio(aspectRatio);
                }

                @Override
                public void onRenderedFirstFrame() {

                }
            });
            player.setVideoTextureView(textureView);
        }
        // The seek happens before prepare, and prepare is told not to reset the position when a
        // start exists, so the seek is kept.
        boolean haveStartPosition = startWindow != C.INDEX_UNSET;
        if (haveStartPosition) {
            player.seekTo(startWindow, startPosition);
        }
        // Without both a uri and a part list, the player is created but nothing is prepared, so
        // onResume before setSourceData leaves an idle player.
        if (uri != null && timeParts != null) {
            DataSource.Factory mediaDataSourceFactory = new DefaultDataSourceFactory(
                    getContext(), Util.getUserAgent(getContext(), "com.veltavo.tianbing"));

            MediaSource mediaSource =
                    new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
            // An empty part list plays the whole file unclipped.
            if(timeParts != null && timeParts.size() > 0) {
                ClippingMediaSource[] clippingMediaSources = new ClippingMediaSource[timeParts.size()];
                for (int i = 0; i < timeParts.size(); i++) {
                    long[] part = timeParts.get(i);
                    // ClippingMediaSource takes microseconds while parts hold milliseconds, so
                    // {2000, 5000} becomes a clip from 2,000,000 to 5,000,000 µs.
                    ClippingMediaSource clippingMediaSource = new ClippingMediaSource(mediaSource, part[0] * 1000, part[1] * 1000);
                    clippingMediaSources[i] = clippingMediaSource;
                }
                // Each clip becomes one window of the concatenation, so window index i matches
                // timeParts.get(i). getCurrentPosition and seekTo rely on that match.
                mediaSource = new ConcatenatingMediaSource(clippingMediaSources);
            }
            player.prepare(mediaSource, !haveStartPosition, false);
        }
    }

    /**
     * With a live player, the old one is released first, which saves its position. The position is
     * then cleared so the new source starts from its beginning. Without a player, the source waits
     * for the next onResume.
     */
    public void setSourceData(String path,LinkedList<long[]> timeParts){
        this.uri = Uri.fromFile(new File(path));
        this.timeParts = timeParts;
        if(player != null){
            releasePlayer();
            clearStartPosition();
            initializePlayer();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // Parameters and position are read before release because the player and selector are
            // discarded just after.
            updateTrackSelectorParameters();
            updateStartPosition();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    private void updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }



    private void updateStartPosition() {
        if (player != null) {
            startWindow = player.getCurrentWindowIndex();
            // Clamped at 0 so a negative content position is never stored as the resume point.
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    private void clearStartPosition() {
        // With both unset, initializePlayer skips the seek and prepare resets to the default
        // position.
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    public SimpleVideoView(Context context) {
        this(context,null);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SimpleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 200dp in pixels. It is the smallest box height allowed in crop mode and the reference height
     * for the vertical drag limit.
     */
    float minHeight;

    private void initView() {
        minHeight = Kits.Dimens.dpToPx(getContext(),200);
        setClipChildren(false);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        mGestureDetector = new GestureDetectorCompat(getContext(), new GestureListener());
        textureView = new TextureView(getContext());
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(textureView,layoutParams);
        // Default track parameters for the first selector. releasePlayer later replaces them with
        // the live selector's values.
        trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
    }

    /**
     * Must be driven by the host's lifecycle: onResume builds and prepares, and onPause releases
     * while keeping the resume point.
     */
    public void onResume() {
        initializePlayer();
    }

    public void onPause() {
        releasePlayer();
    }

    @Override
    public void start() {
        if(player == null) return;
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if(player == null) return;
        player.setPlayWhenReady(false);
    }

    @Override
    public int getDuration() {
        // With parts, this returns the end of the last part in file time, not the sum of the part
        // lengths. Parts {0,3000} and {10000,12000} give 12000.
        if(player == null) return 0;
        if (timeParts != null && timeParts.size() != 0) {
            return (int) timeParts.getLast()[1];
        }
        return (int)player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        if(player == null) return 0;
        if (timeParts != null && timeParts.size() != 0) {
            // Maps the window-relative position back to file time by adding the current part's
            // start. Window 1 of the parts above at 500 ms reports 10500.
            long currentPosition = player.getCurrentPosition();
            long[] part = timeParts.get(player.getCurrentWindowIndex());
            currentPosition += part[0];
            return (int)currentPosition;
        } else {
            return (int)player.getCurrentPosition();
        }
    }

    @Override
    public void seekTo(int pos) {
        if(player == null) return;
        // The position is stored as given, in file time. The loop picks the first part whose range
        // holds pos, ends included, and converts it to an offset in that window: pos 11000 with
        // the parts above seeks window 1 to 1000. A pos outside every part seeks nothing.
        startPosition = pos;
        if (timeParts != null && timeParts.size() != 0) {
            for (int i = 0; i < timeParts.size(); i++) {
                long[] longs = timeParts.get(i);
                if (longs[0] <= pos && longs[1] >= pos) {
                    startWindow = i;
                    pos -= longs[0];
                    player.seekTo(i, pos);
                    return;
                }
            }
        } else {
            startWindow = 0;
            player.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        // Buffering with play-when-ready counts as playing; ended, idle or paused do not.
        return player != null && player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE && player.getPlayWhenReady();
    }

    @Override
    public int getBufferPercentage() {
        if(player == null) return 0;
        return player.getBufferedPercentage();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        if(player == null) return 0;
        return player.getAudioSessionId();
    }

    public void addCompletedListener(Player.EventListener completedEventListener){
        this.completedEventListener = completedEventListener;
    }

    private float rotation;

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
        setAspectRatio(videoAspectRatio);
    }

    /**
     * Created on first use and reused by each upDateMatrix call.
     */
    public Matrix matrix;

    /**
     * The steps are applied in this order: scale the full-view texture to the videoShowW x
     * videoShowH box about the center, rotate, apply user zoom, then translate. The zoom center is
     * recorded as the view center plus translation so later zooms can aim at a point. A 1080x1920
     * view with a 1080x607 box gives scaleX 1 and scaleY about 0.32.
     */
    public void upDateMatrix() {
        if(matrix == null) matrix = new Matrix();
        int viewWidth = textureView.getMeasuredWidth();
        int viewHeight = textureView.getMeasuredHeight();
        int px = viewWidth / 2, py = viewHeight / 2;
        float scaleX = (float) videoShowW / viewWidth;
        float scaleY = (float) videoShowH / viewHeight;
        matrix.setScale(scaleX, scaleY, px, py);
        matrix.postRotate(rotation,px,py);
        matrix.postScale(mScaleFactor, mScaleFactor, px, py);
        matrix.postTranslate(mTranX,mTranY);
        mScaleCenterX = px + mTranX;
        mScaleCenterY = py + mTranY;
        textureView.setTransform(matrix);
        textureView.invalidate();
    }

    public Matrix getCurrentMatrix(){
        return matrix;
    }

    public TextureView getTextureView(){
        return textureView;
    }

    /**
     * True only for source errors whose cause chain contains a BehindLiveWindowException at any
     * depth.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

        @Override
        public void onLoadingChanged(boolean isLoading) {}

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Only the ended state is passed on; all other state changes are ignored here.
            if(playbackState == Player.STATE_ENDED) {
                if(completedEventListener != null) {
                    completedEventListener.onPlayerStateChanged(playWhenReady,playbackState);
                }
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            if (player.getPlaybackError() != null) {
                // Keep the resume position current while in the error state.
                updateStartPosition();
            }
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        @Override
        public void onSeekProcessed() {}

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // A behind-live-window error drops the resume point and prepares again from the
            // default position. Any other error saves the position for the next initializePlayer.
            if (isBehindLiveWindow(e)) {
                clearStartPosition();
                initializePlayer();
            } else {
                updateStartPosition();
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups,
                                    TrackSelectionArray trackSelections) {}

        @Override
        public void onRepeatModeChanged(int repeatMode) {}

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
    }

    private static final int DEFAULT_SCALE_DURATION = 300;
    /**
     * By default zoom ranges from 1x to 2x and double-tap zoom animates over 300 ms.
     */
    private static final float DEFAULT_MAX_SCALE_FACTOR = 2.0f;
    private static final float DEFAULT_MIN_SCALE_FACTOR = 1.0f;
    private static final float DEFAULT_SCALE_FACTOR = 1.0f;
    float mMaxScaleFactor = DEFAULT_MAX_SCALE_FACTOR;
    float mMinScaleFactor = DEFAULT_MIN_SCALE_FACTOR;
    float mDefaultScaleFactor = DEFAULT_SCALE_FACTOR;
    int mScaleDuration = DEFAULT_SCALE_DURATION;

    ScaleGestureDetector mScaleDetector;
    GestureDetectorCompat mGestureDetector;
    ValueAnimator mScaleAnimator;

    /**
     * User zoom applied on top of the fit scale, with the pixel offset of the video.
     * mScaleCenterX/Y are refreshed by upDateMatrix.
     */
    float mScaleFactor = mDefaultScaleFactor;
    float mTranX, mTranY;
    float mScaleCenterX, mScaleCenterY;
    boolean isEnableScale = false;
    boolean isScaling = false;


    // Clamps the translation so the scaled video cannot be dragged past its edges.
    private void setTranslateXY(float x, float y) {
        // The on-screen size of the zoomed video. The two sizes start swapped and are swapped back
        // unless rotation is -90 or -270, because those angles turn the box's width into screen
        // height.
        int width = (int) (videoShowH * mScaleFactor) ;
        int height = (int) (videoShowW * mScaleFactor);
        int targetMeasure ;
        if(rotation != -90f && rotation != -270f){
            targetMeasure = width;
            width = height;
            height = targetMeasure;
        }
        // The horizontal limit is measured against the view width, but the vertical limit against
        // minHeight rather than the view height.
        targetMeasure = getWidth();
        float scaleX = 0;
        float scaleY = 0;
        // Allowed offset is half the overflow in integer pixels: a 2160-wide video in a 1080 view
        // may move ±540. A video no larger than the limit stays at offset 0.
        if(width > targetMeasure){
            scaleX = (width - targetMeasure) / 2;
        }
        if(height > (int) minHeight) {
            scaleY = (height - (int) minHeight) / 2;
        }
        float minX = -scaleX;
        float minY = -scaleY;
        float maxX = scaleX;
        float maxY = scaleY;
        if (x > maxX) {
            x = maxX;
        } else if (x < minX) {
            x = minX;
        }

        if (y > maxY) {
            y = maxY;
        } else if (y < minY) {
            y = minY;
        }
        mTranX = x;
        mTranY = y;
        upDateMatrix();
    }

    /**
     * Ignored while an animation runs. The target offset moves the point under scaleCenter away
     * from the recorded zoom center by the scale change: zooming 1x to 2x at a point 100px right
     * of it shifts the offset by -100.
     */
    private void zoom(float srcScale, float targetScale, float scaleCenterX, float scaleCenterY) {
        if(mScaleAnimator == null){
            newZoomAnimation();
        }
        if (mScaleAnimator.isRunning()) {
            return;
        }
        float srcTranX = mTranX;
        float srcTranY = mTranY;

        float distTranX = srcTranX - (targetScale - srcScale) * (scaleCenterX - mScaleCenterX);
        float distTranY = srcTranY - (targetScale - srcScale) * (scaleCenterY - mScaleCenterY);

        PropertyValuesHolder scaleHolder = PropertyValuesHolder.ofFloat(PROPERTY_SCALE, srcScale, targetScale);
        PropertyValuesHolder tranXHolder = PropertyValuesHolder.ofFloat(PROPERTY_TRANX, srcTranX, distTranX);
        PropertyValuesHolder tranYHolder = PropertyValuesHolder.ofFloat(PROPERTY_TRANY, srcTranY, distTranY);
        // Scale and both offsets animate together, and each frame passes through setTranslateXY,
        // so the end offset is clamped against the new scale.
        mScaleAnimator.setValues(scaleHolder, tranXHolder, tranYHolder);
        mScaleAnimator.setDuration(mScaleDuration);
        mScaleAnimator.start();
    }

    /**
     * Built once and reused. The scale is written before setTranslateXY because both the clamp and
     * the matrix read the new factor.
     */
    private void newZoomAnimation() {
        mScaleAnimator = new ValueAnimator();
        mScaleAnimator.setInterpolator(new DecelerateInterpolator());
        mScaleAnimator.addUpdateListener(
            (ValueAnimator animation) -> {
                mScaleFactor = (float) animation.getAnimatedValue(PROPERTY_SCALE);
                setTranslateXY((float) animation.getAnimatedValue(PROPERTY_TRANX), (float) animation.getAnimatedValue(PROPERTY_TRANY));
            }
        );
        mScaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isScaling = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isScaling = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isScaling = false;
            }
        });
    }

    /**
     * These keys tie each PropertyValuesHolder in zoom to its getAnimatedValue lookup in the
     * update listener.
     */
    private static final String PROPERTY_SCALE = "scale";
    private static final String PROPERTY_TRANX = "tranX";
    private static final String PROPERTY_TRANY = "tranY";

    /**
     * Enables or disables gesture scaling.
     */
    public void setEnableScale(boolean enable) {
        if (isEnableScale == enable) return;

        isEnableScale = enable;
    }

    public boolean isEnableScale(){
        return isEnableScale;
    }
    /**
     * Set Max Scale Factor
     */
    public void setMaxScaleFactor(float maxScaleFactor) {
        mMaxScaleFactor = maxScaleFactor;
    }

    private boolean isCropMode;

    /**
     * Crop mode also switches gesture scaling. The box only changes at the next setAspectRatio
     * call, such as a rotation or video size change.
     */
    public void setIsCropMode(boolean enable){
        setEnableScale(enable);
        isCropMode = enable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scaling off, touches get default handling only. Otherwise both detectors always
        // receive the event, since they are called before the result is combined.
        if(!isEnableScale)
            return super.onTouchEvent(event);

        boolean scaleSig = mScaleDetector.onTouchEvent(event);
        boolean gestureSig = mGestureDetector.onTouchEvent(event);

        int action = event.getActionMasked();
        return super.onTouchEvent(event) || scaleSig || gestureSig;
    }

    private float videoAspectRatio;

    public void setAspectRatio(float widthHeightRatio) {
        // The ratio is stored even when it is zero or negative so setRotation can reuse it, but
        // only a positive ratio changes the box.
        videoAspectRatio = widthHeightRatio;
        if (widthHeightRatio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Only exactly -90 and -270 count as sideways; every other angle is sized as upright.
        if (rotation == -90f || rotation == -270f) {
            widthHeightRatio = 1f / widthHeightRatio;
        }
        float viewRatio = (float) width / height;
        // A positive deformation means the video is wider than the view, so the box fits the
        // width. For example, a 1.78 video in a 1080x1920 view gives 2.16, so the box is 1080x607;
        // otherwise the box fits the height.
        float aspectDeformation = widthHeightRatio / viewRatio - 1;
        // With zero measured height the previous box stays in place.
        if (height == 0) return;
        int originWidth = width;
        if (aspectDeformation > 0) {
            height = (int) (width / widthHeightRatio);
        } else {
            width = (int) (height * widthHeightRatio);
        }

        // Within 1% of the view's shape the box takes the full view size.
        if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
            width = originWidth;
            height = getMeasuredHeight();
        }
        // Crop mode rescales the box so its width matches the view. If the height then falls below
        // minHeight, the width grows to keep the shape. With minHeight 600, a 2.4 video at
        // 1080x450 becomes 1440x600.
        if (isCropMode) {
            float scaleX = (float) width / originWidth;
            height = (int) (height / scaleX);
            width = originWidth;
            if (height < minHeight) {
                width = (int) (originWidth * minHeight / height);
                height = (int) minHeight;
            }
        }
        // Swapped back because upDateMatrix scales to the box before rotating, so a sideways video
        // needs its pre-rotation size.
        if (rotation == -90f || rotation == -270f) {
            int temp = width;
            width = height;
            height = temp;
        }
        videoShowW = width;
        videoShowH = height;
        // Posted so the matrix is built on the view's thread after pending layout, using measured
        // sizes.
        textureView.post(this::upDateMatrix);
    }

    public int getVideoShowW(){
        return videoShowW;
    }

    public int getVideoShowH(){
        return videoShowH;
    }

    public float getCurrentRotation(){
        return rotation;
    }

    public float getScaleFactor(){
        return mScaleFactor;
    }


    public float getTranX(){
        return mTranX;
    }

    public float getTranY(){
        return mTranY;
    }

    /**
     * Box size in pixels before rotation, read by upDateMatrix, the drag clamp and the end of a
     * pinch.
     */
    private int videoShowW,videoShowH;

    /**
     * A box within 1% of the view's shape uses the full view size instead of a fitted one.
     */
    private static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

    private class GestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float srcScale = mScaleFactor;
            // Toggles between default and maximum zoom. The tap's y is shifted by the texture's
            // top so it is measured in texture coordinates.
            float targetScale = (mScaleFactor == mDefaultScaleFactor ? mMaxScaleFactor : mDefaultScaleFactor);
            zoom(srcScale, targetScale, e.getX(), e.getY() - textureView.getTop());
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll distances are previous minus current position, so subtracting them makes the
            // video follow the finger. The clamp then applies.
            setTranslateXY(mTranX - distanceX, mTranY - distanceY);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener{
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float srcScale = mScaleFactor;
            // The pinch factor multiplies the current zoom and is clamped to the min–max range.
            // The offset then moves by the focus point's distance from the zoom center times the
            // actual scale change, so the focus stays roughly fixed.
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(mMinScaleFactor, Math.min(mScaleFactor, mMaxScaleFactor));
            float diffScale = mScaleFactor - srcScale;
            float distTranX = (detector.getFocusX() - mScaleCenterX) * diffScale;
            float distTranY = (detector.getFocusY() - textureView.getTop() - mScaleCenterY) * diffScale;
            setTranslateXY(mTranX - distTranX, mTranY - distTranY);
            isScaling = true;
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // A pinch ending at or below the default zoom animates back to it, aiming at the
            // center of the display box.
            if(mScaleFactor <= mDefaultScaleFactor){
                zoom(mScaleFactor, mDefaultScaleFactor, videoShowW / 2, videoShowH / 2);
            }
            isScaling = false;
        }
    }


}
