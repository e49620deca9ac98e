/*
 * Supplies the presenter to UserPageContentActivity. create wraps a presenter provider, and each
 * injectMembers call takes a fresh value from that provider. It then passes the value to the base
 * activity's injector, which stores it in the inherited presenter field.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.UserPageContentPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPageContentActivity_MembersInjector implements MembersInjector<UserPageContentActivity> {
  private final Provider<UserPageContentPresenter> mPresenterProvider;

  public UserPageContentActivity_MembersInjector(
      Provider<UserPageContentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserPageContentActivity> create(
      Provider<UserPageContentPresenter> mPresenterProvider) {
    return new UserPageContentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserPageContentActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
