/*
 * Activity-scoped model with a single transaction call, bindAlipayAccount. That call goes through
 * TransactionService, obtained from the inherited repository manager, and returns an unsubscribed
 * Observable. The model also carries a field-injected Gson and Application that none of its
 * methods read, and onDestroy clears both after the base cleanup.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.BindAlipayContract;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

//======================================================================================================================
@ActivityScope
public class BindAlipayModel extends BaseModel implements BindAlipayContract.Model
{
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public BindAlipayModel(IRepositoryManager repositoryManager)
  {
    super(repositoryManager);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Cleared after super.onDestroy, so any use of mGson or mApplication after destroy sees null.
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseResponse> bindAlipayAccount(RequestBody requestBody)
  {
    return mRepositoryManager.obtainRetrofitService(TransactionService.class).bindAlipayAccount(requestBody);
  }
}
//======================================================================================================================
