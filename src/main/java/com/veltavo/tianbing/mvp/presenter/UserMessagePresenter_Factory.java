/*
 * Builds UserMessagePresenter instances from four providers. The model and view go into the
 * constructor, then the error handler and adapter are set on fields through
 * UserMessagePresenter_MembersInjector. get, provideInstance and create all lead to that one path,
 * and each get call constructs a new presenter. newUserMessagePresenter uses the constructor alone
 * and leaves both fields unset.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.UserMessageContract;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserMessagePresenter_Factory implements Factory<UserMessagePresenter> {
  private final Provider<UserMessageContract.Model> modelProvider;

  private final Provider<UserMessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<UserMessageAdapter> mAdapterProvider;

  public UserMessagePresenter_Factory(
      Provider<UserMessageContract.Model> modelProvider,
      Provider<UserMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserMessageAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public UserMessagePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static UserMessagePresenter provideInstance(
      Provider<UserMessageContract.Model> modelProvider,
      Provider<UserMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserMessageAdapter> mAdapterProvider) {
    // Construction comes first because field injection needs an instance; mErrorHandler and
    // mAdapter stay null until the next two lines run.
    UserMessagePresenter instance = new UserMessagePresenter(modelProvider.get(), rootViewProvider.get());
    UserMessagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserMessagePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static UserMessagePresenter_Factory create(
      Provider<UserMessageContract.Model> modelProvider,
      Provider<UserMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserMessageAdapter> mAdapterProvider) {
    return new UserMessagePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Both mErrorHandler and mAdapter are used by the presenter's subscriptions, so callers of this
   * method must set them before any request.
   */
  public static UserMessagePresenter newUserMessagePresenter(
      UserMessageContract.Model model, UserMessageContract.View rootView) {
    return new UserMessagePresenter(model, rootView);
  }
}
