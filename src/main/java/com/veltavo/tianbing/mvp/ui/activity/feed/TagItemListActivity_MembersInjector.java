/*
 * Supplies a TagItemListActivity with its presenter during Dagger injection: each injectMembers()
 * call asks the provider for a presenter and stores it in the mPresenter field through the base
 * activity's injector.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import com.veltavo.tianbing.mvp.presenter.TagItemListActivityPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagItemListActivity_MembersInjector implements MembersInjector<TagItemListActivity> {
  private final Provider<TagItemListActivityPresenter> mPresenterProvider;

  public TagItemListActivity_MembersInjector(
      Provider<TagItemListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TagItemListActivity> create(
      Provider<TagItemListActivityPresenter> mPresenterProvider) {
    return new TagItemListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TagItemListActivity instance) {
    // Provider.get() runs on every call, so whether instances are shared depends on the provider's
    // scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
