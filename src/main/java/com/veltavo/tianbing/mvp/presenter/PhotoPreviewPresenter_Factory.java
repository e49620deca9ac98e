/*
 * Dagger factory that builds PhotoPreviewPresenter. provideInstance constructs the presenter from
 * the model and view providers, then sets its error handler field through the members injector.
 * get delegates to provideInstance, and create wraps the three providers in a factory.
 * newPhotoPreviewPresenter only runs the constructor and does no field injection.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.PhotoPreviewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoPreviewPresenter_Factory implements Factory<PhotoPreviewPresenter> {
  private final Provider<PhotoPreviewContract.Model> modelProvider;

  private final Provider<PhotoPreviewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PhotoPreviewPresenter_Factory(
      Provider<PhotoPreviewContract.Model> modelProvider,
      Provider<PhotoPreviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PhotoPreviewPresenter get() {
    // Each call reads all three providers again, so whether instances are shared depends on how
    // those providers are bound.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PhotoPreviewPresenter provideInstance(
      Provider<PhotoPreviewContract.Model> modelProvider,
      Provider<PhotoPreviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    PhotoPreviewPresenter instance =
        new PhotoPreviewPresenter(modelProvider.get(), rootViewProvider.get());
    // mErrorHandler is not a constructor parameter, so it can only be set after the object exists.
    PhotoPreviewPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PhotoPreviewPresenter_Factory create(
      Provider<PhotoPreviewContract.Model> modelProvider,
      Provider<PhotoPreviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PhotoPreviewPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static PhotoPreviewPresenter newPhotoPreviewPresenter(
      PhotoPreviewContract.Model model, PhotoPreviewContract.View rootView) {
    // The presenter returned here keeps a null mErrorHandler until something injects it
    // separately.
    return new PhotoPreviewPresenter(model, rootView);
  }
}
