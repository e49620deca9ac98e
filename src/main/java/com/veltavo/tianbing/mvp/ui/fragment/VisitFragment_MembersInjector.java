/*
 * Fills VisitFragment's injectable fields from two Providers, the presenter through the base
 * fragment's injector and the adapter by direct field assignment. Each injectMembers call asks
 * both providers for a value, so whether objects are shared depends on the providers.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.VisitPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.VisitAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitFragment_MembersInjector implements MembersInjector<VisitFragment> {
  private final Provider<VisitPresenter> mPresenterProvider;

  private final Provider<VisitAdapter> mAdapterProvider;

  public VisitFragment_MembersInjector(Provider<VisitPresenter> mPresenterProvider,
      Provider<VisitAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<VisitFragment> create(
      Provider<VisitPresenter> mPresenterProvider, Provider<VisitAdapter> mAdapterProvider) {
    return new VisitFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(VisitFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The adapter is written after the presenter, reusing the static helper below.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Direct field assignment is why mAdapter in VisitFragment has package visibility.
   */
  public static void injectMAdapter(VisitFragment instance, VisitAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
