/*
 * Fills the activity's presenter field. Each injectMembers call asks mPresenterProvider for an
 * instance and hands it to BaseMvpActivity_MembersInjector, which stores it in the base class's
 * mPresenter. create is a static factory that does the same as the constructor.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.CombinedSugarSearchPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CombinedSugarSearchActivity_MembersInjector implements MembersInjector<CombinedSugarSearchActivity> {
  private final Provider<CombinedSugarSearchPresenter> mPresenterProvider;

  public CombinedSugarSearchActivity_MembersInjector(
      Provider<CombinedSugarSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CombinedSugarSearchActivity> create(
      Provider<CombinedSugarSearchPresenter> mPresenterProvider) {
    return new CombinedSugarSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CombinedSugarSearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
