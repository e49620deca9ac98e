/*
 * Applies a count change to the current user's stored totals and reports the new total to a screen
 * listener. doSubscribe returns null when there is no listener. Otherwise one item goes through a
 * map on the computation scheduler, which normalizes the content type, writes the adjusted count
 * into UserManager and copies it into the entity. The item then moves to the main thread, where
 * the listener receives the total for that type.
 */
package com.veltavo.tianbing.app.utils.feed.feedSyncManager.impl;

import com.veltavo.tianbing.app.utils.feed.feedSyncManager.BaseFeedSyncManager;
import com.veltavo.tianbing.app.utils.feed.feedSyncManager.bean.FeedNumSyncEntity;
import com.veltavo.tianbing.app.utils.feed.feedSyncManager.interfaces.IUIFeedSyncListener;
import com.veltavo.tianbing.mvp.entity.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserPageSyncManager extends BaseFeedSyncManager {
    private IUIFeedSyncListener mIUIFeedSyncListener;

    public UserPageSyncManager(IUIFeedSyncListener IUIFeedSyncListener) {
        mIUIFeedSyncListener = IUIFeedSyncListener;
    }

    @Override
    public Disposable doSubscribe(FeedNumSyncEntity statusWrapper) {
        // Without a listener there is nowhere to report, so nothing is subscribed and callers must
        // handle a null Disposable.
        if (null == mIUIFeedSyncListener) {
            return null;
        }
        return getSubscription(statusWrapper);
    }

    /**
     * get subscribe <code>Disposable</code>
     *
     * @param statusWrapper wrapper
     * @return <code>Disposable</code>
     */
    private Disposable getSubscription(FeedNumSyncEntity statusWrapper) {
        return Observable.just(statusWrapper)
                .observeOn(Schedulers.computation())
                .map(FeedNumSyncEntity -> {
                    // Maps incoming types onto the two the switch handles: 301 and 101 become 11,
                    // and 201 becomes 21. Other types match no case, so UserManager is left
                    // untouched and no listener method runs.
                    if (FeedNumSyncEntity.getContentType() == 301
                            || FeedNumSyncEntity.getContentType() == 101) {
                        FeedNumSyncEntity.setContentType(11);
                    } else if (FeedNumSyncEntity.getContentType() == 201) {
                        FeedNumSyncEntity.setContentType(21);
                    }
                    switch (FeedNumSyncEntity.getContentType()) {
                        case 11:
                            // The count is written back before it is read, so nums holds the new
                            // stored value: a favorite_count of 3 with numType 2 becomes 5 in both
                            // UserManager and the entity.
                            UserManager.getInstance().getUserInfo().getInteract().setFavorite_count(UserManager.getInstance()
                                    .getUserInfo().getInteract().getFavorite_count() + FeedNumSyncEntity.getNumType());
                            FeedNumSyncEntity.setNums(UserManager.getInstance()
                                    .getUserInfo().getInteract().getFavorite_count());
                            break;
                        case 21:
                            UserManager.getInstance().getUserInfo().getInteract().setFavorite_shred_count(UserManager.getInstance().getUserInfo().getInteract().getFavorite_shred_count()
                                    + FeedNumSyncEntity.getNumType());
                            FeedNumSyncEntity.setNums(UserManager.getInstance().getUserInfo().getInteract().getFavorite_shred_count());
                            break;
                    }
                    return FeedNumSyncEntity;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedNumSyncEntity -> {
                    // Runs on the main thread. Type 11 reports the favorite total through
                    // syncCareSweetCookiesSum, and 21 reports the shred total through
                    // syncCareTrivialCookiesSum.
                    switch (FeedNumSyncEntity.getContentType()) {
                        case 11:
                            mIUIFeedSyncListener.syncCareSweetCookiesSum(FeedNumSyncEntity.getNums());
                            break;
                        case 21:
                            mIUIFeedSyncListener.syncCareTrivialCookiesSum(FeedNumSyncEntity.getNums());
                            break;
                    }
                });
    }
}
