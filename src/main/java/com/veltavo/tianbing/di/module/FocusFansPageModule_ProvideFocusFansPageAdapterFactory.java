/*
 * Supplies a FocusFansAdapter by taking a List<UserFocusFansEntity> from the upstream provider and
 * passing it to the module's provideFocusFansPageAdapter. Each get call resolves the list and
 * builds through the module again. The static provideInstance and proxy methods offer the same
 * path without a factory instance. A null adapter from the module raises a NullPointerException
 * with the message shown.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.UserFocusFansEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FocusFansPageModule_ProvideFocusFansPageAdapterFactory
    implements Factory<FocusFansAdapter> {
  private final FocusFansPageModule module;

  /**
   * This provider is queried on every get call and the factory caches nothing, so handing one
   * shared list to the adapter relies on the scoping of this provider.
   */
  private final Provider<List<UserFocusFansEntity>> listProvider;

  public FocusFansPageModule_ProvideFocusFansPageAdapterFactory(
      FocusFansPageModule module, Provider<List<UserFocusFansEntity>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public FocusFansAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static FocusFansAdapter provideInstance(
      FocusFansPageModule module, Provider<List<UserFocusFansEntity>> listProvider) {
    return proxyProvideFocusFansPageAdapter(module, listProvider.get());
  }

  public static FocusFansPageModule_ProvideFocusFansPageAdapterFactory create(
      FocusFansPageModule module, Provider<List<UserFocusFansEntity>> listProvider) {
    return new FocusFansPageModule_ProvideFocusFansPageAdapterFactory(module, listProvider);
  }

  /**
   * Proxies {@link FocusFansPageModule#provideFocusFansPageAdapter(List)}.
   */
  public static FocusFansAdapter proxyProvideFocusFansPageAdapter(
      FocusFansPageModule instance, List<UserFocusFansEntity> list) {
    return Preconditions.checkNotNull(
        instance.provideFocusFansPageAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
