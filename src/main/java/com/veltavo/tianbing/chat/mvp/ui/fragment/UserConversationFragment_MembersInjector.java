/*
 * Dagger members injector for UserConversationFragment: it holds a presenter provider, and on each
 * injectMembers call it takes a presenter from that provider and stores it through the base
 * fragment injector.
 */
package com.veltavo.tianbing.chat.mvp.ui.fragment;

import com.veltavo.tianbing.chat.mvp.presenter.UserConversationPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConversationFragment_MembersInjector implements MembersInjector<UserConversationFragment> {
  private final Provider<UserConversationPresenter> mPresenterProvider;

  public UserConversationFragment_MembersInjector(
      Provider<UserConversationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserConversationFragment> create(
      Provider<UserConversationPresenter> mPresenterProvider) {
    return new UserConversationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserConversationFragment instance) {
    // The provider's scoping decides whether each call yields a new presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
