/*
 * Implements Dagger's MembersInjector for ChangePhoneActivity. The constructor or create stores a
 * presenter provider, and injectMembers pulls a presenter from it and assigns it through the base
 * activity's injector.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.ChangePhonePresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneActivity_MembersInjector implements MembersInjector<ChangePhoneActivity> {
  private final Provider<ChangePhonePresenter> mPresenterProvider;

  public ChangePhoneActivity_MembersInjector(Provider<ChangePhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePhoneActivity> create(
      Provider<ChangePhonePresenter> mPresenterProvider) {
    return new ChangePhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePhoneActivity instance) {
    // Each injectMembers call invokes the provider's get(), so the provider's scope decides
    // whether activities share a presenter instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
