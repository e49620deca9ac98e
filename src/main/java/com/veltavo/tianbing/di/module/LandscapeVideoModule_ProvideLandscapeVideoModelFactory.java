/*
 * Supplies LandscapeVideoContract.Model. get() resolves a LandscapeVideoModel from modelProvider
 * and passes it to LandscapeVideoModule.provideLandscapeVideoModel, which returns it as the
 * interface type. The static provideInstance and proxy methods let the same chain run without an
 * instance of this factory.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LandscapeVideoContract;
import com.veltavo.tianbing.mvp.model.LandscapeVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandscapeVideoModule_ProvideLandscapeVideoModelFactory implements Factory<LandscapeVideoContract.Model> {
  private final LandscapeVideoModule module;

  /**
   * Queried on every get(); this factory adds no caching of its own.
   */
  private final Provider<LandscapeVideoModel> modelProvider;

  public LandscapeVideoModule_ProvideLandscapeVideoModelFactory(LandscapeVideoModule module,
      Provider<LandscapeVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LandscapeVideoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LandscapeVideoContract.Model provideInstance(LandscapeVideoModule module,
      Provider<LandscapeVideoModel> modelProvider) {
    return proxyProvideLandscapeVideoModel(module, modelProvider.get());
  }

  public static LandscapeVideoModule_ProvideLandscapeVideoModelFactory create(
      LandscapeVideoModule module, Provider<LandscapeVideoModel> modelProvider) {
    return new LandscapeVideoModule_ProvideLandscapeVideoModelFactory(module, modelProvider);
  }

  public static LandscapeVideoContract.Model proxyProvideLandscapeVideoModel(
      LandscapeVideoModule instance, LandscapeVideoModel model) {
    // Converts a null result from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLandscapeVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
