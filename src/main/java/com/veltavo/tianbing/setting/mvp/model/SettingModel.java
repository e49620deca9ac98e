/*
 * Network access for the main settings screen: it reads the user's message configuration, logs
 * out, and sends a configMarks request. Each call takes a Retrofit service from the repository
 * manager and hands the Observable back without subscribing.
 */
package com.veltavo.tianbing.setting.mvp.model;

import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.SettingService;
import com.veltavo.tianbing.setting.mvp.contract.SettingContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NotifySettingConfEntity> getUserMessageConfig() {
        return mRepositoryManager.obtainRetrofitService(SettingService.class).getUserMessageConfig();
    }

    @Override
    public Observable<BaseResponse> doLogout() {
        return mRepositoryManager.obtainRetrofitService(SettingService.class).doLogout();
    }

    @Override
    public Observable<ResponseBody> configMarks(RequestBody body) {
        // This call goes to FeedService instead of SettingService and returns the raw
        // ResponseBody, so the caller has to read and parse the reply itself.
        return mRepositoryManager.obtainRetrofitService(FeedService.class).configMarks(body);
    }
}
