/*
 * Hosts the video cover picker. start() packs the video path, the kept time ranges and the
 * rotation into the intent and opens this screen for request 101. initData hands the same three
 * values to CropVideoThumbCoverFragment in the video_cover_container. The fragment is added only
 * on a fresh start, because after re-creation the fragment manager restores it. The loading
 * methods do nothing; messages and launches go through ArmsUtils.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.di.component.DaggerVideoCoverComponent;
import com.veltavo.tianbing.di.module.VideoCoverModule;
import com.veltavo.tianbing.mvp.contract.VideoCoverContract;
import com.veltavo.tianbing.mvp.presenter.VideoCoverPresenter;
import com.veltavo.tianbing.mvp.ui.fragment.CropVideoThumbCoverFragment;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

/**
 * 视频封面选择: hosts {@link CropVideoThumbCoverFragment}, which returns the chosen frame to the
 * video editor as result 10011 ("extra_result_cover_path") of request 101.
 */
public class VideoCoverActivity extends BaseMvpActivity<VideoCoverPresenter> implements VideoCoverContract.View {
    public static final int VIDEO_COVER_REQUEST = 101;

    /** Opens the cover picker over the kept time parts of the video at {@code path}. */
    public static void start(Activity activity, String path, ArrayList<long[]> videoTimeParts, int rotation) {
        Intent intent = new Intent(activity, VideoCoverActivity.class);
        intent.putExtra("PATH", path);
        // An ArrayList of long arrays is Serializable, so it travels as a serializable extra and
        // is read back with getSerializableExtra.
        intent.putExtra("TIME_PART", videoTimeParts);
        intent.putExtra("ROTATION", rotation);
        activity.startActivityForResult(intent, VIDEO_COVER_REQUEST);
    }

    @Override
    protected int getBarColor() {
        // A color resource id, not a color value.
        return R.color.black;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVideoCoverComponent
                .builder()
                .appComponent(appComponent)
                .videoCoverModule(new VideoCoverModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_video_cover;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        // After a re-creation the restored fragment is already in the container; replacing it
        // again would rebuild it and lose its state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // The unchecked cast matches the type start() puts; a missing rotation extra becomes
            // 0.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.video_cover_container, CropVideoThumbCoverFragment.newInstance(intent.getStringExtra("PATH"),
                            (ArrayList<long[]>) intent.getSerializableExtra("TIME_PART"), intent.getIntExtra("ROTATION", 0)))
                    .commit();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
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
        finish();
    }
}
