/*
 * Supplies the activity's presenter: injectMembers takes one from the Provider given at
 * construction and sets it through BaseMvpActivity_MembersInjector.injectMPresenter, and create
 * builds the same injector as the constructor.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import com.veltavo.tianbing.chat.mvp.presenter.InviteRemoveMemberPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteRemoveMemberActivity_MembersInjector
    implements MembersInjector<InviteRemoveMemberActivity> {
  private final Provider<InviteRemoveMemberPresenter> mPresenterProvider;

  public InviteRemoveMemberActivity_MembersInjector(
      Provider<InviteRemoveMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteRemoveMemberActivity> create(
      Provider<InviteRemoveMemberPresenter> mPresenterProvider) {
    return new InviteRemoveMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteRemoveMemberActivity instance) {
    // get() is called once per injection; whether that returns a new presenter depends on the
    // provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
