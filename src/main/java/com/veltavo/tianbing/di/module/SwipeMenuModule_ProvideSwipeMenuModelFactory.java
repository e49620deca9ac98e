/*
 * Binds SwipeMenuContract.Model by pulling a SwipeMenuModel from its Provider and passing it
 * through SwipeMenuModule.provideSwipeMenuModel. get() forwards to provideInstance, which resolves
 * the model and calls the static proxy. The static create builds the factory from a module and
 * provider pair.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SwipeMenuContract;
import com.veltavo.tianbing.mvp.model.SwipeMenuModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwipeMenuModule_ProvideSwipeMenuModelFactory implements Factory<SwipeMenuContract.Model> {
  private final SwipeMenuModule module;

  private final Provider<SwipeMenuModel> modelProvider;

  public SwipeMenuModule_ProvideSwipeMenuModelFactory(
      SwipeMenuModule module, Provider<SwipeMenuModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SwipeMenuContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SwipeMenuContract.Model provideInstance(
      SwipeMenuModule module, Provider<SwipeMenuModel> modelProvider) {
    // Each call asks the provider again, so the factory itself keeps no model between calls.
    return proxyProvideSwipeMenuModel(module, modelProvider.get());
  }

  public static SwipeMenuModule_ProvideSwipeMenuModelFactory create(
      SwipeMenuModule module, Provider<SwipeMenuModel> modelProvider) {
    return new SwipeMenuModule_ProvideSwipeMenuModelFactory(module, modelProvider);
  }

  public static SwipeMenuContract.Model proxyProvideSwipeMenuModel(
      SwipeMenuModule instance, SwipeMenuModel model) {
    // A null return from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSwipeMenuModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
