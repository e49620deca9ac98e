/*
 * Abstract module that binds FeedEarnListModel as the implementation requested for
 * FeedEarnListContract.Model, with no scope and no view.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FeedEarnListContract;
import com.veltavo.tianbing.mvp.model.FeedEarnListModel;

import dagger.Binds;
import dagger.Module;

/** 收益列表相关 */
@Module
public abstract class FeedEarnListModule {

  @Binds
  abstract FeedEarnListContract.Model bindFeedEarnListModel(FeedEarnListModel model);
}
