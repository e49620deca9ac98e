/*
 * Dagger members injector for the password screen: injectMembers takes a presenter from the
 * provider and stores it through the base activity's injector.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import com.veltavo.tianbing.mvp.presenter.PasswordSettingPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordSettingActivity_MembersInjector implements MembersInjector<PasswordSettingActivity> {
  private final Provider<PasswordSettingPresenter> mPresenterProvider;

  public PasswordSettingActivity_MembersInjector(Provider<PasswordSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordSettingActivity> create(Provider<PasswordSettingPresenter> mPresenterProvider) {
    return new PasswordSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordSettingActivity instance) {
    // get() is called on every injection, so whether activities share a presenter instance depends
    // on how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
