/*
 * Binds TagItemListActivityContract.Model by fetching a TagItemListActivityModel from a Provider
 * and passing it to TagItemListActivityModule.provideTagItemListActivityModel. get() runs through
 * provideInstance, which resolves the model and then calls the static proxy. Callers holding only
 * a module and a model can use the proxy directly.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TagItemListActivityContract;
import com.veltavo.tianbing.mvp.model.TagItemListActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagItemListActivityModule_ProvideTagItemListActivityModelFactory implements Factory<TagItemListActivityContract.Model> {
  private final TagItemListActivityModule module;

  private final Provider<TagItemListActivityModel> modelProvider;

  public TagItemListActivityModule_ProvideTagItemListActivityModelFactory(
      TagItemListActivityModule module, Provider<TagItemListActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TagItemListActivityContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TagItemListActivityContract.Model provideInstance(
      TagItemListActivityModule module, Provider<TagItemListActivityModel> modelProvider) {
    // The provider is queried on every call, since the factory stores only the module and the
    // provider.
    return proxyProvideTagItemListActivityModel(module, modelProvider.get());
  }

  public static TagItemListActivityModule_ProvideTagItemListActivityModelFactory create(
      TagItemListActivityModule module, Provider<TagItemListActivityModel> modelProvider) {
    return new TagItemListActivityModule_ProvideTagItemListActivityModelFactory(module, modelProvider);
  }

  public static TagItemListActivityContract.Model proxyProvideTagItemListActivityModel(
      TagItemListActivityModule instance, TagItemListActivityModel model) {
    // A null result throws a NullPointerException with the message below instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideTagItemListActivityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
