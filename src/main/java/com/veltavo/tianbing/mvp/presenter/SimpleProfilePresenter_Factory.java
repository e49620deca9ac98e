/*
 * Builds SimpleProfilePresenter instances for Dagger. get passes the values from the model and
 * view providers to the constructor, then sets the error handler through
 * SimpleProfilePresenter_MembersInjector. Each get call yields a new presenter. create only stores
 * the three providers, and newSimpleProfilePresenter runs the constructor alone.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SimpleProfileContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimpleProfilePresenter_Factory implements Factory<SimpleProfilePresenter> {
  private final Provider<SimpleProfileContract.Model> modelProvider;
  private final Provider<SimpleProfileContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SimpleProfilePresenter_Factory(Provider<SimpleProfileContract.Model> modelProvider,
      Provider<SimpleProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SimpleProfilePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SimpleProfilePresenter provideInstance(
      Provider<SimpleProfileContract.Model> modelProvider,
      Provider<SimpleProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The presenter has to exist before its field can be injected, so construction comes first and
    // the handler is set right after, before the instance is returned.
    SimpleProfilePresenter instance =
        new SimpleProfilePresenter(modelProvider.get(), rootViewProvider.get());
    SimpleProfilePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SimpleProfilePresenter_Factory create(
      Provider<SimpleProfileContract.Model> modelProvider,
      Provider<SimpleProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SimpleProfilePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler is still unset, because the injector is not called.
   */
  public static SimpleProfilePresenter newSimpleProfilePresenter(
      SimpleProfileContract.Model model, SimpleProfileContract.View rootView) {
    return new SimpleProfilePresenter(model, rootView);
  }
}
