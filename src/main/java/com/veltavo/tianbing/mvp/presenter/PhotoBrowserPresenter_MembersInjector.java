/*
 * Sets mErrorHandler on an already built PhotoBrowserPresenter. injectMembers pulls a handler from
 * the stored provider on each call. injectMErrorHandler takes one directly and is what
 * PhotoBrowserPresenter_Factory calls after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoBrowserPresenter_MembersInjector implements MembersInjector<PhotoBrowserPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PhotoBrowserPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PhotoBrowserPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PhotoBrowserPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PhotoBrowserPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      PhotoBrowserPresenter instance, RxErrorHandler mErrorHandler) {
    // Assigns the presenter's field directly, which relies on package access within this shared
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
