package com.veltavo.tianbing.app.utils.feed.feedSyncManager.interfaces;

/**
 *bind and unbind
 * manage sync data by register and unregister
 */
public interface IFeedSyncManager {

    //bind data
    void register();

    //unbind data and effect subscribe
    void unregister();
}
