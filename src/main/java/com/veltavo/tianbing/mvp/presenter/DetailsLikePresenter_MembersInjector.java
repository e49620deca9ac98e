/*
 * Sets the RxErrorHandler field on an existing DetailsLikePresenter. injectMembers takes the value
 * from a stored provider. The static injectMErrorHandler takes a given handler and is what the
 * factory calls after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetailsLikePresenter_MembersInjector implements MembersInjector<DetailsLikePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public DetailsLikePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<DetailsLikePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new DetailsLikePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(DetailsLikePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(DetailsLikePresenter instance,
      RxErrorHandler mErrorHandler) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
