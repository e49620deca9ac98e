/*
 * Provides the details comment model contract by obtaining a DetailsCommentModel from
 * modelProvider and handing it to DetailsCommentModule.provideDetailsCommentModel, which returns
 * the same object as the contract type. get() delegates to provideInstance, which resolves the
 * dependency, and proxyProvideDetailsCommentModel makes the module call and checks for null. No
 * result is cached, so each get() resolves modelProvider again.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DetailsCommentContract;
import com.veltavo.tianbing.mvp.model.DetailsCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailsCommentModule_ProvideDetailsCommentModelFactory implements Factory<DetailsCommentContract.Model> {
  private final DetailsCommentModule module;

  private final Provider<DetailsCommentModel> modelProvider;

  public DetailsCommentModule_ProvideDetailsCommentModelFactory(
      DetailsCommentModule module, Provider<DetailsCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DetailsCommentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DetailsCommentContract.Model provideInstance(
      DetailsCommentModule module, Provider<DetailsCommentModel> modelProvider) {
    // The dependency is fetched first and passed in as a plain value, so the static proxy method
    // can also be called with a model obtained some other way.
    return proxyProvideDetailsCommentModel(module, modelProvider.get());
  }

  public static DetailsCommentModule_ProvideDetailsCommentModelFactory create(
      DetailsCommentModule module, Provider<DetailsCommentModel> modelProvider) {
    return new DetailsCommentModule_ProvideDetailsCommentModelFactory(module, modelProvider);
  }

  public static DetailsCommentContract.Model proxyProvideDetailsCommentModel(
      DetailsCommentModule instance, DetailsCommentModel model) {
    return Preconditions.checkNotNull(
        instance.provideDetailsCommentModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
