/*
 * Builds CommentPresenter instances. get() takes the model and view from their providers for the
 * constructor, then sets the error handler and adapter fields through
 * CommentPresenter_MembersInjector's static setters before returning. create wraps four providers
 * into a factory, and newCommentPresenter constructs a presenter from given arguments and leaves
 * both field-injected members null.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.CommentContract;
import com.veltavo.tianbing.mvp.ui.adapter.CommentReplyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<CommentContract.Model> modelProvider;

  private final Provider<CommentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<CommentReplyAdapter> mAdapterProvider;

  public CommentPresenter_Factory(Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CommentReplyAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public CommentPresenter get() {
    // Every call builds a new presenter and draws one value from each of the four providers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static CommentPresenter provideInstance(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CommentReplyAdapter> mAdapterProvider) {
    // Construction has to come first, because the field setters need an existing instance to write
    // into.
    CommentPresenter instance = new CommentPresenter(modelProvider.get(), rootViewProvider.get());
    CommentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommentPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static CommentPresenter_Factory create(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CommentReplyAdapter> mAdapterProvider) {
    return new CommentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Callers of this method must set mErrorHandler and mAdapter themselves before any request,
   * since every subscriber uses the error handler and the list calls fill the adapter.
   */
  public static CommentPresenter newCommentPresenter(CommentContract.Model model,
      CommentContract.View rootView) {
    return new CommentPresenter(model, rootView);
  }
}
