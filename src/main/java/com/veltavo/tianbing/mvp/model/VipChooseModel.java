/*
 * Activity-scoped model with two network calls and no other state. friendList goes through
 * UserService and convUserInfo goes through ChatService, and each service is obtained per call
 * from the repository manager inherited from BaseModel. Unlike the video models, it takes no Gson
 * or Application.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.mvp.contract.VipChooseContract;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class VipChooseModel extends BaseModel implements VipChooseContract.Model {
    @Inject
    public VipChooseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The request body is forwarded as is and the service's Observable is returned unchanged; the
     * caller subscribes and handles any error.
     */
    @Override
    public Observable<UserIndexListEntity> friendList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).friendList(requestBody);
    }

    @Override
    public Observable<ConvUserInfoEntity> convUserInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ChatService.class).convUserInfo(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
