/*
 * Dagger factory for VisitContract.Model. get() obtains a VisitModel from modelProvider and hands
 * it to VisitModule.provideVideoEditModel, which returns it unchanged. A null result is rejected
 * with a NullPointerException.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VisitContract;
import com.veltavo.tianbing.mvp.model.VisitModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisitModule_ProvideVideoEditModelFactory implements Factory<VisitContract.Model> {
  private final VisitModule module;

  /**
   * Source of the concrete VisitModel, consulted once for every get() call with no caching in this
   * class.
   */
  private final Provider<VisitModel> modelProvider;

  public VisitModule_ProvideVideoEditModelFactory(VisitModule module,
      Provider<VisitModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VisitContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static VisitContract.Model provideInstance(VisitModule module,
      Provider<VisitModel> modelProvider) {
    // The provider is resolved first, so errors from building VisitModel are thrown before the
    // module method is reached.
    return proxyProvideVideoEditModel(module, modelProvider.get());
  }

  public static VisitModule_ProvideVideoEditModelFactory create(VisitModule module,
      Provider<VisitModel> modelProvider) {
    return new VisitModule_ProvideVideoEditModelFactory(module, modelProvider);
  }

  public static VisitContract.Model proxyProvideVideoEditModel(VisitModule instance,
      VisitModel model) {
    return Preconditions.checkNotNull(instance.provideVideoEditModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
