/*
 * Runs a video trimming screen. It reads a VideoPartInfo from the launching intent and passes its
 * path, time ranges and undo history to the injected VideoEditPresenter. A horizontal thumbnail
 * strip, a SimpleVideoView and the tool buttons then mirror the presenter's state. The strip's
 * centre line acts as the edit cursor: user scrolling reports times to the presenter and seeks the
 * paused player, and a 40 ms poll moves the strip during playback. Completing writes parts, undo
 * list, rotation and a cover back into the same VideoPartInfo as the activity result.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.di.component.DaggerVideoEditComponent;
import com.veltavo.tianbing.di.module.VideoEditModule;
import com.veltavo.tianbing.media.service.PlayerService;
import com.veltavo.tianbing.mvp.contract.VideoEditContract;
import com.veltavo.tianbing.mvp.presenter.VideoEditPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.VideoThumbAdapter;
import com.veltavo.tianbing.widget.DialogUtils;
import com.veltavo.tianbing.widget.SimpleVideoView;
import com.veltavo.tianbing.widget.matisse.internal.ui.widget.CheckView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoEditActivity extends BaseMvpActivity<VideoEditPresenter> implements VideoEditContract.View {
    /**
     * Intent extra key for the incoming VideoPartInfo and also for the edited one returned as the
     * result.
     */
    public static final String VIDEO_PART_INFO = "VIDEO_PART_INFO";
    /**
     * Request code that start passes to startActivityForResult, so the caller can match the
     * returned result.
     */
    public static final int REQUEST_CODE = 12309;
    /**
     * Text colour for the duration label whenever showDurationText finds a length outside its
     * limits.
     */
    private static final int TIP_LONG_TIME = 0xffff0020;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.undo_tv)
    TextView undoTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.complete_tv)
    TextView completeTv;
    @BindView(R.id.video_view)
    SimpleVideoView videoView;
    @BindView(R.id.video_play_bt)
    ImageButton videoPlayBt;
    @BindView(R.id.cut_tv)
    TextView cutTv;
    @BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.option_iv)
    TextView optionIv;
    @BindView(R.id.video_thumb_list)
    RecyclerView videoThumbList;
    @BindView(R.id.video_tool_cl)
    ConstraintLayout videoToolCl;
    @BindView(R.id.guideline9)
    Guideline guideline9;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.cover_cl)
    ConstraintLayout coverCl;
    @BindView(R.id.revolve_iv)
    ImageView revolveIv;
    @BindView(R.id.revolve_cl)
    ConstraintLayout revolveCl;
    @BindView(R.id.duration_text)
    TextView durationText;
    @BindView(R.id.complete_iv)
    ImageView completeIv;
    @BindView(R.id.check_view)
    CheckView checkView;
    @BindView(R.id.bottom_cl)
    ConstraintLayout bottomCl;
    /**
     * Rotation in degrees, taken from the incoming VideoPartInfo, applied to both the player and
     * the thumbnails, and returned on completion.
     */
    private int rotation = 0;
    private LinearLayoutManager videoThumbListLayoutManager;
    private VideoThumbAdapter videoThumbAdapter;
    private VideoThumbAdapter.VideoThumbItemDecoration videoThumbItemDecoration;
    /**
     * Received from the intent, changed in place (parts, undo list, rotation, cover) and sent back
     * as the result.
     */
    private VideoEditPresenter.VideoPartInfo videoPartInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject fills mPresenter, which initData uses straight away, so initData depends on this
        // injection having happened first.
        DaggerVideoEditComponent
                .builder()
                .appComponent(appComponent)
                .videoEditModule(new VideoEditModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_edit;
    }

    /**
     * Starts the editor for a result; on completion the caller gets the edited VideoPartInfo under
     * VIDEO_PART_INFO with RESULT_OK.
     */
    public static void start(VideoEditPresenter.VideoPartInfo videoPartInfo, Activity activity) {
        final Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra(VIDEO_PART_INFO, videoPartInfo);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on while editing and previewing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoPartInfo = getIntent().getParcelableExtra(VIDEO_PART_INFO);
        rotation = videoPartInfo.rotation;
        // The presenter gets the path, time ranges and undo history before the strip and player
        // are built; the callbacks below read its durationMs, interval and videoTimeParts.
        mPresenter.initVideoData(videoPartInfo.path, videoPartInfo.videoTimeParts, videoPartInfo.undoList);
        videoThumbListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        videoThumbList.setLayoutManager(videoThumbListLayoutManager);
        // The item decoration shares the adapter so it can draw the selected time range over the
        // thumbnails.
        videoThumbAdapter = new VideoThumbAdapter(Kits.Dimens.dpToPxInt(this, 54));
        videoThumbItemDecoration = new VideoThumbAdapter.VideoThumbItemDecoration(videoThumbAdapter);
        videoThumbList.addItemDecoration(videoThumbItemDecoration);
        videoThumbList.setAdapter(videoThumbAdapter);
        videoThumbList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // True only for scrolling that began with a finger drag, so smooth scrolls made by
            // code (following playback, jumping to a selection) never seek the player.
            boolean isTouchFromUser = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isTouchFromUser = true;
                } else {
                    // A fling after a drag passes through SETTLING and keeps the flag; IDLE, or a
                    // settle with no prior drag, clears it.
                    isTouchFromUser = newState == RecyclerView.SCROLL_STATE_SETTLING && isTouchFromUser;
                }
                // Starting a drag during playback pauses the video so the strip and the player do
                // not both drive the position.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (videoView.isPlaying()) {
                        pausePlayVideo();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Time under the strip's centre; a negative value means no time was found and is
                // ignored.
                final long currentTime = VideoThumbAdapter.getCurrentCenterPointTime(videoThumbList, videoThumbAdapter);
                if (currentTime >= 0) {
                    mPresenter.centerMovedTo(currentTime);
                    if (!videoView.isPlaying() && isTouchFromUser) {
                        // Seeks only when paused and user-driven, and clamps past the end: with
                        // durationMs 60000 and a centre of 60200 it seeks to 59960.
                        videoView.seekTo((int) (currentTime > mPresenter.durationMs ? (mPresenter.durationMs - 40) : currentTime));
                    }
                }
            }
        });
        setDeleteEnable(false);
        setCutEnable(false);
        setUndoEnable(false);

        // Poll that first runs after 20 ms and then every 40 ms, scrolling the strip to the
        // player's position while it plays; it stops rescheduling once the activity is finishing.
        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (VideoEditActivity.this.isFinishing()) {
                    return;
                }
                if (videoView.isPlaying()) {
                    VideoThumbAdapter.smoothScrollToTime(videoView.getCurrentPosition(), videoThumbList, videoThumbAdapter);
                }
                videoView.postDelayed(this, 40);
            }
        }, 20);
        // The player gets the path plus the ranges that getActualTimeParts derives from the
        // current parts; onVideoInfoLoadComplete sets them again once the thumbnails have loaded.
        videoView.setSourceData(videoPartInfo.path, mPresenter.getActualTimeParts(mPresenter.videoTimeParts));
        videoView.addCompletedListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Acts only when playback reaches its end while play was requested; every other
                // player event is ignored.
                if (playWhenReady && playbackState == Player.STATE_ENDED) {
                    final long currentTime = VideoThumbAdapter.getCurrentCenterPointTime(videoThumbList, videoThumbAdapter);
                    if (currentTime >= 0 && videoThumbList.getHeight() > 0) {
                        // One list height in pixels stands for interval ms, so durationMs 30000, a
                        // centre of 29000, a height of 100 px and an interval of 1000 scroll 100
                        // px to the end.
                        float offset = (float) ((mPresenter.durationMs - currentTime) * videoThumbList.getHeight()) / mPresenter.interval;
                        videoThumbList.smoothScrollBy((int) offset, 0);
                    }
                    // Pauses and shows the play button again, without the music call that
                    // pausePlayVideo makes.
                    videoView.pause();
                    videoPlayBt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });

        // Tapping a thumbnail pauses playback and passes that thumbnail's time parts to the
        // presenter.
        videoThumbAdapter.setOnItemClickListener(view -> {
            pausePlayVideo();
            final int position = videoThumbList.getChildAdapterPosition(view);
            mPresenter.onClickTimePart(videoThumbAdapter.getThumbs().get(position).getTimeParts());
        });
        completeTv.setText("完成");

        // Restores a non-zero rotation from a previous edit on both the player and the thumbnails.
        if (rotation != 0) {
            videoView.setRotation(rotation);
            videoThumbAdapter.setRotation(rotation);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onVideoInfoLoadComplete(ArrayList<VideoEditPresenter.VideoThumb> allThumbs, Point containerSize) {
        // Loads the presenter's thumbnails and interval into the strip, then syncs the delete
        // button, selection highlight, duration label and player source with the presenter.
        videoThumbAdapter.replaceData(allThumbs, mPresenter.interval);
        setDeleteEnable(mPresenter.currentSelectVideoTimePart != null);
        currentSelectTimePart(mPresenter.currentSelectVideoTimePart);
        showDurationText();
        videoView.setSourceData(videoPartInfo.path, mPresenter.getActualTimeParts(mPresenter.videoTimeParts));
    }


    /**
     * Event-bus handler run on the main thread for tag LOAD_VIDEO_THUMB; each event carries the
     * time of one thumbnail stored in the presenter's thumbs map.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "LOAD_VIDEO_THUMB")
    void onOneVideoThumbLoadComplete(Long time) {
        // Returns early when no presenter is set.
        if (mPresenter == null) {
            return;
        }
        final ArrayList<VideoEditPresenter.VideoThumb> thumbs = videoThumbAdapter.getThumbs();
        for (int i = 0; i < thumbs.size(); i++) {
            final VideoEditPresenter.VideoThumb videoThumb = thumbs.get(i);
            // Each thumbnail whose origin range [start, end) holds the time gets the bitmap and is
            // redrawn; time 3000 matches [2000, 4000) but not [4000, 6000).
            if (time < videoThumb.getOriginTimeParts()[1] && time >= videoThumb.getOriginTimeParts()[0]) {
                videoThumb.setBitmap(mPresenter.thumbs.get(time));
                videoThumbAdapter.notifyItemChanged(i);
            }
        }
    }


    /**
     * With a selection, the label shows its length in whole seconds (integer division, so 9999 ms
     * counts as 9 s) and warns below 10 or above 1860. Without one, it shows the total from
     * getCurrentVideoTime, checked against the same limits in ms.
     */
    public void showDurationText() {
        final long currentVideoTime = mPresenter.getCurrentVideoTime(mPresenter.videoTimeParts);
        if (mPresenter.currentSelectVideoTimePart != null) {
            long selectDuration = (mPresenter.currentSelectVideoTimePart[1] - mPresenter.currentSelectVideoTimePart[0]) / 1000;
            if (selectDuration < 10) {
                durationText.setTextColor(TIP_LONG_TIME);
                durationText.setText("已选中时长 " + DateUtils.formatElapsedTime(selectDuration) + " 最少支持 00:10");
            } else if (selectDuration > 1860) {
                durationText.setTextColor(TIP_LONG_TIME);
                durationText.setText("已选中时长 " + DateUtils.formatElapsedTime(selectDuration) + " 最多支持 30:00");
            } else {
                durationText.setTextColor(getResources().getColor(R.color.white));
                durationText.setText("已选中时长 " + DateUtils.formatElapsedTime(selectDuration));
            }
        } else if (currentVideoTime < 10000) {
            durationText.setTextColor(TIP_LONG_TIME);
            durationText.setText("总时长 " + DateUtils.formatElapsedTime(currentVideoTime / 1000) + " 最少支持 00:10");
        } else if (currentVideoTime > 1860000) {
            durationText.setTextColor(TIP_LONG_TIME);
            durationText.setText("总时长 " + DateUtils.formatElapsedTime(currentVideoTime / 1000) + " 最多支持 30:00");
        } else {
            durationText.setTextColor(getResources().getColor(R.color.white));
            durationText.setText("总时长 " + DateUtils.formatElapsedTime(currentVideoTime / 1000));
        }
        // Complete is enabled only when the total time is within 10000 to 1860000 ms inclusive,
        // whatever the selection's length.
        setCompleteEnable(currentVideoTime >= 10000 & currentVideoTime <= 1860000);
    }

    /**
     * Each set*Enable method toggles the view and dims it to half opacity while it is disabled.
     */
    @Override
    public void setCutEnable(boolean canCut) {
        cutTv.setEnabled(canCut);
        cutTv.setAlpha(canCut ? 1f : 0.5f);
    }

    public void setCompleteEnable(boolean canCut) {
        completeTv.setEnabled(canCut);
        completeTv.setAlpha(canCut ? 1f : 0.5f);
    }

    @Override
    public void setUndoEnable(boolean canCut) {
        undoTv.setEnabled(canCut);
        undoTv.setAlpha(canCut ? 1f : 0.5f);
    }

    @Override
    public void setDeleteEnable(boolean canDel) {
        delTv.setEnabled(canDel);
        delTv.setAlpha(canDel ? 1f : 0.5f);
    }

    @Override
    public void currentSelectTimePart(long[] timePart) {
        showDurationText();
        videoThumbItemDecoration.setCurrentSelectVideoTimePart(timePart);
        videoThumbList.invalidate();
        setDeleteEnable(timePart != null);
        if (timePart != null) {
            final long centerTime = VideoThumbAdapter.getCurrentCenterPointTime(videoThumbList, videoThumbAdapter);
            if (centerTime < timePart[0] || centerTime >= timePart[1]) {
                VideoThumbAdapter.smoothScrollToTime(timePart[0], videoThumbList, videoThumbAdapter);
            }
        }
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.onPause();
        // Shows the play button again because the player has been paused.
        videoPlayBt.setVisibility(View.VISIBLE);
    }

    /**
     * Starting the preview pauses PlayerService music, and pausePlayVideo asks it to play, even
     * when the preview was not playing.
     */
    public void startPlayVideo() {
        videoView.start();
        videoPlayBt.setVisibility(View.GONE);
        PlayerService.pauseMusic(this);
    }

    public void pausePlayVideo() {
        videoView.pause();
        videoPlayBt.setVisibility(View.VISIBLE);
        PlayerService.playMusic(this);
    }


    @OnClick({R.id.back_iv, R.id.undo_tv, R.id.complete_tv, R.id.thumb_view, R.id.cover_cl, R.id.cut_tv, R.id.revolve_cl, R.id.video_play_bt, R.id.del_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Exits at once with no undo history; otherwise a dialog asks first, and only its
                // discard button finishes.
                if (Kits.Empty.check(mPresenter.undoList)) {
                    finish();
                } else {
                    DialogUtils.showAlertDialog(this, "是否放弃视频编辑", null, "继续编辑", null, "放弃", (dialog, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        finish();
                    });
                }
                break;
            case R.id.undo_tv:
                mPresenter.undo();
                pausePlayVideo();
                break;
            case R.id.complete_tv:
                final Intent intent = new Intent();
                // Copies the presenter's parts, undo list and the current rotation into the shared
                // VideoPartInfo before returning it.
                videoPartInfo.videoTimeParts = mPresenter.videoTimeParts;
                videoPartInfo.undoList = mPresenter.undoList;
                videoPartInfo.rotation = rotation;

                // With no cover chosen on the cover screen, a default cover is cut from a frame;
                // with one, the info is returned at once.
                if (!videoPartInfo.isEditCover) {
                    // default cover: the frame at half of the kept duration
                    long currCoverTime = mPresenter.getCurrentVideoTime(videoPartInfo.videoTimeParts) / 2;
                    // The loop subtracts each part's length (bounds taken as absolute values)
                    // until the rest fits, then counts back from that part's end. With parts
                    // [0,4000] and [10000,20000] and a half of 7000, 3000 is left after the first
                    // part, giving 20000 - 3000 = 17000 ms. If no part fits, the half value is
                    // kept.
                    long remainTime = currCoverTime;
                    for (long[] p : videoPartInfo.videoTimeParts) {
                        final long duration = Math.abs(p[1]) - Math.abs(p[0]);
                        if (remainTime <= duration) {
                            currCoverTime = Math.abs(p[1]) - remainTime;
                            break;
                        }
                        remainTime -= duration;
                    }
                    FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
                    mmr.setDataSource(videoPartInfo.path);
                    // Asks for the closest frame in microseconds, hence the factor 1000; the
                    // retriever is released right after.
                    Bitmap frameAtTime = mmr.getScaledFrameAtTime(currCoverTime * 1000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST, -1, -1);
                    mmr.release();
                    if (frameAtTime == null) {
                        // If the first decoder gives no frame, the same time is requested in
                        // milliseconds from PLMediaFile.
                        PLMediaFile mediaFile = new PLMediaFile(videoPartInfo.path);
                        frameAtTime = mediaFile.getVideoFrameByTime(currCoverTime, false).toBitmap();
                        mediaFile.release();
                    }
                    // With no frame at all, the activity stays open and sets no result.
                    if (frameAtTime == null) {
                        return;
                    }

                    final Matrix matrix = new Matrix();
                    // Rotates the frame by the preview's rotation so the cover matches what the
                    // user saw.
                    if (rotation != 0) {
                        matrix.setRotate(rotation);
                        frameAtTime = Bitmap.createBitmap(frameAtTime, 0, 0, frameAtTime.getWidth(), frameAtTime.getHeight(), matrix, false);
                    }

                    float minWidth = Kits.Dimens.dpToPx(this, 200);
                    float padding = Kits.Dimens.dpToPx(this, 38);
                    // Target width-to-height ratio for the cover: the view width minus 38 dp,
                    // divided by 200 dp.
                    float scaleVideo = (videoView.getMeasuredWidth() - padding) / minWidth;

                    Bitmap coverBitmap;
                    // Cuts a centred region of that ratio. A frame narrower than the target keeps
                    // its full width and loses height; otherwise it keeps its full height. Ratio
                    // 1.81 on a 1280x720 frame keeps 1280x707, starting at y 6.
                    if (scaleVideo > (float) frameAtTime.getWidth() / frameAtTime.getHeight()) {
                        final int width = frameAtTime.getWidth();
                        final int height = (int) (width / scaleVideo);
                        // Scales the crop height to 200 dp; setScale replaces the earlier rotation
                        // in the matrix, so the frame is not rotated twice.
                        final float scale = minWidth / height;
                        matrix.setScale(scale, scale, width / 2, height / 2);
                        coverBitmap = Bitmap.createBitmap(frameAtTime, 0, (frameAtTime.getHeight() - height) / 2, width, height, matrix, false);
                    } else {
                        final int height = frameAtTime.getHeight();
                        final int width = (int) (height * scaleVideo);
                        final float scale = minWidth / height;
                        matrix.setScale(scale, scale, width / 2, height / 2);
                        coverBitmap = Bitmap.createBitmap(frameAtTime, (frameAtTime.getWidth() - width) / 2, 0, width, height, matrix, false);
                    }

                    // Sets the result and finishes only from the save-success callback.
                    Kits.File.saveCachePhoto(this, coverBitmap, new Kits.File.SaveResultCallback() {
                        @Override
                        public void onSavedSuccess(String path) {
                            videoPartInfo.cover = path;
                            intent.putExtra(VIDEO_PART_INFO, videoPartInfo);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onSavedFailed() {

                        }
                    });
                } else {
                    intent.putExtra(VIDEO_PART_INFO, videoPartInfo);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.thumb_view:
                if (videoView.isPlaying()) {
                    pausePlayVideo();
                }
                break;
            case R.id.video_play_bt:
                startPlayVideo();
                break;
            case R.id.cover_cl:
                pausePlayVideo();
                // Opens the cover screen with a new list of the current parts and the rotation.
                VideoCoverActivity.start(this, videoPartInfo.path, new ArrayList<>(mPresenter.videoTimeParts), rotation);
                break;
            case R.id.cut_tv:
                pausePlayVideo();
                // Applies the cut at the time under the strip's centre.
                mPresenter.cutTime(VideoThumbAdapter.getCurrentCenterPointTime(videoThumbList, videoThumbAdapter));
                break;
            case R.id.revolve_cl:
                // Java's remainder keeps the sign, so from 0 the values go -90, -180, -270, then
                // -360 % 360 = 0.
                rotation = (rotation - 90) % 360;
                videoView.setRotation(rotation);
                videoThumbAdapter.setRotation(rotation);
                pausePlayVideo();
                break;
            case R.id.del_tv:
                pausePlayVideo();
                mPresenter.deleteSelect();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this request and result code pair: it stores the returned cover path and
        // sets isEditCover, so Complete skips the automatic cover.
        if (requestCode == 101 && resultCode == 10011) {
            videoPartInfo.cover = data.getStringExtra("extra_result_cover_path");
            videoPartInfo.isEditCover = true;
        }
    }

    @Override
    protected int getBarColor() {
        return R.color.black;
    }
}
