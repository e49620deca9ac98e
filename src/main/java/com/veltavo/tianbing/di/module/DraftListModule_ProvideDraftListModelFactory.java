/*
 * Dagger factory that provides DraftListContract.Model by taking a DraftListModel from its
 * provider and returning it unchanged through the module's provideDraftListModel. Calls flow from
 * get() to provideInstance to proxyProvideDraftListModel, and the model is pulled fresh from the
 * provider on each call.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DraftListContract;
import com.veltavo.tianbing.mvp.model.DraftListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DraftListModule_ProvideDraftListModelFactory
    implements Factory<DraftListContract.Model> {
  private final DraftListModule module;

  private final Provider<DraftListModel> modelProvider;

  public DraftListModule_ProvideDraftListModelFactory(
      DraftListModule module, Provider<DraftListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DraftListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DraftListContract.Model provideInstance(
      DraftListModule module, Provider<DraftListModel> modelProvider) {
    return proxyProvideDraftListModel(module, modelProvider.get());
  }

  public static DraftListModule_ProvideDraftListModelFactory create(
      DraftListModule module, Provider<DraftListModel> modelProvider) {
    return new DraftListModule_ProvideDraftListModelFactory(module, modelProvider);
  }

  public static DraftListContract.Model proxyProvideDraftListModel(
      DraftListModule instance, DraftListModel model) {
    // Since the module returns its input, this null check fails only when the DraftListModel
    // provider yields null, throwing NullPointerException with the message.
    return Preconditions.checkNotNull(
        instance.provideDraftListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
