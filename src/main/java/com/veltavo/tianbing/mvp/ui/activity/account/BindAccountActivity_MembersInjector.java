/*
 * Dagger members injector that puts a BindAccountPresenter from its Provider into the activity's
 * mPresenter field through the base class's injector.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import com.veltavo.tianbing.mvp.presenter.BindAccountPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAccountActivity_MembersInjector
    implements MembersInjector<BindAccountActivity> {
  private final Provider<BindAccountPresenter> mPresenterProvider;

  public BindAccountActivity_MembersInjector(
      Provider<BindAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindAccountActivity> create(
      Provider<BindAccountPresenter> mPresenterProvider) {
    return new BindAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindAccountActivity instance) {
    // Calls the provider once per injection, so the scope of the provider decides whether
    // presenters are shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
