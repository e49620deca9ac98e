/*
 * Pages a keyword-filtered feed into the view, keeping a server-supplied cursor between requests.
 * getFollowFeedList sends keyword, index and count, lets the view render each page through
 * loadFolloewFeedList, and then stores remain, index and count from the response. dealFeed applies
 * the same bookkeeping to a feed response obtained elsewhere and appends it as a load-more. On a
 * failure while the injected adapter is empty, an empty-status view with a retry is shown instead.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.FocusSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class FocusSearchPresenter extends BasePresenter<FocusSearchContract.Model, FocusSearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FeedAdapter mAdapter;
    /**
     * Cursor for the next load-more: reset to 0 on refresh, otherwise the value from the last
     * response; getIndex and setIndex let outside code read or override it.
     */
    private int index = 0;
    private int remain = 1;
    private int count = 20;
    private boolean isMarking;

    @Inject
    public FocusSearchPresenter(FocusSearchContract.Model model, FocusSearchContract.View rootView) {
        super(model, rootView);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A refresh resets index to 0 and count to 20 before building the request, while a load-more
     * reuses the last response's values; for example, after a response with index 40 and count 20,
     * the next load-more sends exactly those.
     */
    public void getFollowFeedList(String keyword, boolean isRefresh) {
        if (isRefresh) {
            index = 0;
            count = 20;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("index", index);
        map.put("count", count);
        mModel.getFollowFeedList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity globalFeedEntity) {
                        if (isRefresh)
                            EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        mRootView.loadFolloewFeedList(globalFeedEntity, isRefresh);
                        remain = globalFeedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, remain, mRootView.getRefreshLayout());
                        index = globalFeedEntity.getData().getIndex();
                        count = globalFeedEntity.getData().getCount();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The retry repeats the call with the original keyword and refresh flag,
                        // while configEmptyStatus is always passed true regardless of isRefresh.
                        if (mAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(true, mRootView.getActivity(),
                                    mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mAdapter, t, () ->
                                            getFollowFeedList(keyword, isRefresh));
                        } else {
                            super.onError(t);
                        }
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    /**
     * Appends the given page to the view's adapter and reports it as a load-more success (false)
     * before storing its remain, index and count, the same bookkeeping onNext does for a
     * non-refresh page.
     */
    public void dealFeed(FeedEntity feedEntity) {
        mRootView.getAdapter().addData(feedEntity.getData().getLists());
        remain = feedEntity.getData().getRemain();
        GlobalUtils.dealRefreshLoadMoreSuccess(false, remain, mRootView.getRefreshLayout());
        index = feedEntity.getData().getIndex();
        count = feedEntity.getData().getCount();
    }

    /**
     * Drops the injected error handler after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }
}
