/*
 * Sets UserPageContentPresenter's mErrorHandler. injectMembers takes the value from its stored
 * provider, while the static injectMErrorHandler, which the factory also calls, takes a given
 * value.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPageContentPresenter_MembersInjector implements MembersInjector<UserPageContentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserPageContentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<UserPageContentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UserPageContentPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(UserPageContentPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(UserPageContentPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain field assignment, so the field must stay visible from this package.
    instance.mErrorHandler = mErrorHandler;
  }
}
