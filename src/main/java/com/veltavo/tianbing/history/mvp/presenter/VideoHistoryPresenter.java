/*
 * Drives a paged list of feed entries of request type "203" for the view: getTagUserList fetches
 * pages through the model, and the index/count/remain cursor from each response decides the next
 * request and whether loading more continues. Entries live in the injected adapter. Each path
 * reads that adapter: paging failures show an empty state only while it holds no data,
 * cleanHistory empties it, and dealFeed appends to it. markFeed sends a like or dislike request
 * for one entry and reports back by list position.
 */
package com.veltavo.tianbing.history.mvp.presenter;

import android.view.View;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.history.mvp.contract.VideoHistoryContract;
import com.veltavo.tianbing.history.mvp.ui.adapter.VideoHistoryAdapter;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class VideoHistoryPresenter extends BasePresenter<VideoHistoryContract.Model, VideoHistoryContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    VideoHistoryAdapter mVideoHistoryAdapter;
    /**
     * Only the first getTagUserList request uses the loading-dialog transformer. It is cleared
     * after that request succeeds or fails, so later refreshes and retries load without the
     * dialog.
     */
    private boolean isFirst = true;
    /**
     * index and count are sent with each page request and then replaced by the values the server
     * returns, so each call continues where the last response ended.
     */
    private int index ;
    private int count = 20;
    /**
     * The remaining-item count from the last page. It is passed to
     * GlobalUtils.dealRefreshLoadMoreSuccess, and forced to 0 when a page comes back short.
     */
    private int remain;
    /**
     * Set while a markFeed request is in flight and cleared on success or error, so taps made
     * during that time are dropped.
     */
    private boolean isMarking;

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

    @Inject
    public VideoHistoryPresenter(VideoHistoryContract.Model model, VideoHistoryContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * A refresh resets the cursor to index 0 and count 20; otherwise the stored cursor is reused.
     * The response then overwrites index, count and remain.
     */
    public void getTagUserList(boolean isRefresh) {
        if (isRefresh) {
            index = 0;
            count = 20;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "203");
        map.put("index", index);
        map.put("count", count);
        mModel.getFeedList(GlobalUtils.generateJson(map))
                .compose(isFirst ? RxUtils.applySchedulersWithLoading(mRootView) : RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity feedEntity) {
                        if (isRefresh) {
                            EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        }
                        isFirst = false;
                        // The view gets the entity before the cursor fields are overwritten, so
                        // getIndex/getCount/getRemain still return the previous request's values
                        // during this callback.
                        mRootView.getFeed(feedEntity, isRefresh);
                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();
                        remain = feedEntity.getData().getRemain();
                        // The cutoff is a fixed 20, not count. For example, a response with remain
                        // 35 but 12 items still ends with remain 0.
                        if (feedEntity.getData().getLists() == null || feedEntity.getData().getLists().size() < 20) {
                            // 服务器返回不足20个数据时，就不加载更多
                            remain = 0;
                        }
                        mRootView.getDeleteIv().setVisibility(View.VISIBLE);
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, remain, mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With nothing yet shown, failure becomes an empty-status screen whose
                        // retry repeats this same call with the same isRefresh, and the delete
                        // icon is hidden. With data already listed, only the default error handler
                        // reports it.
                        if (mVideoHistoryAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(isRefresh, mRootView.getActivity(),
                                    mRootView.getRecyclerView(),
                                    mRootView.getRefreshLayout(), mVideoHistoryAdapter, t, () -> getTagUserList(isRefresh));
                            if (mRootView.getDeleteIv() != null) {
                                mRootView.getDeleteIv().setVisibility(View.INVISIBLE);
                            }
                        } else {
                            super.onError(t);
                        }
                        // Cleared on failure too, so the retry from the empty-status screen runs
                        // without the loading dialog.
                        isFirst = false;
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    /**
     * Only a successful response empties the adapter and notifies the view. On error the default
     * handler reports it and the list stays as it was.
     */
    public void cleanHistory() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "203");
        mModel.cleanHistory(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mVideoHistoryAdapter.replaceData(new ArrayList<>());
                        mRootView.onCleanHistory();
                    }
                });
    }

    /**
     * Appends a page fetched elsewhere to the end of the adapter and takes over its cursor. Unlike
     * getTagUserList, it keeps the server's remain without the 20-item cutoff.
     */
    public void dealFeed(FeedEntity feedEntity) {
        mVideoHistoryAdapter.addData(mVideoHistoryAdapter.getData().size(), feedEntity.getData().getLists());
        // remain is assigned inside the argument, so the stored field and the value passed on are
        // the same.
        GlobalUtils.dealRefreshLoadMoreSuccess(false, remain = feedEntity.getData().getRemain(), mRootView.getRefreshLayout());
        index = feedEntity.getData().getIndex();
        count = feedEntity.getData().getCount();
    }

    /**
     * 调用 收藏/取消收藏 接口
     *
     * @param feedid 作品id
     * @param marked 标识状态，0未收藏，1已收藏
     */
    public void markFeed(String feedid, final int marked, final int position) {
        // While a request is pending, a second call returns at once with no request and no view
        // callback.
        if (isMarking) {
            return;
        } else {
            isMarking = true;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid",feedid);
        // marked 0 sends "like"; any other value sends "dislike".
        map.put("type",marked == 0 ? "like" : "dislike");
        map.put("source","recommend");
        mModel.markFeed(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // The flag is reset before the view callback, so the view can start
                        // another mark from onLikeCountChanged.
                        isMarking = false;
                        mRootView.onLikeCountChanged(marked,position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isMarking = false;
                    }
                });
    }

}
