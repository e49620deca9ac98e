/*
 * Creates SwipeMenuPresenter instances for Dagger from providers of the model, the root view and
 * RxErrorHandler. The constructor and create only keep the providers. get passes them to
 * provideInstance, which resolves model and view for the constructor and then assigns
 * mErrorHandler through SwipeMenuPresenter_MembersInjector.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.SwipeMenuContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwipeMenuPresenter_Factory implements Factory<SwipeMenuPresenter> {
  private final Provider<SwipeMenuContract.Model> modelProvider;

  private final Provider<SwipeMenuContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SwipeMenuPresenter_Factory(
      Provider<SwipeMenuContract.Model> modelProvider,
      Provider<SwipeMenuContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SwipeMenuPresenter get() {
    // Each call constructs a new presenter and resolves all three providers again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SwipeMenuPresenter provideInstance(
      Provider<SwipeMenuContract.Model> modelProvider,
      Provider<SwipeMenuContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    SwipeMenuPresenter instance =
        new SwipeMenuPresenter(modelProvider.get(), rootViewProvider.get());
    // Set after the constructor returns, so the handler is still null inside the constructor.
    SwipeMenuPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SwipeMenuPresenter_Factory create(
      Provider<SwipeMenuContract.Model> modelProvider,
      Provider<SwipeMenuContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SwipeMenuPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler unset, yet friendList needs it to build its subscriber.
   */
  public static SwipeMenuPresenter newSwipeMenuPresenter(
      SwipeMenuContract.Model model, SwipeMenuContract.View rootView) {
    return new SwipeMenuPresenter(model, rootView);
  }
}
