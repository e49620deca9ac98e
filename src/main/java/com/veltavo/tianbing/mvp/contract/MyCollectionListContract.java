/*
 * Lists the user's collected feeds. The Model fetches them and marks feeds. The View receives the
 * FeedEntity in loadMyCollection, an int code in loadError, and like-count changes as a type and
 * count pair.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MyCollectionListContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loadMyCollection(FeedEntity entity);

        void loadError(int RC);

        void onLikeCountChanged(int type, int count);
    }

    interface Model extends IModel {

        //标记FEED
        Observable<BaseResponse> markFeed(RequestBody requestBody);

        //查找我的收藏FEED
        Observable<FeedEntity> getMyCollection(RequestBody requestBody);
    }
}
