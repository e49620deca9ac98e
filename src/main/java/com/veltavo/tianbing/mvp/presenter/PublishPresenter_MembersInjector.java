/*
 * Assigns PublishPresenter's package-private mErrorHandler field from its provider. It does this
 * either through injectMembers on an existing instance or through the static injectMErrorHandler,
 * which PublishPresenter_Factory calls right after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishPresenter_MembersInjector implements MembersInjector<PublishPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PublishPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PublishPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PublishPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PublishPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(PublishPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
