/*
 * Sets FeedStoryPresenter's mErrorHandler field from a provider. This happens either through
 * injectMembers on an existing instance or through the static injectMErrorHandler, which the
 * factory calls right after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedStoryPresenter_MembersInjector
    implements MembersInjector<FeedStoryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FeedStoryPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<FeedStoryPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FeedStoryPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FeedStoryPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      FeedStoryPresenter instance, RxErrorHandler mErrorHandler) {
    // Direct assignment works because the field has package access and this class is in the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
