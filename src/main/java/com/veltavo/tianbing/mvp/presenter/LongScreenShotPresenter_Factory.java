/*
 * Builds LongScreenShotPresenter objects for Dagger. The three stored providers feed
 * provideInstance, which passes the model and the view to the constructor and then sets the
 * error-handler field through LongScreenShotPresenter_MembersInjector. Construction has to come
 * first, because field injection needs an object that already exists.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.LongScreenShotContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LongScreenShotPresenter_Factory implements Factory<LongScreenShotPresenter> {
  private final Provider<LongScreenShotContract.Model> modelProvider;

  private final Provider<LongScreenShotContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public LongScreenShotPresenter_Factory(
      Provider<LongScreenShotContract.Model> modelProvider,
      Provider<LongScreenShotContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public LongScreenShotPresenter get() {
    // Every call builds a new presenter; whether the model, view and handler are shared between
    // presenters depends on the providers passed in.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static LongScreenShotPresenter provideInstance(
      Provider<LongScreenShotContract.Model> modelProvider,
      Provider<LongScreenShotContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    LongScreenShotPresenter instance =
        new LongScreenShotPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is set only after the constructor returns, so the constructor itself cannot use
    // mErrorHandler.
    LongScreenShotPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is fetched from them until get()
   * runs.
   */
  public static LongScreenShotPresenter_Factory create(
      Provider<LongScreenShotContract.Model> modelProvider,
      Provider<LongScreenShotContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new LongScreenShotPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter from ready objects without member injection, so mErrorHandler stays unset
   * unless the caller injects it.
   */
  public static LongScreenShotPresenter newLongScreenShotPresenter(
      LongScreenShotContract.Model model, LongScreenShotContract.View rootView) {
    return new LongScreenShotPresenter(model, rootView);
  }
}
