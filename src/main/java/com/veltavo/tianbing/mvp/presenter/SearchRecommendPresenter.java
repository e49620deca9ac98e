/*
 * Loads the search screen's recommendation list page by page into the injected
 * SearchRecommendAdapter. getRecommend sends the current index and count, either replaces or
 * appends the adapter's data, and stores the next index and remain value from the response.
 * isFirst makes the first request show the loading display and later ones load quietly. On failure
 * with an empty adapter, an empty-status view is set up with a retry that repeats the same
 * request.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.SearchRecommendContract;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.ui.adapter.SearchRecommendAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SearchRecommendPresenter extends BasePresenter<SearchRecommendContract.Model, SearchRecommendContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    SearchRecommendAdapter mAdapter;
    /**
     * Offset of the next page. It starts at 0, goes back to 0 on refresh, and after each success
     * takes the index returned by the server.
     */
    private int index;
    private int count = 20;
    /**
     * Remaining count from the last response, handed to GlobalUtils.dealRefreshLoadMoreSuccess
     * together with the refresh layout.
     */
    private int remain = 1;

    /**
     * True only until the first request finishes, whether it succeeds or fails.
     */
    private boolean isFirst = true;

    @Inject
    public SearchRecommendPresenter(SearchRecommendContract.Model model, SearchRecommendContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取推荐列表
     *
     * @param isRefresh
     */
    public void getRecommend(boolean isRefresh) {
        // A refresh starts again from index 0. A load-more keeps the index stored by the previous
        // success.
        if (isRefresh) {
            index = 0;
            count = 20;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("count", count);
        map.put("type", "search");

        mModel.getTagRecommend(GlobalUtils.generateJson(map))
                .compose(isFirst ? RxUtils.applySchedulersWithLoading(mRootView) : RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {
                    @Override
                    public void onNext(TagRecommendEntity tagRecommendEntity) {
                        isFirst = false;
                        if (isRefresh) {
                            // A refresh replaces the whole list, and a load-more appends the new
                            // page after the existing items.
                            EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                            mAdapter.replaceData(tagRecommendEntity.getData().getLists());
                        } else {
                            mAdapter.addData(tagRecommendEntity.getData().getLists());
                        }
                        index = tagRecommendEntity.getData().getIndex();
                        count = 20;
                        remain = tagRecommendEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, remain, mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(isRefresh, mRootView.getActivity(), mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mAdapter, t, () -> {
                                // The retry repeats the same kind of request. A refresh retry
                                // resets the index again, and a load-more retry reuses the stored
                                // index.
                                getRecommend(isRefresh);
                            });
                        } else {
                            // When the list already has data, the error goes to the default
                            // handling and the list stays on screen.
                            super.onError(t);
                        }
                        isFirst = false;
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
