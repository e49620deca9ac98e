/*
 * Dagger members injector that gives an OpenSugarFunctionActivity its presenter, taking a new
 * value from the provider on each injectMembers call and storing it through the base activity's
 * injector, because the presenter field belongs to BaseMvpActivity.
 */
package com.veltavo.tianbing.mvp.ui.activity.sugar;

import com.veltavo.tianbing.mvp.presenter.OpenSugarFunctionPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenSugarFunctionActivity_MembersInjector
    implements MembersInjector<OpenSugarFunctionActivity> {
  private final Provider<OpenSugarFunctionPresenter> mPresenterProvider;

  public OpenSugarFunctionActivity_MembersInjector(
      Provider<OpenSugarFunctionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpenSugarFunctionActivity> create(
      Provider<OpenSugarFunctionPresenter> mPresenterProvider) {
    return new OpenSugarFunctionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpenSugarFunctionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
