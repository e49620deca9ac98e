/*
 * Fragment-scoped module for a details like screen that exposes the view given to its constructor
 * and binds DetailsLikeModel as DetailsLikeContract.Model, returning both unchanged.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DetailsLikeContract;
import com.veltavo.tianbing.mvp.model.DetailsLikeModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailsLikeModule {
  /**
   * Read only by provideDetailsLikeView; it is not null-checked on construction.
   */
  private DetailsLikeContract.View view;

  /**
   * 构建DetailsLikeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public DetailsLikeModule(DetailsLikeContract.View view) {
    this.view = view;
  }

  @FragmentScope
  @Provides
  DetailsLikeContract.View provideDetailsLikeView() {
    return this.view;
  }

  @FragmentScope
  @Provides
  DetailsLikeContract.Model provideDetailsLikeModel(DetailsLikeModel model) {
    return model;
  }
}
