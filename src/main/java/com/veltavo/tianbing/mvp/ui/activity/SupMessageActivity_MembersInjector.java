/*
 * Gives a SupMessageActivity its presenter. create wraps a Provider, and injectMembers takes one
 * presenter from it and stores it through BaseMvpActivity's field injector. This must run before
 * the activity uses mPresenter.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.SupMessagePresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupMessageActivity_MembersInjector implements MembersInjector<SupMessageActivity> {
  private final Provider<SupMessagePresenter> mPresenterProvider;

  public SupMessageActivity_MembersInjector(Provider<SupMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupMessageActivity> create(
      Provider<SupMessagePresenter> mPresenterProvider) {
    return new SupMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SupMessageActivity instance) {
    // The provider is called on each injection; its scope decides whether the presenter is shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
