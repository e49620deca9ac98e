/*
 * Fills a SupUserMessageFragment's injected fields from two providers. injectMembers calls get on
 * each provider, sets the presenter through the base fragment's injector and then sets the adapter
 * field directly.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.SupUserMessagePresenter;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupUserMessageFragment_MembersInjector implements MembersInjector<SupUserMessageFragment> {
  private final Provider<SupUserMessagePresenter> mPresenterProvider;

  private final Provider<UserMessageAdapter> mAdapterProvider;

  public SupUserMessageFragment_MembersInjector(
      Provider<SupUserMessagePresenter> mPresenterProvider,
      Provider<UserMessageAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SupUserMessageFragment> create(
      Provider<SupUserMessagePresenter> mPresenterProvider,
      Provider<UserMessageAdapter> mAdapterProvider) {
    return new SupUserMessageFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SupUserMessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The adapter is set after the presenter, each from its own provider's get.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the package-visible mAdapter field directly, which requires this class to sit in the
   * fragment's package.
   */
  public static void injectMAdapter(SupUserMessageFragment instance, UserMessageAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
