/*
 * Builds CropVideoThumbCoverPresenter for dependency injection. It passes the model and view to
 * the constructor and then sets the error handler field through the members injector.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.CropVideoThumbCoverContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CropVideoThumbCoverPresenter_Factory implements Factory<CropVideoThumbCoverPresenter> {
  private final Provider<CropVideoThumbCoverContract.Model> modelProvider;

  private final Provider<CropVideoThumbCoverContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CropVideoThumbCoverPresenter_Factory(Provider<CropVideoThumbCoverContract.Model> modelProvider, Provider<CropVideoThumbCoverContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public CropVideoThumbCoverPresenter get() {
    // Each call constructs a fresh presenter, because provideInstance always calls the
    // constructor.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * The constructor runs before field injection, so mErrorHandler is still null while the
   * constructor executes.
   */
  public static CropVideoThumbCoverPresenter provideInstance(Provider<CropVideoThumbCoverContract.Model> modelProvider, Provider<CropVideoThumbCoverContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    CropVideoThumbCoverPresenter instance = new CropVideoThumbCoverPresenter(modelProvider.get(), rootViewProvider.get());
    CropVideoThumbCoverPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static CropVideoThumbCoverPresenter_Factory create(Provider<CropVideoThumbCoverContract.Model> modelProvider, Provider<CropVideoThumbCoverContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CropVideoThumbCoverPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * This bypasses field injection, so the returned presenter's mErrorHandler stays null unless it
   * is injected separately.
   */
  public static CropVideoThumbCoverPresenter newCropVideoThumbCoverPresenter(CropVideoThumbCoverContract.Model model, CropVideoThumbCoverContract.View rootView) {
    return new CropVideoThumbCoverPresenter(model, rootView);
  }
}
