/*
 * Describes an identity verification flow split across a view and a model. The model starts and
 * checks a face verification, submits identity data, compresses image files and obtains an upload
 * token, each as an Observable built from request bodies or file paths. The view reacts through
 * retry handling, a verification URL to open, a numbered step and a generic update callback.
 */
package com.veltavo.tianbing.setting.mvp.contract;

import com.veltavo.tianbing.mvp.entity.CertifyInfoEntity;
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

public interface RealNameContract {
    interface View extends IView {


        void handleEcCode(int retryTimes);

        void startVerify(String verifyUrl);

        void identityauth(int step);

        void update();
        
        
    }

    interface Model extends IModel {
        /**
         * Only faceInit yields a detailed entity, CertifyInfoEntity; faceVerify and identityauth
         * return just a BaseResponse status.
         */
        Observable<CertifyInfoEntity> faceInit(RequestBody params);

        Observable<BaseResponse> faceVerify(RequestBody params);

        Observable<BaseResponse> identityauth(@Body RequestBody requestBody);

        /**
         * 压缩头像
         */
        Observable<List<File>> compressAvatar(ArrayList<String> files);
        /**
         * Takes a request body and emits an UploadTokenEntity, which pairs with compressAvatar
         * when files are to be uploaded.
         */
        Observable<UploadTokenEntity> getTokenFromQiNiu(@retrofit2.http.Body RequestBody requestBody);
    }
}
