/*
 * Dagger members injector for ChatDetailsActivity: on each injection it takes a presenter from the
 * provider and passes it to the base activity's injector, which stores it in the inherited
 * presenter field.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import com.veltavo.tianbing.chat.mvp.presenter.ChatDetailsPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDetailsActivity_MembersInjector implements MembersInjector<ChatDetailsActivity> {
  private final Provider<ChatDetailsPresenter> mPresenterProvider;

  public ChatDetailsActivity_MembersInjector(Provider<ChatDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatDetailsActivity> create(
      Provider<ChatDetailsPresenter> mPresenterProvider) {
    return new ChatDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatDetailsActivity instance) {
    // get() is called again for each injection; whether that gives a new or a shared presenter
    // depends on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
