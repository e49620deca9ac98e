/*
 * Loads tag lists for a tag-picking screen and runs a paged keyword search over tags, passing the
 * results to the view. The three loaders send fixed request maps to the same model call. They
 * differ only in feed_type, count and which list they read back. The search keeps keyword, index,
 * count and remain between calls: a refresh resets index to zero, a load-more reuses the index and
 * count from the last reply, and replies for a keyword that is no longer current are dropped.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.SelectTagContract;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SelectTagPresenter extends BasePresenter<SelectTagContract.Model, SelectTagContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Latest keyword passed to tagSearch, even an empty one; search replies are compared against
     * it so stale ones can be dropped.
     */
    private String keyword;
    /**
     * Paging cursor and the remain value from the last search reply; both start at zero.
     */
    private int index, remain;
    /**
     * Page size sent with searches: 20 until the first reply, then whatever count the server
     * returns.
     */
    private int count = 20;

    @Inject
    public SelectTagPresenter(SelectTagContract.Model model, SelectTagContract.View rootView) {
        super(model, rootView);
    }

    public void getTagRecommend() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", 0);
        map.put("count", 10);
        map.put("type", "publish");
        map.put("feed_type", 101);
        // Requests the first 10 entries with feed_type 101, and the reply's lists field goes to
        // the view with false as the second flag.
        mModel.getTagRecommend(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {
                    @Override
                    public void onNext(TagRecommendEntity tagRecommendEntity) {
                        List<TagRecommendEntity.ListsBean> lists = tagRecommendEntity.getData().getLists();
                        mRootView.loadData(lists, false);
                    }
                });
    }

    public void getTagHistory() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", 0);
        map.put("count", 10);
        map.put("type", "publish");
        map.put("feed_type", 201);
        // Same model call as getTagRecommend but with feed_type 201, and it reads history_lists
        // instead of lists from the reply.
        mModel.getTagRecommend(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {
                    @Override
                    public void onNext(TagRecommendEntity tagRecommendEntity) {
                        List<TagRecommendEntity.ListsBean> history_lists = tagRecommendEntity.getData().getHistory_lists();
                        mRootView.loadData(history_lists, false);
                    }
                });
    }

    public void getTagShred() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "publish");
        map.put("index", 0);
        // Asks for up to 100 entries in one page and, unlike the other two loaders, passes true to
        // loadData.
        map.put("count", 100);
        map.put("feed_type", "201");

        mModel.getTagRecommend(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {
                    @Override
                    public void onNext(TagRecommendEntity tagRecommendEntity) {
                        List<TagRecommendEntity.ListsBean> lists = tagRecommendEntity.getData().getLists();
                        mRootView.loadData(lists, true);
                    }
                });
    }

    public void tagSearch(String keyword, boolean isRefresh) {
        // Stored before the empty check, so clearing the text also causes any search still in
        // flight for the old keyword to be ignored.
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // A refresh starts again from index 0; otherwise the index left by the last reply is sent,
        // so load-more continues where that page ended.
        if (isRefresh) {
            index = 0;
        }Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("index", index);
        map.put("count", count);
        mModel.tagSearch(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {
                    @Override
                    public void onNext(TagRecommendEntity tagSearchEntity) {
                        // Drops a reply whose keyword no longer matches the field: if the user
                        // searches "ca" and then "cat", a late reply for "ca" is ignored and the
                        // list is left untouched.
                        if (!TextUtils.equals(keyword, SelectTagPresenter.this.keyword)) {
                            return;
                        }
                        if (isRefresh) {
                            mRootView.getAdapter().replaceData(tagSearchEntity.getData().getLists());
                        } else {
                            mRootView.getAdapter().addData(tagSearchEntity.getData().getLists());
                        }
                        // The server's paging values replace the local ones and are used by the
                        // next load-more call.
                        index = tagSearchEntity.getData().getIndex();
                        count = tagSearchEntity.getData().getCount();
                        remain = tagSearchEntity.getData().getRemain();
                        mRootView.searchResult(tagSearchEntity.getData().getLists());
                        // The server's remain value and isRefresh are passed on so GlobalUtils can
                        // settle the refresh layout once a page arrives.
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh,remain, mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after the injected handler has seen the error, so the refresh or
                        // load-more state on the layout is also ended.
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter keeps no reference to the handler once
        // torn down.
        this.mErrorHandler = null;
    }
}
