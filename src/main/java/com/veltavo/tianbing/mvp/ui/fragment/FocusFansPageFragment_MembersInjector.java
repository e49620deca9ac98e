/*
 * Fills FocusFansPageFragment's injected presenter and adapter from the two providers it was built
 * with, asking each provider once per injectMembers call. The presenter goes through the base
 * fragment's injector because that field belongs to BaseFragment. The adapter field is assigned
 * directly, which is why it is not private in the fragment.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.FocusFansPagePresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FocusFansPageFragment_MembersInjector implements MembersInjector<FocusFansPageFragment> {
  private final Provider<FocusFansPagePresenter> mPresenterProvider;

  private final Provider<FocusFansAdapter> mAdapterProvider;

  public FocusFansPageFragment_MembersInjector(Provider<FocusFansPagePresenter> mPresenterProvider, Provider<FocusFansAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the same two providers.
   */
  public static MembersInjector<FocusFansPageFragment> create(Provider<FocusFansPagePresenter> mPresenterProvider, Provider<FocusFansAdapter> mAdapterProvider) {
    return new FocusFansPageFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FocusFansPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(FocusFansPageFragment instance, FocusFansAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
