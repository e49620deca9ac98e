/*
 * Contract for editing a profile: the Model compresses avatars, fetches an upload token and
 * submits profile info as RxJava Observables, and the View is driven through avatar upload,
 * avatar-updated and finished callbacks.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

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

/**
 * <pre>
 *     desc   : Profile-个人信息（包括一些无关的个人操作）
 * </pre>
 */
public interface ProfileContract {
    interface View extends IView {
        void uploadAvatar(String path);
        void onAvatarUpdated(String path);

        void onFinishProfile();

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * Takes local image paths, and each emission carries a whole List of File rather than
         * single files.
         */
        Observable<List<File>> compressAvatar(ArrayList<String> imgPaths);

        Observable<BaseResponse> doSubmitInfo(@Body RequestBody info);

        Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody params);
    }
}
