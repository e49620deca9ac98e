/*
 * Data side of the feedback screen: it turns a prepared request body into a post through the
 * repository's SettingService.
 */
package com.veltavo.tianbing.setting.mvp.model;

import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.SettingService;
import com.veltavo.tianbing.setting.mvp.contract.FeedbackContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * Sends feedback through SettingService.
 */
@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> doSubmitComment(RequestBody requestBody) {
        // The Observable returned by Retrofit is cold: the post is only sent when the presenter
        // subscribes, once per subscription.
        return mRepositoryManager.obtainRetrofitService(SettingService.class).postComment(requestBody);
    }
}
