/*
 * Receives new totals from UserPageSyncManager on the main thread.
 */
package com.veltavo.tianbing.app.utils.feed.feedSyncManager.interfaces;

public interface IUIFeedSyncListener {
    void syncCareSweetCookiesSum(int sum);

    void syncCareTrivialCookiesSum(int sum);
}
