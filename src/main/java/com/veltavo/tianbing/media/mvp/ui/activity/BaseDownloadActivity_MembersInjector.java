/*
 * Dagger members injector for the generic BaseDownloadActivity; P ties the provider's presenter
 * type to the activity's, and injectMembers sets mPresenter from one get() call.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import com.jess.arms.base.BaseMvpActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDownloadActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseDownloadActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseDownloadActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The static create declares its own type parameter because static methods cannot use the
   * class's P.
   */
  public static <P extends IPresenter> MembersInjector<BaseDownloadActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseDownloadActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseDownloadActivity<P> instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
