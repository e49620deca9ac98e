/*
 * Presenter for a downloads screen that loads the in-progress download records and the saved audio
 * entries, removes one audio's download, and passes download completion or failure events to the
 * view. Each load or delete runs inside Observable.fromCallable on Schedulers.io and delivers its
 * result on the Android main thread, where the view is checked before use. The onError handlers
 * are empty, so a failure gives the view no callback. mErrorHandler is set by field injection
 * after construction and cleared in onDestroy.
 */
package com.veltavo.tianbing.media.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.core.downloader.database.DownloadModel;
import com.veltavo.tianbing.media.events.DownloadEvent;
import com.veltavo.tianbing.media.mvp.contract.AudioDownloadContract;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.DownloaderEntity;
import com.veltavo.tianbing.media.service.DownloaderManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class AudioDownloadPresenter extends BasePresenter<AudioDownloadContract.Model, AudioDownloadContract.View> {
    /**
     * Package-private so the members injector in this package can assign it after the constructor
     * runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AudioDownloadPresenter(AudioDownloadContract.Model model, AudioDownloadContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void loadDownloadingData() {
        Observable.fromCallable(new Callable<List<DownloadModel>>() {
            @Override
            public List<DownloadModel> call() throws Exception {
                // RxJava 2 fromCallable turns a null result into an error, which the empty onError
                // would drop, so null becomes an empty list and the view still gets called.
                List<DownloadModel> list = DownloaderManager.I.getModels(0);
                if (list == null) {
                    list = new ArrayList<>();
                }
                return list;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<DownloadModel>>() {
                    @Override
                    public void onNext(List<DownloadModel> downloadModels) {
                        // Skips delivery when the view is gone or its activity is null, since the
                        // result can arrive after the screen closes.
                        if (mRootView == null || mRootView.getActivity() == null) {
                            return;
                        }
                        mRootView.onLoadDownloadingData(downloadModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void loadData() {
        Observable.fromCallable(new Callable<List<AudioEntity>>() {
            @Override
            public List<AudioEntity> call() throws Exception {
                List<AudioEntity> audioEntities = DownloaderManager.I.getAudioEntityDownloadList();
                if (audioEntities == null) {
                    audioEntities = new ArrayList<>();
                }
                // parseData runs here on the io thread, so every entity that reaches onLoadData is
                // already parsed.
                for (AudioEntity audioEntity : audioEntities) {
                    audioEntity.parseData();
                }
                return audioEntities;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<AudioEntity>>() {
                    @Override
                    public void onNext(List<AudioEntity> audioEntities) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onLoadData(audioEntities);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Marks the entry as not downloaded and deletes its file unless the download URL is also its
     * cache URL. It then clears the download URL, saves the entity and reports success or failure
     * to the view on the main thread.
     */
    public void delete(final AudioEntity audioEntity) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (audioEntity != null) {
                    try {
                        //1.设置为非下载状态
                        audioEntity.setDownload(false);

                        // A null download URL is treated as empty so the equals call below cannot
                        // throw; if the cache URL is null, "" differs from it and the lookup runs
                        // with the empty URL.
                        String downloadUrl = audioEntity.getDownloadUrl() == null ? "" : audioEntity.getDownloadUrl();

                        //2.如果是缓存数据,缓存数据不能删除，否则影响其他界面播放，所以不做删除文件处理
                        if (!downloadUrl.equals(audioEntity.getCacheUrl())) {
                            //3.这里是下载数据,需要删除文件
                            DownloaderEntity entity = DownloaderManager.I.getDownloaderEntityByUrl(downloadUrl, "1");
                            // A file is removed only when a downloader record with a non-empty
                            // path is found; when downloadUrl and cacheUrl are both a.mp3, this
                            // whole block is skipped and the file stays.
                            if (entity != null && !TextUtils.isEmpty(entity.getPath())) {
                                File file = new File(entity.getPath());
                                file.delete();
                            }
                        }
                        // Cleared only after the URL was used for the lookup above; clearing it
                        // earlier would make the lookup use an empty URL.
                        audioEntity.setDownloadUrl("");
                        //4.保存数据
                        DownloaderManager.I.getAudioEntityDao().save(audioEntity);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached for a null audioEntity or after a caught exception, so the view receives
                // false through onDelete instead of an error.
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.onDelete(audioEntity, aBoolean);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Subscriber
    public void onAudioPlayEvent(DownloadEvent downloadEvent) {
        // Any status other than COMPLETE is reported as an error, and mRootView is used here
        // without a null check.
        if (downloadEvent.getStatus() == DownloadEvent.Status.COMPLETE) {
            mRootView.onDownloadComplete(downloadEvent.getFeedid(), downloadEvent.getDownloadId());
        } else {
            mRootView.onDownloadError(downloadEvent.getFeedid(), downloadEvent.getDownloadId());
        }
    }
}
