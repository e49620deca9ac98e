/*
 * Sets the package-visible mErrorHandler field of an already built AudioPlayPresenter.
 * injectMembers takes one handler from the provider on each call and passes it to the static
 * injectMErrorHandler, which AudioPlayPresenter_Factory also calls directly after constructing a
 * presenter.
 */
package com.veltavo.tianbing.media.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioPlayPresenter_MembersInjector implements MembersInjector<AudioPlayPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AudioPlayPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AudioPlayPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AudioPlayPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AudioPlayPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(AudioPlayPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
