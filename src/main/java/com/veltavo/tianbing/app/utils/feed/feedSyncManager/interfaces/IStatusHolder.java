/*
 * Lets a view holder accept a count update and expose a status key for a given numType.
 */
package com.veltavo.tianbing.app.utils.feed.feedSyncManager.interfaces;

import com.veltavo.tianbing.app.utils.feed.feedSyncManager.bean.FeedNumSyncEntity;

/**
 * interface for viewHolder
 */

public interface IStatusHolder {

    //update state
    void onUpdateStatus(FeedNumSyncEntity iFeedSyncBean);

    String getStatusKey(int numType);
}
