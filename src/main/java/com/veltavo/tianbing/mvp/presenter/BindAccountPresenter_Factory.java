/*
 * Builds BindAccountPresenter instances for Dagger. provideInstance calls the constructor with the
 * model and view, then sets the error handler field through the members injector. create only
 * wraps the providers, and each get() pulls new values from them.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.BindAccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindAccountPresenter_Factory implements Factory<BindAccountPresenter> {
  private final Provider<BindAccountContract.Model> modelProvider;

  private final Provider<BindAccountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public BindAccountPresenter_Factory(
      Provider<BindAccountContract.Model> modelProvider,
      Provider<BindAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public BindAccountPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static BindAccountPresenter provideInstance(
      Provider<BindAccountContract.Model> modelProvider,
      Provider<BindAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs first and the field is set afterwards, so the constructor must not use
    // mErrorHandler.
    BindAccountPresenter instance =
        new BindAccountPresenter(modelProvider.get(), rootViewProvider.get());
    BindAccountPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static BindAccountPresenter_Factory create(
      Provider<BindAccountContract.Model> modelProvider,
      Provider<BindAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new BindAccountPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static BindAccountPresenter newBindAccountPresenter(BindAccountContract.Model model,
      BindAccountContract.View rootView) {
    // Builds the presenter without field injection; mErrorHandler stays null until something else
    // sets it.
    return new BindAccountPresenter(model, rootView);
  }
}
