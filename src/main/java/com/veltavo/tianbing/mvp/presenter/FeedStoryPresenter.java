/*
 * Pages through feed lists for one screen. requestFeed picks a request builder by a type string.
 * Each builder puts the shared cursor fields index and count, plus its own filters, into a map,
 * passes it through GlobalUtils.generateJson to a model call, and hands the returned FeedEntity to
 * the view's getFeedList. After each successful page, the response's index, count and remain
 * overwrite the presenter's fields, so the next call continues from where the server says the last
 * one ended. One isLoading flag is shared by every list builder, so a second list request of any
 * kind is dropped until the first succeeds or fails. viewFeed and configGuide sit outside this
 * paging and the flag.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.FeedStoryContract;
import com.veltavo.tianbing.mvp.entity.ConfigGuideEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FeedStoryPresenter extends BasePresenter<FeedStoryContract.Model, FeedStoryContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor. Every subscriber below is built with it, and onDestroy clears it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * True from the moment a list request is sent until its onNext or onError runs. While it is
     * set, every list builder returns at once, so repeated calls are ignored, not queued.
     */
    private boolean isLoading;
    /**
     * Paging cursor sent as "index" by every list builder. It starts at 0 and is replaced by the
     * server's index after each successful page, never incremented locally. All list kinds share
     * it, so switching kinds keeps the previous list's cursor unless setIndex is called.
     */
    private int index;
    /**
     * Page size sent as "count". The value 5 is used only until the first successful response,
     * whose count is then reused.
     */
    private int count = 5;
    /**
     * Holds the remain value of the last successful page; the builders write it but none of them
     * sends it.
     */
    private int remain;

    /**
     * Model and view come in here; the error handler is put into its field afterward by
     * FeedStoryPresenter_MembersInjector.
     */
    @Inject
    public FeedStoryPresenter(FeedStoryContract.Model model, FeedStoryContract.View rootView) {
        super(model, rootView);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Sets the cursor the next list request sends. A pending request's onNext will overwrite it,
     * so set it only when no request is in flight.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 请求列表
     */
    public void requestFeed(String type, String remoteid, String keyword, int feedType, String orderType, ArrayList<String> preferences,
                            ArrayList<String> tagFilterKeyword, String tagFeedType) {
        // Each case forwards only the arguments its builder reads. An unmatched type string does
        // nothing, and a null type throws NullPointerException from the String switch.
        switch (type) {
            case "list":
                requestFeedList(feedType, orderType, preferences, tagFilterKeyword);
                break;
            case "follow":
                requestFeedFollow(feedType);
                break;
            case "publish":
                getPubulishList(remoteid, feedType);
                break;
            case "collect":
                getCollectList(remoteid, feedType);
                break;
            case "search_personal":
                getPersonalFeedList(keyword, remoteid);
                break;
            case "search_follow":
                getFollowFeedList(keyword);
                break;
            case "search_all":
                getGlobalFeed(keyword, orderType);
                break;
            case "search_brief":
                getGlobalFeedBriefList(keyword, orderType, feedType);
                break;
            case "tag_polymer":
                // remoteid is sent as "tagid", tagFeedType as "feed_type", and feedType as "type".
                getTagUserList(remoteid, feedType, orderType, tagFeedType);
                break;
            case "view_history":
                getHistoryFeed(feedType);
                break;
            case "lottery_list":
                getLotteryFeed();
                break;
        }
    }

    /**
     * 根据关键字查询故事列表
     */
    private void getGlobalFeedBriefList(String keyWord, String orderType, int feedType) {
        // If any list request is still pending, this call is dropped and the cursor fields stay
        // unchanged.
        if (isLoading) {
            return;
        }
        isLoading = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("index", index);
        // Sending "type" is the only difference from getGlobalFeed; both use getSearchFeedEntity.
        map.put("type", feedType);
        map.put("count", count);
        map.put("order_type", orderType);
        mModel.getSearchFeedEntity(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity spaceEntity) {
                        // The view receives the entity before index, count and remain are updated,
                        // so a getIndex call made inside getFeedList still sees the cursor used
                        // for this request.
                        mRootView.getFeedList(spaceEntity);
                        remain = spaceEntity.getData().getRemain();
                        index = spaceEntity.getData().getIndex();
                        count = spaceEntity.getData().getCount();
                        // Cleared last, after the cursor fields are copied.
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to the injected RxErrorHandler. The
                        // flag must still be reset here, or every later list request would be
                        // blocked.
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }

    /**
     * Zero or negative types become an empty string, so no number goes out as "type"; for example
     * 0 becomes "" and 3 stays 3.
     */
    private Object dealType(int type) {
        return type > 0 ? type : "";
    }

    /**
     * 请求全局动态列表
     */
    private void requestFeedList(int type, String orderType, ArrayList<String> preferences, ArrayList<String> tagFilterKeyword) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        Object feedType = dealType(type);
        //如果是说说或碎片调用另一个接口
        Observable<FeedEntity> feedEntityObservable;
        // Type 201 or 202 goes to mModel.getShred with a smaller parameter set. Only 202 sends
        // "type" (dealType(202) is 202), and "view_type" is never sent on this branch.
        if(type == 201 || type == 202) {
            Map<String, Object> map = new HashMap<>();
            map.put("index", index);
            map.put("count", count);
            if(type == 202) {
                map.put("type", feedType);
            }
            // The keyword list is joined with commas, so ["a","b"] becomes "a,b". A null or empty
            // list leaves the key out instead of sending an empty value.
            if( tagFilterKeyword != null && tagFilterKeyword.size() != 0) {
                map.put("keyword", TextUtils.join(",", tagFilterKeyword));
            }
            map.put("order_type", orderType);
            feedEntityObservable = mModel.getShred(GlobalUtils.generateJson(map));
        }else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", feedType);
            map.put("index", index);
            map.put("count", count);
            map.put("order_type", orderType);
            // Sent when preferences is null or empty; otherwise the preferences replace it, joined
            // with commas.
            String viewType = "BG,BL,GL";
            if (preferences != null && preferences.size() != 0) {
                viewType = TextUtils.join(",", preferences);
            }
            map.put("view_type", viewType);
            if (tagFilterKeyword != null && tagFilterKeyword.size() != 0) {
                map.put("keyword", TextUtils.join(",", tagFilterKeyword));
            }
            feedEntityObservable = mModel.getFeedList(GlobalUtils.generateJson(map));
        }
        // Both branches share this subscriber, so the cursor update is the same whichever endpoint
        // served the page.
        feedEntityObservable.compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity spaceEntity) {
                        mRootView.getFeedList(spaceEntity);
                        remain = spaceEntity.getData().getRemain();
                        index = spaceEntity.getData().getIndex();
                        count = spaceEntity.getData().getCount();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }


    /**
     * 请求关注列表
     */
    private void requestFeedFollow(int feedType) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("count", count);
        // Unlike requestFeedList, the type is sent as passed, without dealType, so 0 goes out as
        // 0.
        map.put("type", feedType);
        mModel.getFeedFollow(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity followEntity) {
                        mRootView.getFeedList(followEntity);
                        remain = followEntity.getData().getRemain();
                        index = followEntity.getData().getIndex();
                        count = followEntity.getData().getCount();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }


    /**
     * 请求个人发布列表
     */
    private void getPubulishList(String remoteid, int type) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        map.put("index", index);
        map.put("count", count);
        map.put("type", type);
        mModel.getPublishList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity publishEntity) {
                        mRootView.getFeedList(publishEntity);
                        remain = publishEntity.getData().getRemain();
                        index = publishEntity.getData().getIndex();
                        count = publishEntity.getData().getCount();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }

    /**
     * 请求收藏列表
     */
    private void getCollectList(String remoteid, int type) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        HashMap<String, Object> map = new HashMap<>();
        // Same parameters as getPubulishList; only the model call differs.
        map.put("remoteid", remoteid);
        map.put("index", index);
        map.put("count", count);
        map.put("type", type);
        mModel.getCollectList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity collectEntity) {
                        mRootView.getFeedList(collectEntity);
                        remain = collectEntity.getData().getRemain();
                        index = collectEntity.getData().getIndex();
                        count = collectEntity.getData().getCount();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }


    /**
     * 通过关键字获取个人发布列表
     */
    private void getPersonalFeedList(String keyword, String remoteid) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("index", index);
        map.put("count", count);
        // Here "type" is the fixed string "publish", not a numeric feed type.
        map.put("type", "publish");
        map.put("remoteid", remoteid);
        mModel.getPersonalFeedList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity globalFeedEntity) {
                        mRootView.getFeedList(globalFeedEntity);
                        remain = globalFeedEntity.getData().getRemain();
                        index = globalFeedEntity.getData().getIndex();
                        count = globalFeedEntity.getData().getCount();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }

    /**
     * 通过关键字获取关注列表
     */
    private void getFollowFeedList(String keyword) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Only the keyword and the cursor are sent, with no type or user id.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("index", index);
        map.put("count", count);
        mModel.getFollowFeedList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity globalFeedEntity) {
                        mRootView.getFeedList(globalFeedEntity);
                        remain = globalFeedEntity.getData().getRemain();
                        index = globalFeedEntity.getData().getIndex();
                        count = globalFeedEntity.getData().getCount();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }


    /**
     * 根据关键字查询故事列表
     */
    private void getGlobalFeed(String keyWord, String orderType) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        HashMap<String, Object> map = new HashMap<>();
        // No "type" is sent, unlike getGlobalFeedBriefList.
        map.put("keyword", keyWord);
        map.put("index", index);
        map.put("count", count);
        map.put("order_type", orderType);
        mModel.getSearchFeedEntity(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity spaceEntity) {
                        mRootView.getFeedList(spaceEntity);
                        remain = spaceEntity.getData().getRemain();
                        index = spaceEntity.getData().getIndex();
                        count = spaceEntity.getData().getCount();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }

    /**
     * 查询标签列表数据
     */
    private void getTagUserList(String tagid, int type, String orderType, String feedType) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("index", index);
        map.put("count", count);
        map.put("tagid", tagid);
        map.put("order_type", orderType);
        map.put("feed_type", feedType);
        mModel.getTagFeedList(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity entity) {
                        mRootView.getFeedList(entity);
                        // The cursor fields are copied in a different order here. Since all are
                        // set before isLoading is cleared, the order changes nothing.
                        index = entity.getData().getIndex();
                        count = entity.getData().getCount();
                        remain = entity.getData().getRemain();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }
    /**
     * 查询浏览记录
     */
    private void getHistoryFeed(int feedType) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        HashMap map = new HashMap();
        map.put("index", index);
        map.put("count", count);
        // Only this builder sends the feed type as a string, so 3 becomes "3".
        map.put("type", feedType+"");
        mModel.getHistoryList(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity entity) {
                        mRootView.getFeedList(entity);
                        index = entity.getData().getIndex();
                        count = entity.getData().getCount();
                        remain = entity.getData().getRemain();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }

    /**
     * 查询抽奖列表
     */
    private void getLotteryFeed() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Lottery requests send only the cursor.
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("count", count);
        mModel.getLotteryList(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity entity) {
                        mRootView.getFeedList(entity);
                        index = entity.getData().getIndex();
                        count = entity.getData().getCount();
                        remain = entity.getData().getRemain();
                        isLoading = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isLoading = false;
                    }
                });
    }

    /**
     * 观看浏览
     */
    public void viewFeed(String feedId) {
        // Reports one feed as viewed. It ignores isLoading and the cursor, so it can run while a
        // list request is pending.
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        mModel.viewFeed(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                    }

                    // onError is overridden without calling super, so failures of this call never
                    // reach the error handler or the view.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * 引导操作
     */
    public void configGuide(int type) {
        // Type 0, and every type other than 101 or 201, returns without a request.
        if(type == 0) {
            return;
        }
        String key = null;
        switch (type) {
            case 101:
                key = "config_story";
                break;
            case 201:
                key = "config_brief";
                break;
            default:
                return;
        }
        // The guide id is the type's digits reversed: 101 gives "101" and 201 gives "102".
        String guideid = new StringBuilder(String.valueOf(type)).reverse().toString();
        // key is assigned inside the switch, so it is not effectively final. This copy lets the
        // anonymous subscriber capture it.
        String finalKey = key;
        // A stored true for this key means a matching answer was already received, so no request
        // is sent.
        if(SharedPref.getInstance(mRootView.getActivity()).getBoolean(key)) {
            return;
        }
        Map map = new HashMap();
        map.put("guideids", guideid);

        mModel.configGuide(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConfigGuideEntity>(mErrorHandler) {

                    @Override
                    public void onNext(ConfigGuideEntity configGuideEntity) {
                        // Only the entry whose guideid equals the reversed id counts. If none
                        // matches, nothing is stored and the next configGuide call asks again.
                        for(ConfigGuideEntity.ListsBean bean:configGuideEntity.getData().getLists()) {
                            if(!bean.getGuideid().equals(guideid)) {
                                continue;
                            }
                            // guideResult runs only when show is 1, but the key is stored either
                            // way, so a guide the server declines is not asked about again.
                            if(bean.getShow() ==1) {
                                mRootView.guideResult();
                            }
                            SharedPref.getInstance(mRootView.getActivity())
                                    .putBoolean(finalKey, true);
                            break;
                        }
                    }

                    // Failures skip the error handler and leave the key unset, so a later call
                    // retries.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter's handler reference after BasePresenter's own teardown.
        this.mErrorHandler = null;

    }
}
