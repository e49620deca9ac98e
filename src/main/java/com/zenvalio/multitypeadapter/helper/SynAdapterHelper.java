/*
 * Runs an adapter refresh synchronously: startRefresh passes the HandleBase's new data, header,
 * footer, level and refresh type to handleRefresh and hands that result straight to handleResult
 * on the calling thread.
 */
package com.zenvalio.multitypeadapter.helper;

import com.zenvalio.multitypeadapter.entity.HandleBase;
import com.zenvalio.multitypeadapter.entity.MultiTypeEntity;

import java.util.List;

/**
 * 同步情况下adapter联动辅助类， 只支持单线程同步请求
 */
public abstract class SynAdapterHelper<T extends MultiTypeEntity> extends RecyclerViewAdapterHelper<T> {

    public SynAdapterHelper(List<T> data) {
        super(data);
    }

    public SynAdapterHelper(List<T> data, int level) {
        super(data, level);
    }

    @Override
    protected void startRefresh(HandleBase<T> base) {
        handleResult(handleRefresh(base.getNewData(), base.getNewHeader(), base.getNewFooter(), base.getLevel(), base.getRefreshType()));
    }
}
