/*
 * Drives the like list and the comment list under a content detail page, plus the actions on
 * single comments: like or unlike, report and delete. pullData picks one of two paging loaders.
 * Each loader builds a request from a feed id and its own index and count fields, and sends it
 * through the model. It wraps every returned item in a DetailsContentEntity and writes the items
 * into the view's adapter, replacing them on refresh and appending them otherwise. Each list keeps
 * its own paging state, overwritten from the server reply after every success. Errors go to the
 * injected RxErrorHandler, then the refresh layout is told the load failed.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.view.View;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.contract.DetailsLikeContract;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 内容详情页面 赞列表和评论列表的presenter
 */
@FragmentScope
public class DetailsLikePresenter extends BasePresenter<DetailsLikeContract.Model, DetailsLikeContract.View> {

    /**
     * Starts at 20 but is overwritten with the count from the reply after each successful
     * like-list load, so later pages use whatever size the server returned.
     */
    private int countLikeList = 20;//单页查询数量
    /**
     * Offset sent as index for the like list: seeded from the adapter size on the first load,
     * zeroed on refresh, then replaced by the reply's index after each success.
     */
    private int indexLikeList;
    private int countCommentList = 20;//单页查询数量
    /**
     * Comment-list offset, kept by the same rules as indexLikeList but independent of it, so
     * switching lists does not disturb the other list's position.
     */
    private int indexCommentList;
    /**
     * Remain values from the last successful reply of each list, handed with the refresh flag to
     * the shared success helper in GlobalUtils.
     */
    private int remianLike;
    private int remianComment;
    /**
     * Both flags start true and are cleared on the first load of their list, so only that first
     * load seeds the index from items already in the adapter.
     */
    private boolean isFirstLike = true;
    private boolean isFirstComment = true;

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor; onDestroy sets it to null again.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Model and view are handed to BasePresenter, which makes them available here as mModel and
     * mRootView.
     */
    @Inject
    public DetailsLikePresenter(DetailsLikeContract.Model model, DetailsLikeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 加载数据
     *
     * @param pageMode 0 赞列表 1 评论列表
     */
    public void pullData(int pageMode, String feedId, boolean isRefresh) {
        // Any pageMode other than 0 or 1 matches no case, so no request is sent.
        switch (pageMode) {
            case 0:
                getLikeList(feedId, isRefresh);
                break;
            case 1:
                getCommentList(feedId, isRefresh);
                break;
        }
    }

    /**
     * 赞列表
     *
     * @param feedId 主feedid
     */
    private void getLikeList(String feedId, boolean isRefresh) {

        //首次加载时以已有数据量作为页码
        if (isFirstLike) {
            // Example: if the adapter already holds 3 items when the first like page is pulled,
            // the request goes out with index 3 and count 20.
            indexLikeList = mRootView.getAdapter().getData().size();
            isFirstLike = false;
        }

        //下拉刷新 重置页码
        if (isRefresh)
            indexLikeList = 0;

        // The map is turned into a JSON string by GlobalUtils.generateJson and passed to the
        // model.
        HashMap<String, Object> param = new HashMap<>();
        param.put("feedid", feedId);
        param.put("index", indexLikeList);
        param.put("count", countLikeList);

        // The subscriber captures isRefresh, so the reply is applied in the mode its own request
        // was made in.
        mModel.getLikeList(GlobalUtils.generateJson(param))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<FocusFansEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FocusFansEntity focusFansEntity) {

                        List<DetailsContentEntity> list = new ArrayList<>();
                        // Each like item is wrapped in a DetailsContentEntity, the same type the
                        // comment list uses, so both lists fill the same kind of adapter data.
                        for (FocusFansEntity.ListsBean topic : focusFansEntity.getData().getLists()) {
                            list.add(new DetailsContentEntity(topic));
                        }

                        remianLike = focusFansEntity.getData().getRemain();
                        // Index and count are taken from the reply instead of being advanced
                        // locally, so the server decides where the next page starts and how large
                        // it is.
                        indexLikeList = focusFansEntity.getData().getIndex();
                        countLikeList = focusFansEntity.getData().getCount();
                        // A refresh replaces the adapter contents; a load-more appends the new
                        // page after the existing items.
                        if (isRefresh)
                            mRootView.getAdapter().replaceData(list);
                        else
                            mRootView.getAdapter().addData(list);

                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, remianLike, mRootView.getRefreshLayout());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to RxErrorHandler first; the layout is
                        // then told whether a refresh or a load-more failed.
                        super.onError(t);
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, mRootView.getRefreshLayout());
                    }
                });
    }

    /**
     * 评论列表
     * @param feedId 主feedId
     */
    private void getCommentList(String feedId, boolean isRefresh) {

        // Same seeding and refresh reset as the like list, applied to the comment-list fields.
        if (isFirstComment) {
            indexCommentList = mRootView.getAdapter().getData().size();
            isFirstComment = false;
        }
        if (isRefresh)
            indexCommentList = 0;


        HashMap<String, Object> param = new HashMap<>();
        param.put("feedid", feedId);
        param.put("index", indexCommentList);
        param.put("count", countCommentList);

        mModel.getCommentList(GlobalUtils.generateJson(param))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<CommentReplyEntity>(mErrorHandler) {
                    @Override
                    public void onNext(CommentReplyEntity commentReplyEntity) {
                        List<DetailsContentEntity> list = new ArrayList<>();
                        for (CommentReplyEntity.ListsBean commentReply : commentReplyEntity.getData().getLists()) {
                            list.add(new DetailsContentEntity(commentReply));
                        }

                        remianComment = commentReplyEntity.getData().getRemain();
                        indexCommentList = commentReplyEntity.getData().getIndex();
                        countCommentList = commentReplyEntity.getData().getCount();
                        if (isRefresh)
                            mRootView.getAdapter().replaceData(list);
                        else
                            mRootView.getAdapter().addData(list);

                        // Only the comment page also passes the newly loaded items to the view's
                        // synchData.
                        mRootView.synchData(list);
                        GlobalUtils.dealRefreshLoadMoreSuccess(isRefresh, remianComment, mRootView.getRefreshLayout());

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        GlobalUtils.dealRefreshLoadMoreFailure(isRefresh, mRootView.getRefreshLayout());
                    }
                });

    }

    /**
     * 详情页赞和取消赞
     *
     * @param feedId   主feedId
     * @param commentId    评论 id
     * @param marked   0 未赞(请求赞) 其他 已赞(请求取消赞)
     * @param position 当前赞的项在adapter中的位置
     */
    public void requestPraise(String feedId, String commentId, int marked, final int position, View view) {
        // Stays disabled until the request ends either way, so repeated taps cannot send
        // overlapping like or unlike requests.
        view.setEnabled(false);//设置不能点

        HashMap<String, Object> param = new HashMap<>();
        param.put("feedid", feedId);
        param.put("commentid", commentId);
        // marked 0 sends like; any other value sends dislike.
        param.put("type", marked == 0 ? "like" : "dislike");
        mModel.requestPraise(GlobalUtils.generateJson(param))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // The item is looked up by position when the reply arrives and must be a
                        // comment entry, since getCommentReply is used directly.
                        DetailsContentEntity entity = mRootView.getAdapter().getData().get(position);
                        CommentReplyEntity.ListsBean commentReply = entity.getCommentReply();
                        // Local state changes without a reload: marked 0 adds 1 to the like count
                        // and sets marked to abs(0-1)=1, while marked 1 subtracts 1 and sets
                        // abs(1-1)=0.
                        commentReply.getInteract().changeLikeCount(marked == 0 ? 1 : -1);
                        commentReply.getInteract().setMarked(Math.abs(marked - 1));
                        // Writes the changed entity back at the same position, together with a
                        // payload value.
                        mRootView.getAdapter().setDataPayloads(position, entity, "22");

                        //通知页面 将赞更改状态同步
                        mRootView.synchPraise(marked, position);
                        view.setEnabled(true);//赞完之后可以点击图标
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.setEnabled(true);//失败之后 可以点击图标
                    }
                });
    }

    /**
     * 根据feedid commentid 举报评论
     */
    public void reportComment(String feedid, String commentid, String reason) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("feedid", feedid);
        param.put("commentid", commentid);
        param.put("reason", reason);
        // Only this request uses applySchedulersWithLoading; the other requests use
        // applySchedulers.
        mModel.reportComment(GlobalUtils.generateJson(param))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse body) {
                        // Success only shows a toast; the adapter data is left as it is.
                        ToastUtils.show(mRootView.getFragment().getActivity(), "收到你的举报 我们会尽快处理");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only forwarded to RxErrorHandler.
                        super.onError(t);
                    }
                });
    }


    /**
     * 根据feedid commentid 删除评论
     */
    public void deleteComment(String feedid, String commentid,int position) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("feedid", feedid);
        param.put("commentid", commentid);
        mModel.deleteComment(GlobalUtils.generateJson(param))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse body) {
                        ToastUtils.show(mRootView.getFragment().getActivity(), "删除成功");
                        // Example: with one item left at position 0, the condition holds and
                        // setData keeps the list at size 1; with 5 items, the item at position is
                        // removed, leaving 4.
                        if (position < mRootView.getAdapter().getData().size()
                                && mRootView.getAdapter().getData().size() == 1) {//只剩这一条时 替换为占位项
                            mRootView.getAdapter().setData(position, new DetailsContentEntity(10));
                        } else {
                            mRootView.getAdapter().remove(position);
                        }

                        // The view is told the comment count dropped by one after either branch.
                        mRootView.changeCommentCount(-1, position, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the list is untouched and the error only reaches
                        // RxErrorHandler.
                        super.onError(t);
                    }
                });
    }
    /**
     * The handler reference is dropped after the base teardown runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
