/*
 * Builds CommentDetailsPresenter for Dagger. provideInstance calls the constructor with the model
 * and view, then sets mErrorHandler and mAdapter through CommentDetailsPresenter_MembersInjector.
 * Those two fields are therefore unset until provideInstance returns. get() asks each of the four
 * providers for a value on every call. newCommentDetailsPresenter runs only the constructor, so
 * the error handler and adapter stay unset unless injected separately.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.CommentDetailsContract;
import com.veltavo.tianbing.mvp.ui.adapter.CommentDetailsAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentDetailsPresenter_Factory implements Factory<CommentDetailsPresenter> {
  private final Provider<CommentDetailsContract.Model> modelProvider;

  private final Provider<CommentDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<CommentDetailsAdapter> mAdapterProvider;

  public CommentDetailsPresenter_Factory(
      Provider<CommentDetailsContract.Model> modelProvider,
      Provider<CommentDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CommentDetailsAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public CommentDetailsPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static CommentDetailsPresenter provideInstance(
      Provider<CommentDetailsContract.Model> modelProvider,
      Provider<CommentDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CommentDetailsAdapter> mAdapterProvider) {
    CommentDetailsPresenter instance =
        new CommentDetailsPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection has to follow construction: the constructor cannot use mErrorHandler or
    // mAdapter, and any request made before these two lines would subscribe with a null handler.
    CommentDetailsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommentDetailsPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static CommentDetailsPresenter_Factory create(
      Provider<CommentDetailsContract.Model> modelProvider,
      Provider<CommentDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CommentDetailsAdapter> mAdapterProvider) {
    return new CommentDetailsPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Builds the presenter without field injection; the caller must set mErrorHandler and mAdapter
   * before any request is made.
   */
  public static CommentDetailsPresenter newCommentDetailsPresenter(
      CommentDetailsContract.Model model, CommentDetailsContract.View rootView) {
    return new CommentDetailsPresenter(model, rootView);
  }
}
