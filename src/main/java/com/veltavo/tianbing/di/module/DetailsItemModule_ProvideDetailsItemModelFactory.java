/*
 * Dagger factory that turns a DetailsItemModel from its provider into the
 * DetailsItemContract.Model binding by passing it through the module's provideDetailsItemModel,
 * which returns it unchanged. The chain runs get(), then provideInstance, which pulls the model,
 * then proxyProvideDetailsItemModel, which checks for null. No instance is kept here.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DetailsItemContract;
import com.veltavo.tianbing.mvp.model.DetailsItemModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailsItemModule_ProvideDetailsItemModelFactory
    implements Factory<DetailsItemContract.Model> {
  private final DetailsItemModule module;

  private final Provider<DetailsItemModel> modelProvider;

  public DetailsItemModule_ProvideDetailsItemModelFactory(
      DetailsItemModule module, Provider<DetailsItemModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DetailsItemContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DetailsItemContract.Model provideInstance(
      DetailsItemModule module, Provider<DetailsItemModel> modelProvider) {
    return proxyProvideDetailsItemModel(module, modelProvider.get());
  }

  public static DetailsItemModule_ProvideDetailsItemModelFactory create(
      DetailsItemModule module, Provider<DetailsItemModel> modelProvider) {
    return new DetailsItemModule_ProvideDetailsItemModelFactory(module, modelProvider);
  }

  public static DetailsItemContract.Model proxyProvideDetailsItemModel(
      DetailsItemModule instance, DetailsItemModel model) {
    // checkNotNull throws NullPointerException with the given message if the module returns null;
    // since the module returns its argument, this fires only when the model provider yields null.
    return Preconditions.checkNotNull(
        instance.provideDetailsItemModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
