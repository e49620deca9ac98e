/*
 * Builds LikeCommentPresenter objects for Dagger through its Factory interface. The model and view
 * from providers go into the constructor, then the error handler is written into its field with
 * LikeCommentPresenter_MembersInjector. Each get() call asks the three providers again.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.LikeCommentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LikeCommentPresenter_Factory implements Factory<LikeCommentPresenter> {
  private final Provider<LikeCommentContract.Model> modelProvider;

  private final Provider<LikeCommentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public LikeCommentPresenter_Factory(
      Provider<LikeCommentContract.Model> modelProvider,
      Provider<LikeCommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public LikeCommentPresenter get() {
    // Delegates to the static method so the same build steps are usable without a factory object.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static LikeCommentPresenter provideInstance(
      Provider<LikeCommentContract.Model> modelProvider,
      Provider<LikeCommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The handler is set after construction, so the constructor must not use mErrorHandler.
    LikeCommentPresenter instance = new LikeCommentPresenter(modelProvider.get(), rootViewProvider.get());
    LikeCommentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static LikeCommentPresenter_Factory create(
      Provider<LikeCommentContract.Model> modelProvider,
      Provider<LikeCommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new LikeCommentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructor only: the result has no error handler until one is injected.
   */
  public static LikeCommentPresenter newLikeCommentPresenter(
      LikeCommentContract.Model model, LikeCommentContract.View rootView) {
    return new LikeCommentPresenter(model, rootView);
  }
}
