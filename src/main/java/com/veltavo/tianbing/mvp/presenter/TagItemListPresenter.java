/*
 * Loads a tag's feed list page by page, and on a full refresh also loads the tag's user list
 * alongside it; it also sends like/dislike marks and follow/unfollow requests and passes each
 * result to the view. The paging cursor fields index, count and remain are shared by getFeedList,
 * combindUserAndFeed and dealFeed. Each request sends the current cursor, and each successful
 * response replaces it, so later calls continue from where the server says the last page ended. A
 * full refresh or a first load resets the cursor to index 0 and count 20. The isMarking flag keeps
 * a second mark request from starting while one is still running.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.TagItemListContract;
import com.veltavo.tianbing.mvp.entity.FeedAndUserEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class TagItemListPresenter extends BasePresenter<TagItemListContract.Model, TagItemListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Page size sent as "count". It starts at 20 and is reset to 20 on a refresh, but after each
     * successful feed response it holds whatever count the server returned.
     */
    private int count = 20;
    /**
     * Cursor sent as "index". It is 0 on a first load and is otherwise the index from the last
     * feed response. The view can also set it directly through setIndex.
     */
    private int index;
    /**
     * Remaining value from the last feed response. getFeedList hands it to the refresh-layout
     * helper, and dealFeed stores it as well.
     */
    private int remain;

    @Inject
    public TagItemListPresenter(TagItemListContract.Model model, TagItemListContract.View rootView) {
        super(model, rootView);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * When isFirst is true, the cursor is reset before the request is built. For example, a first
     * call sends index 0 and count 20; if the response carries index 20, the next call with
     * isFirst false sends index 20.
     */
    public void getFeedList(String tagid, int type, boolean isFirst, String sort, String feedType) {
        if (isFirst) {
            index = 0;
            count = 20;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("classify_type", type);
        map.put("index", index);
        map.put("count", count);
        map.put("tagid", tagid);
        map.put("order_type", sort);
        map.put("feed_type", feedType);
        mModel.getFeedList(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedEntity) {
                        // The response can arrive after the view has detached. Returning here
                        // skips both the view update and the cursor update.
                        if (mRootView == null) {
                            return;
                        }
                        // The view gets the page before the cursor fields change. The isFirst
                        // value captured from the call tells the view whether to replace or
                        // append.
                        mRootView.getFeed(feedEntity.getData(), isFirst);
                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();
                        remain = feedEntity.getData().getRemain();
                        // The false flag here separates this load-more path from the combined
                        // refresh path, which passes true.
                        GlobalUtils.dealRefreshLoadMoreSuccess(false, remain, mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super lets the injected RxErrorHandler report the failure.
                        super.onError(t);
                        // The view may already be gone here as well, as in onNext.
                        if (mRootView != null) {
                            GlobalUtils.dealRefreshLoadMoreFailure(false, mRootView.getRefreshLayout());
                        }
                    }
                });
    }

    /**
     * Always starts from index 0 with count 20, whatever the current cursor is. The user list is
     * always requested from index 0 with count 30.
     */
    public void combindUserAndFeed(String tagid, int type, String sort, String feedType, boolean refresh) {
        index = 0;
        count = 20;
        HashMap map = new HashMap<>();
        map.put("classify_type", type);
        map.put("index", index);
        map.put("count", count);
        map.put("tagid", tagid);
        map.put("order_type", sort);
        map.put("feed_type", feedType);

        HashMap userMap = new HashMap<>();
        userMap.put("tagid", tagid);
        userMap.put("index", 0);
        userMap.put("classify_type", type);
        userMap.put("count",30);
        userMap.put("feed_type", feedType);

        // zip waits for both requests and emits a single FeedAndUserEntity. If either request
        // fails, nothing is emitted and onError runs instead.
        Observable.zip(mModel.getFeedList(GlobalUtils.generateJson(map)), mModel.getTagUserList(GlobalUtils.generateJson(userMap)),
                (feedEntityBaseResponse, tagUserEntityBaseResponse) -> new FeedAndUserEntity(feedEntityBaseResponse.getData(), tagUserEntityBaseResponse.getData()))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedAndUserEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedAndUserEntity feedAndUserEntity) {
                        if (mRootView == null) {
                            return;
                        }
                        EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        mRootView.getFeedAndUser(feedAndUserEntity, refresh);
                        // The empty view is shown only when both the user list and the feed list
                        // are empty. If either one has items, the empty view is not shown.
                        if (Kits.Empty.check(feedAndUserEntity.getTagUserEntity().getLists())
                                && Kits.Empty.check(feedAndUserEntity.getFeedEntity().getLists())) {
                            mRootView.setEmptyView();
                        }
                        // Only the feed part advances the cursor, because later pages come from
                        // getFeedList, which reads only the feed.
                        index = feedAndUserEntity.getFeedEntity().getIndex();
                        count = feedAndUserEntity.getFeedEntity().getCount();
                        GlobalUtils.dealRefreshLoadMoreSuccess(true, feedAndUserEntity.getFeedEntity().getRemain(), mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // If the view is gone, this returns before super.onError, so the error is
                        // not passed to the error handler.
                        if (mRootView == null) {
                            return;
                        }
                        // The view is sent null on failure, so its handler must accept a null
                        // entity.
                        mRootView.getFeedAndUser(null, refresh);
                        // With an empty adapter, the failure is shown as an empty-status page
                        // whose retry repeats this call as a refresh. If the list already has
                        // items, the error is only reported through super.
                        if (mRootView.getFeedAdapter().getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(true, mRootView.getFragment().getActivity(),
                                    mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mRootView.getFeedAdapter(), true, t,
                                    () -> combindUserAndFeed(tagid, type, sort, feedType, true));
                        } else {
                            super.onError(t);
                        }
                        if (mRootView != null) {
                            GlobalUtils.dealRefreshLoadMoreFailure(true, mRootView.getRefreshLayout());

                        }
                    }
                });
    }

    /**
     * Appends a feed page that was fetched elsewhere to the end of the adapter and takes its
     * cursor values. It reads mRootView without a null check, so it relies on the view being
     * attached.
     */
    public void dealFeed(FeedEntity feedEntity) {
        mRootView.getFeedAdapter().addData(mRootView.getFeedAdapter().getData().size(), feedEntity.getData().getLists());
        remain = feedEntity.getData().getRemain();
        index = feedEntity.getData().getIndex();
        count = feedEntity.getData().getCount();
    }

    /**
     * Set while a mark request is running. It is cleared in both onNext and onError, so a failed
     * request does not block later marks.
     */
    private boolean isMarking;

    /**
     * A marked value of 0 sends "like" and any other value sends "dislike". If a mark is already
     * in flight, the call is dropped rather than queued.
     */
    public void markFeed(String feedid, int marked, int position) {
        if (isMarking) {
            return;
        }
        isMarking = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("type", marked == 0 ? "like" : "dislike");
        map.put("source", "feed_tag");
        mModel.markFeed(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        isMarking = false;
                        // The view gets the original marked value and position, not anything read
                        // from the response.
                        mRootView.onLikeCountChanged(marked, position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isMarking = false;
                    }
                });
    }

    public void doFocusAction(String relation, String sweetid, int posistion) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("remoteid", sweetid);
        map.put("source", "feed_tag");
        // If relationFocusable returns true for the current relation, a "follow" action is sent;
        // otherwise an "unfollow" action is sent.
        mModel.doFocusAction(GlobalUtils.generateJson(map), GlobalUtils.relationFocusable(relation) ? "follow" : "unfollow")
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowResultEntity>(mErrorHandler) {

                    @Override
                    public void onNext(FollowResultEntity followResultEntity) {
                        // The relation returned by the server is passed to the view together with
                        // the row position.
                        mRootView.onFocusResult(followResultEntity.getData().getRelation(), posistion);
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
        // The handler is cleared only after super.onDestroy has run.
        this.mErrorHandler = null;
    }
}
