/*
 * Abstract base that relays FeedSyncEntity events posted under the "user_page_event" tag to a
 * subclass's doSubscribe and keeps each returned Disposable until unregister. It shares that tag
 * with BaseFeedSyncManager and differs only in the event class. register() must come before any
 * event can arrive.
 */
package com.veltavo.tianbing.app.utils.feed.feedSyncManager;

import com.veltavo.tianbing.app.utils.feed.feedSyncManager.interfaces.IFeedSyncManager;
import com.veltavo.tianbing.mvp.entity.FeedSyncEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public abstract class BaseUserPageSyncManager implements IFeedSyncManager {


    /**
     * Tracks every non-null Disposable from doSubscribe. The dispose in unregister is final, and
     * later additions would be disposed immediately.
     */
    private CompositeDisposable mDisposable;

    public BaseUserPageSyncManager() {
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
        // Unregistering first stops new events from adding work while the set is being disposed.
        mDisposable.dispose();
    }

    public static void post(FeedSyncEntity syncEntity) {
        // Posts under the tag and type that onEventMainThread listens for.
        EventBus.getDefault().post(syncEntity, "user_page_event");
    }

    //============================= callBack ======================================================

    @Subscriber(tag = "user_page_event")
    public void onEventMainThread(FeedSyncEntity syncEntity) {
        Disposable disposable = doSubscribe(syncEntity);
        // Null from doSubscribe skips tracking.
        if (disposable == null) return;

        mDisposable.add(disposable);
    }

    public abstract Disposable doSubscribe(FeedSyncEntity syncEntity);
}
