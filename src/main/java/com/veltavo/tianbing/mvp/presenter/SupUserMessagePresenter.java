/*
 * Runs a paged list of user messages for a fragment, along with the reply, follow, reward-reply,
 * unlink and cakeBixin actions started from it. requestUserMessage sends index, count and category
 * as JSON. On success it either replaces the adapter contents (refresh) or appends the new entries
 * (load more), then keeps the server's index and count for the next page. replyComment either
 * replies at once, or first fetches an upload token, uploads the picked image and then calls
 * doReplyComment with the returned key. Every other action posts one JSON request and reports back
 * to the view, and errors go through ErrorHandleSubscriber with the injected RxErrorHandler.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.veltavo.tianbing.app.utils.other.DuplicateTool;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.MessageCountTool;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.network.TbUploadManager;
import com.veltavo.tianbing.mvp.contract.SupUserMessageContract;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * The paging state index, count and remain lives on the instance and is read and written by every
 * response of requestUserMessage.
 */
@FragmentScope
public class SupUserMessagePresenter extends BasePresenter<SupUserMessageContract.Model, SupUserMessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * The adapter's data list is what load more compares against for duplicates. Whether it is
     * empty also picks the error path in requestUserMessage.
     */
    @Inject
    UserMessageAdapter mAdapter;
    /**
     * Offset sent as index. A refresh resets it to 0; otherwise it is only replaced by the index
     * the server returns after a successful page.
     */
    private int index = 0;
    /**
     * Page size sent as count. It starts at 20, but the count the server returns replaces it after
     * every successful page.
     */
    private int count = 20;
    /**
     * Number of items the server reports as left. It is passed with the refresh flag to
     * dealRefreshLoadMoreSuccess to finish the refresh layout.
     */
    private int remain;

    @Inject
    public SupUserMessagePresenter(SupUserMessageContract.Model model, SupUserMessageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, then four injected references are cleared. mAdapter is not
        // cleared here.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * With pullToRefresh true it starts from offset 0 and replaces the list; with false it
     * continues from the stored index and appends. Example: the first refresh sends index 0 and
     * count 20; if the reply carries index 20, the next load more sends index 20.
     */
    public void requestUserMessage(final boolean pullToRefresh, String category) {
        if (pullToRefresh) index = 0;

        HashMap<String, Object> params = new HashMap<>();
        params.put("index", index);
        params.put("count", count);
        params.put("category", category);

        mModel.getMessageList(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserMessageEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserMessageEntity feedEntity) {
                        // Copies the response entries into a new list, so replaceData gets a list
                        // separate from the response object.
                        List<UserMessageEntity.ListsBean> listsBeans = new ArrayList<>();
                        listsBeans.addAll(feedEntity.getData().getLists());
                        if (pullToRefresh) {
                            EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                            // The last-seen time for this category is loaded into the adapter
                            // before saveLastTime overwrites it. Swapping the two calls would give
                            // the adapter the time of this refresh instead of the previous one.
                            mAdapter.setTempTimestamp(MessageCountTool.loadLastTime(category));
                            // An empty first page clears the old rows explicitly and shows the
                            // empty view. replaceData is used only when there is something to
                            // show.
                            if (listsBeans.isEmpty()) {
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                // 加载空布局
                                mRootView.setEmptyView();
                            } else mAdapter.replaceData(listsBeans);
                            MessageCountTool.saveLastTime(category);
                            mRootView.refreshData();
                        } else {
                            // 此处需要去重并加入到尾部
                            List<UserMessageEntity.ListsBean> duplicate = DuplicateTool.duplicateMessage(mAdapter.getData(),
                                                                                                          feedEntity
                                    .getData()
                                    .getLists
                                            ());
                            // The list handed to DuplicateTool is the raw response list, checked
                            // against what the adapter already holds.
                            mAdapter.addData(duplicate);
                        }
                        // This runs for both refresh and load more, so the layout is finished in
                        // either mode.
                        remain = feedEntity.getData().getRemain();
                        GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());

                        // index and count advance only after a successful page, so a failed load
                        // more retries the same offset next time.
                        index = feedEntity.getData().getIndex();
                        count = feedEntity.getData().getCount();

                        // Posts a string event under the push_action tag after each successful
                        // fetch, for subscribers registered on that tag.
                        EventBus.getDefault().post("message.notice.newcount", "push_action");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // With no rows yet, the error becomes an empty-status page whose retry
                        // runs a full refresh of the same category. With rows already shown, only
                        // the default error handling runs and the list stays visible.
                        if (mAdapter.getData().isEmpty()) {
                            EmptyStatusTool.configEmptyStatus(pullToRefresh, mRootView
                                            .getFragment()
                                            .getActivity(), mRootView.getRecyclerView(), mRootView.getRefreshLayout(),
                                                              mAdapter, t, () -> requestUserMessage(true, category));
                        } else super.onError(t);

                        // Reached on both branches, so the refresh or load-more indicator is
                        // stopped after every error.
                        GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    /**
     * 在回复评论的时候添加图片
     *
     * @param options
     * @param id
     * @param photoPath
     */
    public void replyComment(HashMap<String, Object> options, String id, PhotoPreviewEntity photoPath) {
        // A null preview or an empty path skips the upload and replies with an empty image value,
        // which doReplyComment leaves out of the body.
        if (photoPath == null || TextUtils.isEmpty(photoPath.getPhotoPath())) {
            doReplyComment(options, id, "");
        } else uploadCommentImage(options, id, photoPath);
    }

    /**
     * Chains three asynchronous steps: token request, file upload, reply request. The loading
     * indicator shown here is hidden on every failure branch; on success it stays up into
     * doReplyComment, which uses the loading scheduler variant.
     */
    private void uploadCommentImage(HashMap<String, Object> outOptions, String id, PhotoPreviewEntity selectedPic) {
        mRootView.showLoadingRightNow();
        HashMap<String, Object> map = new HashMap<>();
        // Asks for one key in the feed_image category; only the first key of the returned list is
        // used for the upload.
        map.put("category", "feed_image");
        map.put("count", "1");

        // 上传问题图片时要还得先获取token
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UploadTokenEntity uploadTokenEntity) {
                        // A missing response, data or key list, or an empty key list, ends with a
                        // toast and hides loading, since get(0) below needs at least one key.
                        if (uploadTokenEntity == null || uploadTokenEntity.getData() == null || uploadTokenEntity
                                .getData()
                                .getKey_lists() == null || uploadTokenEntity.getData().getKey_lists().size() == 0) {
                            ToastUtils.show("图片上传失败，请重试");
                            mRootView.hideLoading();
                        } else {
                            UploadTokenEntity data = uploadTokenEntity.getData();
                            TbUploadManager.getInstance().upload(selectedPic.getPhotoPath(), new TbUploadManager
                                    .UploadListener() {
                                @Override
                                public void onUploadSucceed(String key) {
                                    // 将图片添加到option中
                                    if (TextUtils.isEmpty(key)) {
                                        ToastUtils.show("图片上传失败，请重试");
                                        mRootView.hideLoading();
                                    } else {
                                        // Appends the picked image's point as width and height
                                        // parameters. For key k and a point of x=640, y=480, the
                                        // value sent becomes k?w=640&h=480.
                                        String result = key;
                                        if (selectedPic.getPoint() != null) {
                                            result += ("?w=" + selectedPic
                                                    .getPoint()
                                                    .x + "&h=" + selectedPic
                                                    .getPoint()
                                                    .y);
                                        }
                                        // Continues to the reply request with the caller's options
                                        // map and the image value.
                                        doReplyComment(outOptions, id, result);
                                    }
                                }

                                @Override
                                public void onUploadFailed(ResponseInfo info) {
                                    ToastUtils.show("图片上传失败，请重试");
                                    mRootView.hideLoading();
                                }
                            }, data.getKey_lists().get(0), data.getUpload_token());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hiding is needed here because this chain uses applySchedulers, not the
                        // loading variant.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Adds images only when imagePath is non-empty, which changes the caller's map. It then posts
     * the reply, and onNext hands the result and the original id back to the view.
     */
    public void doReplyComment(HashMap<String, Object> options, String id, String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) options.put("images", imagePath);

        // With no model it returns without a request, but an images entry has already been put
        // into options.
        if (mModel == null) return;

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
     * 统一的网络请求
     *
     * @param webRequest
     */
    public void doWebRequest(String webRequest) {
        // Splits one string into its URL part and its query parameters, and sends the parameters
        // re-encoded as a JSON body. The response content is not used.
        mModel.doWebRequest(GlobalUtils.getUrl(webRequest),
                            GlobalUtils.generateJsonStr(GlobalUtils.getUrlParams(webRequest)))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 关注
     *
     * @param relation
     * @param sweetid
     */
    public void doFocusAction(String relation, String sweetid, int position) {
        HashMap<String, Object> map = new HashMap<>();
        // remoteid is the target user; source is fixed to personal.
        map.put("remoteid", sweetid);
        map.put("source", "personal");

        // The current relation picks the endpoint: follow when relationFocusable accepts it,
        // unfollow otherwise. The view then receives the relation the server returns, not one
        // flipped locally.
        mModel.doFocusAction(GlobalUtils.generateJson(map),
                             GlobalUtils.relationFocusable(relation) ? "follow" : "unfollow")
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowResultEntity followResultEntity) {
                        String relation = followResultEntity.getData().getRelation();
                        mRootView.onFocusResult(relation, position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    public void replyReward(String rewardid, String content) {
        // Loading is shown at once and hidden explicitly on both outcomes, on top of the loading
        // scheduler variant.
        mRootView.showLoadingRightNow();
        HashMap<String, Object> map = new HashMap<>();
        map.put("rewardid", rewardid);
        map.put("content", content);

        mModel.replyReward(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.replyReward();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * 解除关联
     *
     * @param feedId 关联甜品的ID
     */
    public void delUnion(String feedId, String rem_feedid) {
        // Same loading pattern as replyReward; on error the indicator is hidden before the default
        // error handling runs.
        mRootView.showLoadingRightNow();

        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("rem_feedid", rem_feedid);
        mModel
                .delUnion(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        mRootView.delUnion();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 逼主认签
     *
     * @param feedid
     * @param remoteid
     * @param view
     */
    public void cakeBixin(String feedid, String remoteid, View view) {
        // On success the passed view is marked selected. On error only the default handling runs
        // and the view is left unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("remoteid", remoteid);

        mModel
                .cakeBixin(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        view.setSelected(true);
                    }
                });
    }
}
