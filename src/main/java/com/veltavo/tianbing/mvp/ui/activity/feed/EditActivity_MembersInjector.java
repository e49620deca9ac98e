/*
 * Dagger members injector for EditActivity. It holds a provider of EditPresenter, and on
 * injectMembers it takes an instance from that provider and passes it to the base MVP activity's
 * presenter setter.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import com.veltavo.tianbing.mvp.presenter.EditPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
  private final Provider<EditPresenter> mPresenterProvider;

  public EditActivity_MembersInjector(Provider<EditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditActivity> create(Provider<EditPresenter> mPresenterProvider) {
    return new EditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditActivity instance) {
    // get() is called on each injection, so the provider's scoping decides whether presenters are
    // shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
