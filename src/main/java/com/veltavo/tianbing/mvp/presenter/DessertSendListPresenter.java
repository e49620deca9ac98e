/*
 * Loads the ranked contributor list for a feed page by page and pushes the results into the view's
 * adapter and refresh layout. It also sends a single like-style action that marks a view once it
 * succeeds. Paging state lives in index and count: a refresh resets index, and each successful
 * page advances it. A failure on an empty list shows an empty-status screen whose retry calls
 * cakeContributors again with the same arguments.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.view.View;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.DessertSendListContract;
import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 开吃贡献排行列表
 */
@ActivityScope
public class DessertSendListPresenter extends BasePresenter<DessertSendListContract.Model, DessertSendListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Gson gson;

    /**
     * index is the offset sent with every request; it is reset on refresh and advanced by count
     * after each loaded page.
     */
    private int index = 0;
    /**
     * This is the page size, sent as count on every request and added to index after each loaded
     * page.
     */
    private int count = 20;

    @Inject
    public DessertSendListPresenter(DessertSendListContract.Model model, DessertSendListContract.View rootView) {
        super(model, rootView);
    }

    //开吃贡献排行列表
    public void cakeContributors(final String feedid, final boolean isRefresh) {
        // The offset is reset before the request map is built, so a refresh always asks for the
        // first page.
        if (isRefresh)
            index = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("index", index);
        map.put("count", count);
        mModel.cakeContributors(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<DessertSeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(DessertSeedEntity response) {
                        // Index advances only on success, so a failed load-more is retried at the
                        // same offset. For example, after two successful pages index is 40.
                        index += count;
                        EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        // A refresh replaces the adapter data, while a load-more appends to it.
                        if (isRefresh)
                            mRootView.getAdapter().setNewData(response.getData().getList());
                        else
                            mRootView.getAdapter().addData(response.getData().getList());
                        GlobalUtils.dealRefreshLoadMoreSuccess(true, 1, mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The empty-status screen is used only when nothing is shown yet;
                        // otherwise the default error handling runs and the existing rows stay
                        // visible.
                        if (mRootView.getAdapter().getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(true, mRootView.getActivity(), mRootView.getRecyclerView(),
                                    mRootView.getRefreshLayout(), mRootView.getAdapter(), t
                                    , () -> {
                                        // The retry reuses the original isRefresh flag and the
                                        // current index.
                                        cakeContributors(feedid, isRefresh);
                                    });
                        }else {
                            super.onError(t);
                        }
                        // This runs on both error paths, so the refresh or load-more indicator
                        // always finishes.
                        GlobalUtils.dealRefreshLoadMoreFailure(true, mRootView.getRefreshLayout());
                    }
                });
    }

    //比心，成功后选中该视图
    public void cakeBixin(final String feedid, final String remoteid, final View view) {
        // The loading variant of the scheduler transformer is used here. The view is marked
        // selected only in onNext, so a failed request leaves it unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("remoteid", remoteid);//	被赠送者id
        mModel.cakeBixin(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        view.setSelected(true);
                    }
                });
    }

}
