/*
 * Fills an instance's injected fields from two providers, one for the presenter and one for the
 * rank adapter. Each injectMembers call takes fresh values from both providers, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.SweetnessRankPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.DessertRankAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SweetnessRankFragment_MembersInjector implements MembersInjector<SweetnessRankFragment> {
  private final Provider<SweetnessRankPresenter> mPresenterProvider;
  private final Provider<DessertRankAdapter> mAdapterProvider;

  public SweetnessRankFragment_MembersInjector(Provider<SweetnessRankPresenter> mPresenterProvider, Provider<DessertRankAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SweetnessRankFragment> create(Provider<SweetnessRankPresenter> mPresenterProvider, Provider<DessertRankAdapter> mAdapterProvider) {
    return new SweetnessRankFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SweetnessRankFragment instance) {
    // The presenter field belongs to BaseFragment, so the base injector's helper sets it; the
    // adapter is assigned here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because mAdapter has package access; making that
   * field private would break this.
   */
  public static void injectMAdapter(SweetnessRankFragment instance, DessertRankAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
