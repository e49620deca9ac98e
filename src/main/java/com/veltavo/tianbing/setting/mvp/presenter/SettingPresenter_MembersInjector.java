/*
 * Fills SettingPresenter's two injected fields, the RxErrorHandler and the Gson instance, by
 * writing the package-private fields directly. injectMembers reads both providers on each call, in
 * that order, while the static helpers let SettingPresenter_Factory set each field with a value it
 * already has.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public SettingPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new SettingPresenter_MembersInjector(mErrorHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMErrorHandler(SettingPresenter instance,
      RxErrorHandler mErrorHandler) {
    // Plain assignment with no null check, so a null argument clears the field.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectGson(SettingPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
