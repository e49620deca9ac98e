/*
 * Supplies a VideoEditPresenter with its RxErrorHandler after construction. Each injectMembers
 * call reads the provider given at creation once and writes the value straight into the
 * presenter's mErrorHandler field. The static injectMErrorHandler lets callers set that field
 * without holding a provider.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoEditPresenter_MembersInjector
    implements MembersInjector<VideoEditPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public VideoEditPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<VideoEditPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VideoEditPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(VideoEditPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(VideoEditPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
