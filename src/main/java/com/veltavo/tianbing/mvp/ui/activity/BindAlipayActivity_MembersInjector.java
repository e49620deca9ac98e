/*
 * Supplies the presenter to a BindAlipayActivity through Dagger's MembersInjector contract. create
 * wraps a presenter provider, and each injectMembers call takes a value from that provider and
 * hands it to the base activity's presenter setter.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.BindAlipayPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAlipayActivity_MembersInjector implements MembersInjector<BindAlipayActivity> {
  private final Provider<BindAlipayPresenter> mPresenterProvider;

  public BindAlipayActivity_MembersInjector(Provider<BindAlipayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindAlipayActivity> create(
      Provider<BindAlipayPresenter> mPresenterProvider) {
    return new BindAlipayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindAlipayActivity instance) {
    // Assignment goes through BaseMvpActivity_MembersInjector because the mPresenter field belongs
    // to the base class.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
