/*
 * Sets mErrorHandler on an existing PhotoCoverPresenter. injectMembers takes a handler from the
 * stored provider on each call. injectMErrorHandler accepts a ready value and is what
 * PhotoCoverPresenter_Factory calls right after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoCoverPresenter_MembersInjector implements MembersInjector<PhotoCoverPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PhotoCoverPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PhotoCoverPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PhotoCoverPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PhotoCoverPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      PhotoCoverPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, which relies on package access within this shared package.
    instance.mErrorHandler = mErrorHandler;
  }
}
