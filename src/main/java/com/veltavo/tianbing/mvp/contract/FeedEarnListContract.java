/*
 * Fetches a feed earnings list. The Model turns a RequestBody into an Observable of
 * FeedEarnListEntity, and the View method of the same name receives that entity.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.FeedEarnListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface FeedEarnListContract {

    interface Model extends IModel {
        //获得FEED收益列表
        Observable<FeedEarnListEntity> getFeedEarnList(RequestBody requestBody);

    }

    interface View extends IView {
        void getFeedEarnList(FeedEarnListEntity feedEarnListEntity);
    }

}
