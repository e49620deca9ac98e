/*
 * Supplies the presenter to a FocusFansActivity. Each injectMembers call takes one presenter from
 * the held provider and passes it to the BaseMvpActivity injector's injectMPresenter.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.FocusFansPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FocusFansActivity_MembersInjector implements MembersInjector<FocusFansActivity> {
  private final Provider<FocusFansPresenter> mPresenterProvider;

  public FocusFansActivity_MembersInjector(Provider<FocusFansPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<FocusFansActivity> create(
      Provider<FocusFansPresenter> mPresenterProvider) {
    return new FocusFansActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FocusFansActivity instance) {
    // get() is called once per injection, so the provider's scope decides whether each activity
    // instance receives a new presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
