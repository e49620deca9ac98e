/*
 * Builds TagItemListPresenter instances from three providers. provideInstance first constructs the
 * presenter with the model and view, then assigns the RxErrorHandler to its field through the
 * members injector. Both get and provideInstance go through that path, so they return a fully
 * injected presenter.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.TagItemListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TagItemListPresenter_Factory implements Factory<TagItemListPresenter> {
  private final Provider<TagItemListContract.Model> modelProvider;

  private final Provider<TagItemListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public TagItemListPresenter_Factory(
      Provider<TagItemListContract.Model> modelProvider,
      Provider<TagItemListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public TagItemListPresenter get() {
    // Each call asks every provider again, so whether instances are shared depends on how the
    // providers are scoped.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static TagItemListPresenter provideInstance(
      Provider<TagItemListContract.Model> modelProvider,
      Provider<TagItemListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The constructor takes only the model and view, and the handler is set after construction.
    // The handler field is therefore still null inside the constructor.
    TagItemListPresenter instance =
        new TagItemListPresenter(modelProvider.get(), rootViewProvider.get());
    TagItemListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static TagItemListPresenter_Factory create(
      Provider<TagItemListContract.Model> modelProvider,
      Provider<TagItemListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new TagItemListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter without setting mErrorHandler, so the field stays null until injectMembers
   * or injectMErrorHandler is called.
   */
  public static TagItemListPresenter newTagItemListPresenter(TagItemListContract.Model model,
      TagItemListContract.View rootView) {
    return new TagItemListPresenter(model, rootView);
  }
}
