/*
 * Abstract base that relays FeedNumSyncEntity events posted under the "user_page_event" tag to a
 * subclass's doSubscribe and keeps each returned Disposable. Call register() before events can
 * arrive and unregister() when done. unregister also disposes every tracked Disposable.
 */
package com.veltavo.tianbing.app.utils.feed.feedSyncManager;

import com.veltavo.tianbing.app.utils.feed.feedSyncManager.bean.FeedNumSyncEntity;
import com.veltavo.tianbing.app.utils.feed.feedSyncManager.interfaces.IFeedSyncManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public abstract class BaseFeedSyncManager implements IFeedSyncManager {


    /**
     * Collects the Disposables from doSubscribe so unregister can cancel them together. Once
     * disposed, anything added later is disposed at once, so an instance cannot be reused after
     * unregister.
     */
    private CompositeDisposable mDisposable;

    public BaseFeedSyncManager() {
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
        mDisposable.dispose();
    }

    public static void post(FeedNumSyncEntity statusWrapper) {
        EventBus.getDefault().post(statusWrapper, "user_page_event");
    }

    //============================= callBack ======================================================

    @Subscriber(tag = "user_page_event")
    public void onEventMainThread(FeedNumSyncEntity statusWrapper) {
        Disposable disposable = doSubscribe(statusWrapper);
        // A null return means the subclass started no work to track.
        if (disposable == null) return;

        mDisposable.add(disposable);
    }

    public abstract Disposable doSubscribe(FeedNumSyncEntity statusWrapper);
}
