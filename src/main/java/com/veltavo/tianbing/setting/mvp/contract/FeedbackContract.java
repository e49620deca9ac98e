/*
 * Lets a view submit a comment through a model that wraps a request body in an Observable of the
 * server's BaseResponse. The view then receives that response in onCommentSubmit.
 */
package com.veltavo.tianbing.setting.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface FeedbackContract {
    interface View extends IView {

        Activity getActivity();

        void onCommentSubmit(BaseResponse info);
    }

    interface Model extends IModel {
        Observable<BaseResponse> doSubmitComment(RequestBody requestBody);
    }
}
