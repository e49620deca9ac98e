/*
 * Yields the register screen's model for Dagger. Each get() draws a RegisterModel from
 * modelProvider and passes it to RegisterModule.provideRegisterModel, then returns that method's
 * contract-typed result. create() is the static way to build the factory from the module and
 * provider. The proxy method lets callers supply a ready model without a provider.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.RegisterContract;
import com.veltavo.tianbing.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory implements Factory<RegisterContract.Model> {
  private final RegisterModule module;

  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideRegisterModelFactory(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RegisterContract.Model provideInstance(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    return proxyProvideRegisterModel(module, modelProvider.get());
  }

  public static RegisterModule_ProvideRegisterModelFactory create(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
  }

  public static RegisterContract.Model proxyProvideRegisterModel(RegisterModule instance,
      RegisterModel model) {
    // A null from the module method fails here with NullPointerException, because that method is
    // not declared nullable.
    return Preconditions.checkNotNull(instance.provideRegisterModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
