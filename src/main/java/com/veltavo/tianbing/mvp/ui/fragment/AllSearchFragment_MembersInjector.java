/*
 * Fills the two injected fields of the search fragment. injectMembers first sets the presenter
 * through the base fragment's injector, then sets the adapter through injectMAdapter; each value
 * is taken from its provider at that moment.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.AllSearchPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.AllSearchAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllSearchFragment_MembersInjector implements MembersInjector<AllSearchFragment> {
  private final Provider<AllSearchPresenter> mPresenterProvider;

  private final Provider<AllSearchAdapter> mAdapterProvider;

  public AllSearchFragment_MembersInjector(
      Provider<AllSearchPresenter> mPresenterProvider,
      Provider<AllSearchAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<AllSearchFragment> create(
      Provider<AllSearchPresenter> mPresenterProvider,
      Provider<AllSearchAdapter> mAdapterProvider) {
    return new AllSearchFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(AllSearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so mAdapter must stay visible within this package.
   */
  public static void injectMAdapter(AllSearchFragment instance, AllSearchAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
