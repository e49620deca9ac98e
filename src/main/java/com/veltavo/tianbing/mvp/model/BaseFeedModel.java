/*
 * Fragment-scoped model with no calls of its own; alongside the repository manager from BaseModel
 * it carries a field-injected Gson and Application. These fields are set by the members injector
 * after construction, so they are still null inside the constructor.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.BaseFeedContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

//======================================================================================================================
@FragmentScope
public class BaseFeedModel extends BaseModel implements BaseFeedContract.Model
{
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public BaseFeedModel(IRepositoryManager repositoryManager)
  {
    super(repositoryManager);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Both fields are cleared after the base cleanup, so reads after destroy see null.
    this.mGson = null;
    this.mApplication = null;
  }
}
//======================================================================================================================
