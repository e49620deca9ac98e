/*
 * Exposes the CreateGroupContract.View given to the constructor, and CreateGroupModel typed as
 * CreateGroupContract.Model, as bindings scoped to the activity component.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.CreateGroupContract;
import com.veltavo.tianbing.chat.mvp.model.CreateGroupModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class CreateGroupModule {
  private CreateGroupContract.View view;

  /**
   * 构建CreateGroupModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public CreateGroupModule(CreateGroupContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  CreateGroupContract.View provideCreateGroupView() {
    // Returns the stored view untouched; a null here is rejected by the matching view factory.
    return this.view;
  }

  @ActivityScope
  @Provides
  CreateGroupContract.Model provideCreateGroupModel(CreateGroupModel model) {
    return model;
  }
}
