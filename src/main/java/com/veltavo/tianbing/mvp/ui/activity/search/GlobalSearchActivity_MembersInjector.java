/*
 * Dagger members injector for GlobalSearchActivity: on each injectMembers call it takes a fresh
 * presenter from its provider and stores it through the base activity's injector.
 */
package com.veltavo.tianbing.mvp.ui.activity.search;

import com.veltavo.tianbing.mvp.presenter.GlobalSearchPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalSearchActivity_MembersInjector implements MembersInjector<GlobalSearchActivity> {
  private final Provider<GlobalSearchPresenter> mPresenterProvider;

  public GlobalSearchActivity_MembersInjector(Provider<GlobalSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GlobalSearchActivity> create(
      Provider<GlobalSearchPresenter> mPresenterProvider) {
    return new GlobalSearchActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(GlobalSearchActivity instance) {
    // Whether this is a new or a shared presenter depends on the provider's scope, not on this
    // class.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
