/*
 * Writes the one injected field of PasswordSettingPresenter, mErrorHandler, onto an existing
 * instance. injectMembers asks the provider for a handler on each call. The static
 * injectMErrorHandler takes a ready value and is the call PasswordSettingPresenter_Factory makes
 * right after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PasswordSettingPresenter_MembersInjector implements MembersInjector<PasswordSettingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PasswordSettingPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PasswordSettingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PasswordSettingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PasswordSettingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      PasswordSettingPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct field write that needs package access, which is why this class lives in the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
