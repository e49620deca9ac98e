/*
 * Creates TagItemListActivityPresenter instances for Dagger from providers of the model, the root
 * view and RxErrorHandler. Construction and create only hold the providers. get forwards to
 * provideInstance, which resolves model and view for the constructor and then injects the error
 * handler through TagItemListActivityPresenter_MembersInjector.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.TagItemListActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TagItemListActivityPresenter_Factory
    implements Factory<TagItemListActivityPresenter> {
  private final Provider<TagItemListActivityContract.Model> modelProvider;

  private final Provider<TagItemListActivityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TagItemListActivityPresenter_Factory(
      Provider<TagItemListActivityContract.Model> modelProvider,
      Provider<TagItemListActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public TagItemListActivityPresenter get() {
    // Builds a new presenter on every call and draws a value from each of the three providers each
    // time.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static TagItemListActivityPresenter provideInstance(
      Provider<TagItemListActivityContract.Model> modelProvider,
      Provider<TagItemListActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    TagItemListActivityPresenter instance =
        new TagItemListActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after construction, so the constructor cannot rely on mErrorHandler, while tagFollow
    // does rely on it because it passes the handler to its subscriber.
    TagItemListActivityPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static TagItemListActivityPresenter_Factory create(
      Provider<TagItemListActivityContract.Model> modelProvider,
      Provider<TagItemListActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TagItemListActivityPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Returns a presenter whose mErrorHandler stays null until a members injector or
   * injectMErrorHandler sets it.
   */
  public static TagItemListActivityPresenter newTagItemListActivityPresenter(
      TagItemListActivityContract.Model model, TagItemListActivityContract.View rootView) {
    return new TagItemListActivityPresenter(model, rootView);
  }
}
