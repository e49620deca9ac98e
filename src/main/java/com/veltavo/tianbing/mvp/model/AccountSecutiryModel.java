/*
 * Activity-scoped model for two account-security calls: reading the bind configuration through
 * SettingService and unbinding a third-party account through UserService. Each method obtains its
 * Retrofit service from the inherited repository manager and returns the Observable without
 * subscribing, mapping or adding headers, so the presenter owns threading and error handling.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.AccountSecutiryContract;
import com.veltavo.tianbing.mvp.entity.UserBindConfEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.SettingService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

//======================================================================================================================
@ActivityScope
public class AccountSecutiryModel extends BaseModel implements AccountSecutiryContract.Model
{
  @Inject
  public AccountSecutiryModel(IRepositoryManager repositoryManager)
  {
    super(repositoryManager);
  }

  @Override
  public Observable<UserBindConfEntity> getUserBindConfig(RequestBody requestBody)
  {
    return mRepositoryManager.obtainRetrofitService(SettingService.class).getUserBindConfig(requestBody);
  }

  @Override
  public Observable<BaseResponse> unBindThird(RequestBody requestBody)
  {
    // Returned as the raw BaseResponse type, so no payload type is checked at compile time.
    return mRepositoryManager.obtainRetrofitService(UserService.class).unbindThird(requestBody);
  }
}
//======================================================================================================================
