/*
 * Dagger factory for NotifySettingPresenter. provideInstance builds it from the model and view
 * providers, then sets its RxErrorHandler field through the members injector. get() repeats this
 * with fresh provider values on every call, so each call returns a new presenter. create() merely
 * stores the three providers.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.setting.mvp.contract.NotifySettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotifySettingPresenter_Factory implements Factory<NotifySettingPresenter> {
  private final Provider<NotifySettingContract.Model> modelProvider;

  private final Provider<NotifySettingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public NotifySettingPresenter_Factory(
      Provider<NotifySettingContract.Model> modelProvider,
      Provider<NotifySettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public NotifySettingPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static NotifySettingPresenter provideInstance(
      Provider<NotifySettingContract.Model> modelProvider,
      Provider<NotifySettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The field can only be injected into an existing instance, so construction has to come before
    // the injector call.
    NotifySettingPresenter instance = new NotifySettingPresenter(
        modelProvider.get(), rootViewProvider.get());
    NotifySettingPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static NotifySettingPresenter_Factory create(
      Provider<NotifySettingContract.Model> modelProvider,
      Provider<NotifySettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new NotifySettingPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructor-only path: mErrorHandler is left null here unless it is injected separately, even
   * though both request methods build their subscribers with it.
   */
  public static NotifySettingPresenter newNotifySettingPresenter(
      NotifySettingContract.Model model, NotifySettingContract.View rootView) {
    return new NotifySettingPresenter(model, rootView);
  }
}
