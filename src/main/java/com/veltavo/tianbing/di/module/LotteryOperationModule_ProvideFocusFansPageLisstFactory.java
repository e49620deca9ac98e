/*
 * Supplies the List of UserFocusFansEntity from LotteryOperationModule.provideFocusFansPageLisst,
 * going from get() through provideInstance to proxyProvideFocusFansPageLisst. The module method
 * returns a new empty ArrayList each time, and this factory keeps nothing, so repeated get() calls
 * yield separate lists.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.UserFocusFansEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class LotteryOperationModule_ProvideFocusFansPageLisstFactory
    implements Factory<List<UserFocusFansEntity>> {
  private final LotteryOperationModule module;

  public LotteryOperationModule_ProvideFocusFansPageLisstFactory(LotteryOperationModule module) {
    this.module = module;
  }

  @Override
  public List<UserFocusFansEntity> get() {
    return provideInstance(module);
  }

  public static List<UserFocusFansEntity> provideInstance(LotteryOperationModule module) {
    return proxyProvideFocusFansPageLisst(module);
  }

  public static LotteryOperationModule_ProvideFocusFansPageLisstFactory create(
      LotteryOperationModule module) {
    return new LotteryOperationModule_ProvideFocusFansPageLisstFactory(module);
  }

  public static List<UserFocusFansEntity> proxyProvideFocusFansPageLisst(
      LotteryOperationModule instance) {
    // Throws a NullPointerException if the module ever returns null instead of a list.
    return Preconditions.checkNotNull(
        instance.provideFocusFansPageLisst(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
