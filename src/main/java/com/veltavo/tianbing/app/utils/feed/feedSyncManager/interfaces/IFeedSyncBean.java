package com.veltavo.tianbing.app.utils.feed.feedSyncManager.interfaces;

/**
 * interface for state bean
 */

public interface IFeedSyncBean {

    //Just to constrain the input type
}
