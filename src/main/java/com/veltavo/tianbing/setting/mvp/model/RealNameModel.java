/*
 * Data layer for real-name verification: it compresses the selected pictures, fetches an upload
 * token, and sends identity and face verification requests through UserService from the repository
 * manager. Each method returns an Observable for the presenter to subscribe to. The injected Gson
 * and Application are cleared in onDestroy.
 */
package com.veltavo.tianbing.setting.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.entity.CertifyInfoEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.veltavo.tianbing.setting.mvp.contract.RealNameContract;
import com.veltavo.tianbing.widget.luban.Luban;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

@ActivityScope
public class RealNameModel extends BaseModel implements RealNameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RealNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<List<File>> compressAvatar(ArrayList<String> selectedPic) {
        // Wrapping the list in just(...).map puts off compression until subscription and runs it
        // on the subscriber's chosen scheduler, so callers can keep it off the main thread. An
        // exception thrown by Luban's get() reaches the subscriber as onError instead of being
        // thrown here.
        return Observable.just(selectedPic).map(list -> Luban.with(mRepositoryManager.getContext()).load(list).get());
    }


    @Override
    public Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody body) {
        // The request body is forwarded as given, so the caller must build it.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getQiNiuToken(body);
    }

    @Override
    public Observable<BaseResponse> identityauth(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).identityauth(body);
    }

    @Override
    public Observable<CertifyInfoEntity> faceInit(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).faceInit(body);
    }

    @Override
    public Observable<BaseResponse> faceVerify(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).faceVerify(body);
    }

}
