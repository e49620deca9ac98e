/*
 * Contract for a simpler profile form: besides the avatar compression, upload token and submit
 * calls also found in ProfileContract, the Model checks a name, and the View mostly receives raw
 * BaseResponse objects rather than parsed entities.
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
 *     desc   : SimpleProfile-简单资料（包括一些无关的个人操作）
 * </pre>
 */
public interface SimpleProfileContract {
    interface View extends IView {
        void onUpdatedProfile(BaseResponse response);
        /**
         * Takes an int status, not the BaseResponse that nameCheck emits.
         */
        void checkName(int status);

        /**
         * Carries the server response together with the local path of the avatar.
         */
        void onAvatarUpdated(BaseResponse response, String localPath);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<List<File>> compressAvatar(ArrayList<String> imgPaths);
        Observable<BaseResponse> nameCheck(@Body RequestBody params);

        Observable<BaseResponse> doSubmitInfo(@Body RequestBody info);

        Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody params);
    }
}
