/*
 * Loads a paged list of lottery feeds and sends like or dislike marks for single feeds, handing
 * results to the view and to the injected FeedAdapter. getLotteryFeedList builds a JSON request
 * from index and count. Its success path stores the next index, count and remain from the
 * response, so the next load-more call continues from there. dealFeed applies the same bookkeeping
 * for a page fetched elsewhere. isFirst picks a loading-style scheduler until the first reply, and
 * isMarking keeps at most one mark request in flight.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.view.View;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.LotteryListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LotteryListPresenter extends BasePresenter<LotteryListContract.Model, LotteryListContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    FeedAdapter mFeedAdapter;

    /**
     * Paging cursor sent as "index"; it starts at 0 and is replaced by the server value after each
     * page.
     */
    private int index;
    /**
     * Page size sent as "count"; it is reset to 20 on every refresh.
     */
    private int count = 20;
    /**
     * Server-reported remainder, passed to GlobalUtils.dealRefreshLoadMoreSuccess together with
     * the refresh flag.
     */
    private int remain;
    /**
     * True until the first list reply, success or error, arrives; only requests made before then
     * use applySchedulersWithLoading.
     */
    private boolean isFirst = true;
    /**
     * Set while a markFeed request is pending and cleared in both onNext and onError.
     */
    private boolean isMarking;

    @Inject
    public LotteryListPresenter(LotteryListContract.Model model, LotteryListContract.View rootView) {
        super(model, rootView);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    /**
     * 获取抽奖活动feed列表
     *
     * @param tag         刷新标识
     */
    public void getLotteryFeedList(boolean tag){
        // A refresh restarts from the first page: with tag true the request carries index 0 and
        // count 20, whatever an earlier load-more left behind.
        if (tag){
            index = 0;
            count = 20;
        }

        HashMap<String,Object> map = new HashMap<>();
        map.put("index",index);
        map.put("count",count);

        mModel.getLotteryFeedList(GlobalUtils.generateJson(map))
                .compose(isFirst ? RxUtils.applySchedulersWithLoading(mRootView):RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedEntity) {
                        isFirst = false;
                        mRootView.getFeed(feedEntity,tag);

                        //记录下次请求参数
                        index = feedEntity.getData().getIndex();
                        // For example, after a refresh reply with index 20, count 20 and remain
                        // 35, the next call with tag false sends index 20 and count 20.
                        count = feedEntity.getData().getCount();
                        remain = feedEntity.getData().getRemain();

                        GlobalUtils.dealRefreshLoadMoreSuccess(tag,remain,mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With nothing shown yet, the failure is rendered as an empty-state screen
                        // whose retry action repeats the same call with the same tag. Once items
                        // exist, the failure goes to the default ErrorHandleSubscriber handling
                        // and the list stays as it is.
                        if (mFeedAdapter.getData().isEmpty()){
                            EmptyStatusTool.configEmptyStatus(tag, mRootView.getActivity(), mRootView.getRecyclerView(),
                                    mRootView.getRefreshLayout(), mFeedAdapter, t, () -> getLotteryFeedList(tag));
                            // getDeleteIv may return null, so the check covers views without that
                            // icon.
                            if (mRootView.getDeleteIv() != null){
                                mRootView.getDeleteIv().setVisibility(View.INVISIBLE);
                            }
                        }else{
                            super.onError(t);
                        }
                        // Cleared on failure too, so a retry after a failed first load no longer
                        // uses the loading scheduler.
                        isFirst = false;
                        GlobalUtils.dealRefreshLoadMoreFailure(tag,mRootView.getRefreshLayout());
                    }
                });
    }

    /**
     * 处理feed集合（追加到列表末尾）
     */
    public void dealFeed(FeedEntity loadFeedEntity){
        // Appends at the current end of the adapter data, leaving existing items in place.
        mFeedAdapter.addData(mFeedAdapter.getData().size(),loadFeedEntity.getData().getLists());

        remain = loadFeedEntity.getData().getRemain();
        GlobalUtils.dealRefreshLoadMoreSuccess(false,remain,mRootView.getRefreshLayout());

        // Same cursor update as the success path of getLotteryFeedList, so a load-more after
        // dealFeed continues from this page.
        index = loadFeedEntity.getData().getIndex();
        count = loadFeedEntity.getData().getCount();
    }

    /**
     * 点赞/点踩时调用
     *
     * @param feedid:feedid（必选）
     * @param marked:喜欢/不喜欢（0=喜欢，其他=不喜欢，必选）
     * @param changePosition:变更的条目位置
     */
    public void markFeed(String feedid,final int marked,int changePosition){
        // A second mark sent while one is pending is dropped silently, not queued.
        if (isMarking) return;

        isMarking = true;
        HashMap<String,Object> map = new HashMap<>();
        map.put("feedid",feedid);
        // Only 0 maps to "like"; every other value, negatives included, is sent as "dislike", and
        // source is always "personal".
        map.put("type",marked == 0 ? "like" : "dislike");
        map.put("source","personal");

        mModel.markFeed(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        isMarking = false;
                        // The view receives the caller's marked value and position, not anything
                        // read from the server result.
                        mRootView.onLikeCountChanged(marked,changePosition);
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
        // Cleared after the base class teardown, so the presenter no longer holds the handler.
        mErrorHandler = null;
    }
}
