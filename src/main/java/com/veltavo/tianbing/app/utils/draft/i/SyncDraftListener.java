/*
 * Callback that hands a listener the list of draft entities produced by a sync.
 */
package com.veltavo.tianbing.app.utils.draft.i;

import com.veltavo.tianbing.mvp.entity.DraftEntity;

import java.util.List;

public interface SyncDraftListener {

    /**
     * 同步后的结果
     */
    void syncResult(List<DraftEntity> syncResult);

}
