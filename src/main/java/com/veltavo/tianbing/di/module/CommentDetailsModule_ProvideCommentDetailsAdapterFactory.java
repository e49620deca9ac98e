/*
 * Builds the CommentDetailsAdapter by asking dataProvider for the ReplyDetailsBean list and
 * handing it to CommentDetailsModule.provideCommentDetailsAdapter, which wraps it in a new
 * adapter. Every get() runs both steps again, so reuse of one adapter or list depends on the
 * providers and scope set up around this class. A null adapter triggers a NullPointerException
 * carrying the @Provides message.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.ReplyDetailsBean;
import com.veltavo.tianbing.mvp.ui.adapter.CommentDetailsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class CommentDetailsModule_ProvideCommentDetailsAdapterFactory implements Factory<CommentDetailsAdapter> {
  private final CommentDetailsModule module;

  /**
   * Supplies the list the adapter wraps. It is read on each get(), not at construction.
   */
  private final Provider<ArrayList<ReplyDetailsBean>> dataProvider;

  public CommentDetailsModule_ProvideCommentDetailsAdapterFactory(
      CommentDetailsModule module, Provider<ArrayList<ReplyDetailsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public CommentDetailsAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static CommentDetailsAdapter provideInstance(
      CommentDetailsModule module, Provider<ArrayList<ReplyDetailsBean>> dataProvider) {
    return proxyProvideCommentDetailsAdapter(module, dataProvider.get());
  }

  public static CommentDetailsModule_ProvideCommentDetailsAdapterFactory create(
      CommentDetailsModule module, Provider<ArrayList<ReplyDetailsBean>> dataProvider) {
    return new CommentDetailsModule_ProvideCommentDetailsAdapterFactory(module, dataProvider);
  }

  public static CommentDetailsAdapter proxyProvideCommentDetailsAdapter(
      CommentDetailsModule instance, ArrayList<ReplyDetailsBean> data) {
    return Preconditions.checkNotNull(
        instance.provideCommentDetailsAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
