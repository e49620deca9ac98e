/*
 * Data layer for the group avatar screen: it edits group info, fetches an upload token, reads
 * group conversation info and compresses picked images. Each network method gets a Retrofit
 * service from the repository manager and returns that service's Observable unchanged. Nothing is
 * sent until a caller subscribes. The Gson and Application fields are injected after construction
 * and cleared in onDestroy.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.GroupAvatarContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.veltavo.tianbing.widget.luban.Luban;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

@ActivityScope
public class GroupAvatarModel extends BaseModel implements GroupAvatarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GroupAvatarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> editGroupInfo(@Body RequestBody id) {
        // Sends the request body to the chat service's edit endpoint as it is; building the body
        // is left to the caller.
        return mRepositoryManager.obtainRetrofitService(ChatService.class).editGroupInfo(id);
    }

    @Override
    public Observable<List<File>> compressAvatar(ArrayList<String> selectedPic) {
        // Observable.just captures the list now, and in RxJava 2 a null list throws
        // NullPointerException here, before any subscription.
        return Observable.just(selectedPic)
                .map(new Function<ArrayList<String>, List<File>>() {
                    @Override
                    public List<File> apply(ArrayList<String> list) throws Exception {
                        // Compression runs inside map, so it happens at subscription time on the
                        // subscriber's scheduler, and any exception it throws reaches onError
                        // instead of the caller.
                        return Luban.with(mRepositoryManager.getContext())
                                .load(list)
                                .get();
                    }
                });
    }

    @Override
    public Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody id) {
        // Token requests go through UserService, while the other network calls here use
        // ChatService.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getQiNiuToken(id);
    }

    @Override
    public Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convGroupInfo(body);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped, so these two fields
        // must not be used after destruction.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
