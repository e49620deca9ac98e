/*
 * Gives ClearEmojiActivity its presenter: injectMembers takes one ClearEmojiPresenter from the
 * held Provider and passes it to the base activity's setter for mPresenter.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import com.veltavo.tianbing.chat.mvp.presenter.ClearEmojiPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearEmojiActivity_MembersInjector implements MembersInjector<ClearEmojiActivity> {
  private final Provider<ClearEmojiPresenter> mPresenterProvider;

  public ClearEmojiActivity_MembersInjector(Provider<ClearEmojiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClearEmojiActivity> create(Provider<ClearEmojiPresenter> mPresenterProvider) {
    return new ClearEmojiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClearEmojiActivity instance) {
    // Each call fetches from the Provider again; whether the instance is new or shared depends on
    // the Provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
