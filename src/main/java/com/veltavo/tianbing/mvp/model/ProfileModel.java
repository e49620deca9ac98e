/*
 * Backs the profile screen with three operations. Submitting personal info and requesting an
 * upload token each forward a request body to UserService, while compressAvatar compresses local
 * images through Luban inside an Observable. The network calls return the Retrofit Observable
 * unchanged, leaving scheduling and errors to the subscriber.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.ProfileContract;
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
public class ProfileModel extends BaseModel implements ProfileContract.Model {

    @Inject
    public ProfileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> doSubmitInfo(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .editPersonalInfo(requestBody);
    }

    /**
     * Fetches the upload token from the same UserService that handles profile edits, passing the
     * body through unchanged.
     */
    @Override
    public Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getQiNiuToken(requestBody);
    }

    /**
     * Observable.just emits the whole path list once, and map runs Luban synchronously on it with
     * the repository manager's context. Compression therefore happens on whatever scheduler the
     * subscriber picks, and RxJava rejects a null list before anything runs.
     */
    @Override
    public Observable<List<File>> compressAvatar(ArrayList<String> filePath) {
        return Observable.just(filePath)
                .map(rawFiles -> Luban.with(mRepositoryManager.getContext())
                .load(rawFiles)
                .get());
    }

}
