/*
 * Dagger members injector for the activity. It keeps a Provider of the presenter, and on
 * injectMembers it takes one presenter from that provider and hands it to
 * BaseMvpActivity_MembersInjector.injectMPresenter for the instance. setupActivityComponent's
 * inject call ends up here.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.FeedEarnListPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedEarnListActivity_MembersInjector implements MembersInjector<FeedEarnListActivity> {
  private final Provider<FeedEarnListPresenter> mPresenterProvider;

  public FeedEarnListActivity_MembersInjector(Provider<FeedEarnListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedEarnListActivity> create(
      Provider<FeedEarnListPresenter> mPresenterProvider) {
    return new FeedEarnListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedEarnListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
