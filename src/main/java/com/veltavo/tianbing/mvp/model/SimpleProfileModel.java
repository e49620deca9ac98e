/*
 * Model for a profile-editing screen: it submits profile edits, checks a name, fetches an upload
 * token, and compresses chosen avatar images. The three network methods fetch UserService from the
 * repository manager on each call and return its Observable directly. Compression is done locally
 * inside an Observable map.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.SimpleProfileContract;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.veltavo.tianbing.widget.luban.Luban;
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
public class SimpleProfileModel extends BaseModel implements SimpleProfileContract.Model {
    @Inject
    public SimpleProfileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> doSubmitInfo(@Body RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).editPersonalInfo(body);
    }

    @Override
    public Observable<List<File>> compressAvatar(ArrayList<String> selectedPic) {
        // Wrapping the list in just and compressing inside map defers the Luban work until
        // subscription. It then runs on the subscriber's scheduler, and any exception thrown there
        // becomes an onError signal.
        return Observable.just(selectedPic).map(list -> Luban.with(mRepositoryManager.getContext())
                .load(list).get());
    }

    @Override
    public Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getQiNiuToken(body);
    }

    @Override
    public Observable<BaseResponse> nameCheck(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).nameCheck(body);
    }
}
