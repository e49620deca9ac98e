/*
 * Fills the injected fields of FocusSearchFragment from two providers: the presenter through the
 * base fragment's injector, then the feed adapter by direct field assignment. Each injectMembers
 * call asks both providers for a value, presenter first, so this must run before the fragment uses
 * either field.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.FocusSearchPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FocusSearchFragment_MembersInjector implements MembersInjector<FocusSearchFragment> {
  private final Provider<FocusSearchPresenter> mPresenterProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public FocusSearchFragment_MembersInjector(Provider<FocusSearchPresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FocusSearchFragment> create(
      Provider<FocusSearchPresenter> mPresenterProvider, Provider<FeedAdapter> mAdapterProvider) {
    return new FocusSearchFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FocusSearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Works only because mAdapter is package-private and this class sits in the fragment's package.
   */
  public static void injectMAdapter(FocusSearchFragment instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
