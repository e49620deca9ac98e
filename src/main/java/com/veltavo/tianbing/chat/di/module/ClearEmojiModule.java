/*
 * Gives the object graph two activity-scoped bindings: the ClearEmojiContract.View passed to the
 * constructor, and ClearEmojiModel exposed as ClearEmojiContract.Model.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ClearEmojiContract;
import com.veltavo.tianbing.chat.mvp.model.ClearEmojiModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ClearEmojiModule {
  private ClearEmojiContract.View view;

  /**
   * 构建ClearEmojiModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public ClearEmojiModule(ClearEmojiContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  ClearEmojiContract.View provideClearEmojiView() {
    // Hands back the constructor's view unchanged, so a null view is caught only by the view
    // factory's null check.
    return this.view;
  }

  @ActivityScope
  @Provides
  ClearEmojiContract.Model provideClearEmojiModel(ClearEmojiModel model) {
    return model;
  }
}
