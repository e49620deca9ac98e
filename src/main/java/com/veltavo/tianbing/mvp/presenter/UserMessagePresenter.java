/*
 * Drives a fragment's message list and its reply and follow actions through the contract Model and
 * View. requestUserMessage pages the list from the server using the shared index, count and remain
 * fields, which localFeed also overwrites from the copy a pull-to-refresh cached under
 * "message_feed". Replies go through replyComment: text-only replies go straight to
 * doReplyComment, while replies with a picture first fetch an upload token, upload the picture and
 * then post with the uploaded key. Every stream is composed with RxUtils schedulers bound to the
 * view and reports errors through the injected RxErrorHandler, which onDestroy drops.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.DuplicateTool;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.MessageCountTool;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.network.TbUploadManager;
import com.veltavo.tianbing.mvp.contract.UserMessageContract;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@FragmentScope
public class UserMessagePresenter extends BasePresenter<UserMessageContract.Model, UserMessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    UserMessageAdapter mAdapter;
    /**
     * Paging cursor sent as "index"; reset to 0 on pull-to-refresh and replaced by the index in
     * each successful or cached response.
     */
    private int index = 0;
    /**
     * Page size sent as "count"; starts at 20 and is then replaced by whatever count the response
     * returns.
     */
    private int count = 20;
    /**
     * Remaining-item count from the last response, passed with the refresh layout to
     * GlobalUtils.dealRefreshLoadMoreSuccess.
     */
    private int remain;

    @Inject
    public UserMessagePresenter(UserMessageContract.Model model, UserMessageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected error handler after the base teardown has run.
        this.mErrorHandler = null;
    }


    /**
     * Loads a page without posting the new-count event afterwards.
     */
    public void requestUserMessage(boolean pullToRefresh) {
        requestUserMessage(pullToRefresh, false);
    }

    /**
     * Fetches one page with the current index and count and an empty category. A pull-to-refresh
     * resets index to 0, caches the whole response, replaces the adapter data and records the
     * "official" last time; a load-more appends only the entries DuplicateTool keeps against those
     * already shown. Example: a refresh sends index 0 and count 20; if the response carries index
     * 20 and count 20, the next load-more sends those. When refreshMsg is true, a successful load
     * posts "message.notice.newcount" with tag "push_action" on EventBus.
     */
    @SuppressWarnings("ConstantConditions")
    public void requestUserMessage(boolean pullToRefresh, boolean refreshMsg) {
        if (pullToRefresh) index = 0;
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("count", count);
        map.put("category", "");
        mModel.getMessageList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserMessageEntity>(mErrorHandler) {

                    @Override
                    public void onNext(UserMessageEntity feedEntity) {
                        EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                        // Copies the page into a new list, so replaceData gets a list separate
                        // from the response's own list.
                        List<UserMessageEntity.ListsBean> list = new ArrayList<>();
                        list.addAll(feedEntity.getData().getLists());
                        if (pullToRefresh) {
                            ApiCacheManager.getInstance().saveEntity("", "message_feed", UserMessageEntity.class, feedEntity);
                            // The previous "official" last time is loaded into the adapter before
                            // saveLastTime overwrites it, so the adapter keeps the old timestamp
                            // while the new data is bound.
                            mAdapter.setTempTimestamp(MessageCountTool.loadLastTime("official"));
                            mAdapter.replaceData(list);
                            MessageCountTool.saveLastTime("official");
                            mRootView.refreshData();
                        } else {
                            List<UserMessageEntity.ListsBean> baseQuickAdapterData = mAdapter.getData();
                            List<UserMessageEntity.ListsBean> resultData = feedEntity.getData().getLists();

                            //去重
                            resultData = DuplicateTool.duplicateMessage(baseQuickAdapterData, resultData);

                            // Appends only what DuplicateTool returned, not the raw page.
                            mAdapter.addData(resultData);
                        }
                        // remain, index and count are read from the response only after the
                        // adapter has been updated, so the next request continues from the values
                        // this page reported.
                        remain = feedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());

                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();
                        mRootView.setEmptyView();
                        if (refreshMsg) {
                            EventBus.getDefault().post("message.notice.newcount", "push_action");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The retry action reruns the same kind of load through the one-argument
                        // overload, so refreshMsg is false and a retry never posts the new-count
                        // event.
                        EmptyStatusTool.configUserpageEmptyStatus(pullToRefresh, mRootView.getFragment().getActivity(), mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mAdapter, t,
                                () -> requestUserMessage(pullToRefresh));

                        GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());
                    }
                });
    }


    /**
     * Fills the list from the response cached by the last pull-to-refresh, treating it as a
     * refresh and restoring remain, index and count from it. It touches neither the last-time
     * records nor the empty view, and its onError does nothing, so a cache failure leaves the
     * adapter as it was.
     */
    public void localFeed() {
        ApiCacheManager.getInstance().<UserMessageEntity>fromCache("", "message_feed", UserMessageEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserMessageEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserMessageEntity feedEntity) {
                        mAdapter.replaceData(feedEntity.getData().getLists());
                        remain = feedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(true, remain, mRootView.getRefreshLayout());
                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * 评论回复
     *
     * @param picture
     */
    public void replyComment(HashMap<String, Object> options, String id, PhotoPreviewEntity picture) {
        if (picture == null || TextUtils.isEmpty(picture.getPhotoPath())) {//不传图，直接回复文字
            doReplyComment(options, id, "");
            return;
        }
        // With a picture path, the upload runs first and the reply is sent from the upload
        // callback.
        uploadCommentImage(options, id, picture);
    }

    /**
     * Shows the loading view, asks for one token in category "feed_image", uploads the picture
     * with the first returned key and the token, then calls doReplyComment with the stored key.
     * Every failure path (empty token data, empty key, failed upload, request error) hides the
     * loading view; the first three also show a toast.
     */
    private void uploadCommentImage(HashMap<String, Object> outOptions, String id, PhotoPreviewEntity selectedPic) {
        mRootView.showLoadingRightNow();
        HashMap<String, Object> params = new HashMap<>();
        params.put("category", "feed_image");
        params.put("count", "1");
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UploadTokenEntity uploadTokenEntity) {
                        // Checks for a null response, null data or an empty key list before the
                        // get(0) below.
                        if (uploadTokenEntity == null || uploadTokenEntity.getData() == null || uploadTokenEntity.getData().getKey_lists() == null || uploadTokenEntity.getData().getKey_lists().size() == 0) {
                            ToastUtils.show("图片上传失败，请重试");
                            mRootView.hideLoading();
                            return;
                        }
                        UploadTokenEntity uploadTokenBean = uploadTokenEntity.getData();
                        TbUploadManager.getInstance().upload(selectedPic.getPhotoPath(), new TbUploadManager.UploadListener() {
                            @Override
                            public void onUploadSucceed(String key) {
                                if (!TextUtils.isEmpty(key)) {
                                    if (selectedPic.getPoint() != null) {
                                        // Example: key "abc" with point (640, 480) becomes
                                        // "abc?w=640&h=480"; without a point the key is sent
                                        // unchanged.
                                        key += "?w=" + selectedPic.getPoint().x + "&h=" + selectedPic.getPoint().y;
                                    }
                                    doReplyComment(outOptions, id, key);
                                } else {
                                    ToastUtils.show("图片上传失败，请重试");
                                    mRootView.hideLoading();
                                }
                            }

                            @Override
                            public void onUploadFailed(ResponseInfo responseInfo) {
                                ToastUtils.show("图片上传失败，请重试");
                                mRootView.hideLoading();
                            }
                        }, uploadTokenBean.getKey_lists().get(0), uploadTokenBean.getUpload_token());
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * When fileName is non-empty it is added as "images" to the caller's options map, so that map
     * is changed in place. The options are then posted, and the result is handed to the view with
     * the original id.
     */
    public void doReplyComment(HashMap<String, Object> options, String id, String fileName) {
        if (!TextUtils.isEmpty(fileName))
            options.put("images", fileName);

        // Skips the request when the model is no longer set.
        if (mModel == null)
            return;

        mModel.doReplyComment(GlobalUtils.generateJson(options))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReplyResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ReplyResultEntity result) {
                        mRootView.doCommentReplyed(result, id);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Splits the url into its base url and its query parameters and sends the parameters as a JSON
     * string. The response body is ignored; only errors reach the error handler.
     */
    public void doWebRequest(String url) {
        mModel.doWebRequest(GlobalUtils.getUrl(url), GlobalUtils.generateJsonStr(GlobalUtils.getUrlParams(url)))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }

    /**
     * Sends "follow" when GlobalUtils.relationFocusable accepts the current relation and
     * "unfollow" otherwise, with the target id as "remoteid" and source "personal". The relation
     * returned by the server goes back to the view with the row position.
     */
    public void doFocusAction(String relation, String sweetid, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("remoteid", sweetid);
        map.put("source", "personal");
        mModel.doFocusAction(GlobalUtils.generateJson(map), GlobalUtils.relationFocusable(relation) ? "follow" : "unfollow")
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowResultEntity followResultEntity) {
                        // This local shadows the relation parameter and holds the server's answer,
                        // not the value that was sent.
                        String relation = followResultEntity.getData().getRelation();
                        mRootView.onFocusResult(relation, position);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
