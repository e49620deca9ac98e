/*
 * Creates CartoonPublishPresenter instances for Dagger. get delegates to provideInstance, which
 * builds the presenter from the model and view providers. It then sets the error handler through
 * CartoonPublishPresenter_MembersInjector.injectMErrorHandler. create wraps the three providers,
 * and newCartoonPublishPresenter builds a presenter with no field injection.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.CartoonPublishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class CartoonPublishPresenter_Factory implements Factory<CartoonPublishPresenter> {
  private final Provider<CartoonPublishContract.Model> modelProvider;

  private final Provider<CartoonPublishContract.View> rootViewProvider;

  /**
   * Used only for the field set after construction, not as a constructor argument.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CartoonPublishPresenter_Factory(
      Provider<CartoonPublishContract.Model> modelProvider,
      Provider<CartoonPublishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public CartoonPublishPresenter get() {
    // Each call builds a new presenter; nothing is cached here.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static CartoonPublishPresenter provideInstance(
      Provider<CartoonPublishContract.Model> modelProvider,
      Provider<CartoonPublishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // mErrorHandler is null until the next statement runs, so the constructor cannot rely on it.
    CartoonPublishPresenter instance = new CartoonPublishPresenter(modelProvider.get(), rootViewProvider.get());
    CartoonPublishPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static CartoonPublishPresenter_Factory create(
      Provider<CartoonPublishContract.Model> modelProvider,
      Provider<CartoonPublishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CartoonPublishPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static CartoonPublishPresenter newCartoonPublishPresenter(
      CartoonPublishContract.Model model, CartoonPublishContract.View rootView) {
    // The result has no error handler; it must be set before any request whose errors go through
    // it.
    return new CartoonPublishPresenter(model, rootView);
  }
}
