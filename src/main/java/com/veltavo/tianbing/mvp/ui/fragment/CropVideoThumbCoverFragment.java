/*
 * Lets the user pick a cover frame from a video: scrolling a horizontal thumbnail strip by hand
 * seeks the video view to the time that VideoThumbAdapter.getCurrentCenterPointTime reports, and
 * the complete icon saves a bitmap taken from mRectView and videoView, then hands its cache path
 * back to the activity. newInstance packs the path, time parts and rotation; initData unpacks
 * them, asks the presenter for video data and thumb parts, and feeds the same time parts to the
 * video view. Thumbnail bitmaps arrive later as LOAD_VIDEO_THUMB events and are patched into the
 * matching adapter items. The video view follows the fragment's resume and pause.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.ScreenShotTool;
import com.veltavo.tianbing.di.component.DaggerCropVideoThumbCoverComponent;
import com.veltavo.tianbing.di.module.CropVideoThumbCoverModule;
import com.veltavo.tianbing.mvp.contract.CropVideoThumbCoverContract;
import com.veltavo.tianbing.mvp.presenter.CropVideoThumbCoverPresenter;
import com.veltavo.tianbing.mvp.presenter.VideoEditPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.VideoThumbAdapter;
import com.veltavo.tianbing.widget.SimpleVideoView;
import com.veltavo.tianbing.widget.matisse.internal.ui.widget.CheckView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CropVideoThumbCoverFragment extends BaseFragment<CropVideoThumbCoverPresenter> implements CropVideoThumbCoverContract.View {

    @BindView(R.id.complete_tv)
    TextView mCompleteTv;
    @BindView(R.id.complete_iv)
    ImageView mCompleteIv;
    @BindView(R.id.tool_cl)
    View mToolCl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.option_iv)
    View mOptionIv;
    @BindView(R.id.back_iv)
    View mBackIv;
    @BindView(R.id.back_tv)
    View mBackTv;
    @BindView(R.id.video_view)
    SimpleVideoView videoView;
    @BindView(R.id.rect_view)
    View mRectView;
    @BindView(R.id.rect_top)
    View mRectTopView;
    @BindView(R.id.rect_bottom)
    View mRectBottomView;
    @BindView(R.id.check_view)
    CheckView checkView;
    @BindView(R.id.video_thumb_list)
    RecyclerView videoThumbList;
    @BindView(R.id.bottom_cl)
    ConstraintLayout bottomCl;

    private LinearLayoutManager videoThumbListLayoutManager;
    private VideoThumbAdapter videoThumbAdapter;
    /**
     * Decoration built around the same adapter instance that is set on videoThumbList, so it reads
     * that adapter's items.
     */
    private VideoThumbAdapter.VideoThumbCropItemDecoration videoThumbItemDecoration;

    private String mPath;
    private int mRotation;
    /**
     * Each long[] is one time part as passed to newInstance; the list goes both through
     * getActualTimeParts to the video view and through generatThumbParts to the strip.
     */
    private ArrayList<long[]> mVideoTimeParts;

    public CropVideoThumbCoverFragment() {
    }

    /**
     * The three argument keys must match the ones read in initData; the list is stored as a
     * Serializable, which is why initData casts it back.
     */
    public static Fragment newInstance(String path, ArrayList<long[]> videoTimeParts, int rotation) {
        CropVideoThumbCoverFragment fragment = new CropVideoThumbCoverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PATH", path);
        bundle.putSerializable("TIME_PART", videoTimeParts);
        bundle.putInt("ROTATION", rotation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // mPresenter, which initData and the scroll listener dereference without a null check.
        DaggerCropVideoThumbCoverComponent.builder()
                .appComponent(appComponent)
                .cropVideoThumbCoverModule(new CropVideoThumbCoverModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_crop_video_thumb_cover, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Complete icon replaces complete text and back text replaces back icon; INVISIBLE rather
        // than GONE keeps the hidden views' layout space.
        mCompleteTv.setVisibility(View.INVISIBLE);
        mCompleteIv.setVisibility(View.VISIBLE);
        mOptionIv.setVisibility(View.INVISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        mBackIv.setVisibility(View.INVISIBLE);
        mBackTv.setVisibility(View.VISIBLE);
        mTitleTv.setText("选封面");
        mToolCl.setBackgroundColor(Color.TRANSPARENT);
        mPath = getArguments().getString("PATH");
        mRotation = getArguments().getInt("ROTATION");
        mVideoTimeParts = (ArrayList<long[]>) getArguments().getSerializable("TIME_PART");
        // Called with the path before generatThumbParts and interval are read below, and before
        // any scroll can read durationMs.
        mPresenter.initVideoData(mPath);
        videoThumbListLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        videoThumbList.setLayoutManager(videoThumbListLayoutManager);
        // Thumbnail size is given in pixels, converted from 54dp for the current screen density.
        videoThumbAdapter = new VideoThumbAdapter(Kits.Dimens.dpToPxInt(getContext(), 54));
        videoThumbItemDecoration = new VideoThumbAdapter.VideoThumbCropItemDecoration(videoThumbAdapter);
        videoThumbList.addItemDecoration(videoThumbItemDecoration);
        videoThumbList.setAdapter(videoThumbAdapter);
        videoThumbList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True only while a scroll was started by a finger, so programmatic scrolls never move
            // the video.
            boolean isTouchFromUser = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isTouchFromUser = true;
                } else {
                    // A fling after a drag keeps the flag through SETTLING; IDLE, or SETTLING
                    // without a prior drag, clears it.
                    isTouchFromUser = newState == RecyclerView.SCROLL_STATE_SETTLING && isTouchFromUser;
                }
                // Pausing on drag lets onScrolled's not-playing check pass, so the frame tracks
                // the finger.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && videoView.isPlaying()) {
                    videoView.pause();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                long currentCenterPointTime = VideoThumbAdapter.getCurrentCenterPointTime(videoThumbList, videoThumbAdapter);
                // A negative time means no position was found and nothing is sought.
                if (currentCenterPointTime >= 0 && !videoView.isPlaying() && isTouchFromUser) {
                    // Clamps past-the-end times: with durationMs 10000 and a centre time of 10200
                    // the seek goes to 9960; a centre time of 5000 seeks to 5000 unchanged.
                    videoView.seekTo((int)(currentCenterPointTime > mPresenter.durationMs ? mPresenter.durationMs - 40 : currentCenterPointTime));
                }
            }
        });
        videoView.setSourceData(mPath, VideoEditPresenter.getActualTimeParts(mVideoTimeParts));
        videoView.setRotation(mRotation);
        videoView.setIsCropMode(true);
        // Same rotation as the video view, so thumbnails and playback share one orientation.
        videoThumbAdapter.setRotation(mRotation);
        //缩略图瀑布产生缩略图
        videoThumbAdapter.replaceData(mPresenter.generatThumbParts(mVideoTimeParts), mPresenter.interval);
    }

    @OnClick(R.id.back_tv)
    void onBackEvent() {
        // Leaves the same way as a system back press, without setting a result.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.complete_iv)
    void onCompleteEvent() {
        onPhotoCrop();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message or intent throws here before reaching ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Captures the bitmap from mRectView and videoView, then saves it asynchronously through
     * Kits.File.
     */
    private void onPhotoCrop() {
        Bitmap screenShot = ScreenShotTool.getCropBitmapInSameParent(mRectView, videoView);
        Kits.File.saveCachePhoto(getActivity(), screenShot, new Kits.File.SaveResultCallback() {
            @Override
            public void onSavedSuccess(String path) {
                Intent intent = new Intent();
                // The cover path travels under "extra_result_cover_path" with result code 10011;
                // both must match what the caller reads, and the result is set before
                // onBackPressed leaves.
                intent.putExtra("extra_result_cover_path", path);
                getActivity().setResult(10011, intent);
                getActivity().onBackPressed();
            }

            @Override
            public void onSavedFailed() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle so playback resources follow the fragment.
        videoView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.onPause();
    }

    @SuppressWarnings("unused")
    @Subscriber(mode = ThreadMode.MAIN, tag = "LOAD_VIDEO_THUMB")
    void onOneVideoThumbLoadComplete(Long time) {
        // Without an injected presenter the event is ignored.
        if (mPresenter == null) {
            return;
        }
        ArrayList<VideoEditPresenter.VideoThumb> thumbs = videoThumbAdapter.getThumbs();
        for (int i = 0; i < thumbs.size(); i++) {
            VideoEditPresenter.VideoThumb thumb = thumbs.get(i);
            // Ranges are half-open: a thumb covering [2000, 3000) takes time 2500 but not 3000;
            // every matching thumb is updated, not just the first.
            if (time < thumb.getOriginTimeParts()[1] && time >= thumb.getOriginTimeParts()[0]) {
                // Bitmaps are read from the static per-path cache keyed by the event's time, then
                // only that item is redrawn.
                thumb.setBitmap(VideoEditPresenter.thumbsCollection.get(mPath).get(time));
                videoThumbAdapter.notifyItemChanged(i);
            }
        }
    }
}
