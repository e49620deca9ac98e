/*
 * Sets the presenter on a SimpleProfileActivity by taking one from the held provider and handing
 * it to the base activity's injector, which fills mPresenter. The static create method builds an
 * injector around a given provider.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import com.veltavo.tianbing.mvp.presenter.SimpleProfilePresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleProfileActivity_MembersInjector implements MembersInjector<SimpleProfileActivity> {
  private final Provider<SimpleProfilePresenter> mPresenterProvider;

  public SimpleProfileActivity_MembersInjector(
      Provider<SimpleProfilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SimpleProfileActivity> create(
      Provider<SimpleProfilePresenter> mPresenterProvider) {
    return new SimpleProfileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SimpleProfileActivity instance) {
    // The provider is asked on each call, so whether instances are shared depends on how it is
    // bound.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
