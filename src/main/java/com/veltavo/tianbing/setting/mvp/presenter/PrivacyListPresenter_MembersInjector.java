/*
 * Sets the RxErrorHandler field of PrivacyListPresenter. injectMembers pulls one value from the
 * provider per call, and the static setter, which the factory also calls, assigns the
 * package-private field directly.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivacyListPresenter_MembersInjector implements MembersInjector<PrivacyListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PrivacyListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PrivacyListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PrivacyListPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PrivacyListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(PrivacyListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
