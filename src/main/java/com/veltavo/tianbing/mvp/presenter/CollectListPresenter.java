/*
 * Loads a paged list of liked feed items into the injected FeedAdapter and keeps the paging cursor
 * (index, count, remain) in step with each server reply. getCollectList fetches from the network,
 * either restarting at index 0 on refresh or appending new items with duplicates removed.
 * localList fills the adapter from ApiCacheManager, which getCollectList writes only when the list
 * belongs to the logged-in user. dealFeed appends a page obtained elsewhere. markFeed toggles the
 * like state of one row, and isMarking allows only one such request at a time.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.DuplicateTool;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.CollectListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 喜欢列表 Presenter
 */
@FragmentScope
public class CollectListPresenter extends BasePresenter<CollectListContract.Model, CollectListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FeedAdapter mAdapter;

    /**
     * Server cursor sent with the next request; reset to 0 on refresh and replaced by the reply's
     * index after every successful load, cache load or dealFeed.
     */
    private int index = 0;
    private boolean isFirst = true;
    /**
     * Taken from each reply and passed to GlobalUtils.dealRefreshLoadMoreSuccess; it starts at 1
     * and is set back to 1 on refresh.
     */
    private int remain = 1;
    /**
     * Page size sent with each request, starting at 20; after every success it is overwritten by
     * the count the server returned, so the next page asks for that size.
     */
    public int count = 20;
    /**
     * True while a like/dislike request is in flight; cleared in both its onNext and onError.
     */
    private boolean isMarking;

    @Inject
    public CollectListPresenter(CollectListContract.Model model, CollectListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    /**
     * Lets callers read or move the cursor, for example around pages that are fed in through
     * dealFeed.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void getCollectList(final boolean pullToRefresh, final String remoteid, final int type) {
        // A refresh restarts from the top; a load-more keeps the index stored from the last reply.
        if (pullToRefresh) index = 0;
        if (pullToRefresh) remain = 1;
        if (pullToRefresh && isFirst) {
            isFirst = false;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        map.put("index", index);
        map.put("count", count);
        map.put("type", type);
        mModel.getCollectList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedEntity) {
                        if (pullToRefresh) {
                            // Only the logged-in user's own list is cached, under the key pair
                            // (type, "userpage_like") that localList reads back.
                            if (TextUtils.equals(remoteid, UserManager.getInstance().getLoginResult().getSweetid())) {
                                ApiCacheManager.getInstance().saveEntity(type + "", "userpage_like", FeedEntity.class, feedEntity);
                            }
                            // After a refresh succeeds, load-more is switched on and
                            // pull-to-refresh is switched off.
                            mRootView.getRefreshLayout().setEnableLoadMore(true);
                            mRootView.getRefreshLayout().setEnableRefresh(false);
                            // An empty first page shows the empty view, and the adapter is still
                            // cleared by replaceData with the empty list.
                            if (feedEntity.getData().getLists().size() == 0) mRootView.setEmptyView();
                            mAdapter.replaceData(feedEntity.getData().getLists());
                        } else {
                            // Load-more keeps only the items that DuplicateTool.duplicateFeed does
                            // not match against the rows already shown, and appends them at the
                            // end.
                            List<FeedEntity.ListsBean> list = DuplicateTool.duplicateFeed(mAdapter.getData(), feedEntity.getData().getLists());
                            mAdapter.addData(mAdapter.getData().size(), list);
                        }
                        // The cursor is updated only after the adapter has changed; on failure
                        // index, count and remain keep their old values, so a retry asks for the
                        // same page.
                        remain = feedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());
                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // When rows are already shown, an error leaves them in place and only ends
                        // the refresh or load-more.
                        if (!mAdapter.getData().isEmpty()) {
                        } else {
                            // The retry action calls getCollectList with pullToRefresh true, so it
                            // restarts at index 0.
                            EmptyStatusTool.configUserpageEmptyStatus(pullToRefresh, mRootView.getFragment().getActivity(), mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mAdapter, t, () -> getCollectList(true, remoteid, type));
                        }
                        GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    public void localList(boolean isMaster, int type) {
        // Only the owner's list is ever cached, so for any other user this returns without
        // touching the view.
        if (!isMaster) {
            return;
        }
        ApiCacheManager.getInstance().fromCache(type + "", "userpage_like", FeedEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedEntity) {
                        // A cached page is handled like a refresh: it replaces the data and passes
                        // true to dealRefreshLoadMoreSuccess.
                        if (feedEntity.getData().getLists().size() == 0) mRootView.setEmptyView();
                        mAdapter.replaceData(feedEntity.getData().getLists());
                        remain = feedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(true, remain, mRootView.getRefreshLayout());
                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();
                    }

                    // A failed cache read is ignored, and the view keeps whatever it already
                    // shows.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void dealFeed(FeedEntity feedEntity) {
        // Appends without the duplicate filter that getCollectList uses for load-more.
        mAdapter.addData(mAdapter.getData().size(), feedEntity.getData().getLists());
        remain = feedEntity.getData().getRemain();
        GlobalUtils.dealRefreshLoadMoreSuccess(false, remain, mRootView.getRefreshLayout());
        index = feedEntity.getData().getIndex();
        count = feedEntity.getData().getCount();
    }

    /**
     * 标记喜欢/不喜欢 marked 0-喜欢，1-不喜欢
     */
    public void markFeed(String feedid, int marked, int position, int type) {
        // Drops a second tap while a request is still running.
        if (isMarking) {
            return;
        }
        isMarking = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        // A marked value of 0 sends "like"; any other value sends "dislike".
        map.put("type", marked == 0 ? "like" : "dislike");
        map.put("source", "recommend");
        mModel.markFeed(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // Example: with marked 0 and favorite_count 5, the row becomes marked 1
                        // with count 6; with marked 1 and count 5, it becomes marked 0 with count
                        // 4.
                        FeedEntity.ListsBean.InteractBean interact = mAdapter.getData().get(position).getInteract();
                        interact.setMarked(marked == 0 ? 1 : 0);
                        int i = marked == 0 ? 1 : -1;
                        interact.setFavorite_count(interact.getFavorite_count() + i);
                        mAdapter.setDataPayloads(position, mAdapter.getData().get(position), "");
                        // Math.abs(marked - 1) turns 0 into 1 and 1 into 0, which matches the
                        // state just written to the row.
                        mRootView.onUpdateMarkState(position, Math.abs(marked - 1));
                        isMarking = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isMarking = false;
                    }
                });
    }

}
