/*
 * Supplies a ChooseSingleChatFragment with its presenter by taking one from the provider and
 * storing it through the base fragment's injector.
 */
package com.veltavo.tianbing.chat.mvp.ui.fragment;

import com.veltavo.tianbing.chat.mvp.presenter.ChooseSingleChatPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChooseSingleChatFragment_MembersInjector
    implements MembersInjector<ChooseSingleChatFragment> {
  /**
   * Held for the injector's lifetime; it is asked for a presenter each time injectMembers runs,
   * not at construction.
   */
  private final Provider<ChooseSingleChatPresenter> mPresenterProvider;

  public ChooseSingleChatFragment_MembersInjector(
      Provider<ChooseSingleChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseSingleChatFragment> create(
      Provider<ChooseSingleChatPresenter> mPresenterProvider) {
    return new ChooseSingleChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseSingleChatFragment instance) {
    // Only the presenter is set, and it goes through BaseFragment_MembersInjector, which fills the
    // mPresenter field the fragment inherits.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
