/*
 * Builds ChangePhonePresenter instances for Dagger. get() takes a model and a view from their
 * providers and calls the constructor. It then sets the error handler through
 * ChangePhonePresenter_MembersInjector before returning, so constructor arguments are supplied
 * first and field injection second. create wraps the three providers in a new factory.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.ChangePhoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePhonePresenter_Factory implements Factory<ChangePhonePresenter> {
  private final Provider<ChangePhoneContract.Model> modelProvider;

  private final Provider<ChangePhoneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ChangePhonePresenter_Factory(
      Provider<ChangePhoneContract.Model> modelProvider,
      Provider<ChangePhoneContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ChangePhonePresenter get() {
    // Each call builds a new presenter; the factory itself keeps no instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static ChangePhonePresenter provideInstance(
      Provider<ChangePhoneContract.Model> modelProvider,
      Provider<ChangePhoneContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    ChangePhonePresenter instance =
        new ChangePhonePresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after the constructor, which is why the presenter's constructor cannot rely on
    // mErrorHandler.
    ChangePhonePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ChangePhonePresenter_Factory create(
      Provider<ChangePhoneContract.Model> modelProvider,
      Provider<ChangePhoneContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ChangePhonePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler stays null until something injects it; its request
   * methods pass that field to their subscribers.
   */
  public static ChangePhonePresenter newChangePhonePresenter(
      ChangePhoneContract.Model model, ChangePhoneContract.View rootView) {
    return new ChangePhonePresenter(model, rootView);
  }
}
