/*
 * Builds AccountHistoryPresenter for Dagger. get() constructs the presenter from the model and
 * view providers, then sets mErrorHandler through the members injector, so the field is filled
 * only after the constructor has run. create() wraps the three providers in a factory.
 * newAccountHistoryPresenter only constructs the presenter and injects no fields.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.AccountHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountHistoryPresenter_Factory implements Factory<AccountHistoryPresenter> {
  private final Provider<AccountHistoryContract.Model> modelProvider;

  private final Provider<AccountHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AccountHistoryPresenter_Factory(
      Provider<AccountHistoryContract.Model> modelProvider,
      Provider<AccountHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AccountHistoryPresenter get() {
    // Each call asks the providers afresh, so whether instances are shared depends on how those
    // providers are scoped, not on this factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AccountHistoryPresenter provideInstance(
      Provider<AccountHistoryContract.Model> modelProvider,
      Provider<AccountHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    AccountHistoryPresenter instance =
        new AccountHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection has to follow construction; without it mErrorHandler stays null and every
    // subscriber the presenter builds would get a null handler.
    AccountHistoryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AccountHistoryPresenter_Factory create(
      Provider<AccountHistoryContract.Model> modelProvider,
      Provider<AccountHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AccountHistoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler unset, so the caller must inject it before any request is made.
   */
  public static AccountHistoryPresenter newAccountHistoryPresenter(
      AccountHistoryContract.Model model, AccountHistoryContract.View rootView) {
    return new AccountHistoryPresenter(model, rootView);
  }
}
