/*
 * Produces the change-phone Model by pulling a ChangePhoneModel from its provider and passing it
 * through ChangePhoneModule.provideChangePhoneModel, which hands it back unchanged as the contract
 * interface. Each get() asks the provider again, so whether the same model comes back depends on
 * that provider, not on this class. A null result raises a NullPointerException with the @Provides
 * message.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ChangePhoneContract;
import com.veltavo.tianbing.mvp.model.ChangePhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePhoneModule_ProvideChangePhoneModelFactory implements Factory<ChangePhoneContract.Model> {
  private final ChangePhoneModule module;

  private final Provider<ChangePhoneModel> modelProvider;

  public ChangePhoneModule_ProvideChangePhoneModelFactory(
      ChangePhoneModule module, Provider<ChangePhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChangePhoneContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChangePhoneContract.Model provideInstance(
      ChangePhoneModule module, Provider<ChangePhoneModel> modelProvider) {
    // The provider is called before the module method, so a failure while creating the model
    // surfaces here.
    return proxyProvideChangePhoneModel(module, modelProvider.get());
  }

  public static ChangePhoneModule_ProvideChangePhoneModelFactory create(
      ChangePhoneModule module, Provider<ChangePhoneModel> modelProvider) {
    return new ChangePhoneModule_ProvideChangePhoneModelFactory(module, modelProvider);
  }

  public static ChangePhoneContract.Model proxyProvideChangePhoneModel(
      ChangePhoneModule instance, ChangePhoneModel model) {
    return Preconditions.checkNotNull(
        instance.provideChangePhoneModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
