/*
 * Builds DessertSendListPresenter for dependency injection. It passes the model and view to the
 * constructor, then fills the error handler and Gson fields through the members injector. Each get
 * call produces a new instance from the four held providers.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.DessertSendListContract;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DessertSendListPresenter_Factory implements Factory<DessertSendListPresenter> {
  private final Provider<DessertSendListContract.Model> modelProvider;

  private final Provider<DessertSendListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public DessertSendListPresenter_Factory(Provider<DessertSendListContract.Model> modelProvider,
      Provider<DessertSendListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DessertSendListPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  /**
   * Construction comes first, then the error handler is injected and then Gson, so neither field
   * is set while the constructor runs.
   */
  public static DessertSendListPresenter provideInstance(
      Provider<DessertSendListContract.Model> modelProvider,
      Provider<DessertSendListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    DessertSendListPresenter instance = new DessertSendListPresenter(modelProvider.get(), rootViewProvider.get());
    DessertSendListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DessertSendListPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static DessertSendListPresenter_Factory create(
      Provider<DessertSendListContract.Model> modelProvider,
      Provider<DessertSendListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    // This only wraps the providers; nothing is resolved until get is called.
    return new DessertSendListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  /**
   * This skips field injection, so mErrorHandler and gson remain null on the returned presenter
   * unless they are set separately.
   */
  public static DessertSendListPresenter newDessertSendListPresenter(
      DessertSendListContract.Model model, DessertSendListContract.View rootView) {
    return new DessertSendListPresenter(model, rootView);
  }
}
