/*
 * Hands Dagger the reply list returned by CommentModule.provideCommentReplyList, going from get()
 * to provideInstance to proxyProvideCommentReplyList. The factory holds only the module and caches
 * nothing, so each get() calls the module method again.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CommentModule_ProvideCommentReplyListFactory implements Factory<List<CommentReplyEntity.ListsBean>> {
  private final CommentModule module;

  public CommentModule_ProvideCommentReplyListFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public List<CommentReplyEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static List<CommentReplyEntity.ListsBean> provideInstance(CommentModule module) {
    return proxyProvideCommentReplyList(module);
  }

  public static CommentModule_ProvideCommentReplyListFactory create(CommentModule module) {
    return new CommentModule_ProvideCommentReplyListFactory(module);
  }

  public static List<CommentReplyEntity.ListsBean> proxyProvideCommentReplyList(
      CommentModule instance) {
    // Rejects a null list with a NullPointerException carrying this message, so the injection
    // point never receives null.
    return Preconditions.checkNotNull(
        instance.provideCommentReplyList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
