/*
 * Runs a keyword search over one user's published feed posts page by page, and sends like or
 * dislike marks for single posts. getPersonalFeedList builds a request from the keyword, the user
 * id and the paging cursor held in index and count. On success it hands the page to the view, then
 * copies the server's index and count back into those fields, so each load-more call continues
 * where the last response ended. dealFeed applies the same cursor update to a page fetched
 * elsewhere and appends that page to the shared adapter. markFeed changes one adapter item in
 * place once the server accepts the mark.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.UserPageSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class UserPageSearchPresenter
        extends BasePresenter<UserPageSearchContract.Model, UserPageSearchContract.View> {
    /**
     * Paging cursor sent as "index". It is reset to 0 on refresh and otherwise replaced by the
     * index each successful response returns.
     */
    private int index = 0;
    /**
     * Page size sent as "count". It starts at 20, goes back to 20 on refresh and is taken from
     * each response after that.
     */
    private int count = 20;
    /**
     * Remaining count from the last response, passed to the refresh-layout helper together with
     * the refresh flag.
     */
    private int remain;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FeedAdapter mAdapter;

    @Inject
    public UserPageSearchPresenter(UserPageSearchContract.Model model,
                                   UserPageSearchContract.View rootView) {
        super(model, rootView);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Lets a caller move the paging cursor; the next non-refresh load sends this value as "index".
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A refresh first resets the cursor to index 0 and count 20, so the request starts at the
     * first page. A load-more call reuses whatever the last response stored.
     */
    public void getPersonalFeedList(final String keyword, final String remoteid, final boolean isRefresh) {
        if (isRefresh) {
            index = 0;
            count = 20;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("index", index);
        map.put("count", count);
        map.put("type", "publish");
        map.put("remoteid", remoteid);
        mModel.getPersonalFeedList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity globalFeedEntity) {
                        // 刷新成功
                        if (isRefresh) {
                            EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                            // Only a refresh switches the list to the empty-status view when the
                            // result is empty; an empty load-more page leaves the items already
                            // shown.
                            if (globalFeedEntity.getData().getLists().isEmpty()) {
                                // 处理空状态
                                EmptyStatusTool.configEmptyStatus(111, mRootView.getActivity(), mRootView.getRecyclerView(), mAdapter);
                            }

                        }
                        mRootView.loadPersonalFeedList(globalFeedEntity, isRefresh);

                        // The cursor is updated after the view has the page, so the next call
                        // sends the server's values. For example, if the response carries index
                        // 20, the following load-more sends 20 rather than 0.
                        remain = globalFeedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, remain, mRootView.getRefreshLayout());
                        index = globalFeedEntity.getData().getIndex();
                        count = globalFeedEntity.getData().getCount();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An empty adapter means nothing is on screen yet, so the full error view
                        // is shown with a retry that repeats this exact call. Otherwise the
                        // default handler reports the error and the loaded items stay.
                        if (mAdapter.getData().isEmpty()) {
                            // 初始页，显示错误界面
                            EmptyStatusTool.configEmptyStatus(true, mRootView.getActivity(),
                                    mRootView.getRecyclerView(), mRootView.getRefreshLayout(),
                                    mAdapter, t, () -> getPersonalFeedList(keyword, remoteid, isRefresh));
                        } else {
                            // 非初始页，交给默认错误处理
                            super.onError(t);
                        }
                        // Runs after either branch, so the refresh or load-more indicator ends on
                        // every failure.
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    /**
     * Appends a page obtained outside getPersonalFeedList and advances the cursor from it. It
     * always passes false to the refresh-layout helper, so that page is handled as a load-more.
     */
    public void dealFeed(FeedEntity e) {
        mAdapter.addData(e.getData().getLists());

        remain = e.getData().getRemain();
        GlobalUtils.dealRefreshLoadMoreSuccess(false, remain, mRootView.getRefreshLayout());
        index = e.getData().getIndex();
        count = e.getData().getCount();
    }

    /**
     * marked 0 sends "like" and any other value sends "dislike". When the response arrives,
     * position must still point at the same adapter item, because the update looks the item up by
     * that index.
     */
    public void markFeed(final String feedid, final int position, final int marked, final int type) {
        HashMap options = new HashMap();
        options.put("feedid", feedid);
        options.put("type", marked == 0 ? "like" : "dislike");
        options.put("source", "search");
        mModel.markFeed(GlobalUtils.generateJson(options))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // For example, an item with marked 0 and favourite count 5 becomes marked
                        // 1 with count 6. An item with marked 1 becomes marked 0 with count 4.
                        FeedEntity.ListsBean.InteractBean interact = mAdapter.getData().get(position).getInteract();
                        interact.setMarked(marked == 0 ? 1 : 0);
                        interact.setFavorite_count(interact.getFavorite_count() + ("like".equals(options.get("type")) ? 1 : -1));

                        // Gives the adapter the changed item at this position with an empty
                        // payload, rather than replacing the whole list.
                        mAdapter.setDataPayloads(position, mAdapter.getData().get(position),"");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
