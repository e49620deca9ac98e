/*
 * Injects a HomePagePresenter and a FeedAdapter into a HomePageFragment from two Providers, the
 * presenter through BaseFragment_MembersInjector and the adapter written straight into the
 * fragment's mAdapter field. Each injectMembers call pulls one value from each provider.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.veltavo.tianbing.mvp.presenter.HomePagePresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<HomePagePresenter> mPresenterProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public HomePageFragment_MembersInjector(Provider<HomePagePresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<HomePageFragment> create(
      Provider<HomePagePresenter> mPresenterProvider, Provider<FeedAdapter> mAdapterProvider) {
    return new HomePageFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // Fixed order: the presenter is set first, then the adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Public and static, so callers can set the adapter without an injector instance; it overwrites
   * whatever mAdapter held.
   */
  public static void injectMAdapter(HomePageFragment instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
