/*
 * Supplies the VipGiveContract.Model binding. get obtains a VipGiveModel from the injected
 * provider, passes it through the module's provideVipModel, and throws a NullPointerException with
 * the message shown if the result is null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VipGiveContract;
import com.veltavo.tianbing.mvp.model.VipGiveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipGiveModule_ProvideVipModelFactory implements Factory<VipGiveContract.Model> {
  private final VipGiveModule module;

  /**
   * Queried on every get. This class caches nothing, so any reuse of the model depends on the
   * provider it was given.
   */
  private final Provider<VipGiveModel> modelProvider;

  public VipGiveModule_ProvideVipModelFactory(VipGiveModule module,
      Provider<VipGiveModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VipGiveContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VipGiveContract.Model provideInstance(VipGiveModule module,
      Provider<VipGiveModel> modelProvider) {
    return proxyProvideVipModel(module, modelProvider.get());
  }

  /**
   * Only stores its arguments, so a null module or provider fails once get runs.
   */
  public static VipGiveModule_ProvideVipModelFactory create(VipGiveModule module,
      Provider<VipGiveModel> modelProvider) {
    return new VipGiveModule_ProvideVipModelFactory(module, modelProvider);
  }

  public static VipGiveContract.Model proxyProvideVipModel(VipGiveModule instance,
      VipGiveModel model) {
    return Preconditions.checkNotNull(instance.provideVipModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
