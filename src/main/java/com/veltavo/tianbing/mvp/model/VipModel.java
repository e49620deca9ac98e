/*
 * Activity-scoped model that makes the same UserService.vipInfo request as VipGiveModel, looking
 * the service up through the inherited repository manager on each call. It keeps no fields of its
 * own and does not override onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.VipContract;
import com.veltavo.tianbing.mvp.entity.VipInfoEntity;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class VipModel extends BaseModel implements VipContract.Model {
    @Inject
    public VipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VipInfoEntity> vipInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).vipInfo(requestBody);
    }
}
