/*
 * Dagger module for the bind-account screen: it keeps the View passed to its constructor and
 * provides it, and it binds BindAccountModel as the Model, both in activity scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.BindAccountContract;
import com.veltavo.tianbing.mvp.model.BindAccountModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BindAccountModule {
  private BindAccountContract.View view;

  /**
   * 构建BindAccountModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public BindAccountModule(BindAccountContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  BindAccountContract.View provideBindAccountView() {
    return view;
  }

  /**
   * Returns the injected BindAccountModel unchanged, typed as the contract's Model.
   */
  @ActivityScope
  @Provides
  BindAccountContract.Model provideBindAccountModel(BindAccountModel model) {
    return model;
  }
}
