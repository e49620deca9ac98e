/*
 * Supplies HomePageTabContract.Model. On each get() it takes a HomePageTabModel from modelProvider
 * and passes it to HomePageTabModule.provideHomePageTabModel, which returns it typed as the
 * interface. create() and the constructor only store the module and the provider.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.HomePageTabContract;
import com.veltavo.tianbing.mvp.model.HomePageTabModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageTabModule_ProvideHomePageTabModelFactory implements Factory<HomePageTabContract.Model> {
  private final HomePageTabModule module;

  private final Provider<HomePageTabModel> modelProvider;

  public HomePageTabModule_ProvideHomePageTabModelFactory(HomePageTabModule module,
      Provider<HomePageTabModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomePageTabContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomePageTabContract.Model provideInstance(HomePageTabModule module,
      Provider<HomePageTabModel> modelProvider) {
    // The model is fetched before the module method runs, so a failure while building
    // HomePageTabModel surfaces from this call.
    return proxyProvideHomePageTabModel(module, modelProvider.get());
  }

  public static HomePageTabModule_ProvideHomePageTabModelFactory create(HomePageTabModule module,
      Provider<HomePageTabModel> modelProvider) {
    return new HomePageTabModule_ProvideHomePageTabModelFactory(module, modelProvider);
  }

  public static HomePageTabContract.Model proxyProvideHomePageTabModel(HomePageTabModule instance,
      HomePageTabModel model) {
    // Throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideHomePageTabModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
