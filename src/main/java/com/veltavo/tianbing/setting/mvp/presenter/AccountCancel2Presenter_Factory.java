/*
 * Dagger factory for AccountCancel2Presenter. get pulls an AccountCancel2Contract model and view
 * from their providers into the constructor. It then hands the RxErrorHandler provider's value to
 * AccountCancel2Presenter_MembersInjector, which stores it in the presenter's mErrorHandler field.
 * Each get asks all three providers again and builds a new object.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.setting.mvp.contract.AccountCancel2Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountCancel2Presenter_Factory
    implements Factory<AccountCancel2Presenter> {
  private final Provider<AccountCancel2Contract.Model> modelProvider;

  private final Provider<AccountCancel2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AccountCancel2Presenter_Factory(
      Provider<AccountCancel2Contract.Model> modelProvider,
      Provider<AccountCancel2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AccountCancel2Presenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AccountCancel2Presenter provideInstance(
      Provider<AccountCancel2Contract.Model> modelProvider,
      Provider<AccountCancel2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Order matters: the handler field can only be written once the instance exists, and it stays
    // null between the two steps.
    AccountCancel2Presenter instance =
        new AccountCancel2Presenter(modelProvider.get(), rootViewProvider.get());
    AccountCancel2Presenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry used to wire the factory; it stores the providers without calling them.
   */
  public static AccountCancel2Presenter_Factory create(
      Provider<AccountCancel2Contract.Model> modelProvider,
      Provider<AccountCancel2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AccountCancel2Presenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Skips field injection, so mErrorHandler is left unset on the returned presenter.
   */
  public static AccountCancel2Presenter newAccountCancel2Presenter(
      AccountCancel2Contract.Model model, AccountCancel2Contract.View rootView) {
    return new AccountCancel2Presenter(model, rootView);
  }
}
