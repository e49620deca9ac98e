/*
 * Activity-scoped model that holds the repository manager through BaseModel plus injected Gson and
 * Application fields; it defines no requests of its own.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.CartoonPublishContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class CartoonPublishModel extends BaseModel implements CartoonPublishContract.Model {

  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public CartoonPublishModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * Drops both injected references after the base class teardown has run.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
