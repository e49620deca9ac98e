/*
 * Builds UserPagePresenter for Dagger. Each get() calls provideInstance, which builds the
 * presenter from the model and view providers and then sets the error handler and Gson through the
 * members injector, in that order. A fresh presenter is built on each call.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.UserPageContract;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPagePresenter_Factory implements Factory<UserPagePresenter> {
  /**
   * Each dependency is held as a Provider and resolved only when get() runs, not when the factory
   * is built.
   */
  private final Provider<UserPageContract.Model> modelProvider;

  private final Provider<UserPageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public UserPagePresenter_Factory(
      Provider<UserPageContract.Model> modelProvider,
      Provider<UserPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserPagePresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static UserPagePresenter provideInstance(
      Provider<UserPageContract.Model> modelProvider,
      Provider<UserPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    // Constructor arguments come first and field injection second, matching the split between
    // constructor and @Inject fields in UserPagePresenter.
    UserPagePresenter instance =
        new UserPagePresenter(modelProvider.get(), rootViewProvider.get());
    UserPagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserPagePresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static UserPagePresenter_Factory create(
      Provider<UserPageContract.Model> modelProvider,
      Provider<UserPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new UserPagePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  /**
   * Builds a presenter without member injection, so mErrorHandler and gson stay null until
   * something else sets them.
   */
  public static UserPagePresenter newUserPagePresenter(
      UserPageContract.Model model, UserPageContract.View rootView) {
    return new UserPagePresenter(model, rootView);
  }
}
