/*
 * Supplies the SimpleProfileContract.Model binding to Dagger by asking a SimpleProfileModule to
 * turn a SimpleProfileModel into the contract type. get() delegates to the static provideInstance,
 * which calls modelProvider.get() on every request and hands that model, with the module, to
 * proxyProvideSimpleProfileModel. Any reuse of the model therefore depends on how that provider is
 * scoped. create() is the static way to build the factory around one module and one provider.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SimpleProfileContract;
import com.veltavo.tianbing.mvp.model.SimpleProfileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleProfileModule_ProvideSimpleProfileModelFactory implements Factory<SimpleProfileContract.Model> {
  private final SimpleProfileModule module;

  private final Provider<SimpleProfileModel> modelProvider;

  public SimpleProfileModule_ProvideSimpleProfileModelFactory(SimpleProfileModule module,
      Provider<SimpleProfileModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SimpleProfileContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SimpleProfileContract.Model provideInstance(SimpleProfileModule module,
      Provider<SimpleProfileModel> modelProvider) {
    return proxyProvideSimpleProfileModel(module, modelProvider.get());
  }

  public static SimpleProfileModule_ProvideSimpleProfileModelFactory create(
      SimpleProfileModule module, Provider<SimpleProfileModel> modelProvider) {
    return new SimpleProfileModule_ProvideSimpleProfileModelFactory(module, modelProvider);
  }

  public static SimpleProfileContract.Model proxyProvideSimpleProfileModel(
      SimpleProfileModule instance, SimpleProfileModel model) {
    // A null from provideSimpleProfileModel becomes a NullPointerException with this message,
    // because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideSimpleProfileModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
