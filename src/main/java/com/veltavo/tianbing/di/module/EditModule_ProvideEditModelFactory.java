/*
 * Dagger factory that provides EditContract.Model by pulling an EditModel from its provider and
 * passing it through the module's provideEditModel. get() delegates to provideInstance, which
 * fetches the model each time, then to proxyProvideEditModel for the null check; nothing is
 * cached.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.EditContract;
import com.veltavo.tianbing.mvp.model.EditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditModule_ProvideEditModelFactory implements Factory<EditContract.Model> {
  private final EditModule module;

  private final Provider<EditModel> modelProvider;

  public EditModule_ProvideEditModelFactory(EditModule module, Provider<EditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static EditContract.Model provideInstance(
      EditModule module, Provider<EditModel> modelProvider) {
    return proxyProvideEditModel(module, modelProvider.get());
  }

  public static EditModule_ProvideEditModelFactory create(
      EditModule module, Provider<EditModel> modelProvider) {
    return new EditModule_ProvideEditModelFactory(module, modelProvider);
  }

  public static EditContract.Model proxyProvideEditModel(EditModule instance, EditModel model) {
    // The module returns its argument, so a NullPointerException here traces back to the EditModel
    // provider yielding null.
    return Preconditions.checkNotNull(
        instance.provideEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
