/*
 * Presenter for the feedback screen: it turns the typed text into a JSON body, sends it through
 * the model and passes the server's answer to the view.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.setting.mvp.contract.FeedbackContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Sends the feedback text and hands the accepted answer back to the view.
 */
@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The handler is dropped only after the base teardown; a subscription still running after
        // this would have no handler to report to.
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /** Posts {@code content} as the feedback text; errors reach the user through the error handler. */
    public void doSubmitComment(String content) {
        // The body is a JSON object with one key, "content"; the presenter does not check the text
        // for empty or null.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // The model's call only starts when this chain is subscribed; the view goes to the compose
        // step along with the request.
        mModel.doSubmitComment(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // onNext runs once per answer; the view gets the whole BaseResponse and
                        // reads its result itself.
                        mRootView.onCommentSubmit(result);
                    }
                });
    }
}
