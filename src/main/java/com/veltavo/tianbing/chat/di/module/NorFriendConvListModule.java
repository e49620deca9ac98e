/*
 * Provides two bindings scoped to the activity component: the NorFriendConvListContract.View
 * passed to the constructor, and NorFriendConvListModel typed as NorFriendConvListContract.Model.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.NorFriendConvListContract;
import com.veltavo.tianbing.chat.mvp.model.NorFriendConvListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class NorFriendConvListModule {
  private NorFriendConvListContract.View view;

  /**
   * 构建NorFriendConvListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public NorFriendConvListModule(NorFriendConvListContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  NorFriendConvListContract.View provideNorFriendConvListView() {
    // Returns the stored view exactly as given; a null one is rejected only by the view factory's
    // null check.
    return this.view;
  }

  @ActivityScope
  @Provides
  NorFriendConvListContract.Model provideNorFriendConvListModel(NorFriendConvListModel model) {
    // Passes the injected model straight through, so consumers see only the contract type.
    return model;
  }
}
