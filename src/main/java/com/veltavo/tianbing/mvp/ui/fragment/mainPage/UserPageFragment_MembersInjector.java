/*
 * Hands a UserPageFragment its presenter: the injector keeps a provider, and each injectMembers
 * call takes one presenter from it and lets the base fragment's injector set the field.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.veltavo.tianbing.mvp.presenter.UserPagePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPageFragment_MembersInjector implements MembersInjector<UserPageFragment> {
  private final Provider<UserPagePresenter> mPresenterProvider;

  public UserPageFragment_MembersInjector(Provider<UserPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserPageFragment> create(
      Provider<UserPagePresenter> mPresenterProvider) {
    return new UserPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserPageFragment instance) {
    // A fresh get() runs on each injection; sharing depends only on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
