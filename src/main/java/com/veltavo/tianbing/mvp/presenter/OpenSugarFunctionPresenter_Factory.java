/*
 * Creates OpenSugarFunctionPresenter for the dependency graph: the model and view are passed to
 * the constructor, then the error handler is set through
 * OpenSugarFunctionPresenter_MembersInjector. get and provideInstance return fully wired
 * presenters, while newOpenSugarFunctionPresenter only constructs one and leaves mErrorHandler
 * null until it is injected separately.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.OpenSugarFunctionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpenSugarFunctionPresenter_Factory implements Factory<OpenSugarFunctionPresenter> {
  private final Provider<OpenSugarFunctionContract.Model> modelProvider;

  private final Provider<OpenSugarFunctionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OpenSugarFunctionPresenter_Factory(
      Provider<OpenSugarFunctionContract.Model> modelProvider,
      Provider<OpenSugarFunctionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public OpenSugarFunctionPresenter get() {
    // Delegates to the static builder so the wiring order is kept in one place; each call draws
    // new values from the providers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static OpenSugarFunctionPresenter provideInstance(
      Provider<OpenSugarFunctionContract.Model> modelProvider,
      Provider<OpenSugarFunctionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    OpenSugarFunctionPresenter instance =
        new OpenSugarFunctionPresenter(modelProvider.get(), rootViewProvider.get());
    // This must follow construction, since the presenter's requests build their subscribers from
    // this field.
    OpenSugarFunctionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static OpenSugarFunctionPresenter_Factory create(
      Provider<OpenSugarFunctionContract.Model> modelProvider,
      Provider<OpenSugarFunctionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OpenSugarFunctionPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static OpenSugarFunctionPresenter newOpenSugarFunctionPresenter(
      OpenSugarFunctionContract.Model model, OpenSugarFunctionContract.View rootView) {
    return new OpenSugarFunctionPresenter(model, rootView);
  }
}
