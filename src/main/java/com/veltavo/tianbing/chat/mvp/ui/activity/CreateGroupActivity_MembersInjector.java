/*
 * Dagger members injector for CreateGroupActivity. It holds a provider of CreateGroupPresenter. On
 * each injectMembers call it asks the provider for a presenter and stores it in the base
 * activity's presenter field through BaseMvpActivity_MembersInjector.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import com.veltavo.tianbing.chat.mvp.presenter.CreateGroupPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGroupActivity_MembersInjector implements MembersInjector<CreateGroupActivity> {
  private final Provider<CreateGroupPresenter> mPresenterProvider;

  public CreateGroupActivity_MembersInjector(
      Provider<CreateGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateGroupActivity> create(
      Provider<CreateGroupPresenter> mPresenterProvider) {
    return new CreateGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateGroupActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
