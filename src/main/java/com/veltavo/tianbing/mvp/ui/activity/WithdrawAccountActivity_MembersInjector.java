/*
 * Dagger members injector for the withdrawal-account screen. It holds a presenter provider, and
 * each injectMembers call asks the provider for a presenter and passes it to the base activity's
 * injector, which fills the screen's presenter field.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.WithdrawAccountPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawAccountActivity_MembersInjector implements MembersInjector<WithdrawAccountActivity> {
  private final Provider<WithdrawAccountPresenter> mPresenterProvider;

  public WithdrawAccountActivity_MembersInjector(
      Provider<WithdrawAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<WithdrawAccountActivity> create(
      Provider<WithdrawAccountPresenter> mPresenterProvider) {
    return new WithdrawAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawAccountActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
