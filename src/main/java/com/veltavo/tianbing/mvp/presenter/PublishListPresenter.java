/*
 * Loads a user's published feed list one page at a time into the injected FeedAdapter. It uses the
 * index and count from each server response as the cursor for the next request. A pull-to-refresh
 * resets the cursor and replaces the adapter data. When the requested remoteid matches the
 * logged-in user's id, the refresh also writes the page to a local cache keyed by type, and
 * localList reads that cache back. Load-more pages are deduplicated against existing items before
 * being appended, while dealFeed appends a page the caller already holds. markFeed toggles a like
 * on one item and uses isMarking to drop overlapping requests.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.DuplicateTool;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.component.exception.ApiException;
import com.veltavo.tianbing.mvp.contract.PublishListContract;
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
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 发布列表
 */
@FragmentScope
public class PublishListPresenter extends BasePresenter<PublishListContract.Model, PublishListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FeedAdapter mAdapter;
    /**
     * Remaining count reported by the last page; it is set to 1 on refresh and passed to
     * dealRefreshLoadMoreSuccess to decide the load-more state.
     */
    private int remain;
    /**
     * Paging cursor sent as "index". It is reset to 0 on refresh and otherwise replaced by the
     * index each response returns, so it is never computed locally.
     */
    private int index = 0;
    /**
     * Page size sent as "count". It starts at 20 and is overwritten by the count each response
     * echoes back.
     */
    private int count = 20;
    /**
     * True while a markFeed request is in flight; calls made meanwhile return at once until onNext
     * or onError clears it.
     */
    private boolean isMarking;

    /**
     * Exposes the cursor so the owning view can read where the next non-refresh request will
     * start.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Lets the view override the cursor that the next non-refresh request sends.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Inject
    public PublishListPresenter(PublishListContract.Model model, PublishListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base presenter's teardown first, then releases the injected error handler
     * reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    //获取发布列表
    public void getPubulishList(boolean pullToRefresh, String remoteid, int type, boolean isFirst) {
        if (pullToRefresh) index = 0;
        // A refresh assumes a first page exists, so the load-more state starts enabled until the
        // response's remain replaces this value.
        if (pullToRefresh) remain = 1;//第一页默认有数据
        Map<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        map.put("index", index);
        map.put("count", count);
        map.put("type", type);
        // The four parameters go out as one JSON body built by GlobalUtils.generateJson.
        mModel.getPublishList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedEntity) {
                        if (pullToRefresh) {
                            // Only the owner's own list is cached. The remoteid must equal the
                            // logged-in user's id, and the entry is stored under the type as a
                            // string and "userpage_self_data", the same key localList reads.
                            if (TextUtils.equals(remoteid, UserManager.getInstance().getLoginResult().getSweetid())) {
                                ApiCacheManager.getInstance().saveEntity("" + type, "userpage_self_data", FeedEntity.class, feedEntity);//写入本地缓存
                            }
                            // After a refresh, load-more is enabled and pull-to-refresh is
                            // disabled on the view's refresh layout.
                            mRootView.getRefreshLayout().setEnableLoadMore(true);
                            mRootView.getRefreshLayout().setEnableRefresh(false);
                            // An empty first page shows the empty view, and replaceData still runs
                            // so any old items are cleared.
                            if (feedEntity.getData().getLists().size() == 0)
                                mRootView.setEmptyView();
                            mAdapter.replaceData(feedEntity.getData().getLists());
                        } else {
                            // Load-more items pass through DuplicateTool.duplicateFeed against the
                            // current adapter data, so rows already shown are not appended twice;
                            // the survivors go at the end.
                            List<FeedEntity.ListsBean> lists = DuplicateTool.duplicateFeed(mAdapter.getData(), feedEntity.getData().getLists());//去除重复
                            mAdapter.addData(mAdapter.getData().size(), lists);
                        }
                        // Both branches take the paging state from the response. For example, a
                        // response with index 40 and count 20 makes the next load-more send index
                        // 40 and count 20.
                        remain = feedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());
                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            ApiException e = ((ApiException) t);
                            // Error codes -5005 and -5006 get the banned-status layout whether or
                            // not data is shown, with a retry that reloads from the first page.
                            // The return skips the generic handling below.
                            if (e.getErrorCode() == -5005 || e.getErrorCode() == -5006) {
                                EmptyStatusTool.configUserpageBannedStatus(pullToRefresh,mRootView.getFragment().getActivity(), mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mAdapter, t, () -> getPubulishList(true, remoteid, type, false));
                                GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());
                                return;
                            }
                        }
                        // For other errors the empty-status layout is configured only when the
                        // adapter has no items, so a failed load-more keeps the list already
                        // shown; its retry also refreshes from index 0.
                        if (mAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configUserpageEmptyStatus(pullToRefresh,mRootView.getFragment().getActivity(), mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mAdapter, t, () -> getPubulishList(true, remoteid, type, false));
                        }
                        // Ends the refresh or load-more indicator in its failure state for every
                        // error not handled above.
                        GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    //从本地获取发布列表
    public void localList(int type, boolean isMaster) {
        if(!isMaster)return;
        ApiCacheManager.getInstance().fromCache("" + type, "userpage_self_data", FeedEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedEntity) {
                        if (feedEntity.getData().getLists().size() == 0) mRootView.setEmptyView();
                        mAdapter.replaceData(feedEntity.getData().getLists());
                        remain = feedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(true, remain, mRootView.getRefreshLayout());
                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();
                    }
                    // Cache read errors are ignored, so the adapter and paging state stay as they
                    // were.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Appends a page obtained elsewhere without deduplication, takes remain, index and count from
     * it, and reports the result as a load-more.
     */
    public void dealFeed(FeedEntity feedEntity) {
        mAdapter.addData(feedEntity.getData().getLists());
        remain = feedEntity.getData().getRemain();
        GlobalUtils.dealRefreshLoadMoreSuccess(false, remain, mRootView.getRefreshLayout());
        index = feedEntity.getData().getIndex();
        count = feedEntity.getData().getCount();
    }

    /**
     * marked is the item's current state: 0 sends "like" and any other value sends "dislike". The
     * source is always "personal".
     */
    public void markFeed(String feedid, final int marked, final int position, int type) {
        if(isMarking)return;
        isMarking = true;
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("type", marked == 0 ? "like" : "dislike");
        map.put("source", "personal");
        mModel.markFeed(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // On success the item is updated locally rather than reloaded. With marked
                        // 0 and favorite_count 5 it becomes marked 1 and 6; with marked 1 and 6 it
                        // becomes 0 and 5. position must still point at the same item in the
                        // adapter.
                        FeedEntity.ListsBean.InteractBean interact = mAdapter.getData().get(position).getInteract();
                        interact.setMarked(marked == 0 ? 1 : 0);
                        interact.setFavorite_count(interact.getFavorite_count() + (marked == 0 ? 1 : -1));
                        // Refreshes only that row through setDataPayloads, passing an empty-string
                        // payload.
                        mAdapter.setDataPayloads(position, mAdapter.getData().get(position), "");
                        isMarking = false;
                    }

                    // Clears the guard after the default error handling so the user can try again.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isMarking = false;
                    }
                });
    }
}
