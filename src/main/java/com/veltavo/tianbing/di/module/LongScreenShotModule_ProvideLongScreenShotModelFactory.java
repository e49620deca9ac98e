/*
 * Supplies LongScreenShotContract.Model. get() pulls a LongScreenShotModel from modelProvider and
 * passes it to LongScreenShotModule.provideLongScreenShotModel, which hands the same object back
 * as the interface. The static methods repeat this chain for callers that hold a module and a
 * provider but no factory.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LongScreenShotContract;
import com.veltavo.tianbing.mvp.model.LongScreenShotModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LongScreenShotModule_ProvideLongScreenShotModelFactory implements Factory<LongScreenShotContract.Model> {
  private final LongScreenShotModule module;

  /**
   * Consulted on every get(), so the model is built or fetched then, not when the factory is
   * created.
   */
  private final Provider<LongScreenShotModel> modelProvider;

  public LongScreenShotModule_ProvideLongScreenShotModelFactory(LongScreenShotModule module,
      Provider<LongScreenShotModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LongScreenShotContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LongScreenShotContract.Model provideInstance(LongScreenShotModule module,
      Provider<LongScreenShotModel> modelProvider) {
    return proxyProvideLongScreenShotModel(module, modelProvider.get());
  }

  public static LongScreenShotModule_ProvideLongScreenShotModelFactory create(
      LongScreenShotModule module, Provider<LongScreenShotModel> modelProvider) {
    return new LongScreenShotModule_ProvideLongScreenShotModelFactory(module, modelProvider);
  }

  public static LongScreenShotContract.Model proxyProvideLongScreenShotModel(
      LongScreenShotModule instance, LongScreenShotModel model) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLongScreenShotModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
