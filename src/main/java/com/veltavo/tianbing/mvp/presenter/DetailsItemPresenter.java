/*
 * Presenter for a feed detail screen. It loads a feed together with its comments, likers, dessert
 * (cake) state and wish-box statistics, then passes the results to the injected FeedContentAdapter
 * and the view. Each server call builds a HashMap, turns it into JSON with
 * GlobalUtils.generateJson, sends it through the model and handles the reply in an
 * ErrorHandleSubscriber bound to the shared RxErrorHandler. combinedContentAndComment or
 * combinedAll runs first: it sets the adapter content and seeds the paging cursors that
 * getLikeList and getCommentList then advance. Comments, replies and derivative posts with a
 * picture go through three steps (upload token request, image upload, post), and their success
 * handlers update the adapter's lists and counters locally. Image downloads run one file at a time
 * and report progress and media-scanned URIs through a FileDownloadListener.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.i.FileDownloadListener;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.component.exception.ApiException;
import com.veltavo.tianbing.component.network.TbUploadManager;
import com.veltavo.tianbing.mvp.contract.DetailsItemContract;
import com.veltavo.tianbing.mvp.entity.CakeEntity;
import com.veltavo.tianbing.mvp.entity.CommentFeedEntity;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.DessertSendResultEntity;
import com.veltavo.tianbing.mvp.entity.DetailsContentAndFocusEntity;
import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.GiftListsEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;
import com.veltavo.tianbing.mvp.ui.dialog.DessertListDialogFragment;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Fragment-scoped. The cursors and flags below are per-instance state shared by the load, paging
 * and like calls, and none of them is keyed by feed id, so one instance serves one feed at a time.
 */
@FragmentScope
public class DetailsItemPresenter extends BasePresenter<DetailsItemContract.Model, DetailsItemContract.View> {

    /**
     * Handed to every ErrorHandleSubscriber created here; onDestroy clears this reference.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Holds the content item, the like list and the comment list. Positions passed in by the view
     * (deleteComment, doReplyComment, requestPraise) index the adapter's full data list, while
     * comment-list indexes are offset by getCartoonViewEndIndex.
     */
    @Inject
    FeedContentAdapter mAdapter;
    /**
     * Like-list paging cursor. index is the next offset to request and count is the page size;
     * both are replaced by the server's values after each page. The initial count of 20 sizes the
     * first page.
     */
    private int indexLikeList = 0;
    private int countLikeList = 20;
    /**
     * Likes the server reports as still remaining. It starts at 1 so the first getLikeList call is
     * not skipped; once it is 0, later calls only close the load-more spinner.
     */
    private int remianLike = 1;
    /**
     * Comment-list cursor, working like the like fields. The combined loads always request index 0
     * and then store the index the server returns.
     */
    private int indexCommentList = 0;
    private int countCommentList = 20;
    /**
     * Comments still remaining on the server. It starts at 1 so the first getCommentList call goes
     * through; 0 stops further requests.
     */
    private int remianComment = 1;
    /**
     * True when the next markFeed call should send "like". The combined loads set it from
     * interact.marked == 0, and each successful mark flips it. Example: the server reports marked
     * 0, so this becomes true, markFeed sends "like" and this becomes false, so the next call
     * sends "dislike".
     */
    private boolean marked;
    /**
     * In-flight guard for markFeed. It is set before the request and cleared on both success and
     * error.
     */
    private boolean isMarkLoad;
    /**
     * Returned by provideNetStatus. combinedContentAndComment sets it to true when it starts, and
     * either combined load sets it to false when it fails while the adapter is empty.
     */
    private boolean isNetConnected = true;

