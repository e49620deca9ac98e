/*
 * Dagger members injector that assigns ProfilePresenter's package-visible mErrorHandler field.
 * injectMembers takes the value from the stored provider, and the static injectMErrorHandler is
 * what the factory calls with a value it already has.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ProfilePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ProfilePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // Reads the provider on each call, so each injection receives whatever the provider binding
    // yields.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ProfilePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
