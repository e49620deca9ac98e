/*
 * Produces the CreateGroupContract.Model binding. get() fetches a CreateGroupModel from the held
 * provider, routes it through CreateGroupModule.provideCreateGroupModel, which returns it as is,
 * and refuses a null result. The static create, provideInstance and proxy methods expose this same
 * chain without an instance.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.CreateGroupContract;
import com.veltavo.tianbing.chat.mvp.model.CreateGroupModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateGroupModule_ProvideCreateGroupModelFactory implements Factory<CreateGroupContract.Model> {
  private final CreateGroupModule module;
  /**
   * Called again on every get(); nothing is cached in this class, so sharing one model depends on
   * what the provider returns.
   */
  private final Provider<CreateGroupModel> modelProvider;

  public CreateGroupModule_ProvideCreateGroupModelFactory(
      CreateGroupModule module,
      Provider<CreateGroupModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreateGroupContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CreateGroupContract.Model provideInstance(CreateGroupModule module,
      Provider<CreateGroupModel> modelProvider) {
    return proxyProvideCreateGroupModel(module, modelProvider.get());
  }

  public static CreateGroupModule_ProvideCreateGroupModelFactory create(
      CreateGroupModule module, Provider<CreateGroupModel> modelProvider) {
    return new CreateGroupModule_ProvideCreateGroupModelFactory(module, modelProvider);
  }

  public static CreateGroupContract.Model proxyProvideCreateGroupModel(
      CreateGroupModule instance, CreateGroupModel model) {
    // Fails with a NullPointerException carrying this message if the provider or module yields
    // null.
    return Preconditions.checkNotNull(
        instance.provideCreateGroupModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
