/*
 * Dagger members injector that fills PhotoPreviewPresenter's package-visible mErrorHandler field.
 * injectMembers takes the value from the stored provider, while the static injectMErrorHandler
 * lets the factory pass one in directly.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoPreviewPresenter_MembersInjector
    implements MembersInjector<PhotoPreviewPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PhotoPreviewPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PhotoPreviewPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PhotoPreviewPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PhotoPreviewPresenter instance) {
    // Reads the provider on every call, so each injection gets whatever instance that provider
    // binding yields.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      PhotoPreviewPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
