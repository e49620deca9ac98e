/*
 * Supplies the VipChooseContract.Model binding. get obtains a VipChooseModel from the injected
 * provider, routes it through the module's provideVipModel, and throws a NullPointerException if
 * the result is null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VipChooseContract;
import com.veltavo.tianbing.mvp.model.VipChooseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipChooseModule_ProvideVipModelFactory implements Factory<VipChooseContract.Model> {
  private final VipChooseModule module;

  private final Provider<VipChooseModel> modelProvider;

  public VipChooseModule_ProvideVipModelFactory(VipChooseModule module,
      Provider<VipChooseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VipChooseContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Static, so a component can resolve the binding from a module and provider alone. Each call
   * asks the provider anew.
   */
  public static VipChooseContract.Model provideInstance(VipChooseModule module,
      Provider<VipChooseModel> modelProvider) {
    return proxyProvideVipModel(module, modelProvider.get());
  }

  public static VipChooseModule_ProvideVipModelFactory create(VipChooseModule module,
      Provider<VipChooseModel> modelProvider) {
    return new VipChooseModule_ProvideVipModelFactory(module, modelProvider);
  }

  /**
   * Used when a VipChooseModel is already in hand. It only calls the module and applies the null
   * check.
   */
  public static VipChooseContract.Model proxyProvideVipModel(VipChooseModule instance,
      VipChooseModel model) {
    return Preconditions.checkNotNull(instance.provideVipModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
