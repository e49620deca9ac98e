/*
 * Supplies a ChatActivity with its presenter by asking the stored provider for a ChatPresenter and
 * passing it to the base MVP activity's injector, which sets it on the instance.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import com.veltavo.tianbing.chat.mvp.presenter.ChatPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatPresenter> mPresenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ChatPresenter> mPresenterProvider) {
    return new ChatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Each call invokes get, so the provider's scope decides whether activities share one
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
