/*
 * Injects a CropVideoThumbCoverFragment by taking a presenter from the provider and storing it
 * through BaseFragment_MembersInjector.injectMPresenter. Each injectMembers call asks the provider
 * anew, so whether instances are shared depends on the provider's scope.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.CropVideoThumbCoverPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropVideoThumbCoverFragment_MembersInjector implements MembersInjector<CropVideoThumbCoverFragment> {
  private final Provider<CropVideoThumbCoverPresenter> mPresenterProvider;

  public CropVideoThumbCoverFragment_MembersInjector(
      Provider<CropVideoThumbCoverPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equal to calling the constructor.
   */
  public static MembersInjector<CropVideoThumbCoverFragment> create(
      Provider<CropVideoThumbCoverPresenter> mPresenterProvider) {
    return new CropVideoThumbCoverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CropVideoThumbCoverFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
