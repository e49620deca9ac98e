/*
 * Sets the single @Inject error handler field on a BaseFeedPresenter that already exists, taking a
 * new value from the provider on each injectMembers call.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BaseFeedPresenter_MembersInjector implements MembersInjector<BaseFeedPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BaseFeedPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<BaseFeedPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BaseFeedPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(BaseFeedPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(BaseFeedPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Direct field write; it depends on the field not being private and on this shared package.
    instance.mErrorHandler = mErrorHandler;
  }
}
