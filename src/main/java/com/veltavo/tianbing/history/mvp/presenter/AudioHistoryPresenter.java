/*
 * Loads locally stored audio history in pages and clears it, doing the storage work on the io
 * scheduler and delivering results on the main thread. getDataList moves a shared page counter
 * (reset on refresh, advanced on load-more), reads one page from DownloaderManager.I, parses and
 * wraps each entry, and passes the list to the view with the refresh flag. cleanHistory clears
 * storage and then always notifies the view. Both skip view callbacks once the view or its
 * activity is gone, and calls must run in order for the counter to track the pages the view has
 * shown.
 */
package com.veltavo.tianbing.history.mvp.presenter;

import com.veltavo.tianbing.history.mvp.contract.AudioHistoryContract;
import com.veltavo.tianbing.history.mvp.model.entity.AudioHistoryItemEntity;
import com.veltavo.tianbing.media.mvp.model.entity.AudioHistoryEntity;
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

public class AudioHistoryPresenter extends BasePresenter<AudioHistoryContract.Model, AudioHistoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Page counter handed to getAudioEntityHistoryList; it is changed inside the background
     * callable, not when getDataList is called.
     */
    private int offset = 0;
    /**
     * Page size, also used in the 500-entry cap check.
     */
    private int pageSize = 20;

    @Inject
    public AudioHistoryPresenter(AudioHistoryContract.Model model, AudioHistoryContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter no longer holds the handler once
        // destroyed.
        this.mErrorHandler = null;
    }

    public void getDataList(boolean isRefresh) {
        Observable.fromCallable(new Callable<List<AudioHistoryItemEntity>>() {
            @Override
            public List<AudioHistoryItemEntity> call() throws Exception {
                // Load-more increments even when the previous page was empty or past the cap, so
                // repeated load-more calls keep advancing the counter until a refresh resets it.
                if (isRefresh) {
                    offset = 0;
                } else {
                    offset++;
                }
                List<AudioHistoryItemEntity> list = new ArrayList<>();
                // 历史记录最多加载 500 条
                if ((offset + 1) * pageSize < 500) {
                    // The cap check lets offsets 0 to 23 through, e.g. (23+1)*20 = 480 < 500;
                    // offset 24 gives 500, so no read happens and an empty list is returned,
                    // capping loads at 24 pages.
                    List<AudioHistoryEntity> audioEntityHistoryList = DownloaderManager.I.getAudioEntityHistoryList(offset, pageSize);
                    // A null result is treated the same as an empty page.
                    if (null != audioEntityHistoryList) {
                        for (AudioHistoryEntity audioHistoryEntity : audioEntityHistoryList) {
                            // Parsing runs here, on the worker thread, before the entity is
                            // wrapped for the adapter.
                            audioHistoryEntity.parseData();
                            list.add(new AudioHistoryItemEntity(audioHistoryEntity));
                        }
                    }
                }
                // An empty list still reaches onNext, so the view must treat it as the end of the
                // data.
                return list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<AudioHistoryItemEntity>>() {
                    @Override
                    public void onNext(List<AudioHistoryItemEntity> audioHistoryEntities) {
                        // Results arriving after the screen closed are discarded.
                        if (null == mRootView || mRootView.getActivity() == null) {
                            return;
                        }
                        mRootView.onDataList(audioHistoryEntities, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == mRootView || mRootView.getActivity() == null) {
                            return;
                        }
                        // The refresh flag tells the view whether a refresh or a load-more failed.
                        mRootView.onLoadError(isRefresh, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Storage exceptions are caught and turned into false, but onNext ignores the flag, so the
     * view is notified whether or not clearing succeeded.
     */
    public void cleanHistory() {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    DownloaderManager.I.cleanHistory();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        if (null == mRootView || mRootView.getActivity() == null) {
                            return;
                        }
                        mRootView.onCleanHistory();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == mRootView || mRootView.getActivity() == null) {
                            return;
                        }
                        // An error path also reports completion so the view's clean action always
                        // finishes.
                        mRootView.onCleanHistory();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
