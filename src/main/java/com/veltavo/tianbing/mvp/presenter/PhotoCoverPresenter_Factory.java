/*
 * Produces PhotoCoverPresenter objects. get() constructs one from a freshly provided model and
 * view, then sets its mErrorHandler field through PhotoCoverPresenter_MembersInjector before
 * returning it. create only stores the three providers, so nothing is resolved until get() runs.
 * newPhotoCoverPresenter calls the constructor alone and leaves mErrorHandler unset.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.PhotoCoverContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoCoverPresenter_Factory implements Factory<PhotoCoverPresenter> {
  private final Provider<PhotoCoverContract.Model> modelProvider;

  private final Provider<PhotoCoverContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PhotoCoverPresenter_Factory(
      Provider<PhotoCoverContract.Model> modelProvider,
      Provider<PhotoCoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PhotoCoverPresenter get() {
    // Each call resolves every provider again and returns a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PhotoCoverPresenter provideInstance(
      Provider<PhotoCoverContract.Model> modelProvider,
      Provider<PhotoCoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    PhotoCoverPresenter instance =
        new PhotoCoverPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is set only after construction because it is a field, not a constructor
    // argument.
    PhotoCoverPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PhotoCoverPresenter_Factory create(
      Provider<PhotoCoverContract.Model> modelProvider,
      Provider<PhotoCoverContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PhotoCoverPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PhotoCoverPresenter newPhotoCoverPresenter(
      PhotoCoverContract.Model model, PhotoCoverContract.View rootView) {
    return new PhotoCoverPresenter(model, rootView);
  }
}
