/*
 * Produces PhotoBrowserPresenter objects from three providers. get() builds the presenter from a
 * freshly provided model and view, then sets its mErrorHandler field through
 * PhotoBrowserPresenter_MembersInjector before returning it. create only captures the providers,
 * so nothing is resolved until get() runs. newPhotoBrowserPresenter skips field injection and
 * leaves mErrorHandler unset.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.PhotoBrowserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoBrowserPresenter_Factory implements Factory<PhotoBrowserPresenter> {
  private final Provider<PhotoBrowserContract.Model> modelProvider;

  private final Provider<PhotoBrowserContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PhotoBrowserPresenter_Factory(
      Provider<PhotoBrowserContract.Model> modelProvider,
      Provider<PhotoBrowserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PhotoBrowserPresenter get() {
    // Nothing is cached here; each call yields a new presenter and asks every provider again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PhotoBrowserPresenter provideInstance(
      Provider<PhotoBrowserContract.Model> modelProvider,
      Provider<PhotoBrowserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    PhotoBrowserPresenter instance =
        new PhotoBrowserPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is a field rather than a constructor argument, so it can only be set once the
    // instance exists.
    PhotoBrowserPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PhotoBrowserPresenter_Factory create(
      Provider<PhotoBrowserContract.Model> modelProvider,
      Provider<PhotoBrowserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PhotoBrowserPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PhotoBrowserPresenter newPhotoBrowserPresenter(
      PhotoBrowserContract.Model model, PhotoBrowserContract.View rootView) {
    return new PhotoBrowserPresenter(model, rootView);
  }
}
