/*
 * Hands a UserPageChildTabFragment its presenter: the injector keeps a presenter provider, and
 * each injectMembers call takes one presenter from it and passes it to the base fragment's
 * injector, which sets the field.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.veltavo.tianbing.mvp.presenter.UserPageChildTabPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPageChildTabFragment_MembersInjector implements MembersInjector<UserPageChildTabFragment> {
  private final Provider<UserPageChildTabPresenter> mPresenterProvider;

  public UserPageChildTabFragment_MembersInjector(
      Provider<UserPageChildTabPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserPageChildTabFragment> create(
      Provider<UserPageChildTabPresenter> mPresenterProvider) {
    return new UserPageChildTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserPageChildTabFragment instance) {
    // Provider.get() runs on every call, so whether two fragments get the same presenter depends
    // on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
