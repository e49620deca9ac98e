/*
 * Builds UserPageContentPresenter instances by passing the model and view providers' values to its
 * constructor, then setting mErrorHandler through UserPageContentPresenter_MembersInjector. Each
 * get creates a new presenter. newUserPageContentPresenter skips the field step, so its result has
 * no error handler until one is assigned.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.UserPageContentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPageContentPresenter_Factory implements Factory<UserPageContentPresenter> {
  private final Provider<UserPageContentContract.Model> modelProvider;

  private final Provider<UserPageContentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public UserPageContentPresenter_Factory(
      Provider<UserPageContentContract.Model> modelProvider,
      Provider<UserPageContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public UserPageContentPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static UserPageContentPresenter provideInstance(
      Provider<UserPageContentContract.Model> modelProvider,
      Provider<UserPageContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // mErrorHandler is still unset while the constructor runs and is assigned only on the next
    // statement.
    UserPageContentPresenter instance =
        new UserPageContentPresenter(modelProvider.get(), rootViewProvider.get());
    UserPageContentPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static UserPageContentPresenter_Factory create(
      Provider<UserPageContentContract.Model> modelProvider,
      Provider<UserPageContentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new UserPageContentPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static UserPageContentPresenter newUserPageContentPresenter(
      UserPageContentContract.Model model, UserPageContentContract.View rootView) {
    return new UserPageContentPresenter(model, rootView);
  }
}
