/*
 * Shows the audio files already downloaded as a list, topped by a header row that sums up the
 * download queue and opens the queue screen when tapped. Each onResume asks the presenter for
 * queued downloads; onLoadDownloadingData shows or hides that header, sets its status text and
 * only then requests the finished list, whose result fills the adapter in onLoadData. Finished and
 * failed downloads restart the same chain. Deletions go through a confirm dialog to the presenter
 * and come back in onDelete. The empty view replaces the list only when the finished list and the
 * queue are both empty.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.downloader.Status;
import com.veltavo.core.downloader.database.DownloadModel;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.media.di.component.DaggerAudioDownloadComponent;
import com.veltavo.tianbing.media.di.module.AudioDownloadModule;
import com.veltavo.tianbing.media.mvp.contract.AudioDownloadContract;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.mvp.presenter.AudioDownloadPresenter;
import com.veltavo.tianbing.media.mvp.ui.adapter.AudioDownloadAdapter;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载音频页
 */

public class AudioDownloadActivity extends BaseDownloadActivity<AudioDownloadPresenter> implements AudioDownloadContract.View {
    /**
     * Inflated once and added as a list header; its inner rl_header_layout is visible only while
     * the queue has entries, and that visibility feeds the empty-state check.
     */
    protected RelativeLayout headerView;
    /**
     * Status line inside the header, rewritten on every non-empty queue update.
     */
    protected TextView tvDesc2;
    protected LinearLayout emptyContainer;

    private ObservableListView observableListView;
    private AudioDownloadAdapter audioDownloadAdapter;
    /**
     * The same list instance the adapter holds, so updates clear and refill it in place instead of
     * replacing it.
     */
    private List<AudioEntity> audioEntityList = new ArrayList<>();


    /**
     * 打开已下载音频页
     */
    public static void start(Context context) {
        Router.newIntent(context).to(AudioDownloadActivity.class).launch();

    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component around this view and injects it, which sets mPresenter; the
        // listeners and onResume all call through mPresenter.
        DaggerAudioDownloadComponent.builder()
                .appComponent(appComponent)
                .audioDownloadModule(new AudioDownloadModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected boolean isOpenEyeModel() {
        // Read from shared preferences on every call rather than cached.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    private void buildListHeaderView(ListView listView) {
        // The null check keeps repeated calls from adding a second header, while the text view
        // lookup and click listener below are redone each time.
        if (headerView == null) {
            // Inflating with a null parent leaves the view without layout params, so full-width,
            // wrap-height list params are set before adding it.
            headerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_audio_download_header, null);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            // Added before setAdapter in initData, which older ListView versions require for
            // header views.
            listView.addHeaderView(headerView);
        }
        // Looked up on headerView, so this works before the header is laid out in the list.
        tvDesc2 = (TextView) headerView.findViewById(R.id.tv_desc2);

        headerView.findViewById(R.id.rl_header_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the queue summary opens the in-progress downloads screen.
                AudioDownloadingActivity.start(AudioDownloadActivity.this);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, "下载音频", true, Color.BLACK, Color.WHITE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        emptyContainer = (LinearLayout) findViewById(R.id.empty_container);
        observableListView = (ObservableListView) findViewById(R.id.observableListView);
        buildListHeaderView(observableListView);
        audioDownloadAdapter = new AudioDownloadAdapter(this, audioEntityList);
        observableListView.setAdapter(audioDownloadAdapter);

        observableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item comes from the view's adapter, not from audioEntityList, because with a
                // header the list wraps the adapter and position 0 is the header; for example
                // position 1 maps to the first entity.
                AudioEntity audioEntity = (AudioEntity) adapterView.getAdapter().getItem(position);
                // Playback starts with the tapped entity, the value of its getJudgeBean and a
                // playlist parameter built for the downloaded-files source.
                AudioPlayActivity.start(AudioDownloadActivity.this, audioEntity, audioEntity.getJudgeBean(), PlaylistParam.initFromDownlaod());
            }
        });

        audioDownloadAdapter.setOnDeleteListener(new AudioDownloadAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, AudioEntity itemData, AudioDownloadAdapter adapter) {
                showConfirmDialog("确认删除此音频的下载文件？", "", "删除", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion runs only after confirmation; its outcome is handled in
                        // onDelete(AudioEntity, Boolean).
                        mPresenter.delete(itemData);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing starts with the queue, not the finished list, because onLoadDownloadingData
        // must set the header's visibility before the finished list is checked for emptiness.
        mPresenter.loadDownloadingData();
    }

    @Override
    public void onLoadData(List<AudioEntity> audioEntities) {
        // A null result is treated as an empty list.
        audioEntityList.clear();
        if (audioEntities != null) {
            audioEntityList.addAll(audioEntities);
        }
        audioDownloadAdapter.notifyDataSetChanged();
        // The empty view needs both no finished items and a hidden header; for example 0 finished
        // items with 2 queued keeps the list visible so the header still shows.
        if (audioEntityList.size() == 0 && headerView.findViewById(R.id.rl_header_layout).getVisibility() == View.GONE) {
            emptyContainer.setVisibility(View.VISIBLE);
            observableListView.setVisibility(View.GONE);
        } else {
            emptyContainer.setVisibility(View.GONE);
            observableListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDelete(AudioEntity audioEntity, Boolean success) {
        // On failure or a null entity the list is left as is, but visibility is still recomputed
        // below.
        if (success && audioEntity != null) {
            // remove(Object) drops the first element equal to audioEntity, so it depends on
            // AudioEntity's equals matching the loaded instance.
            audioEntityList.remove(audioEntity);
            audioDownloadAdapter.notifyDataSetChanged();
        }
        if (audioEntityList.size() == 0 && headerView.findViewById(R.id.rl_header_layout).getVisibility() == View.GONE) {
            emptyContainer.setVisibility(View.VISIBLE);
            observableListView.setVisibility(View.GONE);
        } else {
            emptyContainer.setVisibility(View.GONE);
            observableListView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onDownloadComplete(String fileId, long downloadId) {
        // A finished download leaves the queue and joins the finished list, so the whole reload
        // chain runs again.
        mPresenter.loadDownloadingData();
    }

    @Override
    public void onDownloadError(String fileId, long downloadId) {
        mPresenter.loadDownloadingData();
    }

    @Override
    public void onLoadDownloadingData(List<DownloadModel> downloadModelList) {
        // A null or empty queue hides only the summary row; the header view itself stays in the
        // list.
        if (downloadModelList == null || downloadModelList.size() == 0) {
            headerView.findViewById(R.id.rl_header_layout).setVisibility(View.GONE);
        } else {
            headerView.findViewById(R.id.rl_header_layout).setVisibility(View.VISIBLE);
            boolean downloadingPause = false;
            // Any request with RUNNING status selects the connectivity hint; otherwise, including
            // when no model has a request attached, the paused hint shows. For example statuses
            // PAUSED and RUNNING give the connectivity hint.
            for (DownloadModel downloadModel : downloadModelList) {
                if (downloadModel.getDownloadRequest() != null) {
                    Status status = downloadModel.getDownloadRequest().getStatus();
                    if (status == Status.RUNNING)
                        downloadingPause = true;
                }
            }
            if (downloadingPause) {
                tvDesc2.setText("请确保手机处于正常联网状态");
            } else {
                tvDesc2.setText("已暂停 点击查看详情");
            }

        }
        // Called last so the finished list loads after the header state is settled, whether or not
        // the queue is empty.
        mPresenter.loadData();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen; it must contain the empty_container and
        // observableListView views looked up in initData.
        return R.layout.activity_audio_download;
    }
}
