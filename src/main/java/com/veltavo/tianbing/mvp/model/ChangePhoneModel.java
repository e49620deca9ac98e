/*
 * Activity-scoped model for the phone change flow. Each method asks the repository manager for the
 * UserService Retrofit interface and returns that service's Observable for the given request body.
 * It adds no mapping, caching or subscription, so threading and error handling are left to the
 * caller. onDestroy runs the base teardown and then releases the injected Gson and Application.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.ChangePhoneContract;
import com.veltavo.tianbing.mvp.entity.UnbindPhoneEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ChangePhoneModel extends BaseModel implements ChangePhoneContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public ChangePhoneModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  /**
   * 请求验证码
   *
   * @param requestBody 验证码请求体
   * @return 返回成功或失败
   */
  @Override
  public Observable<BaseResponse> requestVerifyCode(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(UserService.class)
        .requestVerifyCode(requestBody);
  }

  /**
   * Sends the body to the unBindPhoneVerify endpoint and returns the parsed UnbindPhoneEntity
   * unchanged.
   */
  @Override
  public Observable<UnbindPhoneEntity> unBindPhone(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(UserService.class)
        .unBindPhoneVerify(requestBody);
  }

  /**
   * Takes the same kind of body as requestVerifyCode but sends it to the getVoiceCode endpoint.
   */
  @Override
  public Observable<BaseResponse> getVoiceCode(RequestBody requestBody) {
    return mRepositoryManager
        .obtainRetrofitService(UserService.class)
        .getVoiceCode(requestBody);
  }
}