    /**
     * The injected model and view go to BasePresenter, which exposes them here as mModel and
     * mRootView.
     */
    @Inject
    public DetailsItemPresenter(DetailsItemContract.Model model, DetailsItemContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 关注
     */
    public void doFocusAction(String relation, String sweetid) {
        // Follow and unfollow post the same body: the remote id plus the fixed source "personal".
        // GlobalUtils.relationFocusable(relation) decides, from the current relation, whether the
        // "follow" or the "unfollow" action is called.
        HashMap<String, Object> map = new HashMap<>();
        map.put("remoteid", sweetid);
        map.put("source", "personal");
        mModel.doFocusAction(GlobalUtils.generateJson(map), GlobalUtils.relationFocusable(relation) ? "follow" : "unfollow").compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<FollowResultEntity>(mErrorHandler) {
            @Override
            public void onNext(FollowResultEntity followResultEntity) {
                // The view gets the relation returned by the server, not a locally toggled value,
                // so it shows whatever state the server settled on.
                mRootView.onFocusResult(followResultEntity.getData().getRelation());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 给动态点赞或取消点赞
     */
    public void markFeed(String feedid) {
        // A second tap before the first reply arrives is dropped, not queued, so at most one mark
        // request is pending.
        if (isMarkLoad) {
            return;
        }
        isMarkLoad = true;
        HashMap<String, Object> options = new HashMap<>();
        options.put("feedid", feedid);
        // The type is read back from options in onNext. The view is therefore told the action that
        // was actually sent, even though marked has already flipped by then.
        options.put("type", marked ? "like" : "dislike");
        options.put("source", "profile");
        mModel.markFeed(GlobalUtils.generateJson(options)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse result) {
                isMarkLoad = false;
                // marked flips only on success, which keeps it in step with the server; after an
                // error it is unchanged, so a retry sends the same type again.
                marked = !marked;
                mRootView.markEvent((String) options.get("type"), feedid);
            }

            @Override
            public void onError(Throwable t) {
                isMarkLoad = false;
                super.onError(t);
            }
        });
    }

    /**
     * #内容、#状态、 #评论
     * 组合
     */
    public void combinedContentAndComment(String feedId, String commentId, boolean isRefresh) {
        // Reset here so provideNetStatus reports connected while this attempt runs; onError sets
        // it back to false if the adapter is still empty.
        isNetConnected = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        HashMap<String, Object> contentMap = new HashMap<>();
        contentMap.put("feedid", feedId);
        // The first comment page always starts at index 0 with the current page size.
        // addition_commentid carries the comment id given by the caller.
        contentMap.put("index", 0);
        contentMap.put("count", countCommentList);
        contentMap.put("addition_commentid", commentId);
        HashMap<String, Object> cakeMap = new HashMap<>();
        cakeMap.put("feedid", feedId);
        // zip emits once, after each of the four sources has produced one item. Only the content
        // request has no fallback, so its failure fails the whole zip and reaches onError. A
        // comment failure becomes a CommentReplyEntity that carries the Throwable, and cake or
        // wish-box failures become empty entities, so the page can still load without them.
        Observable<DetailsContentAndFocusEntity> observable = Observable.zip(mModel.loadContent(GlobalUtils.generateJson(map)), mModel.getCommentList(GlobalUtils.generateJson(contentMap)).onErrorResumeNext((Throwable e) -> Observable.just(new CommentReplyEntity(e))),
                mModel.feedCake(GlobalUtils.generateJson(cakeMap)).onErrorResumeNext((Throwable e) -> Observable.just(new CakeEntity())), mModel.getWishBoxStatistics(GlobalUtils.generateJson(map)).onErrorResumeNext((Throwable e) -> Observable.just(new BaseResponse<List<WishBoxInfo>>())),
                (contentEntity, comment, cakeEntity, wishBoxInfoResponse) -> new DetailsContentAndFocusEntity(contentEntity.getData(), comment, cakeEntity.getData(), wishBoxInfoResponse.getData()));
        // A pull-to-refresh uses the plain applySchedulers transformer; any other load uses
        // applySchedulersWithLoading.
        observable.compose(isRefresh ? RxUtils.applySchedulers(mRootView) : RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<DetailsContentAndFocusEntity>(mErrorHandler) {
            @Override
            public void onNext(DetailsContentAndFocusEntity contentEntity) {
                // A non-refresh load may follow a failed attempt whose onError disabled scrolling
                // and swapped in the empty-status page, so refreshing and scrolling are switched
                // back on here.
                if (!isRefresh) {
                    EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                    mRootView.enableScrollAbility(true);
                }
                FeedContentEntity article = contentEntity.getFeedContentEntity();
                article.dealWithRichText();
                article.setCakeEntity(contentEntity.getCake());
                article.setWishBoxInfoList(contentEntity.getWishBoxInfoList());
                // marked becomes true when the server reports the feed as not yet marked (0), so
                // the next markFeed sends "like".
                marked = article.getInteract().getMarked() == 0 ? true : false;
                ArrayList<DetailsContentEntity> comments = new ArrayList<>();
                CommentReplyEntity commentReplyEntity = contentEntity.getCommentReplyEntity();
                // self is true when the feed owner's sweetid matches the logged-in user's. It
                // drives the empty-view check and is passed to onContentLoaded.
                boolean self = TextUtils.equals(article.getOwner().getSweetid(), UserManager.getInstance().getLoginResult().getSweetid());
                // The content item is set before any branch runs, so every outcome below starts
                // with the feed content already in the adapter.
                mAdapter.setContent(new DetailsContentEntity(article));
                if (commentReplyEntity.getData() != null) {
                    // For anyone but the owner, a feed whose status is not 0 is replaced by the
                    // status-specific empty view and its comments are not shown.
                    if (checkFeedStatus(article, self)) {
                        setEmptyView(article, self);
                    } else {
                        for (CommentReplyEntity.ListsBean listsBean : commentReplyEntity.getData().getLists()) {
                            comments.add(new DetailsContentEntity(listsBean));
                        }
                        // The cursor is taken from the server's page data, so the next
                        // getCommentList continues where this page ended. Example: index 20, count
                        // 20 and remain 5 come back, and the next request asks for index 20 with
                        // count 20.
                        remianComment = commentReplyEntity.getData().getRemain();
                        indexCommentList = commentReplyEntity.getData().getIndex();
                        countCommentList = commentReplyEntity.getData().getCount();
                        mAdapter.setCommentList(comments);
                        mRootView.onContentLoaded(article, self, isRefresh);
                        GlobalUtils.dealRefreshLoadMoreSuccess(true, 1, mRootView.getRefreshLayout());
                    }
                } else if (commentReplyEntity.getT() != null) {
                    // Only API error codes -5005 and -5006 switch to the coded empty view; any
                    // other comment failure leaves the content shown with no comment list.
                    if (commentReplyEntity.getT() instanceof ApiException && (((ApiException) commentReplyEntity.getT()).getErrorCode() == -5005 || ((ApiException) commentReplyEntity.getT()).getErrorCode() == -5006)) {
                        mRootView.setEmptyView(((ApiException) commentReplyEntity.getT()).getErrorCode());
                    } else {
                        mRootView.onContentLoaded(article, self, isRefresh);
                        GlobalUtils.dealRefreshLoadMoreFailure(true, mRootView.getRefreshLayout());
                    }
                } else {
                    // Reached when the comment result carries neither data nor an error. Only the
                    // status check runs, and onContentLoaded is not called on this path.
                    if (checkFeedStatus(article, self)) {
                        setEmptyView(article, self);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // If nothing is shown yet, the list is replaced by the empty-status page, whose
                // retry action reruns this method with the same arguments. If content is already
                // shown, the default error handler reports the failure and the current content
                // stays.
                if (mAdapter.getData().isEmpty()) {
                    isNetConnected = false;
                    mRootView.enableScrollAbility(false);
                    EmptyStatusTool.configEmptyStatus(!isRefresh, mRootView.getFragment().getActivity(), mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mAdapter, t, () -> combinedContentAndComment(feedId, commentId, isRefresh));
                } else {
                    super.onError(t);
                }
                // Runs in both branches, so the pending refresh on the layout is finished after
                // any failure.
                GlobalUtils.dealRefreshLoadMoreFailure(true, mRootView.getRefreshLayout());
            }
        });
    }

    /**
     * 设置为空的view的状态
     */
    private void setEmptyView(FeedContentEntity article, boolean self) {
        // The view picks the empty state from the owner flag and the feed's status code.
        mRootView.setEmptyView(self, article.getStatus());
    }

    /**
     * 检查feed是否被删除或不存在
     */
    public boolean checkFeedStatus(FeedContentEntity article, boolean self) {
        // True only when the status is not 0 and the viewer is not the owner. Example: status 1
        // with self false gives true (empty view); status 1 with self true gives false.
        return article.getStatus() != 0 && !self;
    }

    /**
     * 获取蛋糕状态
     */
    public void feedCake(String feedId) {
        // Refreshes only the dessert state: the result goes straight to refreshDessert, and the
        // adapter and the feed content are not touched.
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        mModel.feedCake(GlobalUtils.generateJson(map)).compose(RxUtils.toSchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<CakeEntity>(mErrorHandler) {
            @Override
            public void onNext(CakeEntity cakeEntity) {
                mRootView.refreshDessert(cakeEntity.getData());
            }
        });
    }

    /**
     * 获取祈愿盒统计数量
     */
    public void getWishBoxStatistics(String feedId) {
        // Requests the wish-box statistics for one feed through the toSchedulers transformer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        mModel.getWishBoxStatistics(GlobalUtils.generateJson(map)).compose(RxUtils.toSchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<List<WishBoxInfo>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse<List<WishBoxInfo>> listBaseResponse) {

            }
        });
    }

    public boolean provideNetStatus() {
        // Reflects the latest combined load: true from the start of combinedContentAndComment
        // until a load fails while the adapter is empty.
        return isNetConnected;
    }

    /**
     * #内容、#点赞、#评论
     * 组合
     */
    public void combinedAll(String feedId, boolean isRefresh) {
        // Same flow as combinedContentAndComment with the like list added as a fifth zipped
        // source. likeMap, sized by countCommentList, goes to getCommentList, and contentMap,
        // sized by countLikeList, goes to getLikeList; both start at index 0. This method does not
        // reset isNetConnected and uses toSchedulers whatever isRefresh is.
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        HashMap<String, Object> contentMap = new HashMap<>();
        contentMap.put("feedid", feedId);
        contentMap.put("index", 0);
        contentMap.put("count", countLikeList);
        HashMap<String, Object> likeMap = new HashMap<>();
        likeMap.put("feedid", feedId);
        likeMap.put("index", 0);
        likeMap.put("count", countCommentList);
        HashMap<String, Object> cakeMap = new HashMap<>();
        cakeMap.put("feedid", feedId);
        Observable.zip(mModel.loadContent(GlobalUtils.generateJson(map)), mModel.getCommentList(GlobalUtils.generateJson(likeMap)).onErrorResumeNext((Throwable e) -> Observable.just(new CommentReplyEntity(e))),
                mModel.getLikeList(GlobalUtils.generateJson(contentMap)).onErrorResumeNext((Throwable e) -> Observable.just(new FocusFansEntity())),
                mModel.feedCake(GlobalUtils.generateJson(cakeMap)).onErrorResumeNext((Throwable e) -> Observable.just(new CakeEntity())), mModel.getWishBoxStatistics(GlobalUtils.generateJson(map)).onErrorResumeNext((Throwable e) -> {
                    return Observable.just(new BaseResponse<List<WishBoxInfo>>());
                }), (contentEntity, comment, like, cakeEntity, wishBoxInfoResponse) -> new DetailsContentAndFocusEntity(contentEntity.getData(), like, comment, cakeEntity.getData(), wishBoxInfoResponse.getData())).compose(RxUtils.toSchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<DetailsContentAndFocusEntity>(mErrorHandler) {
                    @Override
                    public void onNext(DetailsContentAndFocusEntity contentEntity) {
                        if (!isRefresh) {
                            EmptyStatusTool.controlRefresh(mRootView.getRefreshLayout(), true);
                            mRootView.enableScrollAbility(true);
                        }
                        //内容
                        FeedContentEntity article = contentEntity.getFeedContentEntity();
                        article.dealWithRichText();
                        // Same rule as in combinedContentAndComment: a server marked value of 0
                        // makes the next markFeed send "like".
                        marked = article.getInteract().getMarked() == 0 ? true : false;
                        article.setCakeEntity(contentEntity.getCake());
                        article.setWishBoxInfoList(contentEntity.getWishBoxInfoList());
                        ArrayList<DetailsContentEntity> comments = new ArrayList<>();
                        CommentReplyEntity commentReplyEntity = contentEntity.getCommentReplyEntity();
                        boolean self = TextUtils.equals(article.getOwner().getSweetid(), UserManager.getInstance().getLoginResult().getSweetid());
                        mAdapter.setContent(new DetailsContentEntity(article));
                        if (commentReplyEntity.getData() != null) {
                            // As in combinedContentAndComment, a feed with a non-zero status
                            // shows the empty view to everyone but its owner.
                            if (checkFeedStatus(article, self)) {
                                setEmptyView(article, self);
                            } else {
                                for (CommentReplyEntity.ListsBean listsBean : commentReplyEntity.getData().getLists()) {
                                    comments.add(new DetailsContentEntity(listsBean));
                                }
                                // Likers are wrapped in DetailsContentEntity the same way as
                                // comments, so the adapter can hold both kinds of row in one data
                                // list.
                                ArrayList<DetailsContentEntity> lists = new ArrayList<>();
                                FocusFansEntity focusFansEntity = contentEntity.getFocusFansEntity().getData();
                                for (FocusFansEntity.ListsBean list : focusFansEntity.getLists()) {
                                    Timber.e("e :" + list.getName());
                                    lists.add(new DetailsContentEntity(list));
                                }
                                // Both cursors are stored before the lists go to the adapter, so
                                // load-more on either list continues after this first page.
                                remianComment = commentReplyEntity.getRemain();
                                indexCommentList = commentReplyEntity.getIndex();
                                countCommentList = commentReplyEntity.getCount();
                                remianLike = focusFansEntity.getRemain();
                                indexLikeList = focusFansEntity.getIndex();
                                countLikeList = focusFansEntity.getCount();
                                // Both lists are handed over in one pass, followed by
                                // onContentLoaded and the successful end of the refresh.
                                mAdapter.setLikeList(lists);
                                mAdapter.setCommentList(comments);
                                mRootView.onContentLoaded(article, TextUtils.equals(article.getOwner().getSweetid(), UserManager.getInstance().getLoginResult().getSweetid()), isRefresh);
                                GlobalUtils.dealRefreshLoadMoreSuccess(true, 1, mRootView.getRefreshLayout());
                            }
                        } else if (commentReplyEntity.getT() != null) {
                            if (commentReplyEntity.getT() instanceof ApiException && (((ApiException) commentReplyEntity.getT()).getErrorCode() == -5005 || ((ApiException) commentReplyEntity.getT()).getErrorCode() == -5006)) {
                                mRootView.setEmptyView(((ApiException) commentReplyEntity.getT()).getErrorCode());
                            } else {
                                mRootView.onContentLoaded(article, self, isRefresh);
                                GlobalUtils.dealRefreshLoadMoreFailure(true, mRootView.getRefreshLayout());
                            }
                        } else {
                            if (checkFeedStatus(article, self)) {
                                setEmptyView(article, self);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same failure handling as combinedContentAndComment: if the adapter is
                        // empty, the connection flag is cleared, scrolling is disabled and the
                        // retry page reruns this method; otherwise the default handler reports the
                        // error.
                        if (mAdapter.getData().isEmpty()) {
                            isNetConnected = false;
                            mRootView.enableScrollAbility(false);
                            // As in combinedContentAndComment, the retry keeps the original
                            // isRefresh value.
                            EmptyStatusTool.configEmptyStatus(!isRefresh, mRootView.getFragment().getActivity(), mRootView.getRecyclerView(), mRootView.getRefreshLayout(), mAdapter, t, () -> combinedAll(feedId, isRefresh));
                        } else {
                            super.onError(t);
                        }
                        GlobalUtils.dealRefreshLoadMoreFailure(true, mRootView.getRefreshLayout());
                    }
                });
    }


    public void getLikeList(String feedId) {
        // Convenience overload that passes isSticky true and isDialog false to likeEvent.
        getLikeList(feedId, true, false);
    }

    /**
     * 获取点赞人的列表
     */
    public void getLikeList(String feedId, boolean isSticky, boolean isDialog) {
        // remianLike is 0 once the server has reported nothing left, so the spinner is closed
        // without sending a request.
        if (remianLike == 0) {
            mRootView.getRefreshLayout().finishLoadMore();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        // Continues from the cursor saved by combinedAll or by the previous page.
        map.put("index", indexLikeList);
        map.put("count", countLikeList);
        mModel.getLikeList(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<FocusFansEntity>(mErrorHandler) {
            @Override
            public void onNext(FocusFansEntity likeBaseResponse) {
                List<DetailsContentEntity> lists = new ArrayList<>();
                for (FocusFansEntity.ListsBean list : likeBaseResponse.getData().getLists()) {
                    lists.add(new DetailsContentEntity(list));
                }
                // The next call uses these server values. Example: index 40 and remain 0 come
                // back, so later calls only close the spinner.
                remianLike = likeBaseResponse.getData().getRemain();
                indexLikeList = likeBaseResponse.getData().getIndex();
                countLikeList = likeBaseResponse.getData().getCount();
                mRootView.getRefreshLayout().finishLoadMore();
                // The page is not put into the adapter here; it goes to the view through likeEvent
                // together with the two flags.
                mRootView.likeEvent(lists, isSticky, isDialog);
            }

            @Override
            public void onError(Throwable t) {
                // A failed page only closes the spinner. super.onError is not called, so no error
                // is shown, and the unchanged cursor makes the next call request the same offset
                // again.
                mRootView.getRefreshLayout().finishLoadMore();
            }
        });
    }

    /**
     * 获取评论的列表
     */
    public void getCommentList(String feedId) {
        // Stops once the server has reported no remaining comments; the spinner is still closed so
        // it does not hang.
        if (remianComment == 0) {
            mRootView.getRefreshLayout().finishLoadMore();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        // Continues from the cursor stored by a combined load or by the previous page.
        map.put("index", indexCommentList);
        map.put("count", countCommentList);
        mModel.getCommentList(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<CommentReplyEntity>(mErrorHandler) {
            @Override
            public void onNext(CommentReplyEntity commentReplyBaseResponse) {
                List<DetailsContentEntity> lists = new ArrayList<>();
                for (CommentReplyEntity.ListsBean list : commentReplyBaseResponse.getData().getLists()) {
                    lists.add(new DetailsContentEntity(list));
                }
                remianComment = commentReplyBaseResponse.getData().getRemain();
                indexCommentList = commentReplyBaseResponse.getData().getIndex();
                countCommentList = commentReplyBaseResponse.getData().getCount();
                // The page is appended through loadMoreData. The view then gets the size of the
                // adapter's comment list, which counts loaded comments, not the server total.
                mAdapter.loadMoreData(lists);
                mRootView.getRefreshLayout().finishLoadMore();
                mRootView.changeCommentCountChanged(mAdapter.getCommentList().size());
            }

            @Override
            public void onError(Throwable t) {
                // As in getLikeList, a failure only closes the spinner and leaves the cursor where
                // it was.
                mRootView.getRefreshLayout().finishLoadMore();
            }
        });
    }

    /**
     * 发布评论
     */
    public void sendComment(String commentStr, String feedid, boolean isBottom, PhotoPreviewEntity selectedPic) {
        // A picture is uploaded only when a PhotoPreviewEntity with a non-empty path is given.
        // Otherwise the comment is posted at once with an empty image string, which doSendComment
        // leaves out of the body.
        if (selectedPic != null && !TextUtils.isEmpty(selectedPic.getPhotoPath())) {
            uploadCommentImage(commentStr, feedid, isBottom, selectedPic);
        } else {
            doSendComment(commentStr, feedid, isBottom, "");
        }
    }

    /**
     * 上传图片
     */
    private void uploadCommentImage(String commentStr, String feedid, boolean isBottom, PhotoPreviewEntity selectedPic) {
        // The indicator is shown here because the upload that follows runs outside the Rx chain;
        // the upload callbacks hide it when they fail.
        mRootView.showLoadingRightNow();
        HashMap<String, Object> postBody = new HashMap<>();
        //评论图片，对应七牛空间名
        postBody.put("category", "feed_image");
        // 上传文件的数量，需要注意的是要传字符类型
        postBody.put("count", "1");
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(postBody)).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
            @Override
            public void onNext(UploadTokenEntity body) {
                // The token reply must hold at least one key. The first key names the uploaded
                // object and upload_token authorises the upload.
                if (body == null || body.getData() == null || body.getData().getKey_lists() == null || body.getData().getKey_lists().size() == 0) {
                    ToastUtils.show("图片上传失败，请重试");
                    return;
                }
                final UploadTokenEntity uploadTokenEntity = body.getData();
                TbUploadManager.getInstance().upload(selectedPic.getPhotoPath(), new TbUploadManager.UploadListener() {
                    @Override
                    public void onUploadSucceed(String fileName) {
                        if (TextUtils.isEmpty(fileName)) {
                            ToastUtils.show("图片上传失败，请重试");
                            mRootView.hideLoading();
                        } else {
                            String url;
                            if (selectedPic.getPoint() != null) {
                                // The picture's width and height are added as query parameters
                                // when known. Example: file name "abc" with point (640, 480) gives
                                // "abc?w=640&h=480"; with no point the bare file name is sent.
                                url = fileName + "?w=" + selectedPic.getPoint().x + "&h=" + selectedPic.getPoint().y;
                            } else {
                                url = fileName;
                            }
                            // The indicator stays up on this path; doSendComment's loading
                            // transformer covers the post that follows.
                            doSendComment(commentStr, feedid, isBottom, url);
                        }
                    }

                    @Override
                    public void onUploadFailed(ResponseInfo info) {
                        ToastUtils.show("图片上传失败，请重试");
                        mRootView.hideLoading();
                    }
                }, uploadTokenEntity.getKey_lists().get(0), uploadTokenEntity.getUpload_token());
            }

            @Override
            public void onError(Throwable t) {
                // A failed token request goes to the shared error handler, and then the indicator
                // is hidden.
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    private void doSendComment(String commentStr, String feedid, boolean isBottom, String image) {
        // Posts a top-level comment. content and images are added only when non-empty, so a
        // picture-only comment sends just feedid and images.
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        if (!TextUtils.isEmpty(commentStr)) {
            map.put("content", commentStr);
        }
        if (!TextUtils.isEmpty(image)) {
            map.put("images", image);
        }
        // If the model is already gone, nothing is posted and no callback runs.
        if (mModel == null) {
            return;
        }
        mModel.sendComment(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<CommentFeedEntity>(mErrorHandler) {
            @Override
            public void onNext(CommentFeedEntity commentFeedEntity) {
                ToastUtils.show(mRootView.getFragment().getActivity(), "发布成功");

                // The new comment is built locally from the reply and the logged-in user's id,
                // name and avatar, so the list is not reloaded.
                CommentReplyEntity.ListsBean listsBean = new CommentReplyEntity.ListsBean();
                listsBean.setCommentid(commentFeedEntity.getData().getCommentid());
                listsBean.setFeedid(commentFeedEntity.getData().getFeedid());
                listsBean.setContent(commentFeedEntity.getData().getContent());
                // create_time is in seconds: dividing System.currentTimeMillis() by 1000 drops the
                // milliseconds, so 1000000500 ms becomes 1000000 s.
                listsBean.setCreate_time(System.currentTimeMillis() / 1000);
                listsBean.setOwner(new CommentReplyEntity.ListsBean.OwnerBean(UserManager.getInstance().getLoginResult().getSweetid(), UserManager.getInstance().getUserInfo().getName(), UserManager.getInstance().getUserInfo().getAvatar()));
                // A new comment starts with zeroed interaction counters and an empty reply list,
                // which doReplyComment later adds to.
                listsBean.setInteract(new CommentReplyEntity.ListsBean.InteractBean(0, 0, 0));
                listsBean.setReply_lists(new ArrayList<>());

                // The feed's combined comment-plus-reply count and its comment count each go up by
                // one.
                mAdapter.getContent().getInteract().changeCmtReplyCount(1);
                mAdapter.getContent().getInteract().changeCommentCount(1);
                DetailsContentEntity commentEntity = new DetailsContentEntity(listsBean);
                // The comment goes first in the comment list and into the adapter data at
                // getCartoonViewEndIndex, the same offset deleteComment subtracts, so both lists
                // stay aligned. isBottom is passed to addComment.
                mAdapter.getCommentList().add(0, commentEntity);
                mAdapter.addComment(mAdapter.getCartoonViewEndIndex(), commentEntity, isBottom);

                // The view then drops the draft for this feed and receives the new bean together
                // with the updated combined count.
                mRootView.removeInputFeed(feedid);
                mRootView.provideCommentBean(listsBean, mAdapter.getContent().getInteract().getCmt_reply_count());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }


    /**
     * 评论举报
     */
    public void reportComment(String feedid, String commentid, String reason) {
        HashMap<String, Object> map = new HashMap<>();
        // The reason string comes from the caller and is sent together with the feed and comment
        // ids.
        map.put("feedid", feedid);
        map.put("commentid", commentid);
        map.put("reason", reason);
        mModel.reportComment(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse body) {
                ToastUtils.show(mRootView.getFragment().getActivity(), "收到你的举报 我们会尽快处理");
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
        HashMap<String, Object> map = new HashMap<>();
        // position indexes the adapter's full data list; subtracting getCartoonViewEndIndex gives
        // the index in the comment list. Example: comments begin at 3 and position is 5, so
        // comment-list index 2 is removed.
        map.put("feedid", feedid);
        map.put("commentid", commentid);
        mModel.deleteComment(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse body) {
                ToastUtils.show(mRootView.getFragment().getActivity(), "删除成功");
                mAdapter.getCommentList().remove(position - mAdapter.getCartoonViewEndIndex());
                // The reply count is read from getData().get(position) before
                // removeComment(position) runs, so this order matters. If the comment list is now
                // empty, only 1 is subtracted; otherwise the comment and its replies are
                // subtracted. Example: 3 replies give changeCmtReplyCount(-4).
                if (mAdapter.getCommentList().isEmpty()) {
                    mAdapter.getContent().getInteract().changeCmtReplyCount(-1);
                } else {
                    mAdapter.getContent().getInteract().changeCmtReplyCount(-1 - mAdapter.getData().get(position).getCommentReply().getInteract().getReply_count());
                }
                mAdapter.removeComment(position);
                mAdapter.getContent().getInteract().changeCommentCount(-1);
                // The view gets the comment-list index, not the adapter position.
                mRootView.deleteComment(position - mAdapter.getCartoonViewEndIndex());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 给评论回复
     */
    public void replyComment(String feedId, String commentId, String content, int position, PhotoPreviewEntity selectedPic) {
        // Replies started here target the comment itself, because replyto and replyName are passed
        // as empty strings.
        if (selectedPic != null && !TextUtils.isEmpty(selectedPic.getPhotoPath())) {
            uploadReplyImage(feedId, commentId, content, "", "", position, selectedPic);
        } else {
            doReplyComment(feedId, commentId, content, "", "", position, "");
        }
    }

    /**
     * 图片回复评论
     */
    private void uploadReplyImage(String feedId, String commentId, String content, String replyto, String replyName, int position, PhotoPreviewEntity selectedPic) {
        // Same token, upload and post sequence as uploadCommentImage; only the final call differs,
        // going to doReplyComment with the reply target passed through.
        mRootView.showLoadingRightNow();
        HashMap<String, Object> postBody = new HashMap<>();
        //评论图片，对应七牛空间名
        postBody.put("category", "feed_image");
        // 上传文件的数量，需要注意的是要传字符类型
        postBody.put("count", "1");
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(postBody)).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
            @Override
            public void onNext(UploadTokenEntity body) {
                if (body == null || body.getData() == null || body.getData().getKey_lists() == null || body.getData().getKey_lists().size() == 0) {
                    ToastUtils.show("图片上传失败，请重试");
                    return;
                }
                final UploadTokenEntity uploadTokenEntity = body.getData();
                TbUploadManager.getInstance().upload(selectedPic.getPhotoPath(), new TbUploadManager.UploadListener() {
                    @Override
                    public void onUploadSucceed(String fileName) {
                        if (TextUtils.isEmpty(fileName)) {
                            ToastUtils.show("图片上传失败，请重试");
                            mRootView.hideLoading();
                        } else {
                            String url;
                            if (selectedPic.getPoint() != null) {
                                // The size parameters are added the same way as for comments, e.g.
                                // "abc?w=640&h=480".
                                url = fileName + "?w=" + selectedPic.getPoint().x + "&h=" + selectedPic.getPoint().y;
                            } else {
                                url = fileName;
                            }

                            doReplyComment(feedId, commentId, content, replyto, replyName, position, url);
                        }
                    }

                    @Override
                    public void onUploadFailed(ResponseInfo info) {
                        ToastUtils.show("图片上传失败，请重试");
                        mRootView.hideLoading();
                    }
                }, uploadTokenEntity.getKey_lists().get(0), uploadTokenEntity.getUpload_token());
            }


            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }


    public void doReplyComment(String feedId, String commentId, String content, String replyto, String replyName, int position, String image) {
        // Public, so a caller can reply to a specific person through replyto and replyName.
        // replyto is always sent, even when empty, while content and images are sent only when
        // non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("commentid", commentId);
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        map.put("replyto", replyto);
        if (!TextUtils.isEmpty(image)) {
            map.put("images", image);
        }
        if (mModel == null) {
            return;
        }
        mModel.doReplyComment(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<ReplyResultEntity>(mErrorHandler) {
            @Override
            public void onNext(ReplyResultEntity resultEntity) {
                ToastUtils.show(mRootView.getFragment().getActivity(), "发布成功");

                // The reply bean is built locally from the server's ids and content, with the
                // current user as owner and the replyto pair from the arguments.
                CommentReplyEntity.ListsBean.ReplyListsBean listsBean = new CommentReplyEntity.ListsBean.ReplyListsBean();
                listsBean.setFeedid(resultEntity.getData().getFeedid());
                listsBean.setCommentid(resultEntity.getData().getCommentid());
                listsBean.setReplyid(resultEntity.getData().getReplyid());
                listsBean.setContent(resultEntity.getData().getContent());
                listsBean.setOwner(new CommentReplyEntity.ListsBean.ReplyListsBean.OwnerBeanX(UserManager.getInstance().getLoginResult().getSweetid(), UserManager.getInstance().getUserInfo().getName()));
                listsBean.setReplyto(new CommentReplyEntity.ListsBean.ReplyListsBean.ReplytoBean(replyto, replyName));

                mAdapter.getContent().getInteract().changeCmtReplyCount(1);
                // position must point at the comment's row in the adapter data. The reply goes
                // first in that comment's reply list, its reply count rises by one, and setData
                // refreshes the row.
                DetailsContentEntity commentReplyEntity = mAdapter.getData().get(position);
                CommentReplyEntity.ListsBean data = commentReplyEntity.getCommentReply();
                data.getReply_lists().add(0, listsBean);
                data.getInteract().changeReplyount(1);
                mAdapter.setData(position, commentReplyEntity);

                mRootView.removeInputComment(commentId);
                // The view receives the feed's combined comment-plus-reply count, after it has
                // risen by one above.
                mRootView.changeCommentCountChanged(mAdapter.getContent().getInteract().getCmt_reply_count());
                mRootView.provideReplyBean(data, position);
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    public void requestPraise(String feedId, String commentId, int marked, int position, View view) {
        // The tapped view stays disabled until the request finishes, on success or error, so a
        // second tap cannot send a duplicate.
        view.setEnabled(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("commentid", commentId);
        // marked is the comment's current state: 0 sends "like" and any other value sends
        // "dislike".
        map.put("type", marked == 0 ? "like" : "dislike");
        mModel.requestPraise(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse result) {
                DetailsContentEntity commentReplyEntity = mAdapter.getData().get(position);
                CommentReplyEntity.ListsBean data = commentReplyEntity.getCommentReply();
                // Example: marked 0 gives like count +1 and marked becomes |0-1| = 1; marked 1
                // gives count -1 and marked becomes 0.
                data.getInteract().changeLikeCount(marked == 0 ? 1 : -1);
                data.getInteract().setMarked(Math.abs(marked - 1));
                // The row is refreshed with the "praise" payload for a partial rebind, and then
                // the view is told which position changed.
                mAdapter.setDataPayloads(position, commentReplyEntity, "praise");
                mRootView.praiseChanged(position);
                view.setEnabled(true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.setEnabled(true);
            }
        });
    }

    public void onDeleteArticle(String feedId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        // On success a toast is shown and the hosting activity is finished, which closes the
        // detail screen.
        mModel.onDeleteFeed(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse result) {
                ToastUtils.show(mRootView.getFragment().getActivity(), "删除成功");
                mRootView.getFragment().getActivity().finish();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void reportUser(String sweetid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sweetid", sweetid);
        mModel.reportUser(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse body) {
                // The toast shows the server's message (em), not fixed text.
                ToastUtils.show(mRootView.getFragment().getActivity(), body.getEm());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void reportFeed(String feedId, String reason) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        map.put("reason", reason);
        mModel.reportFeed(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse body) {
                // As with reportUser, the toast text is the server's em field.
                ToastUtils.show(mRootView.getFragment().getActivity(), body.getEm());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void blockFeed(String feedid) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        mModel.blockFeed(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The view hides the content first; then other subscribers get the feed id under
                // the "block_content" tag.
                mRootView.shieldContent();
                EventBus.getDefault().post(feedid, "block_content");
                ToastUtils.show(GlobalContext.getAppContext(), "已屏蔽此条内容");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void blockAdduser(String remoteid, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("remoteid", remoteid);
        map.put("type", type);
        // type is passed through unchanged together with the remote id; success only shows a
        // toast.
        mModel.blockAdduser(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                ToastUtils.show(GlobalContext.getAppContext(), "操作成功");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void viewVideo(String feedId) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        // Fire-and-forget view report. Both callbacks are empty, so neither the result nor any
        // error reaches the user.
        mModel.viewVideo(GlobalUtils.generateJson(map)).compose(RxUtils.toSchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onNext(BaseResponse baseFeedContract) {

            }
        });
    }


    public void downloadOriginal(FileDownloadListener fileDownloadListener) {
        // FileDownloader.setup is called with the activity before any task is created.
        FileDownloader.setup(mRootView.getFragment().getActivity());
        List<BaseDownloadTask> mDownloadTaskList = new ArrayList<>();
        ArrayList<String> sdpath = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        // The poster is queued first with tag 0. Gallery images follow with tags 1 to n, because i
        // is incremented before setTag.
        String posterUrl = mAdapter.getContent().getImage().getPoster().getUrl();
        // The suffix is taken from the URL without its query string: everything from the last '?'
        // is cut when that '?' is past index 0, so ".../a.png?w=1" becomes ".../a.png". An empty
        // suffix falls back to ".jpg"; otherwise a dot is put in front.
        String sub = StringUtils.getSuffix(posterUrl.lastIndexOf("?") > 0 ? posterUrl.substring(0, posterUrl.lastIndexOf("?")) : posterUrl);
        sub = TextUtils.isEmpty(sub) ? ".jpg" : "." + sub;
        // The poster file is named current millis + "_" + suffix, e.g. "T_.png"; image names also
        // carry the loop index, e.g. "T_0.jpg" and "T_1.jpg".
        mDownloadTaskList.add(FileDownloader.getImpl().create(posterUrl).setPath(FileDownloadUtils.getTargetFilePath(Kits.File.getSDVeltavoPath().getAbsolutePath(), true, System.currentTimeMillis() + "_" + sub)).setTag(0));
        int i = 0;
        for (FeedEntity.ListsBean.ImageBean.ListsBeanX list : mAdapter.getContent().getImage().getLists()) {
            String url = list.getUrl();
            String imageSuffix = StringUtils.getSuffix(url.lastIndexOf("?") > 0 ? url.substring(0, url.lastIndexOf("?")) : url);
            imageSuffix = TextUtils.isEmpty(imageSuffix) ? ".jpg" : "." + imageSuffix;
            final BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(list.getUrl())
                    .setPath(FileDownloadUtils.getTargetFilePath(Kits.File.getSDVeltavoPath().getAbsolutePath(), true, System.currentTimeMillis() + "_" + i + imageSuffix));
            i++;
            mDownloadTaskList.add(baseDownloadTask.setTag(i));
        }
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                // Each finished path is collected and reported as (done, total). When every task
                // is done, the media scanner indexes all files; its per-file callback collects
                // URIs, and complete fires once the URI count equals the task count.
                try {
                    sdpath.add(task.getTargetFilePath());
                    if (fileDownloadListener != null) {
                        fileDownloadListener.progress(sdpath.size(), mDownloadTaskList.size());
                    }
                    if (sdpath.size() == mDownloadTaskList.size()) {
                        MediaScannerConnection.scanFile(mRootView.getFragment().getActivity(), sdpath.toArray(new String[sdpath.size()]), null, (path, uri) -> {
                            uris.add(uri);
                            if (uris.size() == mDownloadTaskList.size()) {
                                if (fileDownloadListener != null) {
                                    fileDownloadListener.complete(uris, sdpath);
                                }
                            }
                        });
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Any task failure reports only the paths finished so far; there is no per-task
                // retry.
                if (fileDownloadListener != null) {
                    fileDownloadListener.error(sdpath);
                }
            }
        });
        // downloadSequentially runs the tasks one after another in list order, starting with the
        // poster.
        queueSet.downloadSequentially(mDownloadTaskList).start();
    }

    public void downloadBriefOriginal(List<FeedEntity.ListsBean.ImageBean.ListsBeanX> lists, FileDownloadListener fileDownloadListener) {
        // Same pipeline as downloadOriginal for a list given by the caller. There is no poster
        // here, so tags run from 1 to n.
        FileDownloader.setup(mRootView.getFragment().getActivity());
        final List<BaseDownloadTask> mDownloadTaskList = new ArrayList<>();
        ArrayList<String> sdpath = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        // For a null or empty list, complete is called at once with two empty lists and no
        // download starts.
        if (lists == null || lists.size() == 0) {
            fileDownloadListener.complete(uris, sdpath);
            return;
        }
        int i = 0;
        for (FeedEntity.ListsBean.ImageBean.ListsBeanX list : lists) {
            String url = list.getUrl();
            // Suffix rule as in downloadOriginal: the query is cut, an empty suffix becomes
            // ".jpg", and the loop index keeps names within one call distinct.
            String sub = StringUtils.getSuffix(url.lastIndexOf("?") > 0 ? url.substring(0, url.lastIndexOf("?")) : url);
            sub = TextUtils.isEmpty(sub) ? ".jpg" : "." + sub;
            final BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(list.getUrl())
                    .setPath(FileDownloadUtils.getTargetFilePath(Kits.File.getSDVeltavoPath().getAbsolutePath(), true, System.currentTimeMillis() + "_" + i + sub));
            i++;
            mDownloadTaskList.add(baseDownloadTask.setTag(i));
        }
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                try {
                    sdpath.add(task.getTargetFilePath());
                    if (fileDownloadListener != null) {
                        fileDownloadListener.progress(sdpath.size(), mDownloadTaskList.size());
                    }
                    if (sdpath.size() == mDownloadTaskList.size()) {
                        MediaScannerConnection.scanFile(mRootView.getFragment().getActivity(), sdpath.toArray(new String[sdpath.size()]), null, (path, uri) -> {
                            uris.add(uri);
                            if (uris.size() == mDownloadTaskList.size()) {
                                if (fileDownloadListener != null) {
                                    fileDownloadListener.complete(uris, sdpath);
                                }
                            }
                        });
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (fileDownloadListener != null) {
                    fileDownloadListener.error(sdpath);
                }
            }
        });
        queueSet.downloadSequentially(mDownloadTaskList).start();
    }


    /**
     * 衍生 自己的Feed
     */
    public void transShred(String feedId, String content, boolean isBottom, PhotoPreviewEntity selectedPic) {
        // Same branching as sendComment: the upload step runs only for a picture with a non-empty
        // path.
        if (selectedPic != null && !TextUtils.isEmpty(selectedPic.getPhotoPath())) {
            uploadShredImage(feedId, content, isBottom, selectedPic);
        } else {
            doTransShred(feedId, content, isBottom, "");
        }
    }

    /**
     * 上传图片后发布衍生内容
     */
    private void uploadShredImage(String feedId, String content, boolean isBottom, PhotoPreviewEntity selectedPic) {
        // Same token and upload steps as uploadCommentImage, ending in doTransShred.
        mRootView.showLoadingRightNow();
        HashMap<String, Object> postBody = new HashMap<>();
        //评论图片，对应七牛空间名
        postBody.put("category", "feed_image");
        // 上传文件的数量，需要注意的是要传字符类型
        postBody.put("count", "1");
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(postBody)).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
            @Override
            public void onNext(UploadTokenEntity body) {
                if (body == null || body.getData() == null || body.getData().getKey_lists() == null || body.getData().getKey_lists().size() == 0) {
                    ToastUtils.show("图片上传失败，请重试");
                    return;
                }
                final UploadTokenEntity uploadTokenEntity = body.getData();
                TbUploadManager.getInstance().upload(selectedPic.getPhotoPath(), new TbUploadManager.UploadListener() {
                    @Override
                    public void onUploadSucceed(String fileName) {
                        if (TextUtils.isEmpty(fileName)) {
                            ToastUtils.show("图片上传失败，请重试");
                            mRootView.hideLoading();
                        } else {
                            String url;
                            if (selectedPic.getPoint() != null) {
                                url = fileName + "?w=" + selectedPic.getPoint().x + "&h=" + selectedPic.getPoint().y;
                            } else {
                                url = fileName;
                            }
                            doTransShred(feedId, content, isBottom, url);
                        }
                    }

                    @Override
                    public void onUploadFailed(ResponseInfo info) {
                        ToastUtils.show("图片上传失败，请重试");
                        mRootView.hideLoading();
                    }
                }, uploadTokenEntity.getKey_lists().get(0), uploadTokenEntity.getUpload_token());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    private void doTransShred(String feedId, String content, boolean isBottom, String image) {
        // Derivative post: source_feedid and content are always sent, content even when empty;
        // images only when non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("source_feedid", feedId);
        map.put("content", content);
        if (!TextUtils.isEmpty(image)) {
            map.put("images", image);
        }
        if (mModel == null) {
            return;
        }
        mModel.transShred(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<CommentFeedEntity>(mErrorHandler) {
            @Override
            public void onNext(CommentFeedEntity commentFeedEntity) {
                ToastUtils.show(mRootView.getFragment().getActivity(), "发布成功");
                // The result is added to the comment list like a new comment. feedid is the source
                // feed argument, not a value from the response.
                CommentReplyEntity.ListsBean listsBean = new CommentReplyEntity.ListsBean();
                listsBean.setCommentid(commentFeedEntity.getData().getCommentid());
                listsBean.setFeedid(feedId);
                listsBean.setContent(commentFeedEntity.getData().getContent());
                listsBean.setCreate_time(System.currentTimeMillis() / 1000);
                listsBean.setOwner(new CommentReplyEntity.ListsBean.OwnerBean(UserManager.getInstance().getLoginResult().getSweetid(), UserManager.getInstance().getUserInfo().getName(), UserManager.getInstance().getUserInfo().getAvatar()));
                listsBean.setInteract(new CommentReplyEntity.ListsBean.InteractBean(0, 0, 0));
                listsBean.setReply_lists(new ArrayList<>());

                mAdapter.getContent().getInteract().changeCmtReplyCount(1);
                mAdapter.getContent().getInteract().changeCommentCount(1);
                DetailsContentEntity commentEntity = new DetailsContentEntity(listsBean);
                mAdapter.getCommentList().add(0, commentEntity);
                mAdapter.addComment(mAdapter.getCartoonViewEndIndex(), commentEntity, isBottom);

                // The view drops the derivative draft for this feed and receives the new bean with
                // the updated combined count.
                mRootView.removeInputShredTrans(feedId);
                mRootView.provideCommentBean(listsBean, mAdapter.getContent().getInteract().getCmt_reply_count());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    public void getGiftLists() {
        // The loading indicator is shown immediately and hidden when a gift list with data arrives
        // or when the request fails.
        mRootView.showLoadingRightNow();
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", 0);
        map.put("index", 20);
        mModel.getGiftLists(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<GiftListsEntity>(mErrorHandler) {
            @Override
            public void onNext(GiftListsEntity giftListsEntity) {
                if (giftListsEntity == null || giftListsEntity.getData() == null) {
                    return;
                }
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                super.onError(t);
            }
        });
    }

    public void setTopFeed(int topstick, String feedid) {
        mRootView.showLoadingRightNow();
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        // topstick 1 means the feed is pinned, so "unmark" is sent and on success the view gets 0;
        // any other value sends "mark" and sets 1.
        if (topstick == 1) {
            map.put("type", "unmark");
        } else {
            map.put("type", "mark");
        }
        mModel.setTopFeed(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                mRootView.hideLoading();
                // A reply with a non-zero ec counts as no change: the view and the event bus are
                // left alone.
                if (baseResponse == null || baseResponse.getEc() != 0) {
                    return;
                }
                // "update" is posted on the "set_top_stick" tag before the view's pin state
                // changes.
                EventBus.getDefault().post("update", "set_top_stick");
                if (topstick == 1) {
                    mRootView.setTopFeed(0);
                    ToastUtils.show("已取消置顶");
                } else {
                    mRootView.setTopFeed(1);
                    ToastUtils.show("置顶成功");
                }
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                super.onError(t);
            }
        });
    }

    public void setCollected(int collected, String feedid) {
        mRootView.showLoadingRightNow();
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        // collected 1 means the feed is already collected, so "dislike" is sent; any other value
        // sends "like".
        if (collected == 1) {
            map.put("type", "dislike");
        } else {
            map.put("type", "like");
        }
        mModel.setCollected(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                mRootView.hideLoading();
                if (baseResponse == null || baseResponse.getEc() != 0) {
                    return;
                }
                if (collected == 1) {
                    // Only un-collecting posts the feed id on the "collection" tag; collecting
                    // posts nothing.
                    EventBus.getDefault().post(feedid, "collection");
                    mRootView.setCollected(0);
                    ToastUtils.show("已取消收藏");
                } else {
                    mRootView.setCollected(1);
                    ToastUtils.show("已收藏");
                }
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                super.onError(t);
            }
        });
    }

    /**
     * 获取可赠送的甜点数量并弹出甜点列表
     */
    public void cakeIndex(CakeEntity cakeEntity, String feedId) {
        mModel.cakeIndex().compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<DessertSendResultEntity>(mErrorHandler) {
            @Override
            public void onNext(DessertSendResultEntity resultEntity) {
                mRootView.hideLoading();
                // The count from the reply becomes the dialog's sendable amount, and cakeEntity
                // and feedId are passed through unchanged. The presenter's simple class name is
                // the fragment tag.
                DessertListDialogFragment.newInstance(resultEntity.getData().getCount(), cakeEntity, feedId).show(mRootView.getFgManager(), getClass().getSimpleName());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, this presenter's reference to the error handler is cleared.
        this.mErrorHandler = null;
    }
}
