/*
 * Builds a FocusFansAdapter by taking the list from dataProvider and passing it to
 * LotteryOperationModule.provideFocusFansPageAdapter, which wraps it in a new adapter. get() runs
 * provideInstance, which resolves the list first, then proxyProvideFocusFansPageAdapter, which
 * rejects null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.UserFocusFansEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LotteryOperationModule_ProvideFocusFansPageAdapterFactory
    implements Factory<FocusFansAdapter> {
  private final LotteryOperationModule module;

  /**
   * Supplies the list the adapter is built on; it is read once for every get() call.
   */
  private final Provider<List<UserFocusFansEntity>> dataProvider;

  public LotteryOperationModule_ProvideFocusFansPageAdapterFactory(
      LotteryOperationModule module,
      Provider<List<UserFocusFansEntity>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public FocusFansAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static FocusFansAdapter provideInstance(
      LotteryOperationModule module,
      Provider<List<UserFocusFansEntity>> dataProvider) {
    return proxyProvideFocusFansPageAdapter(module, dataProvider.get());
  }

  public static LotteryOperationModule_ProvideFocusFansPageAdapterFactory create(
      LotteryOperationModule module,
      Provider<List<UserFocusFansEntity>> dataProvider) {
    return new LotteryOperationModule_ProvideFocusFansPageAdapterFactory(module, dataProvider);
  }

  public static FocusFansAdapter proxyProvideFocusFansPageAdapter(
      LotteryOperationModule instance,
      List<UserFocusFansEntity> list) {
    // checkNotNull throws a NullPointerException with this message if the module returns null; in
    // the module shown, provideFocusFansPageAdapter returns a new adapter on each call.
    return Preconditions.checkNotNull(
        instance.provideFocusFansPageAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
