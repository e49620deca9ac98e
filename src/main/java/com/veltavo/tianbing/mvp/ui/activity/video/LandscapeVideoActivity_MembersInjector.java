/*
 * Hands LandscapeVideoActivity its presenter for Dagger. The provider passed to the constructor or
 * to create is kept. Each injectMembers call takes one presenter from it and stores it through the
 * base MVP activity's presenter injector.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;

import com.veltavo.tianbing.mvp.presenter.LandscapeVideoPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandscapeVideoActivity_MembersInjector
    implements MembersInjector<LandscapeVideoActivity> {
  private final Provider<LandscapeVideoPresenter> mPresenterProvider;

  public LandscapeVideoActivity_MembersInjector(
      Provider<LandscapeVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LandscapeVideoActivity> create(
      Provider<LandscapeVideoPresenter> mPresenterProvider) {
    return new LandscapeVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LandscapeVideoActivity instance) {
    // A presenter is taken on every call, so the provider's scope decides whether instances are
    // shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
