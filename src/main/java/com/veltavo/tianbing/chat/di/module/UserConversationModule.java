/*
 * Exposes the UserConversationContract.View given at construction, and UserConversationModel as
 * UserConversationContract.Model. Both are FragmentScope bindings, so there is one instance per
 * component carrying that scope.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.UserConversationContract;
import com.veltavo.tianbing.chat.mvp.model.UserConversationModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class UserConversationModule {
  private UserConversationContract.View view;

  /**
   * 构建UserConversationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public UserConversationModule(UserConversationContract.View view) {
    this.view = view;
  }

  @FragmentScope
  @Provides
  UserConversationContract.View provideUserConversationView() {
    // Returns the constructor's view unchanged; a null one is caught by the view factory's check.
    return this.view;
  }

  @FragmentScope
  @Provides
  UserConversationContract.Model provideUserConversationModel(UserConversationModel model) {
    return model;
  }
}
