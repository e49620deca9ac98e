/*
 * Injects the presenter into a GroupMemberActivity: it takes one instance from the provider and
 * hands it to the base activity's injector, which sets mPresenter. create is a static factory that
 * does the same as the constructor. The provider is kept for the injector's lifetime and is asked
 * again on every injectMembers call.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import com.veltavo.tianbing.chat.mvp.presenter.GroupMemberPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GroupMemberActivity_MembersInjector
    implements MembersInjector<GroupMemberActivity> {
  private final Provider<GroupMemberPresenter> mPresenterProvider;

  public GroupMemberActivity_MembersInjector(Provider<GroupMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupMemberActivity> create(
      Provider<GroupMemberPresenter> mPresenterProvider) {
    return new GroupMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupMemberActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
