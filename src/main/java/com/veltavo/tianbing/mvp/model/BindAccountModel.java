/*
 * Activity-scoped model for binding an account. It requests a verification code or a voice code
 * and submits the phone binding, all through UserService obtained from the inherited repository
 * manager. Each method passes the caller's body straight to Retrofit and returns the Observable
 * unsubscribed. The model enforces no order between the calls; the presenter decides when each one
 * runs.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.BindAccountContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

//======================================================================================================================
@ActivityScope
public class BindAccountModel extends BaseModel implements BindAccountContract.Model
{
  @Inject
  public BindAccountModel(IRepositoryManager repositoryManager)
  {
    super(repositoryManager);
  }

  @Override
  public Observable<BaseResponse> requestVerifyCode(@Body RequestBody body)
  {
    return mRepositoryManager.obtainRetrofitService(UserService.class).requestVerifyCode(body);
  }

  @Override
  public Observable<LoginInfoEntity> bindPhone(RequestBody body)
  {
    // Only bindPhone returns a typed LoginInfoEntity; the two code requests return the raw
    // BaseResponse.
    return mRepositoryManager.obtainRetrofitService(UserService.class).bindPhone(body);
  }

  @Override
  public Observable<BaseResponse> getVoiceCode(RequestBody body)
  {
    return mRepositoryManager.obtainRetrofitService(UserService.class).getVoiceCode(body);
  }
}
//======================================================================================================================
