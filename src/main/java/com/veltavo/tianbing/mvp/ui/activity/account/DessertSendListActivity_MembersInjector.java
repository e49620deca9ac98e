/*
 * Injects only the presenter into a DessertSendListActivity; the activity's views and adapter are
 * not injected and are set up in initData instead.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import com.veltavo.tianbing.mvp.presenter.DessertSendListPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DessertSendListActivity_MembersInjector implements MembersInjector<DessertSendListActivity> {
  private final Provider<DessertSendListPresenter> mPresenterProvider;

  public DessertSendListActivity_MembersInjector(
      Provider<DessertSendListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DessertSendListActivity> create(
      Provider<DessertSendListPresenter> mPresenterProvider) {
    return new DessertSendListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DessertSendListActivity instance) {
    // The presenter is fetched from the provider at injection time and handed to BaseMvpActivity's
    // injector to store on the activity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
