/*
 * Sets the RxErrorHandler on an already built AudioHistoryPresenter. injectMembers pulls a value
 * from the provider on each call, and the static injectMErrorHandler is shared with the factory.
 */
package com.veltavo.tianbing.history.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioHistoryPresenter_MembersInjector
    implements MembersInjector<AudioHistoryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AudioHistoryPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AudioHistoryPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AudioHistoryPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AudioHistoryPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      AudioHistoryPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct field write, which works because the field is package-visible and this class is in
    // the same package.
    instance.mErrorHandler = mErrorHandler;
  }
}
