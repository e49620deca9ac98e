package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.SwipeMenuPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into SwipeMenuActivity via the base activity's injector, taking a fresh
 * value from the provider each call.
 */
public final class SwipeMenuActivity_MembersInjector implements MembersInjector<SwipeMenuActivity> {
  private final Provider<SwipeMenuPresenter> mPresenterProvider;

  public SwipeMenuActivity_MembersInjector(Provider<SwipeMenuPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SwipeMenuActivity> create(
      Provider<SwipeMenuPresenter> mPresenterProvider) {
    return new SwipeMenuActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SwipeMenuActivity instance) {
    // The presenter field is declared in BaseMvpActivity, hence the base injector's static method.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
