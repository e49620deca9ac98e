/*
 * Dagger module for cartoon publishing: it provides the View passed to its constructor and returns
 * the injected CartoonPublishModel as the Model, both in activity scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CartoonPublishContract;
import com.veltavo.tianbing.mvp.model.CartoonPublishModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class CartoonPublishModule {
  private CartoonPublishContract.View view;

  /**
   * 构建CartoonPublishModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public CartoonPublishModule(CartoonPublishContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  CartoonPublishContract.View provideCartoonPublishView() {
    return view;
  }

  /**
   * The parameter means Dagger must be able to supply a CartoonPublishModel; this method only
   * gives it the contract type.
   */
  @ActivityScope
  @Provides
  CartoonPublishContract.Model provideCartoonPublishModel(CartoonPublishModel model) {
    return model;
  }
}
