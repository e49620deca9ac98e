/*
 * Builds TeenagerModePresenter instances from four providers. provideInstance constructs the
 * presenter with the model and view, then sets the error handler and then the Gson through the
 * members injector's static setters. get forwards to provideInstance, so both return a fully
 * injected presenter.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.TeenagerModeContract;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TeenagerModePresenter_Factory  implements Factory<TeenagerModePresenter> {
  private final Provider<TeenagerModeContract.Model> modelProvider;

  private final Provider<TeenagerModeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public TeenagerModePresenter_Factory(
      Provider<TeenagerModeContract.Model> modelProvider,
      Provider<TeenagerModeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TeenagerModePresenter get() {
    // Each call asks every provider again, so whether instances are shared depends on how the
    // providers are scoped.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static TeenagerModePresenter provideInstance(
      Provider<TeenagerModeContract.Model> modelProvider,
      Provider<TeenagerModeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    TeenagerModePresenter instance =
        new TeenagerModePresenter(modelProvider.get(), rootViewProvider.get());
    // Neither field is set while the constructor runs, because both are assigned only after it
    // returns.
    TeenagerModePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TeenagerModePresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static TeenagerModePresenter_Factory create(
      Provider<TeenagerModeContract.Model> modelProvider,
      Provider<TeenagerModeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new TeenagerModePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  /**
   * Builds a presenter without field injection, so mErrorHandler and gson stay null until
   * injectMembers is applied.
   */
  public static TeenagerModePresenter newTeenagerModePresenter(
      TeenagerModeContract.Model model, TeenagerModeContract.View rootView) {
    return new TeenagerModePresenter(model, rootView);
  }
}
