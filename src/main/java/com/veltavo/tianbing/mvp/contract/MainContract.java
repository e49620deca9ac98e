/*
 * Backs the main screen. The Model fetches new-follow and new-message markers, registers push and
 * reports an audio view. Both markers share the FollowOrMsgNewEntity type, so the caller must
 * route each reply to the matching View callback.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.FollowOrMsgNewEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MainContract {
    interface View extends IView{
        void onFollowNewLoad(FollowOrMsgNewEntity data);

        void onMessageNewLoad(FollowOrMsgNewEntity data);

        Activity getActivity();
    }

    interface Model extends IModel{
        Observable<FollowOrMsgNewEntity> getFollowNew(RequestBody requestBody);

        Observable<FollowOrMsgNewEntity> getMessageNew(RequestBody requestBody);


        Observable<BaseResponse> registerPush(RequestBody requestBody);
        Observable<BaseResponse> viewAudio(RequestBody requestBody);
    }
}
