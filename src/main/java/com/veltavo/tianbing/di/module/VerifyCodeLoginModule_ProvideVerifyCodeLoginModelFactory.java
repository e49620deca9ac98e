/*
 * Produces VerifyCodeLoginContract.Model by taking a VerifyCodeLoginModel from modelProvider and
 * returning it through VerifyCodeLoginModule.provideVerifyCodeLoginModel, which hands it back
 * unchanged. A null result is rejected with a NullPointerException. The static methods reproduce
 * that chain for callers that hold the module and provider rather than a factory.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VerifyCodeLoginContract;
import com.veltavo.tianbing.mvp.model.VerifyCodeLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyCodeLoginModule_ProvideVerifyCodeLoginModelFactory implements Factory<VerifyCodeLoginContract.Model> {
  private final VerifyCodeLoginModule module;

  /**
   * Consulted on each get(); this class caches nothing, so reuse depends on the provider's own
   * scoping.
   */
  private final Provider<VerifyCodeLoginModel> modelProvider;

  public VerifyCodeLoginModule_ProvideVerifyCodeLoginModelFactory(
      VerifyCodeLoginModule module, Provider<VerifyCodeLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VerifyCodeLoginContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VerifyCodeLoginContract.Model provideInstance(
      VerifyCodeLoginModule module, Provider<VerifyCodeLoginModel> modelProvider) {
    // The model is fetched first, so a provider failure surfaces before the module method runs.
    return proxyProvideVerifyCodeLoginModel(module, modelProvider.get());
  }

  public static VerifyCodeLoginModule_ProvideVerifyCodeLoginModelFactory create(
      VerifyCodeLoginModule module, Provider<VerifyCodeLoginModel> modelProvider) {
    return new VerifyCodeLoginModule_ProvideVerifyCodeLoginModelFactory(module, modelProvider);
  }

  public static VerifyCodeLoginContract.Model proxyProvideVerifyCodeLoginModel(
      VerifyCodeLoginModule instance, VerifyCodeLoginModel model) {
    return Preconditions.checkNotNull(
        instance.provideVerifyCodeLoginModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
