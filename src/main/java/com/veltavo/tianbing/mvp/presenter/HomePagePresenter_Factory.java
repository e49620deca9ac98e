/*
 * Builds HomePagePresenter objects for Dagger through its Factory interface. The model and view
 * come from providers and go into the constructor; then the error handler and feed adapter are
 * written into fields through HomePagePresenter_MembersInjector's static methods. Each get() call
 * asks all four providers again, so whether two presenters share a model, view or adapter depends
 * on how those providers are scoped.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.HomePageContract;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePagePresenter_Factory implements Factory<HomePagePresenter> {
  private final Provider<HomePageContract.Model> modelProvider;

  private final Provider<HomePageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public HomePagePresenter_Factory(
      Provider<HomePageContract.Model> modelProvider,
      Provider<HomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public HomePagePresenter get() {
    // Delegates to the static provideInstance, so code holding only the providers can build a
    // presenter the same way without creating a factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static HomePagePresenter provideInstance(
      Provider<HomePageContract.Model> modelProvider,
      Provider<HomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    // Fields are assigned only after the constructor returns, so the constructor must not use
    // mErrorHandler or mAdapter; they are still null at that point.
    HomePagePresenter instance = new HomePagePresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler is set before the adapter, the same order injectMembers uses.
    HomePagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomePagePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static HomePagePresenter_Factory create(
      Provider<HomePageContract.Model> modelProvider,
      Provider<HomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new HomePagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Constructor only: the presenter returned here has neither error handler nor adapter set, and
   * the caller must inject them before use.
   */
  public static HomePagePresenter newHomePagePresenter(HomePageContract.Model model,
      HomePageContract.View rootView) {
    return new HomePagePresenter(model, rootView);
  }
}
