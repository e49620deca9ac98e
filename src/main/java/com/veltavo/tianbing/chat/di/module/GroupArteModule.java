package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.GroupArteContract;
import com.veltavo.tianbing.chat.mvp.model.GroupArteModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class GroupArteModule {
  /**
   * Hands out the GroupArteContract.View given at construction, and GroupArteModel as
   * GroupArteContract.Model, both scoped to the activity component.
   */
  private GroupArteContract.View view;

  /**
   * 构建GroupArteModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public GroupArteModule(GroupArteContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  GroupArteContract.View provideGroupArteView() {
    // Returns the constructor's view unchanged; a null one is caught by the view factory's check.
    return this.view;
  }

  @ActivityScope
  @Provides
  GroupArteContract.Model provideGroupArteModel(GroupArteModel model) {
    return model;
  }
}
