/*
 * Loads the dessert ranking into the injected DessertRankAdapter. getCakeRank requests the ranking
 * from the model. On a response that has data, it shows the empty view when the list is empty and
 * then sets the list as the adapter's new data either way. Errors go to ErrorHandleSubscriber with
 * the injected RxErrorHandler, and onDestroy drops that handler after the base cleanup.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.SweetnessRankContract;
import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.DessertRankAdapter;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SweetnessRankPresenter extends BasePresenter<SweetnessRankContract.Model, SweetnessRankContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    DessertRankAdapter mAdapter;

    @Inject
    public SweetnessRankPresenter(SweetnessRankContract.Model model, SweetnessRankContract.View view) {
        super(model, view);
    }

    public void getCakeRank() {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("index", 0);
        objectMap.put("count", 10);
        mModel.getCakeRank().compose(RxUtils.applySchedulers(mRootView)).subscribe(new
                                                                                   ErrorHandleSubscriber<DessertSeedEntity>(
                                                                                           mErrorHandler) {
                                                                                       @Override
                                                                                       public void onNext(
                                                                                               DessertSeedEntity sweetRankEntity) {
                                                                                           // A null response or null data leaves the adapter
                                                                                           // untouched, so whatever it showed before stays in
                                                                                           // place.
                                                                                           if (sweetRankEntity != null && sweetRankEntity
                                                                                                   .getData() != null) {
                                                                                               List<DessertSeedEntity
                                                                                                       .DessertItemEntity> lists = sweetRankEntity
                                                                                                       .getData()
                                                                                                       .getList();
                                                                                               // Calling setEmptyView does not return early, so an
                                                                                               // empty list still reaches setNewData below.
                                                                                               if (lists.isEmpty()) {
                                                                                                   // 加载空布局
                                                                                                   mRootView.setEmptyView();
                                                                                               }
                                                                                               // setNewData runs for empty lists too, replacing any
                                                                                               // earlier ranking with nothing, so stale rows do not
                                                                                               // sit behind the empty view.
                                                                                               mAdapter.setNewData(lists);
                                                                                           }
                                                                                       }
                                                                                   });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the error handler is cleared here; mAdapter keeps its reference.
        mErrorHandler = null;
    }
}
