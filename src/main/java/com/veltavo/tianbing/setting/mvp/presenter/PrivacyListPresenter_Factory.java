/*
 * Dagger factory for PrivacyListPresenter that builds it from a model and a view, then fills its
 * RxErrorHandler field through PrivacyListPresenter_MembersInjector. get() repeats the full build
 * with fresh provider values each time, so every call yields a new instance. create() only stores
 * the providers for later.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.setting.mvp.contract.PrivacyListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivacyListPresenter_Factory implements Factory<PrivacyListPresenter> {
  private final Provider<PrivacyListContract.Model> modelProvider;

  private final Provider<PrivacyListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PrivacyListPresenter_Factory(
      Provider<PrivacyListContract.Model> modelProvider,
      Provider<PrivacyListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PrivacyListPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PrivacyListPresenter provideInstance(
      Provider<PrivacyListContract.Model> modelProvider,
      Provider<PrivacyListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction has to come first, because the injector writes into the existing instance.
    PrivacyListPresenter instance = new PrivacyListPresenter(
        modelProvider.get(), rootViewProvider.get());
    PrivacyListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PrivacyListPresenter_Factory create(
      Provider<PrivacyListContract.Model> modelProvider,
      Provider<PrivacyListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PrivacyListPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection, so the returned presenter's mErrorHandler stays null unless it is set
   * separately.
   */
  public static PrivacyListPresenter newPrivacyListPresenter(
      PrivacyListContract.Model model, PrivacyListContract.View rootView) {
    return new PrivacyListPresenter(model, rootView);
  }
}
