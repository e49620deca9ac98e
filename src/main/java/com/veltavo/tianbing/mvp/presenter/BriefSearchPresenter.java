/*
 * Runs paginated work search for a fragment and like or unlike toggles on items held in the shared
 * FeedAdapter. The paging cursor (index, count, remain) lives in fields. getSearchBriefResult
 * sends these fields and then overwrites them with the values the server returns. dealFeed applies
 * the same update for a page that was fetched elsewhere, and always treats it as a load-more.
 * markFeed changes the adapter item in place after the server accepts the request. The isMarking
 * flag allows only one mark request at a time.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.BriefSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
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
public class BriefSearchPresenter extends BasePresenter<BriefSearchContract.Model, BriefSearchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FeedAdapter mAdapter;
    /**
     * Server-reported remaining count, used by dealRefreshLoadMoreSuccess to decide whether more
     * can be loaded.
     */
    private int remain;
    /**
     * The cursor for the next request starts at index 0 with a page size of 20. After each
     * successful page it is replaced by the index and count from the response.
     */
    private int index = 0;
    private int count = 20;
    /**
     * True while a mark request is in flight; cleared in both onNext and onError so the next tap
     * goes through.
     */
    private boolean isMarking;

    public int getIndex() {
        return index;
    }

    /**
     * Lets the view rewind or move the cursor; the next non-refresh search sends this value.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Inject
    public BriefSearchPresenter(BriefSearchContract.Model model, BriefSearchContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 搜索作品列表
     *
     * @param keyword   搜索关键词
     * @param isRefresh 是否刷新
     * @param type      搜索类型
     * @param order     排序方式
     */
    public void getSearchBriefResult(String keyword, boolean isRefresh, int type, String order) {
        // A refresh always restarts at index 0 with count 20, while a load-more reuses the cursor
        // from the last response. Example: if the last response carried index 20 and count 20, a
        // load-more sends index 20, and a refresh sends 0.
        if (isRefresh) {
            index = 0;
            count = 20;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("type", type);
        map.put("index", index);
        map.put("count", count);
        map.put("order_type", order);
        mModel.getSearchBriefResult(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedEntity) {
                        // Only a refresh re-enables the refresh layout, and it does so before the
                        // view gets the data.
                        if (isRefresh) {
                            EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        }
                        // The view receives the page before the paging fields change, so during
                        // loadBriefSearchData they still hold the values that were sent.
                        mRootView.loadBriefSearchData(feedEntity, isRefresh);
                        remain = feedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, remain, mRootView.getRefreshLayout());
                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With an empty list the empty or error state is shown, with a retry that
                        // repeats the same call. Otherwise the default error handling runs. In
                        // both cases the refresh or load-more indicator is closed afterwards.
                        if (mAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(true, mRootView.getActivity(), mRootView.getRecyclerView(),
                                    mRootView.getRefreshLayout(), mAdapter, t, () -> {
                                        // The retry keeps the original isRefresh, so retrying a
                                        // refresh resets the cursor again.
                                        getSearchBriefResult(keyword, isRefresh, type, order);
                                    });
                        } else {
                            super.onError(t);
                        }
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    /**
     * 标记点赞作品
     */
    public void markFeed(String feedid, int position, int marked) {
        // A tap that arrives while a previous mark request is pending is dropped, not queued.
        if (isMarking) {
            return;
        }
        isMarking = true;
        Map<String, Object> options = new HashMap<>();
        options.put("feedid", feedid);
        // marked 0 means the item is not yet liked, so "like" is sent; any other value sends
        // "dislike".
        options.put("type", marked == 0 ? "like" : "dislike");
        options.put("source", "search");
        mModel.markFeed(GlobalUtils.generateJson(options))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        options.put("position", position);
                        options.put("entrance", 201);
                        // position must still point at the same item in the adapter. The item is
                        // flipped locally: marked 0 with 5 favourites becomes marked 1 with 6, and
                        // marked 1 with 6 becomes marked 0 with 5.
                        FeedEntity.ListsBean.InteractBean interact = mAdapter.getData().get(position).getInteract();
                        interact.setMarked(marked == 0 ? 1 : 0);
                        interact.setFavorite_count(interact.getFavorite_count() + (marked == 0 ? 1 : -1));
                        // Updating with a payload refreshes only that row, not the whole list.
                        mAdapter.setDataPayloads(position, mAdapter.getData().get(position), "");
                        isMarking = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isMarking = false;
                    }
                });
    }

    /**
     * 追加一页作品数据并更新分页状态
     */
    public void dealFeed(FeedEntity feedEntity) {
        // The page is appended through the view's adapter. The cursor is then updated in the same
        // way as a successful search, with isRefresh fixed to false.
        mRootView.getAdapter().addData(feedEntity.getData().getLists());
        remain = feedEntity.getData().getRemain();
        GlobalUtils.dealRefreshLoadMoreSuccess(false, remain, mRootView.getRefreshLayout());
        index = feedEntity.getData().getIndex();
        count = feedEntity.getData().getCount();
    }


}
