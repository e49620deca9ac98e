/*
 * Dagger factory for VipContract.Model. get() pulls a VipModel from modelProvider and passes it to
 * VipModule.provideVipModel, which returns it unchanged. A null result is rejected with a
 * NullPointerException.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VipContract;
import com.veltavo.tianbing.mvp.model.VipModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipModule_ProvideVipModelFactory implements Factory<VipContract.Model> {
  private final VipModule module;

  /**
   * Supplies the concrete VipModel and is asked once for every get() call, since nothing is cached
   * here.
   */
  private final Provider<VipModel> modelProvider;

  public VipModule_ProvideVipModelFactory(VipModule module, Provider<VipModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VipContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VipContract.Model provideInstance(VipModule module, Provider<VipModel> modelProvider) {
    // The provider is resolved before the module method runs, so a failure while building VipModel
    // surfaces here rather than inside the module.
    return proxyProvideVipModel(module, modelProvider.get());
  }

  public static VipModule_ProvideVipModelFactory create(VipModule module,
      Provider<VipModel> modelProvider) {
    return new VipModule_ProvideVipModelFactory(module, modelProvider);
  }

  public static VipContract.Model proxyProvideVipModel(VipModule instance, VipModel model) {
    return Preconditions.checkNotNull(instance.provideVipModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
