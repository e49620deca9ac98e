/*
 * Supplies MainContract.Model by taking a MainModel from modelProvider and passing it to
 * MainModule.provideMainModel. get() delegates to provideInstance, which resolves the model, and
 * then to proxyProvideMainModel, where a null result is rejected.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.MainContract;
import com.veltavo.tianbing.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MainContract.Model provideInstance(
      MainModule module, Provider<MainModel> modelProvider) {
    // The model is requested from modelProvider on every call, and this factory holds no result
    // between calls.
    return proxyProvideMainModel(module, modelProvider.get());
  }

  public static MainModule_ProvideMainModelFactory create(
      MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  public static MainContract.Model proxyProvideMainModel(MainModule instance, MainModel model) {
    // checkNotNull throws a NullPointerException with the given message when provideMainModel
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
