/*
 * Hands SugarWishBoxActivity its presenter for Dagger. The provider passed to the constructor or
 * to create is kept. Each injectMembers call takes one presenter from it and stores it through the
 * base MVP activity's presenter injector.
 */
package com.veltavo.tianbing.mvp.ui.activity.sugar;

import com.veltavo.tianbing.mvp.presenter.SugarWishBoxPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SugarWishBoxActivity_MembersInjector implements MembersInjector<SugarWishBoxActivity> {
  private final Provider<SugarWishBoxPresenter> mPresenterProvider;

  public SugarWishBoxActivity_MembersInjector(Provider<SugarWishBoxPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SugarWishBoxActivity> create(Provider<SugarWishBoxPresenter> mPresenterProvider) {
    return new SugarWishBoxActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SugarWishBoxActivity instance) {
    // A presenter is taken on every call, so the provider's scope decides whether activities share
    // one.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
