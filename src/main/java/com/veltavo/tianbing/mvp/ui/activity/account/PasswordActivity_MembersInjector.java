/*
 * Dagger members injector for PasswordActivity: it keeps a PasswordPresenter provider. On each
 * injectMembers call it gets a presenter from the provider and sets it through
 * BaseMvpActivity_MembersInjector.injectMPresenter, giving the activity its mPresenter.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import com.veltavo.tianbing.mvp.presenter.PasswordPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  private final Provider<PasswordPresenter> mPresenterProvider;

  public PasswordActivity_MembersInjector(Provider<PasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordActivity> create(
      Provider<PasswordPresenter> mPresenterProvider) {
    return new PasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
