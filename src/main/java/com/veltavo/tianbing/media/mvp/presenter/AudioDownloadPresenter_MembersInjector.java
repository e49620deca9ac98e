/*
 * Assigns the presenter's package-private mErrorHandler field: injectMembers fetches a value from
 * the provider on each call, while the static injectMErrorHandler lets the factory pass a value it
 * already holds.
 */
package com.veltavo.tianbing.media.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioDownloadPresenter_MembersInjector
    implements MembersInjector<AudioDownloadPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AudioDownloadPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AudioDownloadPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AudioDownloadPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AudioDownloadPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      AudioDownloadPresenter instance, RxErrorHandler mErrorHandler) {
    // Overwrites any earlier value without checking it, and a null handler is stored as null.
    instance.mErrorHandler = mErrorHandler;
  }
}
