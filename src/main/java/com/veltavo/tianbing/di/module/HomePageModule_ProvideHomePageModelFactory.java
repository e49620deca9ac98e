/*
 * Exposes HomePageModel as HomePageContract.Model. get() obtains the concrete model from
 * modelProvider and hands it to HomePageModule.provideHomePageModel, which returns the same object
 * typed as the interface.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.HomePageContract;
import com.veltavo.tianbing.mvp.model.HomePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageModule_ProvideHomePageModelFactory implements Factory<HomePageContract.Model> {
  private final HomePageModule module;

  /**
   * Source of the concrete model. It is consulted on each get() call, so HomePageModel is obtained
   * then, not when this factory is created.
   */
  private final Provider<HomePageModel> modelProvider;

  public HomePageModule_ProvideHomePageModelFactory(HomePageModule module,
      Provider<HomePageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomePageContract.Model provideInstance(HomePageModule module,
      Provider<HomePageModel> modelProvider) {
    return proxyProvideHomePageModel(module, modelProvider.get());
  }

  public static HomePageModule_ProvideHomePageModelFactory create(HomePageModule module,
      Provider<HomePageModel> modelProvider) {
    return new HomePageModule_ProvideHomePageModelFactory(module, modelProvider);
  }

  public static HomePageContract.Model proxyProvideHomePageModel(HomePageModule instance,
      HomePageModel model) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHomePageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
