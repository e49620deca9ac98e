/*
 * Presenter for an in-progress downloads list that loads the download records, deletes one
 * record's data and passes download completion or failure events to the view. Loading and deleting
 * run inside Observable.fromCallable on Schedulers.io and report on the Android main thread; the
 * onError handlers are empty, so a failure gives the view no callback. mErrorHandler is set by
 * field injection after construction and cleared in onDestroy.
 */
package com.veltavo.tianbing.media.mvp.presenter;

import com.veltavo.core.downloader.database.DownloadModel;
import com.veltavo.tianbing.media.events.DownloadEvent;
import com.veltavo.tianbing.media.mvp.contract.AudioDownloadingContract;
import com.veltavo.tianbing.media.service.DownloaderManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class AudioDownloadingPresenter extends BasePresenter<AudioDownloadingContract.Model, AudioDownloadingContract.View> {
    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AudioDownloadingPresenter(AudioDownloadingContract.Model model, AudioDownloadingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void loadData() {
        Observable.fromCallable(new Callable<List<DownloadModel>>() {
            @Override
            public List<DownloadModel> call() throws Exception {
                // Null becomes an empty list because RxJava 2 fromCallable treats a null result as
                // an error, which the empty onError would swallow.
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
                        // Skips the update when the view or its activity is gone, since the result
                        // arrives asynchronously.
                        if (mRootView == null || mRootView.getActivity() == null) {
                            return;
                        }
                        mRootView.onLoadData(downloadModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void delete(final DownloadModel downloadModel) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (downloadModel != null) {
                    try {
                        // The manager does the actual removal; an exception here, or a null
                        // downloadModel, yields false instead of an error.
                        DownloaderManager.I.deleteDownloadData(downloadModel);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (mRootView == null || mRootView.getActivity() == null) {
                            return;
                        }
                        // The view gets back the same model it asked to delete, together with the
                        // success flag.
                        mRootView.onDelete(downloadModel, aBoolean);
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
        // Any status other than COMPLETE is reported as an error, and mRootView is used without a
        // null check.
        if (downloadEvent.getStatus() == DownloadEvent.Status.COMPLETE) {
            mRootView.onDownloadComplete(downloadEvent.getFeedid(), downloadEvent.getDownloadId());
        } else {
            mRootView.onDownloadError(downloadEvent.getFeedid(), downloadEvent.getDownloadId());
        }
    }
}
