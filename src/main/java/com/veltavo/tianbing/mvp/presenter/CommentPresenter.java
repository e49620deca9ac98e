/*
 * Drives a fragment's comment screen. Each public method packs its arguments into a map, turns it
 * into JSON with GlobalUtils.generateJson and sends it through the model; on success it updates
 * the injected CommentReplyAdapter or calls back the view. The paging state (index, count, remain)
 * and the isFirst flag live in fields that every successful getCommentList response rewrites, so
 * later load-more calls continue from the position the server last reported. Errors go to the
 * injected RxErrorHandler through ErrorHandleSubscriber, and only getCommentList also tells the
 * refresh layout that loading ended.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.contract.CommentContract;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.CommentReplyAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope public class CommentPresenter
    extends BasePresenter<CommentContract.Model, CommentContract.View> {
  @Inject RxErrorHandler mErrorHandler;
  @Inject CommentReplyAdapter mAdapter;
  /**
   * Paging cursor sent with list requests; reset to 0 on pull-to-refresh and replaced by the index
   * each successful list response returns.
   */
  private int index = 0;
  /**
   * Remaining-items value from the last list response, passed to
   * GlobalUtils.dealRefreshLoadMoreSuccess together with the refresh layout; starts at 1.
   */
  private int remain = 1;
  /**
   * True until the first list response or error arrives, so only the first getCommentList request
   * uses the scheduler that shows the loading view.
   */
  private boolean isFirst = true;
  /**
   * Page size sent with each list request; it is public and is overwritten by the count the server
   * returns.
   */
  public int count = 20;

  @Inject public CommentPresenter(CommentContract.Model model, CommentContract.View rootView) {
    super(model, rootView);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    this.mErrorHandler = null;
  }

  /**
   * 获取评论列表
   */
  public void getCommentList(boolean pullToRefresh, String feedid) {
    // A refresh restarts at the first page, while a load-more keeps the index stored from the
    // previous response.
    if (pullToRefresh) index = 0;

    Map<String, Object> map = new HashMap<>();
    map.put("feedid", feedid);
    map.put("index", index);
    map.put("count", count);
    // The first call shows the loading view; later refreshes and load-mores use the plain
    // scheduler without it.
    mModel.getCommentList(GlobalUtils.generateJson(map))
        .compose(isFirst ? RxUtils.applySchedulersWithLoading(mRootView)
            : RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber<CommentReplyEntity>(mErrorHandler) {
          @Override public void onNext(CommentReplyEntity dataEntity) {
            // Cleared before any data handling, so the loading variant is used once even when this
            // first page is empty.
            isFirst = false;
            List<CommentReplyEntity.ListsBean> data = dataEntity.getData().getLists();
            // On refresh the old rows are discarded and the new page is inserted at position 0; on
            // load-more the page is appended after the current rows, e.g. with 20 rows shown the
            // next page starts at position 20.
            if (pullToRefresh) {
              mAdapter.getData().clear();
              if (Kits.Empty.check(data)) {
                // The backing list was cleared directly, so the adapter is told explicitly before
                // the empty view replaces the list.
                mAdapter.notifyDataSetChanged();
                mRootView.setEmptyView();
              } else {
                mAdapter.addData(0, data);
              }
            } else {
              mAdapter.addData(mAdapter.getData().size(), data);
            }
            // Stored from every response, refresh or load-more, so the refresh layout reflects
            // whether more pages remain.
            remain = dataEntity.getData().getRemain();
            GlobalUtils.dealRefreshLoadMoreSuccess(pullToRefresh, remain, mRootView.getRefreshLayout());
            // 记录分页信息
            index = dataEntity.getData().getIndex();
            count = dataEntity.getData().getCount();
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
            // Also reset on failure, so a failed first load does not make the next call show the
            // loading view again.
            isFirst = false;
            // Lets the refresh layout stop its refresh or load-more state after a failure.
            GlobalUtils.dealRefreshLoadMoreFailure(pullToRefresh, mRootView.getRefreshLayout());
          }
        });
  }

  /**
   * 来自消息列表的定制方法
   */
  public void getCommentListFromMsg(String feedid, String index, String count) {
    // Loads one page with index and count strings supplied by the caller, leaving the paging
    // fields and isFirst untouched, and replaces the adapter contents instead of appending; the
    // loading view is shown every time.
    Map<String, Object> map = new HashMap<>();
    map.put("feedid", feedid);
    map.put("index", index);
    map.put("count", count);
    mModel.getCommentList(GlobalUtils.generateJson(map))
        .compose(RxUtils.applySchedulersWithLoading(mRootView))
        .subscribe(new ErrorHandleSubscriber<CommentReplyEntity>(mErrorHandler) {
          @Override public void onNext(CommentReplyEntity dataEntity) {
            List<CommentReplyEntity.ListsBean> data = dataEntity.getData().getLists();
            mAdapter.getData().clear();
            if (Kits.Empty.check(data)) {
              //没有相关数据
              mAdapter.notifyDataSetChanged();
              mRootView.setEmptyView();
            } else {
              mAdapter.addData(0, data);
            }
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
          }
        });
  }

  /**
   * 对评论的点赞状态
   */
  public void requestPraise(String feedid, String commentid, int marked, int position) {
    Map<String, Object> map = new HashMap<>();
    map.put("feedid", feedid);
    map.put("commentid", commentid);
    // marked 0 sends a like; any other value sends a dislike.
    map.put("type", marked == 0 ? "like" : "dislike");

    mModel.requestPraise(GlobalUtils.generateJson(map))
        .compose(RxUtils.applySchedulersWithLoading(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
          @Override public void onNext(BaseResponse result) {
            // Math.abs(marked - 1) flips 0 to 1 and 1 to 0, giving the view the new like state; a
            // value such as 2 would yield 1.
            mRootView.requestPraised(result, position, Math.abs(marked - 1));
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
          }
        });
  }

  /**
   * 举报评论
   */
  public void reportComment(String feedid, String commentid) {
    Map<String, Object> map = new HashMap<>();
    map.put("feedid", feedid);
    map.put("commentid", commentid);

    mModel.reportComment(GlobalUtils.generateJson(map))
        .compose(RxUtils.applySchedulersWithLoading(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
          @Override public void onNext(BaseResponse body) {
            ToastUtils.show(mRootView.getFragment().getActivity(), "收到你的举报 我们会尽快处理");
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
          }
        });
  }

  /**
   * 删除评论
   */
  public void deleteComment(String feedid, String commentid, int position) {
    Map<String, Object> map = new HashMap<>();
    map.put("feedid", feedid);
    map.put("commentid", commentid);

    mModel.deleteComment(GlobalUtils.generateJson(map))
        .compose(RxUtils.applySchedulersWithLoading(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
          @Override public void onNext(BaseResponse body) {
            ToastUtils.show(mRootView.getFragment().getActivity(), "删除成功");
            // The view removes the row at position only after the server confirms the deletion.
            mRootView.onDeleteedItem(position);
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
          }
        });
  }

  /**
   * 回复评论
   */
  public void doReplyComment(String feedid, String commentid, String content, int position) {
    // A top-level reply has no reply target, so replyto and replyName are passed as null.
    doReplyComment(feedid, commentid, content, null, null, position);
  }

  /**
   * 回复评论的评论
   */
  public void doReplyComment(String feedid, String commentid, final String content,
      final String replyto, final String replyName, final int position) {
    Map<String, Object> map = new HashMap<>();
    map.put("feedid", feedid);
    map.put("commentid", commentid);
    map.put("content", content);
    // For a top-level reply this puts a null replyto value, which HashMap accepts.
    map.put("replyto", replyto);

    mModel.doReplyComment(GlobalUtils.generateJson(map))
        .compose(RxUtils.applySchedulersWithLoading(mRootView))
        .subscribe(new ErrorHandleSubscriber<ReplyResultEntity>(mErrorHandler) {
          @Override public void onNext(ReplyResultEntity result) {
            // The reply is built locally from the ids the server returns, the submitted content
            // and the logged-in user's id and name, so the view can show it without reloading the
            // list.
            CommentReplyEntity.ListsBean.ReplyListsBean newReply = new CommentReplyEntity.ListsBean.ReplyListsBean();
            newReply.setFeedid(result.getData().getFeedid());
            newReply.setCommentid(result.getData().getCommentid());
            newReply.setReplyid(result.getData().getReplyid());
            newReply.setContent(content);
            // 设置回复者
            newReply.setOwner(
                new CommentReplyEntity.ListsBean.ReplyListsBean.OwnerBeanX(UserManager.getInstance().getLoginResult().getSweetid(),
                    UserManager.getInstance().getUserInfo().getName()));
            // 设置回复对象
            CommentReplyEntity.ListsBean.ReplyListsBean.ReplytoBean replyBean =
                new CommentReplyEntity.ListsBean.ReplyListsBean.ReplytoBean(replyto, replyName);
            newReply.setReplyto(replyBean);

            mRootView.doReplyReplyed(newReply, position);
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
          }
        });
  }

  /**
   * 加载动态详情
   */
  public void getFeedContent(String feedid) {
    Map<String, Object> map = new HashMap<>();
    map.put("feedid", feedid);

    mModel.loadContent(GlobalUtils.generateJson(map))
        .compose(RxUtils.applySchedulersWithLoading(mRootView))
        .subscribe(new ErrorHandleSubscriber<FeedContentEntity>(mErrorHandler) {
          @Override public void onNext(FeedContentEntity feedContent) {
            // A response without data is ignored, and the view is not called.
            if (feedContent.getData() != null) {
              mRootView.onContentLoaded(feedContent);
            }
          }

          @Override public void onError(Throwable t) {
            super.onError(t);
          }
        });
  }
}
