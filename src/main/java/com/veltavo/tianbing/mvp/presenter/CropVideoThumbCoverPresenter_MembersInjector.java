/*
 * Sets the presenter's injected error-handler field, either through a held provider or through the
 * static helper that the factory calls directly.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CropVideoThumbCoverPresenter_MembersInjector implements MembersInjector<CropVideoThumbCoverPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CropVideoThumbCoverPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<CropVideoThumbCoverPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CropVideoThumbCoverPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CropVideoThumbCoverPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the presenter's
   * package.
   */
  public static void injectMErrorHandler(CropVideoThumbCoverPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
