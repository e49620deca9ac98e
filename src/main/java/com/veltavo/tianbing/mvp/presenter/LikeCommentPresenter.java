/*
 * Presenter for a feed screen that lets the user follow or unfollow an author, report a user or a
 * feed, and load a feed's content. Each method builds a parameter map, sends it as JSON through
 * the model and runs with the loading variant of the RxUtils schedulers. The onError overrides
 * only call super, so every failure still goes to mErrorHandler. On success the follow relation
 * and the content entity go to the view, while both report calls show the server's message in a
 * toast.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.contract.LikeCommentContract;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LikeCommentPresenter extends BasePresenter<LikeCommentContract.Model, LikeCommentContract.View> {
    /**
     * Only injected field besides the base class's model and view; it is nulled in onDestroy, so
     * any call after that passes a null handler to the subscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LikeCommentPresenter(LikeCommentContract.Model model, LikeCommentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    //关注，取关
    public void doFocusAction(final String flag, final String uid) {
        // The target user id is sent as "remoteid", and "source" is always "feed" for calls from
        // here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("remoteid", uid);
        params.put("source", "feed");
        // GlobalUtils.relationFocusable(flag) selects the action: true sends "follow", false sends
        // "unfollow", with the same parameters either way.
        mModel.doFocusAction(GlobalUtils.generateJson(params), GlobalUtils.relationFocusable(flag) ? "follow" : "unfollow")
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowResultEntity result) {
                        // The view gets the relation the server reports, not one guessed from
                        // flag; this assumes getData() is non-null whenever the call succeeds.
                        mRootView.onFocusResult(result.getData().getRelation());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void reportUser(final String uid) {
        HashMap<String, Object> params = new HashMap<>();
        // The reported user's id goes under "sweetid", a different key from the "remoteid" used by
        // doFocusAction.
        params.put("sweetid", uid);
        mModel.reportUser(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // The toast shows the server's message text, using the view's activity as
                        // context.
                        ToastUtils.show(mRootView.getActivity(), result.getEm());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void reportFeed(final String feedid) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the feed id is sent; no reason or extra detail goes with the report.
        params.put("feedid", feedid);
        mModel.reportFeed(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        ToastUtils.show(mRootView.getActivity(), result.getEm());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //获取内容
    public void loadContent(final String contentId) {
        HashMap<String, Object> params = new HashMap<>();
        // The content id is sent under the "feedid" key.
        params.put("feedid", contentId);
        mModel.loadContent(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedContentEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedContentEntity result) {
                        // The whole entity is passed to the view unchanged; the view reads
                        // whatever fields it needs.
                        mRootView.onContentLoaded(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
