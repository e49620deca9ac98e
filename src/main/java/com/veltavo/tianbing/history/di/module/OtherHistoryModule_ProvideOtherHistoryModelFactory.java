/*
 * Dagger factory for OtherHistoryContract.Model. get() asks modelProvider for an OtherHistoryModel
 * and passes it to OtherHistoryModule.provideOtherHistoryModel, which returns it unchanged. The
 * result is null-checked before it is handed out.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.history.mvp.contract.OtherHistoryContract;
import com.veltavo.tianbing.history.mvp.model.OtherHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OtherHistoryModule_ProvideOtherHistoryModelFactory implements Factory<OtherHistoryContract.Model> {
  private final OtherHistoryModule module;

  /**
   * Supplies the concrete OtherHistoryModel and is queried once for each get() call, since this
   * class stores no instance.
   */
  private final Provider<OtherHistoryModel> modelProvider;

  public OtherHistoryModule_ProvideOtherHistoryModelFactory(OtherHistoryModule module,
      Provider<OtherHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OtherHistoryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OtherHistoryContract.Model provideInstance(OtherHistoryModule module,
      Provider<OtherHistoryModel> modelProvider) {
    // The provider runs before the module method, so any exception from building OtherHistoryModel
    // is raised here first.
    return proxyProvideOtherHistoryModel(module, modelProvider.get());
  }

  public static OtherHistoryModule_ProvideOtherHistoryModelFactory create(OtherHistoryModule module,
      Provider<OtherHistoryModel> modelProvider) {
    return new OtherHistoryModule_ProvideOtherHistoryModelFactory(module, modelProvider);
  }

  public static OtherHistoryContract.Model proxyProvideOtherHistoryModel(OtherHistoryModule instance,
      OtherHistoryModel model) {
    // provideOtherHistoryModel returns its argument, so this check can only fail if modelProvider
    // yielded null.
    return Preconditions.checkNotNull(instance.provideOtherHistoryModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
