/*
 * Dagger factory for PrivacySettingPresenter. provideInstance builds the presenter from the model
 * and view providers and then sets its RxErrorHandler field through the members injector. get()
 * runs that whole sequence with fresh provider values on every call. create() only keeps the three
 * providers.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.setting.mvp.contract.PrivacySettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivacySettingPresenter_Factory implements Factory<PrivacySettingPresenter> {
  private final Provider<PrivacySettingContract.Model> modelProvider;

  private final Provider<PrivacySettingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PrivacySettingPresenter_Factory(
      Provider<PrivacySettingContract.Model> modelProvider,
      Provider<PrivacySettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PrivacySettingPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PrivacySettingPresenter provideInstance(
      Provider<PrivacySettingContract.Model> modelProvider,
      Provider<PrivacySettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The field is injected into an existing instance, so the constructor call has to come before
    // the injector call.
    PrivacySettingPresenter instance = new PrivacySettingPresenter(
        modelProvider.get(), rootViewProvider.get());
    PrivacySettingPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PrivacySettingPresenter_Factory create(
      Provider<PrivacySettingContract.Model> modelProvider,
      Provider<PrivacySettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PrivacySettingPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructor-only path: the returned presenter's mErrorHandler stays null unless it is injected
   * separately, although both of its request methods pass that field to their subscribers.
   */
  public static PrivacySettingPresenter newPrivacySettingPresenter(
      PrivacySettingContract.Model model, PrivacySettingContract.View rootView) {
    return new PrivacySettingPresenter(model, rootView);
  }
}
