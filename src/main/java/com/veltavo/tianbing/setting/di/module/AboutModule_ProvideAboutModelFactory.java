/*
 * Dagger Factory that supplies the About screen's AboutContract.Model. It pulls an AboutModel from
 * the injected provider and passes it to AboutModule.provideAboutModel. Instance get() delegates
 * to the static provideInstance, which resolves the provider first and then hands the concrete
 * model to proxyProvideAboutModel for the null-checked module call.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.AboutContract;
import com.veltavo.tianbing.setting.mvp.model.AboutModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideAboutModelFactory implements Factory<AboutContract.Model> {
  private final AboutModule module;

  private final Provider<AboutModel> modelProvider;

  public AboutModule_ProvideAboutModelFactory(
      AboutModule module, Provider<AboutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AboutContract.Model provideInstance(
      AboutModule module, Provider<AboutModel> modelProvider) {
    return proxyProvideAboutModel(module, modelProvider.get());
  }

  public static AboutModule_ProvideAboutModelFactory create(
      AboutModule module, Provider<AboutModel> modelProvider) {
    return new AboutModule_ProvideAboutModelFactory(module, modelProvider);
  }

  public static AboutContract.Model proxyProvideAboutModel(
      AboutModule instance, AboutModel model) {
    return Preconditions.checkNotNull(
        instance.provideAboutModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
