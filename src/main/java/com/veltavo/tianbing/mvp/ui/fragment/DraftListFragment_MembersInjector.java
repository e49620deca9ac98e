/*
 * Fills DraftListFragment's injected presenter and adapter from the two providers it was built
 * with, asking each provider for a value on every injectMembers call. Whether the same instances
 * are reused therefore depends on how the providers are scoped.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.DraftListPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.DraftAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DraftListFragment_MembersInjector implements MembersInjector<DraftListFragment> {
  private final Provider<DraftListPresenter> mPresenterProvider;

  private final Provider<DraftAdapter> mAdapterProvider;

  public DraftListFragment_MembersInjector(Provider<DraftListPresenter> mPresenterProvider, Provider<DraftAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<DraftListFragment> create(Provider<DraftListPresenter> mPresenterProvider, Provider<DraftAdapter> mAdapterProvider) {
    return new DraftListFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(DraftListFragment instance) {
    // The presenter is stored through the base fragment's injector because that field belongs to
    // BaseFragment. The adapter is then written straight into the fragment's package-visible
    // field.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(DraftListFragment instance, DraftAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
