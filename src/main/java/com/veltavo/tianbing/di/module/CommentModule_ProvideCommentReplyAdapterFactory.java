/*
 * Supplies a CommentReplyAdapter to Dagger by first pulling the reply list from dataProvider and
 * then handing it to the module's provideCommentReplyAdapter. get() delegates to provideInstance,
 * which resolves the list, and proxyProvideCommentReplyAdapter makes the module call and checks
 * the result. Nothing is cached here, so each get() asks dataProvider again and calls the module
 * again.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.ui.adapter.CommentReplyAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CommentModule_ProvideCommentReplyAdapterFactory implements Factory<CommentReplyAdapter> {
  private final CommentModule module;

  /**
   * Source of the reply list; it is resolved inside provideInstance on each call, not when the
   * factory is built.
   */
  private final Provider<List<CommentReplyEntity.ListsBean>> dataProvider;

  public CommentModule_ProvideCommentReplyAdapterFactory(
      CommentModule module, Provider<List<CommentReplyEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public CommentReplyAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static CommentReplyAdapter provideInstance(
      CommentModule module, Provider<List<CommentReplyEntity.ListsBean>> dataProvider) {
    return proxyProvideCommentReplyAdapter(module, dataProvider.get());
  }

  public static CommentModule_ProvideCommentReplyAdapterFactory create(
      CommentModule module, Provider<List<CommentReplyEntity.ListsBean>> dataProvider) {
    return new CommentModule_ProvideCommentReplyAdapterFactory(module, dataProvider);
  }

  public static CommentReplyAdapter proxyProvideCommentReplyAdapter(
      CommentModule instance, List<CommentReplyEntity.ListsBean> data) {
    // A null from the module method raises NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.provideCommentReplyAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
