/*
 * Writes LikeCommentPresenter's single injected field, the RxErrorHandler, by direct assignment;
 * the static method is shared with LikeCommentPresenter_Factory.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LikeCommentPresenter_MembersInjector implements MembersInjector<LikeCommentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public LikeCommentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<LikeCommentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new LikeCommentPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(LikeCommentPresenter instance) {
    // Gets a handler from the provider on each call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(LikeCommentPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Direct field write, so the field must stay visible to this package.
    instance.mErrorHandler = mErrorHandler;
  }
}
