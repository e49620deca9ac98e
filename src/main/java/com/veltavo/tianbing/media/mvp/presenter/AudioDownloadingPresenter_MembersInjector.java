/*
 * Sets the package-visible mErrorHandler field of an already built AudioDownloadingPresenter from
 * a Provider of RxErrorHandler. create only stores the provider, and each injectMembers call asks
 * it for a handler and passes that to the static injectMErrorHandler, which writes the field.
 */
package com.veltavo.tianbing.media.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioDownloadingPresenter_MembersInjector implements MembersInjector<AudioDownloadingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AudioDownloadingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AudioDownloadingPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AudioDownloadingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AudioDownloadingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Static so that code already holding a handler can set the field without a provider; the direct
   * field write only compiles while mErrorHandler stays non-private and this class stays in the
   * presenter's package.
   */
  public static void injectMErrorHandler(AudioDownloadingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
