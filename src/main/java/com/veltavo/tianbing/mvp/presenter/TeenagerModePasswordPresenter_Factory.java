/*
 * Builds TeenagerModePasswordPresenter instances from four providers. provideInstance constructs
 * the presenter with the model and view, then assigns the error handler and the Gson to its fields
 * through the members injector. get forwards to provideInstance, so both return a fully injected
 * presenter.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.TeenagerModePasswordContract;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TeenagerModePasswordPresenter_Factory
    implements Factory<TeenagerModePasswordPresenter> {
  private final Provider<TeenagerModePasswordContract.Model> modelProvider;

  private final Provider<TeenagerModePasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public TeenagerModePasswordPresenter_Factory(
      Provider<TeenagerModePasswordContract.Model> modelProvider,
      Provider<TeenagerModePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TeenagerModePasswordPresenter get() {
    // Each call asks every provider again, so whether instances are shared depends on how the
    // providers are scoped.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  public static TeenagerModePasswordPresenter provideInstance(
      Provider<TeenagerModePasswordContract.Model> modelProvider,
      Provider<TeenagerModePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    TeenagerModePasswordPresenter instance =
        new TeenagerModePasswordPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection runs after the constructor returns, handler first and then Gson. Neither
    // field is set while the constructor is running.
    TeenagerModePasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TeenagerModePasswordPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static TeenagerModePasswordPresenter_Factory create(
      Provider<TeenagerModePasswordContract.Model> modelProvider,
      Provider<TeenagerModePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Gson> gsonProvider) {
    return new TeenagerModePasswordPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  /**
   * Builds a presenter without field injection, so mErrorHandler and gson stay null until
   * injectMembers is applied.
   */
  public static TeenagerModePasswordPresenter newTeenagerModePasswordPresenter(
      TeenagerModePasswordContract.Model model, TeenagerModePasswordContract.View rootView) {
    return new TeenagerModePasswordPresenter(model, rootView);
  }
}
