/*
 * Supplies ForwardActivity with its presenter. Each injectMembers call takes one ForwardPresenter
 * from the Provider given at construction and passes it to the shared BaseMvpActivity helper,
 * which stores it in the activity's presenter field.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import com.veltavo.tianbing.chat.mvp.presenter.ForwardPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardActivity_MembersInjector
    implements MembersInjector<ForwardActivity> {
  private final Provider<ForwardPresenter> mPresenterProvider;

  public ForwardActivity_MembersInjector(Provider<ForwardPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForwardActivity> create(
      Provider<ForwardPresenter> mPresenterProvider) {
    return new ForwardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForwardActivity instance) {
    // The Provider is asked again on every call; nothing is cached here.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
