/*
 * Drives the comment-detail screen. It loads a comment and its paged replies into the injected
 * adapter, and sends like, report, delete and reply requests through the model. Every request
 * builds a HashMap, turns it into JSON with GlobalUtils.generateJson, runs it through RxUtils
 * schedulers and consumes it with an ErrorHandleSubscriber on mErrorHandler. The paging fields are
 * shared across calls of getReplyList: a refresh resets them, and each success stores the server's
 * values for the next load-more. A reply with an image goes token request, then upload, then
 * doReplyComment; likes, reply deletion and new replies then call getCommentProfile so the view
 * can resync the comment's reply data.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.exception.ApiException;
import com.veltavo.tianbing.component.network.TbUploadManager;
import com.veltavo.tianbing.mvp.contract.CommentDetailsContract;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.ReplyDetailsBean;
import com.veltavo.tianbing.mvp.entity.ReplyListEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.entity.base.CommentProfileEntity;
import com.veltavo.tianbing.mvp.ui.adapter.CommentDetailsAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

// Presenter 层主要通过 view 层和 model 层的互相调用，从 model 层检索数据后返回给 view 层，使得 view 层和 model 层可以保持独立，
// 不直接进行耦合。
// Presenter 还可以处理 view 层传递给它的用户的动作，从而 Presenter 又充当了 controller 的角色。
@ActivityScope
public class CommentDetailsPresenter extends BasePresenter<CommentDetailsContract.Model, CommentDetailsContract.View> {
    /**
     * Page cursor sent as "index". A pull-to-refresh resets it to 0; otherwise it is replaced by
     * the index the server returns after each successful load.
     */
    private int index = 0;//自增分页
    /**
     * Server's remain value from the last successful load, passed to dealRefreshLoadMoreSuccess to
     * decide whether load-more stays available; starts at 1.
     */
    private int remain = 1;//是否有下一页
    /**
     * True until the first reply-list response or error arrives. While true, the request shows the
     * loading UI, and a refresh also sends addition_replyid.
     */
    private boolean isFirst = true;
    /**
     * Set on refresh to the number of replies in that returned page (data.size()), not to
     * replyResultEntity.getTotal(); no other code in this class reads it.
     */
    private int totalCommit = 0;
    /**
     * Page size sent as "count". Starts at 20 and is overwritten by the server's count after each
     * successful load, so later pages use the server's size.
     */
    public int count = 20;
    /**
     * Passed to every ErrorHandleSubscriber for default error handling; set by field injection
     * after construction and nulled in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Rows are ReplyDetailsBean items: after a refresh, row 0 wraps the comment profile and the
     * following rows wrap the replies.
     */
    @Inject
    CommentDetailsAdapter mAdapter;

    @Inject
    public CommentDetailsPresenter(CommentDetailsContract.Model model, CommentDetailsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * 获取评论回复详情
     */
    public void getReplyList(boolean pullToRefresh, String feedId, String commentId, final String addition_replayId) {
        // Loads one page of replies. A refresh starts again from index 0; a load-more continues
        // from the cursor saved by the last success.
        if (pullToRefresh) index = 0;
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("commentid", commentId);
        map.put("index", index);
        map.put("count", count);
        // Only the very first refresh carries addition_replyid. Any response or error clears
        // isFirst, so later refreshes and retries omit it.
        if (pullToRefresh && isFirst) {//第一次加载数据带上addition_replayId
            map.put("addition_replyid", addition_replayId);
        }

        // Only the first request uses the loading scheduler; later refreshes and load-mores use
        // the plain one and rely on the refresh layout's own indicator.
        mModel.getReplyList(GlobalUtils.generateJson(map)).compose(isFirst ? RxUtils.applySchedulersWithLoading(mRootView) : RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<ReplyListEntity>(mErrorHandler) {

            @Override
            public void onNext(ReplyListEntity replyListEntity) {
                isFirst = false;
                ReplyListEntity replyResultEntity = replyListEntity.getData();
                List<ReplyListEntity.ListsBean> data = replyResultEntity.getLists();
                if (pullToRefresh) {//刷新
                    totalCommit = data.size();//更新评论总数
                    mRootView.initCommentData(replyResultEntity.getTotal());
                    ArrayList<ReplyDetailsBean> list = new ArrayList<>();
                    // The old rows are cleared and the adapter notified before inserting, so a
                    // refresh replaces the list rather than appending to it. The rebuilt list has
                    // the comment header first, then the replies; for 20 replies that gives 21
                    // rows inserted at position 0.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    list.add(new ReplyDetailsBean(replyResultEntity.getComment_profile()));
                    for (ReplyListEntity.ListsBean bean : data) {
                        list.add(new ReplyDetailsBean(bean));
                    }
                    mAdapter.addData(0, list);
                } else {//加载更多
                    ArrayList<ReplyDetailsBean> list = new ArrayList<>();
                    for (ReplyListEntity.ListsBean bean : data) {
                        list.add(new ReplyDetailsBean(bean));
                    }
                    // Load-more appends after the current last row, keeping the header and earlier
                    // pages in place.
                    mAdapter.addData(mAdapter.getData().size(), list);
                }

                // Paging state is saved only on success. For example, if the server returns index
                // 20 and count 20, the next load-more sends index 20 and count 20; a failed load
                // leaves the cursor unchanged so it can be retried.
                remain = replyResultEntity.getRemain();
                GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());
                index = replyResultEntity.getIndex();
                count = replyResultEntity.getCount();
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException) {
                    ApiException apiException = (ApiException) t;
                    // API errors -5005 and -5006 skip default handling: the adapter is emptied and
                    // the code is handed to the view to pick its empty view.
                    if (apiException.getErrorCode() == -5005 || apiException.getErrorCode() == -5006) {
                        mAdapter.setNewData(null);
                        mRootView.setEmptyView(((ApiException) t).getErrorCode());
                    } else {
                        super.onError(t);
                    }
                } else {
                    // For a non-API error with nothing shown, an empty or retry status is
                    // configured whose retry calls getReplyList again with the same arguments.
                    // With rows already present, only the default handler reacts.
                    if (mAdapter.getData().isEmpty()) {
                        EmptyStatusTool.configEmptyStatus(pullToRefresh, mRootView.getActivity(), mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mAdapter, t, () -> getReplyList(pullToRefresh, feedId, commentId, addition_replayId));
                    } else {
                        super.onError(t);
                    }
                }
                // isFirst is also cleared on failure, so a retry after a failed first load uses
                // plain schedulers and no longer sends addition_replyid.
                isFirst = false;
                GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());
            }
        });

    }

    /**
     * 同步评论 feedid：帖子ID
     * commentid: 评论ID
     **/
    public void getCommentProfile(String feedid, String commentid) {
        // Refetches the comment's profile. The view is updated only when the entity, its data and
        // its reply_lists are all non-null; otherwise the result is dropped without feedback.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("commentid", commentid);
        mModel.getCommentProfile(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<CommentProfileEntity>(mErrorHandler) {
            @Override
            public void onNext(CommentProfileEntity entity) {
                if (entity != null && entity.getData() != null && entity.getData().getReply_lists() != null) {
                    mRootView.syncReplyList(entity.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    public void doPraiseComment(String feedid, String commentid, int marked, int position, View view) {
        // The tapped view stays disabled until the request ends, and both onNext and onError
        // re-enable it, so repeated taps cannot send overlapping like requests.
        view.setEnabled(false);
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("commentid", commentid);
        // marked 0 sends "like"; any other value sends "dislike".
        map.put("type", marked == 0 ? "like" : "dislike");
        mModel.doPraiseComment(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse body) {
                // The view gets the original marked value here, whereas doPraiseReply passes the
                // flipped value. After that, the profile is resynced.
                mRootView.onPraiseCommented(marked, position);
                getCommentProfile(feedid, commentid);
                view.setEnabled(true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.setEnabled(true);
            }
        });
    }

    /**
     * 点赞/取消点赞回复
     */
    public void doPraiseReply(String feedid, String commentid, String replyid, int marked, int position, View view) {
        // Same disable-until-done guard as doPraiseComment, applied to a reply's like button.
        view.setEnabled(false);
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("commentid", commentid);
        map.put("replyid", replyid);
        map.put("type", marked == 0 ? "like" : "dislike");
        mModel.doPraiseReply(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse body) {
                // Math.abs(marked - 1) flips 0 and 1: marked 0 gives 1, marked 1 gives 0. A value
                // of 2 would also give 1.
                mRootView.onPraiseReplyed(Math.abs(marked - 1), position);
                getCommentProfile(feedid, commentid);
                view.setEnabled(true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.setEnabled(true);
            }
        });
    }

    /**
     * 举报评论
     */
    public void reportComment(String feedid, String commentid, String reason) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("commentid", commentid);
        map.put("reason", reason);
        // Only a fixed acknowledgement toast is shown on success; the list is not changed.
        mModel.reportComment(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse body) {
                ToastUtils.show(mRootView.getActivity(), "收到你的举报 我们会尽快处理");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 举报回复
     */
    public void reportReply(String feedid, String content, String commentid, String replyid) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        // The content argument is sent under the "reason" key. Note the parameter order (feedid,
        // content, commentid, replyid) differs from reportComment.
        map.put("reason", content);
        map.put("commentid", commentid);
        map.put("replyid", replyid);
        mModel.reportReply(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse body) {
                ToastUtils.show(mRootView.getActivity(), "收到你的举报 我们会尽快处理");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 删除评论
     */
    public void deleteComment(String feedid, String commentid, int position) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("commentid", commentid);
        mModel.deleteComment(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse body) {
                ToastUtils.show(mRootView.getActivity(), "删除成功");
                // Deleting the comment tags the removal with 301, while deleteReply uses 302. Only
                // reply deletion is followed by a profile resync.
                mRootView.onDeleteedItem(position, 301);//移除位置
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 删除回复
     */
    public void deleteReply(String feedid, String commentid, String replyid, int position) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("commentid", commentid);
        map.put("replyid", replyid);
        mModel.deleteReply(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse body) {
                ToastUtils.show(mRootView.getActivity(), "删除成功");
                mRootView.onDeleteedItem(position, 302);//移除位置
                // Resyncs the comment so its reply data reflects the removed reply.
                getCommentProfile(feedid, commentid);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 回复评论
     */
    public void replyComment(String feedId, String commentId, String content, PhotoPreviewEntity image) {
        // With no image, or an image with an empty path, the reply is posted at once with an empty
        // image string. Empty replyto, replyName and replayId mark a reply to the comment itself.
        if (image == null || TextUtils.isEmpty(image.getPhotoPath())) {
            doReplyComment(feedId, commentId, content, "", "", "", "");
        } else {
            uploadCommentImage(feedId, commentId, content, "", "", "", image);
        }
    }

    /**
     * 回复回复
     */
    public void replyComment(String feedId, String commentId, String content, String replyto, String replyName, String replayId, PhotoPreviewEntity image) {
        // A non-empty replyto later makes doReplyComment build a nested-reply bean and pass
        // replayId to the view.
        if (image == null || TextUtils.isEmpty(image.getPhotoPath())) {
            doReplyComment(feedId, commentId, content, replyto, replyName, replayId, "");
        } else {
            uploadCommentImage(feedId, commentId, content, replyto, replyName, replayId, image);
        }

    }

    /**
     * 上传图片
     */
    private void uploadCommentImage(final String feedId, final String commentId, final String content, final String replyto, final String replyName, final String replayId, PhotoPreviewEntity selectedPic) {
        // Loading is shown immediately because the token request and the upload both come before
        // the reply request. Every failure path below hides it again.
        mRootView.showLoadingRightNow();
        final HashMap<String, Object> map = new HashMap<>();
        // Requests a single upload key in the "feed_image" category.
        map.put("category", "feed_image");
        map.put("count", "1");
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
            @Override
            public void onNext(UploadTokenEntity uploadTokenEntity) {
                // A missing response, missing data or an empty key list aborts with a toast,
                // because the upload needs the first key and the upload token.
                if (uploadTokenEntity == null || uploadTokenEntity.getData() == null || uploadTokenEntity.getData().getKey_lists() == null || uploadTokenEntity.getData().getKey_lists().size() == 0) {
                    ToastUtils.show("图片上传失败，请重试");
                    mRootView.hideLoading();
                    return;
                }
                UploadTokenEntity data = uploadTokenEntity.getData();
                // Uploads the local file under the first returned key using the returned token;
                // the listener continues to the reply only on a non-empty key.
                TbUploadManager.getInstance().upload(selectedPic.getPhotoPath(), new TbUploadManager.UploadListener() {
                    @Override
                    public void onUploadSucceed(String key) {
                        if (TextUtils.isEmpty(key)) {
                            ToastUtils.show("图片上传失败，请重试");
                            mRootView.hideLoading();
                        } else {
                            // When the picture has a point, its x and y are appended as width and
                            // height. For example, key "abc" with point (640, 480) becomes
                            // "abc?w=640&h=480"; without a point the bare key is sent.
                            String s = selectedPic.getPoint() != null ? key + "?w=" + selectedPic.getPoint().x + "&h=" + selectedPic.getPoint().y : key;
                            doReplyComment(feedId, commentId, content, replyto, replyName, replayId, s);
                        }
                    }

                    @Override
                    public void onUploadFailed(ResponseInfo info) {
                        ToastUtils.show("图片上传失败，请重试");
                        mRootView.hideLoading();
                    }
                }, data.getKey_lists().get(0), data.getUpload_token());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * Posts the reply and, on success, builds a local ListsBean so the view can show it without
     * reloading. replyName and replayId are not sent; they are only used for that local bean and
     * the view callback.
     */
    public void doReplyComment(final String feedId, final String commentId, final String content,
                               final String replyto, final String replyName, final String replayId, final String imagePath) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("commentid", commentId);
        // content and images are added only when non-empty, so a picture-only or text-only reply
        // omits the other key. replyto is always sent, even when empty.
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            map.put("images", imagePath);
        }
        map.put("replyto", replyto);
        // A null model ends the call with no request and no feedback.
        if (mModel == null) return;
        mModel.doReplyComment(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<ReplyResultEntity>(mErrorHandler) {
            @Override
            public void onNext(ReplyResultEntity result) {
                ToastUtils.show(mRootView.getActivity(), "发布成功");
                // An empty replyto means a reply to the comment: the bean gets an empty
                // ReplytoBean and goes to doCommentReplyed. Otherwise it records replyto and
                // replyName and goes to doReplyReplyed along with replayId.
                if (TextUtils.isEmpty(replyto)) {//评论作为回复
                    ReplyListEntity.ListsBean bean = new ReplyListEntity.ListsBean();
                    bean.setFeedid(result.getData().getFeedid());
                    bean.setCommentid(result.getData().getCommentid());
                    bean.setReplyid(result.getData().getReplyid());
                    bean.setContent(result.getData().getContent());
                    // The owner is the logged-in user from UserManager, since the response
                    // supplies only ids and content.
                    bean.setOwner(new ReplyListEntity.ListsBean.OwnerBeanX(UserManager.getInstance().getLoginResult().getSweetid(), UserManager.getInstance().getUserInfo().getName(), UserManager.getInstance().getUserInfo().getAvatar()));
                    bean.setReplyto(new ReplyListEntity.ListsBean.ReplytoBean());
                    // create_time is in seconds since the epoch (milliseconds / 1000), and
                    // interaction counts start at 0, 0.
                    bean.setCreate_time(System.currentTimeMillis() / 1000);
                    bean.setInteract(new ReplyListEntity.ListsBean.InteractBeanX(0, 0));
                    mRootView.doCommentReplyed(bean);
                } else {//回复作为回复
                    ReplyListEntity.ListsBean bean = new ReplyListEntity.ListsBean();
                    bean.setFeedid(result.getData().getFeedid());
                    bean.setCommentid(result.getData().getCommentid());
                    bean.setReplyid(result.getData().getReplyid());
                    bean.setContent(result.getData().getContent());
                    bean.setCreate_time(System.currentTimeMillis() / 1000);
                    bean.setInteract(new ReplyListEntity.ListsBean.InteractBeanX(0, 0));
                    bean.setOwner(new ReplyListEntity.ListsBean.OwnerBeanX(UserManager.getInstance().getLoginResult().getSweetid(), UserManager.getInstance().getUserInfo().getName(), UserManager.getInstance().getUserInfo().getAvatar()));
                    bean.setReplyto(new ReplyListEntity.ListsBean.ReplytoBean(replyto, replyName));
                    mRootView.doReplyReplyed(bean, replayId);
                }
                // Resyncs the comment after either kind of reply so its reply data matches the
                // server.
                getCommentProfile(feedId, commentId);//同步评论
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 获取帖子详情
     */
    public void getFeedContent(String feedId) {
        // Loads the post's content. The view is called only when the response carries data, so an
        // empty result leaves the screen unchanged.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        mModel.loadContent(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<FeedContentEntity>(mErrorHandler) {
            @Override
            public void onNext(FeedContentEntity result) {
                if (result.getData() != null) mRootView.onContentLoaded(result);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 举报帖子 feedid: 帖子ID
     * reason: 原因
     **/
    public void reportFeed(String feedId, String reason) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("reason", reason);
        mModel.reportFeed(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse result) {
                // Unlike the comment and reply reports, the toast shows the server's em message
                // rather than fixed text.
                ToastUtils.show(mRootView.getActivity(), result.getEm());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }
}
