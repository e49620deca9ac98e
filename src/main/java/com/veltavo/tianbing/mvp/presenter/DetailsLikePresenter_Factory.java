/*
 * Builds DetailsLikePresenter instances for Dagger from three providers. get makes a new presenter
 * on every call, using the model and view providers. It then sets the presenter's RxErrorHandler
 * field through DetailsLikePresenter_MembersInjector. The static create wraps the providers in a
 * factory. newDetailsLikePresenter runs only the constructor and leaves the handler field unset.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.DetailsLikeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetailsLikePresenter_Factory implements Factory<DetailsLikePresenter> {
  /**
   * Providers are stored rather than resolved, and each one is queried again every time get is
   * called.
   */
  private final Provider<DetailsLikeContract.Model> modelProvider;

  private final Provider<DetailsLikeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public DetailsLikePresenter_Factory(Provider<DetailsLikeContract.Model> modelProvider,
      Provider<DetailsLikeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public DetailsLikePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static DetailsLikePresenter provideInstance(
      Provider<DetailsLikeContract.Model> modelProvider,
      Provider<DetailsLikeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor runs before injection, so mErrorHandler stays null until the next line
    // assigns it.
    DetailsLikePresenter instance = new DetailsLikePresenter(modelProvider.get(), rootViewProvider.get());
    DetailsLikePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static DetailsLikePresenter_Factory create(
      Provider<DetailsLikeContract.Model> modelProvider,
      Provider<DetailsLikeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new DetailsLikePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static DetailsLikePresenter newDetailsLikePresenter(DetailsLikeContract.Model model,
      DetailsLikeContract.View rootView) {
    // No handler is injected here; the caller must set mErrorHandler before any request runs.
    return new DetailsLikePresenter(model, rootView);
  }
}
