/*
 * Builds FeedStoryPresenter instances through Dagger's Factory interface. get pulls the model and
 * view from their providers, calls the constructor, then injects the error handler into its field,
 * so a presenter is fully wired only once provideInstance returns. create wraps the three
 * providers, and newFeedStoryPresenter builds a presenter without setting the error handler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.FeedStoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedStoryPresenter_Factory implements Factory<FeedStoryPresenter> {
  private final Provider<FeedStoryContract.Model> modelProvider;

  private final Provider<FeedStoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public FeedStoryPresenter_Factory(
      Provider<FeedStoryContract.Model> modelProvider,
      Provider<FeedStoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public FeedStoryPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static FeedStoryPresenter provideInstance(
      Provider<FeedStoryContract.Model> modelProvider,
      Provider<FeedStoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    FeedStoryPresenter instance =
        new FeedStoryPresenter(modelProvider.get(), rootViewProvider.get());
    // This must follow construction because mErrorHandler is a field, not a constructor parameter.
    // Each get call asks all three providers again.
    FeedStoryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static FeedStoryPresenter_Factory create(
      Provider<FeedStoryContract.Model> modelProvider,
      Provider<FeedStoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new FeedStoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler null. The caller must inject it, for instance with
   * FeedStoryPresenter_MembersInjector.injectMErrorHandler, before any request subscribes.
   */
  public static FeedStoryPresenter newFeedStoryPresenter(
      FeedStoryContract.Model model, FeedStoryContract.View rootView) {
    return new FeedStoryPresenter(model, rootView);
  }
}
