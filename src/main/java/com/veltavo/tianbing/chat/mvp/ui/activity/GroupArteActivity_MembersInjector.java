/*
 * Supplies GroupArteActivity with its presenter. Each injectMembers call fetches one
 * GroupArtePresenter from the Provider given at construction and passes it to the BaseMvpActivity
 * helper, which stores it as the activity's presenter.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import com.veltavo.tianbing.chat.mvp.presenter.GroupArtePresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupArteActivity_MembersInjector
    implements MembersInjector<GroupArteActivity> {
  private final Provider<GroupArtePresenter> mPresenterProvider;

  public GroupArteActivity_MembersInjector(Provider<GroupArtePresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupArteActivity> create(
      Provider<GroupArtePresenter> mPresenterProvider) {
    return new GroupArteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupArteActivity instance) {
    // The Provider is asked again on every call; nothing is cached here.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
