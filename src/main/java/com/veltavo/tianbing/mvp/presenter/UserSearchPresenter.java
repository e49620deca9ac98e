/*
 * Loads pages of user search results for a keyword and keeps a paging cursor between calls.
 * getUserSearchResult sends the keyword with the current index and count and passes the response
 * to the view. It then stores the response's remain, index and count, so the next load-more
 * request continues from there. If a request fails while the adapter is empty, it shows a full
 * error view whose retry repeats the same call; otherwise the default error handling takes over.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.UserSearchContract;
import com.veltavo.tianbing.mvp.entity.UserSearchEntity;
import com.veltavo.tianbing.mvp.ui.adapter.UserSearchAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class UserSearchPresenter
        extends BasePresenter<UserSearchContract.Model, UserSearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    UserSearchAdapter mAdapter;
    /**
     * Cursor sent as "index": 0 on refresh, otherwise the index returned by the last successful
     * response.
     */
    private int index = 0;
    /**
     * Page size sent as "count": 20 on refresh, otherwise the count from the last response.
     */
    private int count = 20;
    private int remain;

    @Inject
    public UserSearchPresenter(UserSearchContract.Model model,
                               UserSearchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * This request uses plain applySchedulers rather than the loading variant. A refresh with an
     * empty result does not configure an empty-status view here; only the view's
     * loadUserSearchData sees the data.
     */
    public void getUserSearchResult(final String keyword, final boolean isRefresh) {
        if (isRefresh) {
            index = 0;
            count = 20;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("index", index);
        map.put("count", count);
        mModel.getUserSearchEntity(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserSearchEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserSearchEntity userSearchEntity) {
                        // 刷新成功
                        if (isRefresh)
                            EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        mRootView.loadUserSearchData(userSearchEntity, isRefresh);

                        // For example, if a first refresh returns index 20 and count 20, the next
                        // load-more call sends index 20 and count 20.
                        remain = userSearchEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, remain, mRootView.getRefreshLayout());
                        index = userSearchEntity.getData().getIndex();
                        count = userSearchEntity.getData().getCount();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mAdapter.getData().isEmpty()) {
                            // 初始页，显示错误界面
                            EmptyStatusTool.configEmptyStatus(true, mRootView.getActivity(),
                                    mRootView.getRecyclerView(), mRootView.getRefreshLayout(),
                                    mAdapter, t, () -> getUserSearchResult(keyword, isRefresh));
                        } else {
                            // 非初始页，交给默认错误处理
                            super.onError(t);
                        }
                        // Called after either branch, so the refresh or load-more indicator always
                        // ends on failure.
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, mRootView.getRefreshLayout());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
