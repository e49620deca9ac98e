/*
 * Supplies HomePageTabFragment with its presenter: on each injectMembers call it asks the held
 * provider for a presenter and stores it in the fragment through the BaseFragment injector.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.veltavo.tianbing.mvp.presenter.HomePageTabPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageTabFragment_MembersInjector
    implements MembersInjector<HomePageTabFragment> {
  private final Provider<HomePageTabPresenter> mPresenterProvider;

  public HomePageTabFragment_MembersInjector(Provider<HomePageTabPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomePageTabFragment> create(
      Provider<HomePageTabPresenter> mPresenterProvider) {
    return new HomePageTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageTabFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
