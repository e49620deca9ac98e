/*
 * Reads and writes feed preferences for the home tabs. feedValue fetches them with no request body
 * and feedSet posts a RequestBody. The View gets the loaded entity or a bare completion callback.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface HomePageTabContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void feedValue(FeedValueEntity entity);

        void feedSet();

    }

    interface Model extends IModel {
        //偏好设置
        Observable<FeedValueEntity> feedValue();

        //设置偏好
        Observable<BaseResponse> feedSet(RequestBody requestBody);

    }
}
