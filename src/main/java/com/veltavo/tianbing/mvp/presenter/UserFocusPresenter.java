/*
 * Runs the followed-users feed screen. It requests pages of feed items from the model, inserts
 * native express ads, and fills the injected FeedAdapter. Once the server reports no more items,
 * it also loads a list of recommended accounts to follow. The paging state (index, count, remain)
 * is shared by requestFeed, localFeed and dealFeed, and each next request sends whatever the last
 * response set. The first page and the recommendations are cached so localFeed can show them
 * before the network answers. Follow, unfollow and like/dislike requests report back to the view
 * by adapter position.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.veltavo.tianbing.app.utils.other.DuplicateTool;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.MessageCountTool;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.UserFocusContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.utils.AdHelper;
import com.veltavo.tianbing.widget.ad.SimpleNativeExpressListener;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One instance per fragment scope. mErrorHandler and mAdapter are set by field injection after the
 * constructor returns, so the constructor must not use them.
 */
@FragmentScope
public class UserFocusPresenter extends BasePresenter<UserFocusContract.Model, UserFocusContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FeedAdapter mAdapter;

    /**
     * Paging cursor sent as "index". It starts at 0, is reset to 0 on pull-to-refresh, and is then
     * replaced by the index each response returns.
     */
    private int index = 0;
    /**
     * 1 while the server reports more items. It is set from each response, and load-more stays
     * enabled only while it equals 1.
     */
    private int remain = 1;
    /**
     * Page size sent as "count". It starts at 20 and is then overwritten by the count each
     * response returns.
     */
    private int count = 20;
    /**
     * List type from the fragment's "type" argument, 101 if that key is absent, and 0 if the
     * fragment has no arguments bundle. It keys both caches and picks source_type in followFamous.
     */
    private int mFocusFeedListType;

    /**
     * Set while a markFeed request is in flight, so repeated taps are dropped until onNext or
     * onError clears it.
     */
    private boolean isMarking;

    @Inject
    public UserFocusPresenter(UserFocusContract.Model model, UserFocusContract.View rootView) {
        super(model, rootView);
        Bundle arguments = rootView.getFragment().getArguments();
        if (arguments != null) {
            mFocusFeedListType = arguments.getInt("type", 101);
        }
    }
    // ------------------------------------------------- feeds --------------------------------------------------------------

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Loads the first page when pullToRefresh is true (replacing the list), otherwise the next
     * page (appending). feedType selects the values passed to AdHelper.addFeedAd, and a non-empty
     * fragmentCategory has its last time saved after a refresh.
     */
    public void requestFeed(boolean pullToRefresh, String fragmentCategory, int feedType) {
        if (pullToRefresh) index = 0;

        HashMap<String, Object> params = new HashMap<>();
        params.put("index", index);
        params.put("count", count);
        params.put("type", mFocusFeedListType);

        mModel.getFeedList(GlobalUtils.generateJson(params))
                .flatMap(feedEntityBaseResponse -> {
                    List<FeedEntity.ListsBean> listsBeans;
                    int radio, first;
                    // feedType 201 passes 3 and 6 to addFeedAd, 101 passes 3 and 5, and any other
                    // type passes 0 and 0.
                    if (feedType == 201) {
                        radio = 3;
                        first = 6;
                    } else if (feedType == 101) {
                        radio = 3;
                        first = 5;
                    } else {
                        radio = 0;
                        first = 0;
                    }
                    if (pullToRefresh) {
                        // Only first pages are cached, keyed by list type and "focus_feed", which
                        // is what localFeed reads back.
                        ApiCacheManager.getInstance().saveEntity(mFocusFeedListType + "", "focus_feed", FeedEntity.class, feedEntityBaseResponse);
                        listsBeans = feedEntityBaseResponse.getData().getLists();
                    } else {
                        // Load-more pages are filtered by DuplicateTool.duplicateFeed against the
                        // items already in the adapter.
                        listsBeans = DuplicateTool.duplicateFeed(mAdapter.getData(), feedEntityBaseResponse.getData().getLists());
                    }
                    remain = feedEntityBaseResponse.getData().getRemain();
                    // Runs on any page whose remain is 0, including the first, so an exhausted or
                    // short feed also shows recommendations.
                    if (remain == 0) followFamous();

                    // The cursor is updated here, before the items reach the adapter.
                    index = feedEntityBaseResponse.getData().getIndex();
                    count = feedEntityBaseResponse.getData().getCount();
                    // On refresh no existing data is passed, since the old list is about to be
                    // cleared. On load-more the adapter's current data is passed along with the
                    // new items.
                    return adObservable(AdHelper.addFeedAd(pullToRefresh ? null : mAdapter.getData(), listsBeans, radio, first));
                })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Pair<List<FeedEntity.ListsBean>, List<TTNativeExpressAd>>>(mErrorHandler) {
                    @Override
                    public void onNext(Pair<List<FeedEntity.ListsBean>, List<TTNativeExpressAd>> feedPair) {
                        EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        if (pullToRefresh) {
                            // The old list is cleared first. An empty first page therefore leaves
                            // the adapter empty, and feedOrFollow(false) switches the view to its
                            // follow state.
                            mAdapter.getData().clear();
                            if (feedPair.first.isEmpty()) {
                                mRootView.feedOrFollow(false);
                            } else {
                                mRootView.feedOrFollow(true);
                                // feedPair.second is null when no ads were loaded, and mergeFeedAd
                                // receives it as is.
                                mAdapter.replaceFeedData(AdHelper.mergeFeedAd(feedPair.first, feedPair.second));
                            }
                            if (!TextUtils.isEmpty(fragmentCategory))
                                MessageCountTool.saveLastTime(fragmentCategory);
                        } else {
                            mRootView.feedOrFollow(true);
                            mAdapter.addFeedData(AdHelper.mergeFeedAd(feedPair.first, feedPair.second), true);
                        }
                        // Load-more is switched off once remain is not 1, for example remain 0
                        // after the last page.
                        mRootView.getRefreshLayout().setEnableLoadMore(remain == 1);
                        GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Pairs the given items with native express ads. The pair carries null in place of ads when
     * the view returns no ad helper, all ad sources fail, or the create block throws. The feed
     * items are passed through unchanged in every case.
     */
    public Observable<Pair<List<FeedEntity.ListsBean>, List<TTNativeExpressAd>>> adObservable(List<FeedEntity.ListsBean> data) {
        return Observable.<Pair<List<FeedEntity.ListsBean>, List<TTNativeExpressAd>>>create(emitter -> {
            // The view picks the ad helper from the number of feed items. A null helper means this
            // page gets no ads.
            AdHelperNativeExpress adHelperNativeExpress = mRootView.getAdHelper(AdHelper.getFeedCount(data));
            if (adHelperNativeExpress == null) {
                emitter.onNext(new Pair<>(data, null));
            } else {
                adHelperNativeExpress.getExpressList(new SimpleNativeExpressListener() {
                    @Override
                    public void onAdLoaded(String adCode, List<?> adList) {
                        // The ad list arrives untyped and is cast unchecked to TTNativeExpressAd.
                        emitter.onNext(new Pair<>(data, (List<TTNativeExpressAd>) adList));
                    }

                    @Override
                    public void onAdFailedAll(String msg) {
                        emitter.onNext(new Pair<>(data, null));
                    }

                    @Override
                    public void onAdClosed(String adCode, Object ad) {
                        // Removes the first adapter row whose ad is the closed ad object, compared
                        // by reference. Nothing is removed if no row matches.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).getAd() == ad) {
                                mAdapter.remove(i);
                                return;
                            }
                        }
                    }
                });
            }
        }).onErrorResumeNext((Throwable throwable) -> Observable.just(new Pair<>(data, null)));
    }

    /**
     * Restores the cached first page and then the cached recommendations. Both onError bodies are
     * empty, so a missing cache leaves the view as it is.
     */
    public void localFeed() {
        ApiCacheManager.getInstance().fromCache(mFocusFeedListType + "", "focus_feed", FeedEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedEntityBaseResponse) {
                        mAdapter.replaceFeedData(feedEntityBaseResponse.getData().getLists());
                        // remain must be set before dealRefreshLoadMoreSuccess, which reads it.
                        remain = feedEntityBaseResponse.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(true, remain, mRootView.getRefreshLayout());
                        index = feedEntityBaseResponse.getData().getIndex();
                        count = feedEntityBaseResponse.getData().getCount();
                        // 同时显示推荐加关注缓存
                        ApiCacheManager.getInstance().fromCache(mFocusFeedListType + "", "focus_recommend", FollowFamousEntity.class)
                                .compose(RxUtils.applySchedulers(mRootView))
                                .subscribe(new ErrorHandleSubscriber<FollowFamousEntity>(mErrorHandler) {
                                    @Override
                                    public void onNext(FollowFamousEntity followFamousEntity) {
                                        mRootView.followFamous(followFamousEntity);
                                        mAdapter.replaceFollowData(followFamousEntity.getData().getLists());
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Always asks for index 0 and count 50. source_type is added only for list types 101 and 201;
     * any other type sends the request without it. The result is cached under "focus_recommend"
     * for localFeed, and errors are ignored.
     */
    private void followFamous() {
        Map<String, Object> params = new HashMap<>();
        params.put("index", 0);
        params.put("count", 50);

        switch (mFocusFeedListType) {
            case 101:
                params.put("source_type", "feed_essay_follow");
                break;
            case 201:
                params.put("source_type", "feed_shred_follow");
                break;
        }

        mModel.followFamous(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowFamousEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowFamousEntity followFamousEntity) {
                        ApiCacheManager.getInstance().saveEntity(mFocusFeedListType + "", "focus_recommend", FollowFamousEntity.class, followFamousEntity);
                        mRootView.followFamous(followFamousEntity);
                        mAdapter.replaceFollowData(followFamousEntity.getData().getLists());
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Toggles the relation: an account already followed is unfollowed, otherwise it is followed.
     * position is passed through so the view can update that row.
     */
    public void followStatus(FollowFamousEntity.ListsBean data, int position) {
        if (data.isFollow()) unFollowRelation(data.getSweetid(), position);
        else followRelation(data.getSweetid(), position);
    }

    private void followRelation(String remoteid, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("remoteid", remoteid);
        params.put("source", "feed_follow_rcmd");
        mModel.followRelation(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        mRootView.followRelation(result, position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void unFollowRelation(String remoteid, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("remoteid", remoteid);
        params.put("source", "feed_follow_rcmd");
        mModel.unFollowRelation(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        mRootView.unFollowRelation(result, position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Appends an already-built list and adopts its paging state. Unlike requestFeed, it skips
     * de-duplication and ad insertion.
     */
    public void dealFeed(FeedEntity data) {
        mAdapter.addFeedData(data.getLists(), true);
        remain = data.getData().getRemain();
        index = data.getData().getIndex();
        count = data.getData().getCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after destroy so the presenter no longer holds the handler.
        this.mErrorHandler = null;
    }

    /**
     * marked 0 sends "like", any other value sends "dislike". On success the row's marked flag is
     * flipped and favorite_count changes by one; for example marked 0 with count 10 becomes marked
     * 1 with count 11.
     */
    public void markFeed(String feedid, int marked, int position, int entrance) {
        if (isMarking) return;
        isMarking = true;

        HashMap<String, Object> params = new HashMap<>();
        params.put("feedid", feedid);
        params.put("type", marked == 0 ? "like" : "dislike");
        params.put("source", "recommend");
        mModel.markFeed(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        params.put("entrance", entrance);

                        // position is read when the response arrives, so it must still point at
                        // the same row then.
                        FeedEntity.ListsBean.InteractBean interact = mAdapter.getData().get(position).getInteract();

                        interact.setMarked(marked == 0 ? 1 : 0);
                        // The like/dislike choice is read back from params to decide between +1
                        // and -1.
                        interact.setFavorite_count(interact.getFavorite_count() + ("like".equals(params.get("type")) ? 1 : -1));

                        // The empty payload asks for a partial rebind of that single row.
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
}
