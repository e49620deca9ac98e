/*
 * Writes FeedbackPresenter's mErrorHandler field in one of two ways: from the stored provider in
 * injectMembers, or from a given value in the static injectMErrorHandler, which is the path the
 * factory takes after constructing the presenter.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedbackPresenter_MembersInjector
    implements MembersInjector<FeedbackPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FeedbackPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FeedbackPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // The provider is asked each time, so a second injection can swap the handler.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      FeedbackPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
