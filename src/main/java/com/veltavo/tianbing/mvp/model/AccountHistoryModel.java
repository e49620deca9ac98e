/*
 * Activity-scoped model that forwards account checks to UserService. Each method fetches the
 * Retrofit service from the inherited repository manager and returns its Observable unchanged, so
 * the caller chooses threads and subscribes. The two calls share no state and need no order, and
 * the caller supplies the request body ready-built.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.AccountHistoryContract;
import com.veltavo.tianbing.mvp.entity.CheckAccountResult;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

//======================================================================================================================
@ActivityScope
public class AccountHistoryModel extends BaseModel implements AccountHistoryContract.Model
{
  @Inject
  public AccountHistoryModel(IRepositoryManager repositoryManager)
  {
    super(repositoryManager);
  }

  @Override
  public Observable<CheckAccountResult> checkPhoneNumber(RequestBody requestBody)
  {
    // Returns CheckAccountResult for the given body; the model adds no validation or mapping of
    // its own.
    return mRepositoryManager.obtainRetrofitService(UserService.class).checkPhoneNumber(requestBody);
  }

  @Override
  public Observable<CheckAccountResult> checkoutThirdBind(RequestBody requestBody)
  {
    // The contract name checkoutThirdBind differs from the service method checkThirdBind; callers
    // reach it only through the contract name.
    return mRepositoryManager.obtainRetrofitService(UserService.class).checkThirdBind(requestBody);
  }
}
//======================================================================================================================
