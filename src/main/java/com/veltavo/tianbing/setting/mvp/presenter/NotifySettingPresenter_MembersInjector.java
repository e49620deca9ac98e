/*
 * Injects the only field-injected dependency of NotifySettingPresenter, its RxErrorHandler.
 * injectMembers reads the provider once per call, and the static setter, which the factory also
 * uses, writes the package-private field directly.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotifySettingPresenter_MembersInjector implements MembersInjector<NotifySettingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public NotifySettingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<NotifySettingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new NotifySettingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(NotifySettingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(NotifySettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
