/*
 * Gives Dagger the tag-selection model. Every get() takes a SelectTagModel from modelProvider,
 * passes it to SelectTagModule.provideSelectTagModel and returns that same object as
 * SelectTagContract.Model. create() builds the factory from a module and a provider. The static
 * proxy accepts a model directly, without a provider.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SelectTagContract;
import com.veltavo.tianbing.mvp.model.SelectTagModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectTagModule_ProvideSelectTagModelFactory implements Factory<SelectTagContract.Model> {
  private final SelectTagModule module;

  private final Provider<SelectTagModel> modelProvider;

  public SelectTagModule_ProvideSelectTagModelFactory(SelectTagModule module,
      Provider<SelectTagModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectTagContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SelectTagContract.Model provideInstance(SelectTagModule module,
      Provider<SelectTagModel> modelProvider) {
    return proxyProvideSelectTagModel(module, modelProvider.get());
  }

  public static SelectTagModule_ProvideSelectTagModelFactory create(SelectTagModule module,
      Provider<SelectTagModel> modelProvider) {
    return new SelectTagModule_ProvideSelectTagModelFactory(module, modelProvider);
  }

  public static SelectTagContract.Model proxyProvideSelectTagModel(SelectTagModule instance,
      SelectTagModel model) {
    // The module returns its argument unchanged, so this NullPointerException check fails only if
    // the provider gave null.
    return Preconditions.checkNotNull(instance.provideSelectTagModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
