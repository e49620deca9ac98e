/*
 * Builds VerifyCodeLoginPresenter objects for Dagger. The presenter is constructed with a model
 * and a view, and then its error handler and Gson fields are set through
 * VerifyCodeLoginPresenter_MembersInjector. Each call to get() asks every provider for a value
 * again, so whether instances are shared depends on the providers handed to create.
 * newVerifyCodeLoginPresenter builds a presenter with neither field set.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.VerifyCodeLoginContract;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyCodeLoginPresenter_Factory implements Factory<VerifyCodeLoginPresenter> {
  private final Provider<VerifyCodeLoginContract.Model> modelProvider;

  private final Provider<VerifyCodeLoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the four providers; no dependency is fetched until get() runs.
   */
  public VerifyCodeLoginPresenter_Factory(Provider<VerifyCodeLoginContract.Model> modelProvider,
      Provider<VerifyCodeLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VerifyCodeLoginPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  /**
   * The constructor runs first and the two field setters after it, so the returned presenter holds
   * all four dependencies.
   */
  public static VerifyCodeLoginPresenter provideInstance(
      Provider<VerifyCodeLoginContract.Model> modelProvider,
      Provider<VerifyCodeLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    VerifyCodeLoginPresenter instance = new VerifyCodeLoginPresenter(modelProvider.get(), rootViewProvider.get());
    VerifyCodeLoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VerifyCodeLoginPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static VerifyCodeLoginPresenter_Factory create(
      Provider<VerifyCodeLoginContract.Model> modelProvider,
      Provider<VerifyCodeLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Gson> gsonProvider) {
    return new VerifyCodeLoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, gsonProvider);
  }

  /**
   * Calls only the constructor, so mErrorHandler and gson stay unset until the caller fills them.
   */
  public static VerifyCodeLoginPresenter newVerifyCodeLoginPresenter(
      VerifyCodeLoginContract.Model model, VerifyCodeLoginContract.View rootView) {
    return new VerifyCodeLoginPresenter(model, rootView);
  }
}
