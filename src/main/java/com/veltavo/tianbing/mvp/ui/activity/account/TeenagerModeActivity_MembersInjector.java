/*
 * Sets the presenter on a TeenagerModeActivity by taking one from the held provider and passing it
 * to the base activity's injector, which fills mPresenter. The static create method builds an
 * injector around a given provider.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import com.veltavo.tianbing.mvp.presenter.TeenagerModePresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeenagerModeActivity_MembersInjector implements MembersInjector<TeenagerModeActivity> {
  private final Provider<TeenagerModePresenter> mPresenterProvider;

  public TeenagerModeActivity_MembersInjector(Provider<TeenagerModePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeenagerModeActivity> create(
      Provider<TeenagerModePresenter> mPresenterProvider) {
    return new TeenagerModeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeenagerModeActivity instance) {
    // The provider is asked again on every injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
