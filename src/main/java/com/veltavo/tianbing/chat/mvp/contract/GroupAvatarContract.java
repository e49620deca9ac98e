/*
 * Contract for changing a group avatar, with the work split between View and Model. The steps are
 * compressing the picked image, getting an upload token, editing group info and reloading group
 * details. The View also hands its hosting Activity to whoever holds the view interface.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface GroupAvatarContract {
    interface View extends IView {
        /**
         * 将图片保存到七牛，再调接口保存到自己服务器
         */
        void uploadAvatar(String path);

        /**
         * 上传成功后，从七牛拿到返回的地址更新服务器
         */
        void updateAvatar(String key, int state, String path);


        Activity getActivity();

    }


    /**
     * compressAvatar takes a list of paths and emits one List<File>, so a single emission carries
     * every compressed file even when only one avatar is picked.
     */
    interface Model extends IModel {
        Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody requestBody);

        /**
         * 图片压缩
         *
         * @param path 待压缩的原始图片路径
         * @return 压缩后的图片储存路径
         */
        Observable<List<File>> compressAvatar(ArrayList<String> path);

        /**
         * 获取群组详情
         */
        Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody requestBody);

        /**
         * 修改群资料
         */
        Observable<BaseResponse> editGroupInfo(@Body RequestBody requestBody);
    }

}
