/*
 * Activity-scoped module for an edit screen that returns the view passed to its constructor and
 * binds EditModel as EditContract.Model, both unchanged.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.EditContract;
import com.veltavo.tianbing.mvp.model.EditModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class EditModule {
  /**
   * Not checked for null here; a null view surfaces only when the view factory runs.
   */
  private EditContract.View view;

  /**
   * 构建EditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public EditModule(EditContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  EditContract.View provideEditView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  EditContract.Model provideEditModel(EditModel model) {
    return model;
  }
}
