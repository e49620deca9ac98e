/*
 * Produces VideoCoverPresenter instances for Dagger. The constructor receives the model and the
 * view, and then the RxErrorHandler field is set through VideoCoverPresenter_MembersInjector.
 * get() reads all three providers on every call, and create only wraps them.
 * newVideoCoverPresenter skips the field step, so its result has no error handler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.VideoCoverContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoCoverPresenter_Factory implements Factory<VideoCoverPresenter> {
  private final Provider<VideoCoverContract.Model> modelProvider;

  private final Provider<VideoCoverContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Keeps the providers as given; nothing is resolved here.
   */
  public VideoCoverPresenter_Factory(Provider<VideoCoverContract.Model> modelProvider,
      Provider<VideoCoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public VideoCoverPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds the presenter before injecting the field, because the setter needs an existing instance
   * to write into.
   */
  public static VideoCoverPresenter provideInstance(
      Provider<VideoCoverContract.Model> modelProvider,
      Provider<VideoCoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    VideoCoverPresenter instance = new VideoCoverPresenter(modelProvider.get(), rootViewProvider.get());
    VideoCoverPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static VideoCoverPresenter_Factory create(
      Provider<VideoCoverContract.Model> modelProvider,
      Provider<VideoCoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VideoCoverPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Only the constructor runs here, so mErrorHandler stays unset.
   */
  public static VideoCoverPresenter newVideoCoverPresenter(VideoCoverContract.Model model,
      VideoCoverContract.View rootView) {
    return new VideoCoverPresenter(model, rootView);
  }
}
