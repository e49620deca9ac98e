/*
 * Supplies the presenter to a MySugarBagActivity. Each injectMembers call takes one presenter from
 * the held provider and passes it to the BaseMvpActivity injector's injectMPresenter.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.MySugarBagPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySugarBagActivity_MembersInjector implements MembersInjector<MySugarBagActivity> {
  private final Provider<MySugarBagPresenter> mPresenterProvider;

  public MySugarBagActivity_MembersInjector(Provider<MySugarBagPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<MySugarBagActivity> create(
      Provider<MySugarBagPresenter> mPresenterProvider) {
    return new MySugarBagActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySugarBagActivity instance) {
    // get() is called once per injection, so the provider's scope decides whether each activity
    // instance receives a new presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
