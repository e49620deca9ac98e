/*
 * Assigns CommentPresenter's two package-visible injected fields, the error handler and the reply
 * adapter. injectMembers takes one value from each stored provider and hands it to the matching
 * static setter, and CommentPresenter_Factory calls those setters directly right after
 * construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.CommentReplyAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentPresenter_MembersInjector implements MembersInjector<CommentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<CommentReplyAdapter> mAdapterProvider;

  public CommentPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CommentReplyAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CommentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CommentReplyAdapter> mAdapterProvider) {
    return new CommentPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CommentPresenter instance) {
    // Each setter writes a single field and reads neither, so the order of the two calls does not
    // matter.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(CommentPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * The adapter set here is the one that getCommentList and getCommentListFromMsg fill and clear.
   */
  public static void injectMAdapter(CommentPresenter instance, CommentReplyAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
