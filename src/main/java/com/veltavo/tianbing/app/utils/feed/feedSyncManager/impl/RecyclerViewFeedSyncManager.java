/*
 * Computes an updated count for a list screen off the main thread. doSubscribe only starts work
 * once setAdapter has supplied an IStatusAdapter. The stream then reads the current user's
 * favorite counts from UserManager, adds the entity's numType, stores the sum in the entity and
 * delivers it on the main thread. The counts held by UserManager are not changed here.
 */
package com.veltavo.tianbing.app.utils.feed.feedSyncManager.impl;

import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.app.utils.feed.feedSyncManager.BaseFeedSyncManager;
import com.veltavo.tianbing.app.utils.feed.feedSyncManager.bean.FeedNumSyncEntity;
import com.veltavo.tianbing.app.utils.feed.feedSyncManager.interfaces.IStatusAdapter;
import com.veltavo.tianbing.mvp.entity.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * for data change
 */

public class RecyclerViewFeedSyncManager extends BaseFeedSyncManager {

    private RecyclerView mRecyclerView;
    private IStatusAdapter mAdapter;

    public RecyclerViewFeedSyncManager(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }

    public void setAdapter(IStatusAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public Disposable doSubscribe(FeedNumSyncEntity stateBean) {
        // Before setAdapter runs, nothing is subscribed and callers receive null instead of a
        // Disposable, so they must check for it.
        if (null == mAdapter) {
            return null;
        }
        return getSubscription(stateBean);
    }

    /**
     * get subscribe <code>Disposable</code>
     *
     * @param bean wrapper
     * @return <code>Disposable</code>
     */
    private Disposable getSubscription(FeedNumSyncEntity bean) {
        return Observable.just(bean)
                .observeOn(Schedulers.computation())
                .map(FeedNumSyncEntity -> {
                    // Content type 11 reads the favorite count and 21 reads the shred count. Any
                    // other value passes through with nums unchanged. For example, a
                    // favorite_count of 7 with numType 1 gives nums 8.
                    switch (FeedNumSyncEntity.getContentType()) {
                        case 11:
                            FeedNumSyncEntity.setNums(UserManager.getInstance()
                                    .getUserInfo().getInteract().getFavorite_count() + FeedNumSyncEntity.getNumType());
                            break;
                        case 21:
                            FeedNumSyncEntity.setNums(UserManager.getInstance().getUserInfo().getInteract().getFavorite_shred_count()
                                    + FeedNumSyncEntity.getNumType());
                            break;
                    }
                    return FeedNumSyncEntity;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FeedNumSyncEntity>() {
                    @Override
                    public void accept(FeedNumSyncEntity likeFollowBean) throws Exception {
                    }
                });
    }

}
