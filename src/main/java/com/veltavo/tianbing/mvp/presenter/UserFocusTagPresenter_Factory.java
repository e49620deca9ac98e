/*
 * Builds UserFocusTagPresenter instances. Each instance is constructed with a model and view taken
 * from providers. The error handler and adapter are then assigned through
 * UserFocusTagPresenter_MembersInjector, because the presenter receives them as fields rather than
 * constructor arguments. Every get() call pulls fresh values from all four providers.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.UserFocusTagContract;
import com.veltavo.tianbing.mvp.ui.adapter.UserFocusTagAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserFocusTagPresenter_Factory implements Factory<UserFocusTagPresenter> {
  private final Provider<UserFocusTagContract.Model> modelProvider;

  private final Provider<UserFocusTagContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<UserFocusTagAdapter> mAdapterProvider;

  public UserFocusTagPresenter_Factory(
      Provider<UserFocusTagContract.Model> modelProvider,
      Provider<UserFocusTagContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserFocusTagAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public UserFocusTagPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static UserFocusTagPresenter provideInstance(
      Provider<UserFocusTagContract.Model> modelProvider,
      Provider<UserFocusTagContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserFocusTagAdapter> mAdapterProvider) {
    // The constructor runs first and the two fields are set afterwards. Between these steps,
    // mErrorHandler and mAdapter are still null.
    UserFocusTagPresenter instance = new UserFocusTagPresenter(modelProvider.get(), rootViewProvider.get());
    UserFocusTagPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserFocusTagPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. No presenter is built until get() is called.
   */
  public static UserFocusTagPresenter_Factory create(
      Provider<UserFocusTagContract.Model> modelProvider,
      Provider<UserFocusTagContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserFocusTagAdapter> mAdapterProvider) {
    return new UserFocusTagPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Builds a presenter without field injection, so the caller must set mErrorHandler and mAdapter
   * before any request method runs.
   */
  public static UserFocusTagPresenter newUserFocusTagPresenter(UserFocusTagContract.Model model,
      UserFocusTagContract.View rootView) {
    return new UserFocusTagPresenter(model, rootView);
  }
}
