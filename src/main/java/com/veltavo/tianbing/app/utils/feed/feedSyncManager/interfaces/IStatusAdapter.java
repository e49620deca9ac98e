/*
 * Declares what an adapter offers for count syncing: item and header counts, per-position status
 * keys, update callbacks and per-item refresh.
 */
package com.veltavo.tianbing.app.utils.feed.feedSyncManager.interfaces;

import com.veltavo.tianbing.app.utils.feed.feedSyncManager.bean.FeedNumSyncEntity;

public interface IStatusAdapter {

    int getItemCount();

    void onUpdate(int contentType, FeedNumSyncEntity bean);

    String getStatusKey(int position, int numType);

    int getHeaderCount();

    void notifyItemViewChanged(int position);
}
