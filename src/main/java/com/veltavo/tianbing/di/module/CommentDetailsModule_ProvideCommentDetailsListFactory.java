/*
 * Supplies the reply list for comment details by calling
 * CommentDetailsModule.provideCommentDetailsList on each get(), which returns a fresh empty
 * ArrayList every time. Any single shared list comes from scoping applied outside this class.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.ReplyDetailsBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class CommentDetailsModule_ProvideCommentDetailsListFactory implements Factory<ArrayList<ReplyDetailsBean>> {
  private final CommentDetailsModule module;

  public CommentDetailsModule_ProvideCommentDetailsListFactory(CommentDetailsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<ReplyDetailsBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<ReplyDetailsBean> provideInstance(CommentDetailsModule module) {
    return proxyProvideCommentDetailsList(module);
  }

  public static CommentDetailsModule_ProvideCommentDetailsListFactory create(
      CommentDetailsModule module) {
    return new CommentDetailsModule_ProvideCommentDetailsListFactory(module);
  }

  public static ArrayList<ReplyDetailsBean> proxyProvideCommentDetailsList(
      CommentDetailsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommentDetailsList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
