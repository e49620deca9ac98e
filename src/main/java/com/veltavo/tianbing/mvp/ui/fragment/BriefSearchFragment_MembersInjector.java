/*
 * Dagger members injector that fills a BriefSearchFragment's presenter, through the base
 * fragment's injector, and its feed adapter, each fetched from its own provider at injection time.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.BriefSearchPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BriefSearchFragment_MembersInjector implements MembersInjector<BriefSearchFragment> {
  private final Provider<BriefSearchPresenter> mPresenterProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public BriefSearchFragment_MembersInjector(
      Provider<BriefSearchPresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BriefSearchFragment> create(
      Provider<BriefSearchPresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new BriefSearchFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BriefSearchFragment instance) {
    // The presenter goes in first through the base class injector, then the adapter; both are
    // fetched at injection time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static so other generated code can set the adapter without a provider; it writes the
   * package-private field directly.
   */
  public static void injectMAdapter(BriefSearchFragment instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
