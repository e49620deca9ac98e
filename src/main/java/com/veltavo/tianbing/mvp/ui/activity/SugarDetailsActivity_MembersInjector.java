/*
 * Gives a SugarDetailsActivity its presenter. create wraps a Provider, and injectMembers takes one
 * presenter from it and stores it through BaseMvpActivity's field injector. This must happen
 * before the activity touches mPresenter.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.SugarDetailsPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SugarDetailsActivity_MembersInjector implements MembersInjector<SugarDetailsActivity> {
  private final Provider<SugarDetailsPresenter> mPresenterProvider;

  public SugarDetailsActivity_MembersInjector(Provider<SugarDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SugarDetailsActivity> create(
      Provider<SugarDetailsPresenter> mPresenterProvider) {
    return new SugarDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SugarDetailsActivity instance) {
    // Calls the provider on each injection; whether that yields a new presenter depends on the
    // provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
