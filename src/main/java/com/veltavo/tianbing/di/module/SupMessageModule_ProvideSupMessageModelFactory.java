package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SupMessageContract;
import com.veltavo.tianbing.mvp.model.SupMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SupMessageContract.Model binding by passing a SupMessageModel through
 * SupMessageModule.provideSupMessageModel. get() calls the static provideInstance, which fetches a
 * model from modelProvider on every request and hands it to proxyProvideSupMessageModel. create()
 * builds the factory from one module and one provider, and both stay fixed afterwards.
 */
public final class SupMessageModule_ProvideSupMessageModelFactory implements Factory<SupMessageContract.Model> {
  private final SupMessageModule module;

  private final Provider<SupMessageModel> modelProvider;

  public SupMessageModule_ProvideSupMessageModelFactory(SupMessageModule module,
      Provider<SupMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SupMessageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SupMessageContract.Model provideInstance(SupMessageModule module,
      Provider<SupMessageModel> modelProvider) {
    return proxyProvideSupMessageModel(module, modelProvider.get());
  }

  public static SupMessageModule_ProvideSupMessageModelFactory create(SupMessageModule module,
      Provider<SupMessageModel> modelProvider) {
    return new SupMessageModule_ProvideSupMessageModelFactory(module, modelProvider);
  }

  public static SupMessageContract.Model proxyProvideSupMessageModel(SupMessageModule instance,
      SupMessageModel model) {
    // Throws a NullPointerException with this message if the module returns null, since the
    // binding is declared non-nullable.
    return Preconditions.checkNotNull(instance.provideSupMessageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
