/*
 * Lists downloads still in the queue and lets the user delete or retry each one. onResume and each
 * download completion or error ask the presenter to reload, and onLoadData copies the result into
 * the list the adapter shares. Deletions pass through a confirm dialog to the presenter and return
 * in onDelete. A retry reuses or builds the model's download request, starts it, and on completion
 * or failure posts a DownloadEvent on the event bus. The empty view replaces the list whenever the
 * queue is empty.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.downloader.OnDownloadListener;
import com.veltavo.core.downloader.PRDownloader;
import com.veltavo.core.downloader.database.DownloadModel;
import com.veltavo.core.downloader.request.DownloadRequest;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.media.di.component.DaggerAudioDownloadingComponent;
import com.veltavo.tianbing.media.di.module.AudioDownloadingModule;
import com.veltavo.tianbing.media.events.DownloadEvent;
import com.veltavo.tianbing.media.mvp.contract.AudioDownloadingContract;
import com.veltavo.tianbing.media.mvp.presenter.AudioDownloadingPresenter;
import com.veltavo.tianbing.media.mvp.ui.adapter.AudioDownloadingAdapter;
import com.veltavo.tianbing.media.service.DownloaderManager;
import com.veltavo.tianbing.utils.NetUtil;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载中音频页
 */

public class AudioDownloadingActivity extends BaseDownloadActivity<AudioDownloadingPresenter> implements AudioDownloadingContract.View {

    protected LinearLayout emptyContainer;
    private ObservableListView observableListView;
    private AudioDownloadingAdapter audioDownloadingAdapter;

    /**
     * Shared with the adapter and never reassigned; updates clear, refill or remove from it in
     * place.
     */
    private List<DownloadModel> downloadModelList = new ArrayList<>();

    public static void start(Activity context){
        Router.newIntent(context).to(AudioDownloadingActivity.class).launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection sets mPresenter, which the delete listener, onResume and the download
        // callbacks call into.
        DaggerAudioDownloadingComponent.builder()
                .appComponent(appComponent)
                .audioDownloadingModule(new AudioDownloadingModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected boolean isOpenEyeModel() {
        // Read from shared preferences on each call; it is the same eye-shield flag the
        // finished-downloads screen reads.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, "下载中", true, Color.BLACK, Color.WHITE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        observableListView = (ObservableListView) findViewById(R.id.observableListView);
        emptyContainer = (LinearLayout) findViewById(R.id.empty_container);
        // The adapter gets downloadModelList itself, so in-place changes show after
        // notifyDataSetChanged.
        audioDownloadingAdapter = new AudioDownloadingAdapter(this, downloadModelList);
        observableListView.setAdapter(audioDownloadingAdapter);
        audioDownloadingAdapter.setOnDeleteListener(new AudioDownloadingAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, DownloadModel itemData, AudioDownloadingAdapter adapter) {
                showConfirmDialog("确认从下载队列中删除此音频？", "", "删除", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only after confirmation; the outcome is handled in
                        // onDelete(DownloadModel, Boolean).
                        mPresenter.delete(itemData);
                    }
                });
            }
        });
        audioDownloadingAdapter.setOnRetryListener(new AudioDownloadingAdapter.OnRetryListener() {
            @Override
            public void onRetry(int position, final DownloadModel itemData, AudioDownloadingAdapter adapter) {
                // Without a network connection nothing is started, and a toast asks the user to
                // check the phone's settings.
                if(NetUtil.isNetworkConnected(AudioDownloadingActivity.this)){
                    DownloadRequest downloadRequest;
                    // A model with no attached request gets a new one built from its url,
                    // directory, file name, title and ext field; storing it on the model lets the
                    // next retry reuse it instead of building another.
                    if(itemData.getDownloadRequest() == null) {
                        downloadRequest = PRDownloader.download(itemData.getUrl(), itemData.getDirPath(), itemData.getFileName())
                                .setTitle(itemData.getTitle())
                                .setExtField(itemData.getExtField())
                                .setType(1)
                                .build();
                        itemData.setDownloadRequest(downloadRequest);
                    } else {
                        downloadRequest = itemData.getDownloadRequest();
                    }
                    // The request starts under the model's existing id rather than a new one.
                    downloadRequest.start(itemData.getId(), new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete(long downloadId) {
                            // On success the ext field is mapped to the download id in
                            // DownloaderManager before the COMPLETE event is posted.
                            DownloaderManager.I.cacheDownloaderEntity(itemData.getExtField(), downloadId);
                            EventBusManager.getInstance().post(new DownloadEvent(itemData.getExtField(), downloadId, DownloadEvent.Status.COMPLETE));
                        }

                        @Override
                        public void onError(long downloadId, com.veltavo.core.downloader.Error error) {
                            // Failures post an ERROR event with the same ext field and id; the
                            // error details are not passed on.
                            EventBusManager.getInstance().post(new DownloadEvent(itemData.getExtField(), downloadId, DownloadEvent.Status.ERROR));
                        }
                    });
                    // Redraws the rows right after start, without waiting for either callback.
                    audioDownloadingAdapter.notifyDataSetChanged();
                }else {
                    showMessage("未连接到网络 请检查手机设置");
                }
            }
        });
    }

    @Override
    public void onRetry(DownloadModel model){

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so changes made elsewhere show
        // up.
        mPresenter.loadData();
    }

    @Override
    public void onLoadData(List<DownloadModel> downloadModelList) {
        // this. is needed because the parameter shadows the field; a null input leaves the list
        // empty.
        this.downloadModelList.clear();
        if(downloadModelList != null) {
            this.downloadModelList.addAll(downloadModelList);
        }
        audioDownloadingAdapter.notifyDataSetChanged();
        // Only the queue size decides here; unlike the finished-downloads screen there is no
        // header to keep the list visible.
        if(this.downloadModelList.size() == 0) {
            emptyContainer.setVisibility(View.VISIBLE);
            observableListView.setVisibility(View.GONE);
        } else {
            emptyContainer.setVisibility(View.GONE);
            observableListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除回调
     */
    @Override
    public void onDelete(DownloadModel downloadModel, Boolean success) {
        // On failure only visibility is recomputed; remove relies on DownloadModel's equals to
        // find the loaded instance.
        if(success && downloadModel != null) {
            downloadModelList.remove(downloadModel);
            audioDownloadingAdapter.notifyDataSetChanged();
        }
        if(downloadModelList.size() == 0) {
            emptyContainer.setVisibility(View.VISIBLE);
            observableListView.setVisibility(View.GONE);
        } else {
            emptyContainer.setVisibility(View.GONE);
            observableListView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onDownloadComplete(String fileId, long downloadId) {
        // A completed or failed download changes the queue, so it is reloaded in full.
        mPresenter.loadData();
    }

    @Override
    public void onDownloadError(String fileId, long downloadId) {
        mPresenter.loadData();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource; it must contain the observableListView and empty_container views looked
        // up in initData.
        return R.layout.activity_audio_downloading;
    }

}
