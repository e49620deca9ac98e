/*
 * Loads the home page's banner, feed, tag and preference data, from the network through the model
 * and from ApiCacheManager caches, and hands the results to the FeedAdapter and the view. Feed
 * paging state (index, remain, count) is overwritten by every feed response and cached load, and
 * index is sent with the next request; a pull-to-refresh resets index to 0 first. Load-more pages
 * are deduplicated against the adapter's data and appended to the feed cache. Each page has ad
 * slots inserted and then goes through adObservable to load ads before reaching the adapter.
 * Banner, feed and tag requests write the same cache keys their local* counterparts read.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.app.utils.LoggerDotUtils;
import com.veltavo.tianbing.app.utils.other.DuplicateTool;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.HomePageContract;
import com.veltavo.tianbing.mvp.entity.BannerEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.HomeEssayFilterAdapter;
import com.veltavo.tianbing.utils.AdHelper;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.ad.SimpleNativeExpressListener;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ifmvo.togetherad.core.helper.AdHelperNativeExpress;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@FragmentScope
public class HomePagePresenter extends BasePresenter<HomePageContract.Model, HomePageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FeedAdapter mAdapter;
    /**
     * Paging cursor sent as "index"; replaced by the server's index after each response and reset
     * to 0 on pull-to-refresh.
     */
    private int index = 0;
    /**
     * Server-reported remainder, passed to dealRefreshLoadMoreSuccess after each page.
     */
    private int remain = 1;
    /**
     * True until the first pull-to-refresh request has been built, so every request up to and
     * including that one carries source=start.
     */
    private boolean isFirst = true;
    /**
     * Page size sent as "count", overwritten by the count in each response or cached entity.
     */
    public int count = 20;
    /**
     * Feed view-type preferences; rebuilt with all three defaults by createPref and persisted
     * under the "homepage_preferences" cache with an empty key.
     */
    private FeedValueEntity mPreferences;
    private HomeEssayFilterAdapter mTagFilterAdapter;
    /**
     * isMarking blocks overlapping markFeed calls; needToast becomes true once a feed response
     * reaches flatMap and is read in the feed onError.
     */
    private boolean isMarking, needToast;
    /**
     * Middle part of the per-user show-index key, e.g. sweetid "u1" and type 0 give
     * "u1showIndex0".
     */
    private static final String SHOW_INDEX = "showIndex";

    @Inject
    public HomePagePresenter(HomePageContract.Model model, final HomePageContract.View rootView) {
        super(model, rootView);
    }

    public void requestBanner(int type) {
        // Type goes through dealType, so a type of 0 or less is sent as an empty string.
        Object mType = dealType(type);
        Map<String, Object> params = new HashMap<>();
        params.put("type", mType);
        mModel.getBannerList(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BannerEntity>(mErrorHandler) {

                    // The banner is cached under the type string before the view is updated, so
                    // localHeader can show it on a later start.
                    @Override
                    public void onNext(BannerEntity t) {
                        //缓存轮播
                        ApiCacheManager.getInstance().saveEntity(type + "", "homepage_banner", BannerEntity.class, t);
                        mRootView.onUpdateBanner(t);
                    }

                    // Empty override: banner failures are dropped without reaching the error
                    // handler.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Reads the cache entry requestBanner writes, keyed by type under "homepage_banner"; cache
     * errors are ignored.
     */
    public void localHeader(int type) {
        ApiCacheManager.getInstance().fromCache(type + "", "homepage_banner", BannerEntity.class).compose(
                RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BannerEntity>(mErrorHandler) {

                    @Override
                    public void onNext(BannerEntity t) {
                        mRootView.onUpdateBanner(t);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Positive types are sent as integers, anything else as an empty string, e.g. 202 stays 202
     * while 0 becomes "".
     */
    private Object dealType(int type) {
        return type > 0 ? type : "";
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRemain() {
        return remain;
    }

    public void saveShowIndexToSp(Context context, int type, int index) {
        String sweetId = UserManager.getInstance().getLoginResult().getSweetid();
        // No value is stored when the login result has an empty sweetid.
        if (TextUtils.isEmpty(sweetId)) return;
        SharedPref.getInstance(context).putInt(sweetId + SHOW_INDEX + type, index);
    }

    public int getShowIndexFromSp(Context context, int type) {
        String sweetId = UserManager.getInstance().getLoginResult().getSweetid();
        // Returns -1 both when sweetid is empty and when nothing has been saved for this user and
        // type.
        if (TextUtils.isEmpty(sweetId)) return -1;
        return SharedPref.getInstance(context).getInt(sweetId + SHOW_INDEX + type, -1);
    }

    /**
     * Collects ids of adapter items after showIndex; the pre-increment excludes showIndex itself.
     * Example: 5 items and showIndex 2 give the ids at 3 and 4, showIndex -1 gives all 5, and
     * showIndex 4 or more gives an empty list.
     */
    public List<String> getUnShowFeedId(int showIndex) {
        List<String> unShow = new ArrayList<>();
        if (mAdapter.getData().size() > ++showIndex) {
            for (int i = showIndex; i < mAdapter.getData().size(); i++) {
                unShow.add(mAdapter.getData().get(i).getFeedid());
            }
        }
        return unShow;
    }

    /**
     * Builds request parameters from the current paging state and filters, picks an endpoint by
     * type, then post-processes the page in flatMap before updating the adapter.
     */
    public void requestFeed(final boolean pullToRefresh, final int type, Set<String> preferenceSet, Set<String> filterSet, String orderType, String filterType, int showIndex) {
        if (pullToRefresh) {
            index = 0;
            LoggerDotUtils.pullLogger("other", mRootView.getFragment().getActivity());
        }
        Observable<FeedEntity> feedObservable;
        Object mType = dealType(type);
        // Types 201 and 202 use getShred, and only 202 also sends "type"; every other type uses
        // getFeedList with filterType as "type".
        if (type == 201 || type == 202) {
            Map<String, Object> params = new HashMap<>();
            params.put("index", index);
            params.put("count", count);
            if (type == 202) params.put("type", mType);
            params.put("keyword", TextUtils.join(",", filterSet));
            params.put("order_type", orderType);
            if (isFirst) params.put("source", "start");
            // Unshown ids are taken from the adapter before it is replaced, so items after
            // showIndex from the previous list go to the server.
            if (pullToRefresh) params.put("unshow_feedids", TextUtils.join(",", getUnShowFeedId(showIndex)));
            feedObservable = mModel.getShred(GlobalUtils.generateJson(params));
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("index", index);
            params.put("count", count);
            params.put("type", filterType);
            // An empty preference set falls back to all three view types, "BG,BL,GL".
            params.put("view_type", preferenceSet.size() == 0 ? "BG,BL,GL" : TextUtils.join(",", preferenceSet));
            params.put("keyword", TextUtils.join(",", filterSet));
            params.put("order_type", orderType);
            if (isFirst) params.put("source", "start");
            if (pullToRefresh) params.put("unshow_feedids", TextUtils.join(",", getUnShowFeedId(showIndex)));
            feedObservable = mModel.getFeedList(GlobalUtils.generateJson(params));
        }
        // Cleared only after a refresh request, and after its params were built, so this request
        // still carries source=start.
        if (pullToRefresh && isFirst) {
            isFirst = false;
        }
        feedObservable.flatMap(feedData -> {
            // Ad spacing values go to AdHelper.addFeedAd: 4/6 for type 201, 4/5 for type 0, and
            // 0/0 for any other type.
            int needFeed = 0, needAd = 0;
            if (type == 201) {
                needFeed = 4;
                needAd = 6;
            } else if (type == 0) {
                needFeed = 4;
                needAd = 5;
            }
            needToast = true;
            List<FeedEntity.ListsBean> resultList;
            // A refresh caches the whole non-empty response under type_orderType, e.g. type 0
            // gives "0_" + orderType, replacing what was there before.
            if (pullToRefresh) {
                if (feedData.getData().getLists().size() != 0) {
                    ApiCacheManager.getInstance().saveEntity(type + "_" + orderType, "homepage_feed", FeedEntity.class, feedData);
                }
                resultList = feedData.getData().getLists();
            } else {
                // Load-more removes items already in the adapter; if any remain they replace the
                // response's list and are appended to the cache.
                resultList = DuplicateTool.duplicateFeed(mAdapter.getData(), feedData.getData().getLists());
                if (resultList.size() != 0) {
                    feedData.getData().setLists(resultList);
                    //缓存Feed
                    addSaveFeed(type + "_" + orderType, feedData);
                }
            }
            // Paging state is overwritten from the response even when deduplication left no new
            // items.
            remain = feedData.getData().getRemain();
            index = feedData.getData().getIndex();
            count = feedData.getData().getCount();
            // On refresh no existing data is passed, because the adapter's data will be replaced
            // rather than extended.
            List<FeedEntity.ListsBean> needAdList = AdHelper.addFeedAd(pullToRefresh ? null : mAdapter.getData(), resultList, needFeed, needAd);
            return adObservable(needAdList);
        }).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<Pair<List<FeedEntity.ListsBean>, List<TTNativeExpressAd>>>(mErrorHandler) {
            @Override
            public void onNext(Pair<List<FeedEntity.ListsBean>, List<TTNativeExpressAd>> feedPair) {
                // A refresh stops the refresh indicator, shows the empty view for an empty page,
                // replaces the data with feeds merged with their loaded ads, and resets the viewed
                // index.
                if (pullToRefresh) {
                    EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                    if (feedPair.first.isEmpty()) {
                        mRootView.setEmptyView();
                    }
                    mAdapter.replaceData(AdHelper.mergeFeedAd(feedPair.first, feedPair.second));
                    mRootView.resetViewedIndex();
                } else {
                    mAdapter.addData(AdHelper.mergeFeedAd(feedPair.first, feedPair.second));
                }
                GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // With no data on screen, the empty-status view gets a retry action that re-runs a
                // refresh with the same arguments.
                if (mAdapter.getData().isEmpty()) {
                    EmptyStatusTool.configEmptyStatus(pullToRefresh,
                            mRootView.getFragment().getActivity(),
                            mRootView.getRecyclerView(),
                            mRootView.getRefreshLayout(),
                            mAdapter, t, () -> {
                                // For types 0 and 202, the retry also reloads tags when a tag
                                // adapter is set but holds no tags.
                                requestFeed(true, type, preferenceSet, filterSet, orderType, filterType, showIndex);
                                //如果获取feed列表也失败了就再次调用获取filter
                                if ((type == 0 || type == 202) && mTagFilterAdapter != null && mTagFilterAdapter.getData().size() == 0) {
                                    //获取标签卡片
                                    getRecommendTag(type);
                                }
                            });
                } else if (needToast) {
                    super.onError(t);
                }
                // Always tells the refresh layout the refresh or load-more failed, whichever
                // branch ran.
                GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());
            }
        });
    }

    /**
     * Wraps ad loading so each feed page waits for its ads. It emits (lists, ads) when ads load,
     * and (lists, null) when all ads fail, no ad helper exists, or the source errors, so the feed
     * still shows.
     */
    public Observable<Pair<List<FeedEntity.ListsBean>, List<TTNativeExpressAd>>> adObservable(List<FeedEntity.ListsBean> lists) {
        return Observable.create((ObservableOnSubscribe<Pair<List<FeedEntity.ListsBean>, List<TTNativeExpressAd>>>) emitter -> {
            // The view supplies the ad helper, sized by the number of feed slots
            // AdHelper.getFeedCount finds in the list.
            AdHelperNativeExpress adHelper = mRootView.getAdHelper(AdHelper.getFeedCount(lists));
            if (adHelper != null) {
                adHelper.getExpressList(new SimpleNativeExpressListener() {
                    @Override
                    public void onAdLoaded(String tag, List<?> resultList) {
                        // Unchecked cast: the listener's result list is treated as
                        // TTNativeExpressAd items.
                        emitter.onNext(new Pair<>(lists, (List<TTNativeExpressAd>) resultList));
                    }

                    @Override
                    public void onAdRenderSuccess(String tag, Object ad) {
                        super.onAdRenderSuccess(tag, ad);
                    }

                    @Override
                    public void onAdFailedAll(String tag) {
                        emitter.onNext(new Pair<>(lists, null));
                    }

                    // When an ad is closed, removes the first adapter item holding that same ad
                    // object, compared by reference.
                    @Override
                    public void onAdClosed(String tag, Object ad) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).getAd() == ad) {
                                mAdapter.remove(i);
                                break;
                            }
                        }
                    }
                });
            } else {
                emitter.onNext(new Pair<>(lists, null));
            }
        }).onErrorResumeNext(v -> {
            return Observable.just(new Pair<>(lists, null));
        });
    }

    /**
     * Read-modify-write of the feed cache. A cached list gets the new page appended, e.g. 20
     * cached plus 15 new saves 35. A missing or incomplete entry, or a failed read, saves the new
     * page alone.
     */
    private void addSaveFeed(String cacheKey, FeedEntity feedData) {
        ApiCacheManager.getInstance().fromCache(cacheKey, "homepage_feed", FeedEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity result) {
                        if (result != null && result.getData() != null && result.getData().getLists() != null) {
                            result.getData().getLists().addAll(feedData.getData().getLists());
                            ApiCacheManager.getInstance().saveEntity(cacheKey, "homepage_feed", FeedEntity.class, result);
                        } else {
                            ApiCacheManager.getInstance().saveEntity(cacheKey, "homepage_feed", FeedEntity.class, feedData);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ApiCacheManager.getInstance().saveEntity(cacheKey, "homepage_feed", FeedEntity.class, feedData);
                    }
                });
    }

    /**
     * Restores a cached feed into the adapter and the paging state so the next load-more continues
     * from the cached index.
     */
    public void localFeed(String cacheKey) {
        ApiCacheManager.getInstance().fromCache(cacheKey, "homepage_feed", FeedEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedData) {
                        mAdapter.replaceData(feedData.getData().getLists());
                        remain = feedData.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(true, remain, mRootView.getRefreshLayout());
                        index = feedData.getData().getIndex();
                        count = feedData.getData().getCount();
                        // localComplete is called from the data, error and completion paths, so
                        // the view ends its local phase whether or not a cache entry exists.
                        if (mRootView != null) {
                            mRootView.localComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.localComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.localComplete();
                        }
                    }
                });
    }

    /**
     * Appends a page supplied by the caller at the end of the adapter, updates paging from it, and
     * adds it to the feed cache under cacheKey.
     */
    public void dealFeed(FeedEntity feedData, String cacheKey) {
        mAdapter.addData(mAdapter.getData().size(), feedData.getData().getLists());
        remain = feedData.getData().getRemain();
        GlobalUtils.dealRefreshLoadMoreSuccess(false, remain, mRootView.getRefreshLayout());
        index = feedData.getData().getIndex();
        count = feedData.getData().getCount();
        //缓存Feed
        addSaveFeed(cacheKey, feedData);
    }

    public void requestBannerClose(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        mModel.closeBanner(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse result) {

                    }
                });
    }

    /**
     * @param marked   0 喜欢 1 不喜欢
     * @param position 需要更新互动数据的条目位置
     */
    public void markFeed(String feedid, int marked, int type, int position) {
        // Calls made while a mark request is in flight are dropped; the flag is cleared on both
        // success and error.
        if (isMarking) return;
        isMarking = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        // marked 0 sends "like", any other value sends "dislike".
        map.put("type", marked == 0 ? "like" : "dislike");
        map.put("source", "recommend");
        mModel.markFeed(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse t) {
                        // Uses the position captured at call time. A like sets marked to 1 and
                        // adds one to favorite_count, e.g. 10 becomes 11; a dislike sets marked to
                        // 0 and subtracts one.
                        FeedEntity.ListsBean.InteractBean interactBean = mAdapter.getData().get(position).getInteract();
                        interactBean.setMarked(marked == 0 ? 1 : 0);
                        interactBean.setFavorite_count(interactBean.getFavorite_count() + ("like".equals(map.get("type")) ? 1 : -1));
                        // Notifies the adapter for this single position with a payload instead of
                        // replacing the item.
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

    public void localPreferences() {
        // Defaults are created first so mPreferences is never null when the cache callbacks report
        // to the view.
        createPref();
        ApiCacheManager.getInstance().fromCache("", "homepage_preferences", FeedValueEntity.class).compose
                (RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedValueEntity>(mErrorHandler) {

                    @Override
                    public void onNext(FeedValueEntity feedValueEntity) {
                        if (mPreferences == null) {
                            createPref();
                        }
                        // Only a fully populated cached entity is used, and only its view_type is
                        // copied onto the defaults; its item_config is not.
                        if (feedValueEntity != null && feedValueEntity.getData() != null && feedValueEntity.getData().getItem_config() != null && feedValueEntity.getData().getView_type() != null) {
                            mPreferences.getData().setView_type(feedValueEntity.getData().getView_type());
                            mRootView.preferencesSuccess(mPreferences, true);
                        } else {
                            mRootView.preferencesSuccess(mPreferences, false);
                        }
                    }

                    // Completion also reports the current preferences with false.
                    @Override
                    public void onComplete() {
                        if (mPreferences == null) {
                            createPref();
                        }
                        if (mRootView != null) {
                            mRootView.preferencesSuccess(mPreferences, false);
                        }
                    }
                });
    }

    /**
     * Stores the chosen view types and persists the whole preference object under the key
     * localPreferences reads.
     */
    public void feedSet(ArrayList<String> data) {
        try {
            if (mPreferences == null || mPreferences.getData() == null) {
                createPref();
            }
            mPreferences.getData().setView_type(data);
            ApiCacheManager.getInstance().saveEntity("", "homepage_preferences", FeedValueEntity.class, mPreferences);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the default preferences: an outer FeedValueEntity whose data is a second
     * FeedValueEntity with three item configs, all selected, and all three values in view_type.
     */
    private void createPref() {
        mPreferences = new FeedValueEntity();
        FeedValueEntity data = new FeedValueEntity();
        String[] textList = new String[]{"BG(言情)", "BL(耽美)", "GL(百合)"};
        String[] valueList = new String[]{"BG", "BL", "GL"};
        ArrayList<String> selectList = new ArrayList<>();
        ArrayList<FeedValueEntity.ItemConfigBean> alList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            FeedValueEntity.ItemConfigBean itemConfigBean = new FeedValueEntity.ItemConfigBean();
            itemConfigBean.setValue(valueList[i]);
            itemConfigBean.setText(textList[i]);
            itemConfigBean.setSelect(true);
            alList.add(itemConfigBean);
            selectList.add(valueList[i]);
        }
        data.setItem_config(alList);
        data.setView_type(selectList);
        mPreferences.setData(data);
    }

    /**
     * Reads the tag cache getRecommendTag writes, keyed by type; error and completion report null
     * to the view.
     */
    public void getLocalTag(int type) {
        ApiCacheManager.getInstance().fromCache(type + "", "homepage_tag", TagRecommendEntity.class).compose(
                RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {
                    @Override
                    public void onNext(TagRecommendEntity result) {
                        if (mRootView != null) {
                            mRootView.tagSuccess(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) {
                            mRootView.tagSuccess(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.tagSuccess(null);
                        }
                    }
                });
    }

    /**
     * Requests up to 100 "homefilter" tags from index 0; feed_type is added only for types 201 and
     * 202.
     */
    public void getRecommendTag(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "homefilter");
        params.put("index", 0);
        params.put("count", 100);
        if (type == 201 || type == 202) {
            params.put("feed_type", type + "");
        }
        mModel.getTagRecommendList(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {

                    @Override
                    public void onNext(TagRecommendEntity t) {
                        //缓存tag
                        ApiCacheManager.getInstance().saveEntity(type + "", "homepage_tag", TagRecommendEntity.class, t);
                        mRootView.tagSuccess(t);
                        //给热门搜索栏目发送更新列表的广播
                        if (t != null && t.getData() != null && !Lists.isEmpty(t.getData().getHot_words())) {
                            EventBus.getDefault().post(t.getData().getHot_words(), "hot_search");
                        }
                    }

                    // Empty override: tag request failures are not passed to the error handler.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Held so the feed retry path can check whether tags have been loaded.
     */
    public void setTagFilterAdapter(HomeEssayFilterAdapter tagFilterAdapter) {
        this.mTagFilterAdapter = tagFilterAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the error handler reference after the base presenter's teardown.
        this.mErrorHandler = null;
    }
}
