/*
 * Activity-scoped model whose single call, vipInfo, forwards the request body to
 * UserService.vipInfo and obtains that service from the inherited repository manager each time. It
 * holds no state of its own and relies on BaseModel's onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.VipGiveContract;
import com.veltavo.tianbing.mvp.entity.VipInfoEntity;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class VipGiveModel extends BaseModel implements VipGiveContract.Model {
    @Inject
    public VipGiveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VipInfoEntity> vipInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).vipInfo(requestBody);
    }
}
