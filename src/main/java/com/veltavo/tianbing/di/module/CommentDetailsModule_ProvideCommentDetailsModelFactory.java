/*
 * Resolves CommentDetailsContract.Model by pulling a CommentDetailsModel from modelProvider and
 * passing it through CommentDetailsModule.provideCommentDetailsModel, which returns the same
 * object typed as the contract interface. The module keeps nothing about the model, so each get()
 * depends only on what the provider yields at that moment. The returned value is null-checked,
 * raising a NullPointerException with the @Provides message.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CommentDetailsContract;
import com.veltavo.tianbing.mvp.model.CommentDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentDetailsModule_ProvideCommentDetailsModelFactory implements Factory<CommentDetailsContract.Model> {
  private final CommentDetailsModule module;

  private final Provider<CommentDetailsModel> modelProvider;

  public CommentDetailsModule_ProvideCommentDetailsModelFactory(
      CommentDetailsModule module, Provider<CommentDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentDetailsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CommentDetailsContract.Model provideInstance(
      CommentDetailsModule module, Provider<CommentDetailsModel> modelProvider) {
    // The provider is invoked first, so any error building the model surfaces before the module is
    // reached.
    return proxyProvideCommentDetailsModel(module, modelProvider.get());
  }

  public static CommentDetailsModule_ProvideCommentDetailsModelFactory create(
      CommentDetailsModule module, Provider<CommentDetailsModel> modelProvider) {
    return new CommentDetailsModule_ProvideCommentDetailsModelFactory(module, modelProvider);
  }

  public static CommentDetailsContract.Model proxyProvideCommentDetailsModel(
      CommentDetailsModule instance, CommentDetailsModel model) {
    return Preconditions.checkNotNull(
        instance.provideCommentDetailsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
