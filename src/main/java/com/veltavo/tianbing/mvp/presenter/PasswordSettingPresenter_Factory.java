/*
 * Supplies PasswordSettingPresenter instances from providers for the model, the view and
 * RxErrorHandler. Each get() constructs a presenter from a fresh model and view and then sets
 * mErrorHandler through PasswordSettingPresenter_MembersInjector. The handler comes after
 * construction because it is a field, not a constructor argument. create only stores the
 * providers, and newPasswordSettingPresenter returns a presenter with no handler set.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.PasswordSettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PasswordSettingPresenter_Factory implements Factory<PasswordSettingPresenter> {
  private final Provider<PasswordSettingContract.Model> modelProvider;

  private final Provider<PasswordSettingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PasswordSettingPresenter_Factory(
      Provider<PasswordSettingContract.Model> modelProvider,
      Provider<PasswordSettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PasswordSettingPresenter get() {
    // Every call resolves all three providers again and returns a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PasswordSettingPresenter provideInstance(
      Provider<PasswordSettingContract.Model> modelProvider,
      Provider<PasswordSettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    PasswordSettingPresenter instance =
        new PasswordSettingPresenter(modelProvider.get(), rootViewProvider.get());
    // This must follow construction; until this line mErrorHandler is null, and any request
    // subscribed before it would carry a null handler.
    PasswordSettingPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PasswordSettingPresenter_Factory create(
      Provider<PasswordSettingContract.Model> modelProvider,
      Provider<PasswordSettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PasswordSettingPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PasswordSettingPresenter newPasswordSettingPresenter(
      PasswordSettingContract.Model model, PasswordSettingContract.View rootView) {
    return new PasswordSettingPresenter(model, rootView);
  }
}
