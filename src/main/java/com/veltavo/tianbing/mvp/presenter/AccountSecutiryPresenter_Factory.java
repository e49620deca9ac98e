/*
 * Builds AccountSecutiryPresenter for Dagger from four providers. get() constructs the presenter
 * with the model and view, then injects mErrorHandler and mAdapter through the members injector,
 * so neither field is available inside the constructor. create() wraps the providers in a factory.
 * newAccountSecutiryPresenter constructs without injecting either field.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.AccountSecutiryContract;
import com.veltavo.tianbing.mvp.ui.adapter.AccountSecutiryAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountSecutiryPresenter_Factory implements Factory<AccountSecutiryPresenter> {
  private final Provider<AccountSecutiryContract.Model> modelProvider;

  private final Provider<AccountSecutiryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AccountSecutiryAdapter> mAdapterProvider;

  public AccountSecutiryPresenter_Factory(
      Provider<AccountSecutiryContract.Model> modelProvider,
      Provider<AccountSecutiryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AccountSecutiryAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public AccountSecutiryPresenter get() {
    // Providers are read on every call, so sharing of the presenter, handler or adapter depends on
    // the providers' scoping.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static AccountSecutiryPresenter provideInstance(
      Provider<AccountSecutiryContract.Model> modelProvider,
      Provider<AccountSecutiryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AccountSecutiryAdapter> mAdapterProvider) {
    AccountSecutiryPresenter instance =
        new AccountSecutiryPresenter(modelProvider.get(), rootViewProvider.get());
    // Both injections must follow construction; without mAdapter, the empty-status path on a
    // failed load would get a null adapter.
    AccountSecutiryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AccountSecutiryPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static AccountSecutiryPresenter_Factory create(
      Provider<AccountSecutiryContract.Model> modelProvider,
      Provider<AccountSecutiryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AccountSecutiryAdapter> mAdapterProvider) {
    return new AccountSecutiryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Leaves mErrorHandler and mAdapter null, so the caller must set both before getUserBindConfig
   * or unBindThird is used.
   */
  public static AccountSecutiryPresenter newAccountSecutiryPresenter(
      AccountSecutiryContract.Model model, AccountSecutiryContract.View rootView) {
    return new AccountSecutiryPresenter(model, rootView);
  }
}
