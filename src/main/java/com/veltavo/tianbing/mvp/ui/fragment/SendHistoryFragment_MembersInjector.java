/*
 * Dagger members injector for SendHistoryFragment: constructed with a presenter provider, it sets
 * the fragment's presenter through BaseFragment_MembersInjector.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.SendHistoryPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SendHistoryFragment_MembersInjector implements MembersInjector<SendHistoryFragment> {
  private final Provider<SendHistoryPresenter> mPresenterProvider;

  public SendHistoryFragment_MembersInjector(
      Provider<SendHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendHistoryFragment> create(
      Provider<SendHistoryPresenter> mPresenterProvider) {
    return new SendHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendHistoryFragment instance) {
    // Calls get on each injection, so whether fragments share a presenter depends on how the
    // provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
