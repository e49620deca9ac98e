/*
 * Resolves CommentContract.Model by taking a CommentModel from modelProvider and passing it
 * through CommentModule.provideCommentModel, which returns it unchanged as the contract type. Each
 * get() asks the provider again and null-checks the result, throwing a NullPointerException with
 * the @Provides message.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CommentContract;
import com.veltavo.tianbing.mvp.model.CommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentModule_ProvideCommentModelFactory implements Factory<CommentContract.Model> {
  private final CommentModule module;

  /**
   * Source of the concrete model. It is read lazily on each get() rather than when the factory is
   * built, so the module is not touched until the first lookup.
   */
  private final Provider<CommentModel> modelProvider;

  public CommentModule_ProvideCommentModelFactory(
      CommentModule module, Provider<CommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommentContract.Model provideInstance(
      CommentModule module, Provider<CommentModel> modelProvider) {
    return proxyProvideCommentModel(module, modelProvider.get());
  }

  public static CommentModule_ProvideCommentModelFactory create(
      CommentModule module, Provider<CommentModel> modelProvider) {
    return new CommentModule_ProvideCommentModelFactory(module, modelProvider);
  }

  public static CommentContract.Model proxyProvideCommentModel(
      CommentModule instance, CommentModel model) {
    return Preconditions.checkNotNull(
        instance.provideCommentModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
