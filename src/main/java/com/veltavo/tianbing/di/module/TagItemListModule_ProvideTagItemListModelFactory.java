/*
 * Binds TagItemListContract.Model by obtaining a TagItemListModel from its Provider and passing it
 * through TagItemListModule.provideTagItemListModel. get() forwards to provideInstance, which
 * resolves the model and calls the static proxy. Nothing is kept between calls apart from the
 * module and the provider.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.TagItemListContract;
import com.veltavo.tianbing.mvp.model.TagItemListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagItemListModule_ProvideTagItemListModelFactory implements Factory<TagItemListContract.Model> {
  private final TagItemListModule module;

  private final Provider<TagItemListModel> modelProvider;

  public TagItemListModule_ProvideTagItemListModelFactory(
      TagItemListModule module, Provider<TagItemListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TagItemListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TagItemListContract.Model provideInstance(
      TagItemListModule module, Provider<TagItemListModel> modelProvider) {
    // The model is fetched before the module method runs, so any failure in the provider stops the
    // call before the module is touched.
    return proxyProvideTagItemListModel(module, modelProvider.get());
  }

  public static TagItemListModule_ProvideTagItemListModelFactory create(
      TagItemListModule module, Provider<TagItemListModel> modelProvider) {
    return new TagItemListModule_ProvideTagItemListModelFactory(module, modelProvider);
  }

  public static TagItemListContract.Model proxyProvideTagItemListModel(
      TagItemListModule instance, TagItemListModel model) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideTagItemListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
