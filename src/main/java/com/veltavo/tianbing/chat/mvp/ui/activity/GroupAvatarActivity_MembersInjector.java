/*
 * Injects the presenter into a GroupAvatarActivity: it takes one instance from the provider and
 * hands it to the base activity's injector, which sets mPresenter. create is a static factory that
 * does the same as the constructor. The provider is kept for the injector's lifetime and is asked
 * again on every injectMembers call.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import com.veltavo.tianbing.chat.mvp.presenter.GroupAvatarPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GroupAvatarActivity_MembersInjector
    implements MembersInjector<GroupAvatarActivity> {
  private final Provider<GroupAvatarPresenter> mPresenterProvider;

  public GroupAvatarActivity_MembersInjector(Provider<GroupAvatarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupAvatarActivity> create(
      Provider<GroupAvatarPresenter> mPresenterProvider) {
    return new GroupAvatarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupAvatarActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
