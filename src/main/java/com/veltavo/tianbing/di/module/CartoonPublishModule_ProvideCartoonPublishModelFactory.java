/*
 * Supplies CartoonPublishContract.Model to Dagger. get() calls provideInstance with the stored
 * module and provider, which takes one CartoonPublishModel from the provider and passes it to
 * proxyProvideCartoonPublishModel. That method calls the module's provideCartoonPublishModel and
 * throws a NullPointerException with a fixed message if it returns null. The factory holds no
 * model, so every get() runs this path again.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CartoonPublishContract;
import com.veltavo.tianbing.mvp.model.CartoonPublishModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartoonPublishModule_ProvideCartoonPublishModelFactory implements Factory<CartoonPublishContract.Model> {
  private final CartoonPublishModule module;

  private final Provider<CartoonPublishModel> modelProvider;

  public CartoonPublishModule_ProvideCartoonPublishModelFactory(
      CartoonPublishModule module, Provider<CartoonPublishModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CartoonPublishContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CartoonPublishContract.Model provideInstance(
      CartoonPublishModule module, Provider<CartoonPublishModel> modelProvider) {
    // The model is pulled from the provider at call time, not at construction.
    return proxyProvideCartoonPublishModel(module, modelProvider.get());
  }

  public static CartoonPublishModule_ProvideCartoonPublishModelFactory create(
      CartoonPublishModule module, Provider<CartoonPublishModel> modelProvider) {
    return new CartoonPublishModule_ProvideCartoonPublishModelFactory(module, modelProvider);
  }

  public static CartoonPublishContract.Model proxyProvideCartoonPublishModel(
      CartoonPublishModule instance, CartoonPublishModel model) {
    return Preconditions.checkNotNull(
        instance.provideCartoonPublishModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
