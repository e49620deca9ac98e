/*
 * Supplies field injection for PrivacySettingPresenter: injectMembers pulls an RxErrorHandler from
 * the held provider on each call and writes it straight into the presenter's package-private
 * mErrorHandler field, while the static helper lets other code set that field with a handler it
 * already has.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivacySettingPresenter_MembersInjector implements MembersInjector<PrivacySettingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PrivacySettingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PrivacySettingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PrivacySettingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PrivacySettingPresenter instance) {
    // The provider is read at injection time, not when this injector is built.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(PrivacySettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
