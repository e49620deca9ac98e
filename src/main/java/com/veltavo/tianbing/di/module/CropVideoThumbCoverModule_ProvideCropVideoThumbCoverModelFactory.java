/*
 * Produces the crop cover model contract: modelProvider yields a concrete
 * CropVideoThumbCoverModel, and CropVideoThumbCoverModule.provideCropVideoThumbCoverModel returns
 * that same object typed as the contract. Calls flow through get(), provideInstance and
 * proxyProvideCropVideoThumbCoverModel, with provideInstance resolving the dependency and the
 * proxy method making the module call and the null check. The factory keeps only the module and
 * the provider and caches no result.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.CropVideoThumbCoverContract;
import com.veltavo.tianbing.mvp.model.CropVideoThumbCoverModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CropVideoThumbCoverModule_ProvideCropVideoThumbCoverModelFactory implements Factory<CropVideoThumbCoverContract.Model> {
  private final CropVideoThumbCoverModule module;

  /**
   * Resolved on each get(), not when the factory is created.
   */
  private final Provider<CropVideoThumbCoverModel> modelProvider;

  public CropVideoThumbCoverModule_ProvideCropVideoThumbCoverModelFactory(
      CropVideoThumbCoverModule module, Provider<CropVideoThumbCoverModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CropVideoThumbCoverContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CropVideoThumbCoverContract.Model provideInstance(
      CropVideoThumbCoverModule module, Provider<CropVideoThumbCoverModel> modelProvider) {
    return proxyProvideCropVideoThumbCoverModel(module, modelProvider.get());
  }

  public static CropVideoThumbCoverModule_ProvideCropVideoThumbCoverModelFactory create(
      CropVideoThumbCoverModule module, Provider<CropVideoThumbCoverModel> modelProvider) {
    return new CropVideoThumbCoverModule_ProvideCropVideoThumbCoverModelFactory(module, modelProvider);
  }

  public static CropVideoThumbCoverContract.Model proxyProvideCropVideoThumbCoverModel(
      CropVideoThumbCoverModule instance, CropVideoThumbCoverModel model) {
    // The module returns its argument unchanged, so this fails only if modelProvider itself yields
    // null.
    return Preconditions.checkNotNull(
        instance.provideCropVideoThumbCoverModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
