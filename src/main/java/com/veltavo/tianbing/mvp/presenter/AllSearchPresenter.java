/*
 * Runs a search screen. A new search sends a summary request and the first page of a feed request
 * together, and shows results only once both replies have arrived. Later pages and re-sorts go
 * through the feed request alone, and each feed reply supplies the paging cursor (index, count,
 * remain) for the next call. A request counter lets a newer search ignore replies from an older
 * one. Marking an item sends one request at a time and then updates that item's favourite count
 * and marked flag inside the adapter.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.AllSearchContract;
import com.veltavo.tianbing.mvp.entity.AllSearchEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.GlobalAllEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.AllSearchAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 全局搜索
 */

@FragmentScope
public class AllSearchPresenter extends BasePresenter<AllSearchContract.Model, AllSearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AllSearchAdapter mAdapter;

    /**
     * Holds the summary reply of the current search until the feed reply also arrives.
     */
    private GlobalAllEntity mGlobalAllEntity;
    /**
     * Holds the first feed page of the current search until the summary reply also arrives.
     */
    private FeedEntity mGlobalFeedEntity;
    /**
     * These two flags record which of the two merged replies has arrived; getGlobalAll clears both
     * before each search.
     */
    private boolean globalAllSuccess;
    private boolean globalFeedSuccess;
    /**
     * Paging offset sent as "index"; after each successful page it is replaced by the index the
     * server returns.
     */
    private int index = 0;
    private int refreshRemain = 1;
    /**
     * Page size sent as "count"; reset to 20 on a new search or a refresh, otherwise taken from
     * the last reply.
     */
    private int count = 20;
    /**
     * Last "remain" value from a feed reply, passed on to the refresh and load-more handling.
     */
    private int remain = 1;
    /**
     * True while a mark request is in flight; markFeed returns at once while it is set, so extra
     * taps are dropped.
     */
    private boolean isMarking;
    /**
     * Incremented once per getGlobalAll call; each callback compares its captured value against it
     * to drop stale replies.
     */
    private int mGlobalAllRequest;

    /**
     * Current paging offset, as last set by a search, a feed page, dealFeed or setIndex.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Inject
    public AllSearchPresenter(AllSearchContract.Model model, AllSearchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Starts a fresh search: it clears both halves and their flags, resets the cursor to the first
     * page, and tags the request with a new sequence number.
     */
    public void getGlobalAll(String keyWord, String orderType) {
        globalAllSuccess = false;
        globalFeedSuccess = false;
        mGlobalAllEntity = null;
        mGlobalFeedEntity = null;
        index = 0;
        count = 20;
        // Example: a search for "a" captures 1 and a search for "ab" captures 2, so a late reply
        // to "a" sees 1 != 2 and is ignored.
        final int request = ++mGlobalAllRequest;

        HashMap<String, Object> json = new HashMap<>();
        json.put("keyword", keyWord);
        HashMap<String, Object> json_feed = new HashMap<>();
        json_feed.put("keyword", keyWord);
        // The first page always goes out with index 0 and count 20, because both were reset above.
        json_feed.put("index", index);
        json_feed.put("count", count);
        json_feed.put("order_type", orderType);

        // merge emits each reply as soon as it arrives, in either order, so onNext tells them
        // apart by type. An error from either request ends the merged stream, and the other reply
        // is then not delivered.
        Observable.merge(mModel.getGlobalAllEntity(GlobalUtils.generateJson(json)), mModel.getGlobalFeedEntity(GlobalUtils.generateJson(json_feed)))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseClassTModel<? extends BaseClassTModel<?>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseClassTModel<? extends BaseClassTModel<?>> model) {
                        if (request != mGlobalAllRequest) {
                            return;
                        }
                        //控制下拉刷新状态
                        EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        if (model instanceof GlobalAllEntity) {
                            globalAllSuccess = true;
                            mGlobalAllEntity = (GlobalAllEntity) model;
                        } else if (model instanceof FeedEntity) {
                            globalFeedSuccess = true;
                            mGlobalFeedEntity = (FeedEntity) model;
                        }
                        //两个请求都成功后才展示结果
                        if (globalFeedSuccess && globalAllSuccess) {
                            mRootView.loadGlobalResult(mGlobalAllEntity, mGlobalFeedEntity, true, false);
                            // The cursor advances only after both replies are shown, so a
                            // following load-more call asks for the page after this one.
                            index = mGlobalFeedEntity.getData().getIndex();
                            count = mGlobalFeedEntity.getData().getCount();
                            GlobalUtils.dealRefreshLoadMoreSuccess(true, mGlobalFeedEntity.getData().getRemain(), mRootView.getRefreshLayout());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mAdapter.getData().isEmpty()) {
                            //列表为空时显示空状态页，可点击重试
                            EmptyStatusTool.configEmptyStatus(true, mRootView.getActivity(), mRootView.getRecyclerView(),
                                    mRootView.getRefreshLayout(),
                                    mAdapter, t, () -> getGlobalAll(keyWord, orderType));
                        } else {
                            // If items are already listed, the error goes to the shared
                            // RxErrorHandler and the list is left as it is.
                            super.onError(t);
                        }
                        //对当前失败的逻辑处理
                        GlobalUtils.dealRefreshLoadMoreFailure(true, mRootView.getRefreshLayout());
                    }
                });
    }

    /**
     * Loads one feed page on its own. With isRefresh it restarts from index 0 and count 20;
     * otherwise it continues from the cursor left by the last reply. allEntity and isSort are
     * passed to the view unchanged, so the summary part is shown again alongside the new page.
     */
    public void getGlobalFeed(String keyWord, GlobalAllEntity allEntity, boolean isRefresh, String orderType, boolean isSort) {
        if (isRefresh) {
            index = 0;
            count = 20;
        }
        HashMap<String, Object> json = new HashMap<>();
        json.put("keyword", keyWord);
        json.put("index", index);
        json.put("count", count);
        json.put("order_type", orderType);

        mModel.getGlobalFeedEntity(GlobalUtils.generateJson(json))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity globalFeedEntity) {
                        mRootView.loadGlobalResult(allEntity, globalFeedEntity, isRefresh, isSort);
                        // remain is stored before it is passed on, so dealFeed and later calls see
                        // the same value.
                        remain = globalFeedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, remain, mRootView.getRefreshLayout());
                        index = globalFeedEntity.getData().getIndex();
                        count = globalFeedEntity.getData().getCount();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // isRefresh tells the failure handling whether to end the pull-to-refresh
                        // or the load-more state.
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    /**
     * 追加加载更多的数据并更新分页状态
     */
    public void dealFeed(FeedEntity mFeedEntity) {
        // Appends a page fetched elsewhere to the adapter, then moves the cursor the same way
        // getGlobalFeed does. The false flag marks this as a load-more.
        mRootView.getAdapter().notifyMoreData(mFeedEntity);
        remain = mFeedEntity.getData().getRemain();
        GlobalUtils.dealRefreshLoadMoreSuccess(false, remain, mRootView.getRefreshLayout());
        index = mFeedEntity.getData().getIndex();
        count = mFeedEntity.getData().getCount();
    }

    /**
     * position must be a valid index into the adapter data when this is called; otherwise List.get
     * throws before any request is sent.
     */
    public void markFeed(String feedid, int type, int position, int marked) {
        if (isMarking) {
            return;
        }
        // The item is taken before the request starts, so the update below goes to the same object
        // even if the list changes meanwhile.
        final AllSearchEntity allSearchEntity = mAdapter.getData().get(position);
        isMarking = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("feedid", feedid);
        //marked为0时收藏，否则取消收藏
        params.put("type", marked == 0 ? "like" : "dislike");
        params.put("source", "search");
        mModel.markFeed(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    private int mSyncType;

                    @Override
                    public void onNext(BaseResponse result) {
                        // The item is taken when the request starts; its current position is
                        // looked up now, and it is skipped if no longer in the list.
                        int currentPosition = mAdapter.getData().indexOf(allSearchEntity);
                        // Example: with marked 0 and favourite_count 5, the count becomes 6 and
                        // marked becomes 1; with marked 1 the count drops by 1 and marked becomes
                        // 0.
                        int num = marked == 0 ? 1 : -1;
                        // Only items of type 3 or 4 are updated locally; for other types only the
                        // in-flight flag is cleared.
                        if (currentPosition >= 0 && (type == 3 || type == 4)) {
                            allSearchEntity.getFeed().getInteract().setFavorite_count(allSearchEntity.getFeed().getInteract().getFavorite_count() + num);
                            allSearchEntity.getFeed().getInteract().setMarked(marked == 0 ? 1 : 0);
                            mSyncType = allSearchEntity.getFeed().getType();
                            // Refreshes that single row with the payload "1" instead of rebinding
                            // the whole list.
                            mAdapter.setDataPayloads(currentPosition, allSearchEntity, "1");
                        }
                        // Clearing the flag on success here, and on error below, is what lets the
                        // next mark request through.
                        isMarking = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isMarking = false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the error handler once the base presenter has finished its own teardown.
        this.mErrorHandler = null;
    }
}
