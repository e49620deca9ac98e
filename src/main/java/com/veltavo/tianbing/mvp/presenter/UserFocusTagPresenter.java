/*
 * Loads the user's followed tags page by page from the model into the injected adapter, caches the
 * first page and the recommendation list, and fetches recommended tags once the server reports no
 * pages remain. The fields index, remain and count carry paging state between calls. A refresh
 * resets them, and each successful response overwrites them. localFocusTags replays the two cached
 * responses without a network call. followTag sends a follow or unfollow request for one adapter
 * row and patches that row in place from the reply.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.dao.TagNumManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.UserFocusTagContract;
import com.veltavo.tianbing.mvp.entity.FollowTagResultEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.ui.adapter.UserFocusTagAdapter;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class UserFocusTagPresenter extends BasePresenter<UserFocusTagContract.Model, UserFocusTagContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    UserFocusTagAdapter mAdapter;

    private int index = 0;// 初始为0，之后是上次请求返回的index
    /**
     * Read only inside the success callback right after being set. A value of 0 there also
     * triggers recommendTag.
     */
    private int remain = 1;// 服务端返回的remain，为1时可加载更多
    /**
     * Page size sent with each request. It is reset to 20 on refresh and replaced by the
     * response's count after every successful load.
     */
    private int count = 20;

    @Inject
    public UserFocusTagPresenter(UserFocusTagContract.Model model, UserFocusTagContract.View rootView) {
        super(model, rootView);
    }

    /**
     * With pullToRefresh true the request restarts at index 0 and the adapter data is replaced.
     * With false it appends the next page using the index and count saved by the last success.
     * Because those fields change only on success, a failed load-more repeats the same page next
     * time.
     */
    public void requestFocusTags(boolean pullToRefresh) {
        if (pullToRefresh) {
            index = 0;
            count = 20;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("count", count);

        mModel.getTagFollowList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {
                    @Override
                    public void onNext(TagRecommendEntity result) {
                        // Placed before the null checks so it runs for every delivered response,
                        // including one without data.
                        EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        if (result != null && result.getData() != null && result.getData().getLists() != null) {

                            List<TagRecommendEntity.ListsBean> lists = result.getData().getLists();
                            // Runs for both refresh and load-more, so every tag shown has its
                            // content number stored.
                            TagNumManager.getInstance().storeTagContentNum(lists);
                            if (pullToRefresh) {
                                mAdapter.getData().clear();
                                // Saved only on refresh, so the "focus_tag" cache that
                                // localFocusTags reads holds the first page only.
                                ApiCacheManager.getInstance().saveEntity("", "focus_tag", TagRecommendEntity.class, result);
                                // An empty first page reports requestSuccess(false) and leaves the
                                // adapter cleared.
                                if (lists.isEmpty()) {
                                    mRootView.requestSuccess(false);
                                } else {
                                    mRootView.requestSuccess(true);
                                    mAdapter.replaceData(lists);
                                }
                            } else {
                                mRootView.requestSuccess(true);
                                mAdapter.addData(lists);
                            }

                            remain = result.getData().getRemain();

                            // Fires on refresh as well as load-more whenever the server says
                            // nothing remains, so the recommendation list follows the last
                            // followed tag.
                            if (remain == 0) {
                                recommendTag();
                            }

                            // Load-more stays enabled only for remain exactly 1. Any other value
                            // disables it.
                            mRootView.getRefreshLayout().setEnableLoadMore(remain == 1);
                            GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());
                            // Updated last, from the response rather than computed locally. For
                            // example, a refresh sends index 0 and count 20; if the reply carries
                            // index 20, the next load-more sends index 20.
                            index = result.getData().getIndex();
                            count = result.getData().getCount();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The empty-status view is configured only when nothing is displayed, so a
                        // failed load-more over existing rows keeps them. Its retry action runs a
                        // full refresh.
                        if (mAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(pullToRefresh,
                                    mRootView.getFragment().getActivity(),
                                    mRootView.getRecyclerView(),
                                    mRootView.getRefreshLayout(),
                                    mAdapter,
                                    t,
                                    () -> requestFocusTags(true));
                        }

                        GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    public void localFocusTags() {
        ApiCacheManager.getInstance().fromCache("", "focus_tag", TagRecommendEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {
                    @Override
                    public void onNext(TagRecommendEntity result) {
                        // Shows the cached first page, then finishes the refresh with remain fixed
                        // at 0 whatever the cached response held.
                        mAdapter.replaceData(result.getData().getLists());
                        GlobalUtils.dealRefreshLoadMoreSuccess(true, 0, mRootView.getRefreshLayout());

                        // Nested so the cached recommendations are read only after the cached
                        // followed tags were delivered.
                        ApiCacheManager.getInstance().fromCache("", "focus_tag_recommend", TagRecommendEntity.class)
                                .compose(RxUtils.applySchedulers(mRootView))
                                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {

                                    @Override
                                    public void onNext(TagRecommendEntity recommendEntity) {
                                        mAdapter.replaceRecommendTagList(recommendEntity.getData().getLists());
                                    }

                                    @Override
                                    public void onError(Throwable t) {

                                    }
                                });
                    }

                    // A failed cache read is ignored and the adapter keeps its current data.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Requests the first 50 "followfamous" recommendations, independent of the followed-tag paging
     * fields.
     */
    public void recommendTag() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "followfamous");
        map.put("index", 0);
        map.put("count", 50);

        mModel.getTagRecommendList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {
                    @Override
                    public void onNext(TagRecommendEntity result) {

                        // Cached before display so a later localFocusTags can restore the same
                        // list.
                        ApiCacheManager.getInstance().saveEntity("", "focus_tag_recommend", TagRecommendEntity.class, result);
                        mAdapter.replaceRecommendTagList(result.getData().getLists());
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * The current relation chooses the action: "follow" when relationFocusable is true, otherwise
     * "unfollow". The position must still point at the same row when the reply arrives, because it
     * indexes adapter data directly.
     */
    public void followTag(String tagId, String relation, final int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tagid", tagId);

        mModel.followTag(GlobalUtils.generateJson(map), GlobalUtils.relationFocusable(relation) ? "follow" : "unfollow")
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowTagResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowTagResultEntity result) {
                        if (result != null && result.getData() != null) {
                            // Relation and interaction text come from the server reply rather than
                            // being toggled locally.
                            mAdapter.getData().get(position).setRelation(result.getData().getRelation());
                            mAdapter.getData().get(position).setInteract_str(result.getData().getInteract_str());
                            mAdapter.notifyItemChanged(position);
                            // The stored tag count changes only when the reply includes
                            // interaction data.
                            if (result.getData().getInteract() != null) {
                                TagNumManager.getInstance().update(result.getData().getTagid(), result.getData().getInteract().getFeed_count());
                            }
                        }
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
        // Cleared after the base teardown so the presenter no longer holds the injected error
        // handler.
        this.mErrorHandler = null;
    }
}
