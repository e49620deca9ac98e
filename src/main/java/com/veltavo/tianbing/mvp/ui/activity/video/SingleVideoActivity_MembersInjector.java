/*
 * Dagger members injector for SingleVideoActivity: it holds a presenter provider, and
 * injectMembers takes a presenter from it and stores it through the base activity's mPresenter
 * injector. create is a static factory.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;

import com.veltavo.tianbing.mvp.presenter.SingleVideoPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleVideoActivity_MembersInjector implements MembersInjector<SingleVideoActivity> {
  private final Provider<SingleVideoPresenter> mPresenterProvider;

  public SingleVideoActivity_MembersInjector(Provider<SingleVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleVideoActivity> create(
      Provider<SingleVideoPresenter> mPresenterProvider) {
    return new SingleVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleVideoActivity instance) {
    // Calls the provider once for each injection.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
