/*
 * Sets the RxErrorHandler field on a VideoCoverPresenter that already exists, either from the held
 * provider or through the static setter that the factory also uses.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoCoverPresenter_MembersInjector implements MembersInjector<VideoCoverPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VideoCoverPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<VideoCoverPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VideoCoverPresenter_MembersInjector(mErrorHandlerProvider);
  }

  /**
   * Pulls a fresh value from the provider on each call and overwrites the field.
   */
  @Override
  public void injectMembers(VideoCoverPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(VideoCoverPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
