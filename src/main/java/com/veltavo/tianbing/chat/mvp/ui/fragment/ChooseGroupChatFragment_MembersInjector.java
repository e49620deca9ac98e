/*
 * Gives a ChooseGroupChatFragment its presenter by taking one from the provider and storing it
 * through the base fragment's injector.
 */
package com.veltavo.tianbing.chat.mvp.ui.fragment;

import com.veltavo.tianbing.chat.mvp.presenter.ChooseGroupChatPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ChooseGroupChatFragment_MembersInjector
    implements MembersInjector<ChooseGroupChatFragment> {
  /**
   * Kept for the injector's whole life; a presenter is asked for on each injectMembers call, not
   * when the injector is built.
   */
  private final Provider<ChooseGroupChatPresenter> mPresenterProvider;

  public ChooseGroupChatFragment_MembersInjector(
      Provider<ChooseGroupChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseGroupChatFragment> create(
      Provider<ChooseGroupChatPresenter> mPresenterProvider) {
    return new ChooseGroupChatFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseGroupChatFragment instance) {
    // Only the presenter is set, and the setting goes through BaseFragment_MembersInjector because
    // that class fills the base fragment's mPresenter field.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
