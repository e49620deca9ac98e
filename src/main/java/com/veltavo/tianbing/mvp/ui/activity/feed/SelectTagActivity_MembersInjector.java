/*
 * Dagger members injector for SelectTagActivity that holds a SelectTagPresenter provider and
 * injects the activity's presenter through the base activity's injector.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import com.veltavo.tianbing.mvp.presenter.SelectTagPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTagActivity_MembersInjector implements MembersInjector<SelectTagActivity> {
  private final Provider<SelectTagPresenter> mPresenterProvider;

  public SelectTagActivity_MembersInjector(Provider<SelectTagPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectTagActivity> create(
      Provider<SelectTagPresenter> mPresenterProvider) {
    return new SelectTagActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectTagActivity instance) {
    // Each call takes a new value from the provider and stores it as the activity's mPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
