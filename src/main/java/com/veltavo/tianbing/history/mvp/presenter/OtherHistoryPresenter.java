/*
 * Drives a server-backed history feed requested with type "101": it fetches pages, appends further
 * pages, clears the history and marks single feeds. The paging values index, count and remain come
 * from the server, since each successful response overwrites them and the next request sends index
 * and count back, so requests must run in order. The injected FeedAdapter is shared with the view;
 * cleanHistory empties it and dealFeed appends to it. isFirst picks the loading-indicator
 * schedulers for the first feed request only, and mIsMarking blocks overlapping mark requests.
 */
package com.veltavo.tianbing.history.mvp.presenter;

import android.view.View;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.history.mvp.contract.OtherHistoryContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OtherHistoryPresenter extends BasePresenter<OtherHistoryContract.Model, OtherHistoryContract.View> {
    //当前的index,从0开始,作分页用
    private int index;
    //每页条数
    private int count = 20;
    //剩余条数,由服务端返回
    private int remain;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FeedAdapter mFeedAdapter;
    /**
     * True until the first feed request succeeds or fails; only while it is true is the loading
     * indicator shown.
     */
    private boolean isFirst = true;
    /**
     * Set while a mark request is in flight and cleared in both onNext and onError.
     */
    private boolean mIsMarking;

    @Inject
    public OtherHistoryPresenter(OtherHistoryContract.Model model, OtherHistoryContract.View rootView) {
        super(model, rootView);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }


    /**
     * A refresh restarts at index 0 with 20 rows; a load-more sends the index and count left by
     * the last response.
     */
    public void getTagUserList(boolean pullToRefresh) {
        if (pullToRefresh) {
            index = 0;
            count = 20;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "101");
        params.put("index", index);
        params.put("count", count);
        mModel.getFeedList(GlobalUtils.generateJson(params))
                .compose(isFirst ? RxUtils.applySchedulersWithLoading(mRootView) : RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedEntity) {
                        // Only a refresh closes the pull-to-refresh state here.
                        if (pullToRefresh) {
                            EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        }
                        isFirst = false;
                        // The view gets the feed before the paging fields are updated, so
                        // getIndex, getCount and getRemain still return the previous page's values
                        // during getFeed.
                        mRootView.getFeed(feedEntity, pullToRefresh);
                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();
                        remain = feedEntity.getData().getRemain();
                        // The delete icon is shown once any page has loaded.
                        mRootView.getDeleteIv().setVisibility(View.VISIBLE);
                        GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The empty-status screen is used only when the adapter holds no rows, and
                        // its retry re-runs this request with the same refresh flag. With rows
                        // already shown, the handler's default error path runs instead.
                        if (mFeedAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(pullToRefresh,
                                    mRootView.getActivity(),
                                    mRootView.getRecyclerView(),
                                    mRootView.getRefreshLayout(),
                                    mFeedAdapter,
                                    t, () -> getTagUserList(pullToRefresh));
                            if (mRootView.getDeleteIv() != null) {
                                mRootView.getDeleteIv().setVisibility(View.INVISIBLE);
                            }
                        } else {
                            super.onError(t);
                        }
                        // Cleared on failure too, so a retry does not show the loading indicator
                        // again.
                        isFirst = false;
                        GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());

                    }


                });
    }

    /**
     * The adapter is emptied only on success; with no onError override, failures go to the
     * handler's default path and the rows stay.
     */
    public void cleanHistory() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "101");
        mModel.cleanHistory(GlobalUtils.generateJson(params))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mFeedAdapter.replaceData(new ArrayList<>());
                        mRootView.onCleanHistory();
                    }
                });

    }

    /**
     * 追加下一页数据并更新分页状态
     */
    public void dealFeed(FeedEntity feedEntityResponseBean) {
        // New rows are inserted at the current size, i.e. at the end. Unlike getTagUserList, this
        // leaves isFirst and the delete icon untouched.
        mFeedAdapter.addData(mFeedAdapter.getData().size(), feedEntityResponseBean.getData().getLists());
        remain = feedEntityResponseBean.getData().getRemain();
        GlobalUtils.dealRefreshLoadMoreSuccess(false, remain, mRootView.getRefreshLayout());
        index = feedEntityResponseBean.getData().getIndex();
        count = feedEntityResponseBean.getData().getCount();
    }

    public void markFeed(String feedId, int marked, int position) {
        // A second mark while one is pending is dropped, not queued.
        if (mIsMarking) {
            return;
        }
        mIsMarking = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("feedid", feedId);
        // marked 0 sends "like"; any other value, e.g. 1, sends "dislike".
        params.put("type", marked == 0 ? "like" : "dislike");
        params.put("source", "recommend");
        mModel.markFeed(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        mIsMarking = false;
                        // The view gets the original marked value and position to update that row.
                        mRootView.onLikeCountChanged(marked, position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Cleared after the default error handling so a later mark can be sent.
                        mIsMarking = false;
                    }
                });
    }
}
