/*
 * Builds SelectTagPresenter instances for Dagger from three providers. The model and view go into
 * the constructor, and the error handler is then set on the field through
 * SelectTagPresenter_MembersInjector. Each call to get makes a new presenter. create only wraps
 * the providers, and newSelectTagPresenter runs just the constructor.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SelectTagContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectTagPresenter_Factory implements Factory<SelectTagPresenter> {
  private final Provider<SelectTagContract.Model> modelProvider;
  private final Provider<SelectTagContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SelectTagPresenter_Factory(Provider<SelectTagContract.Model> modelProvider,
      Provider<SelectTagContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SelectTagPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SelectTagPresenter provideInstance(
      Provider<SelectTagContract.Model> modelProvider,
      Provider<SelectTagContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction has to come first, because the field can only be injected into an existing
    // instance.
    SelectTagPresenter instance =
        new SelectTagPresenter(modelProvider.get(), rootViewProvider.get());
    SelectTagPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SelectTagPresenter_Factory create(
      Provider<SelectTagContract.Model> modelProvider,
      Provider<SelectTagContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SelectTagPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler unset, because only the constructor runs here.
   */
  public static SelectTagPresenter newSelectTagPresenter(
      SelectTagContract.Model model, SelectTagContract.View rootView) {
    return new SelectTagPresenter(model, rootView);
  }
}
