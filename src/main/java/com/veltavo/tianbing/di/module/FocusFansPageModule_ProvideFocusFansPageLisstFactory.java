/*
 * Supplies the List<UserFocusFansEntity> binding by calling the module's
 * provideFocusFansPageLisst, which creates a new empty ArrayList on each call. The factory itself
 * keeps no result, so repeated get calls yield distinct lists unless the component wraps this
 * factory in a scoped provider. A null list would be rejected by the proxy with a
 * NullPointerException.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.UserFocusFansEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FocusFansPageModule_ProvideFocusFansPageLisstFactory
    implements Factory<List<UserFocusFansEntity>> {
  private final FocusFansPageModule module;

  public FocusFansPageModule_ProvideFocusFansPageLisstFactory(FocusFansPageModule module) {
    this.module = module;
  }

  @Override
  public List<UserFocusFansEntity> get() {
    return provideInstance(module);
  }

  public static List<UserFocusFansEntity> provideInstance(FocusFansPageModule module) {
    return proxyProvideFocusFansPageLisst(module);
  }

  public static FocusFansPageModule_ProvideFocusFansPageLisstFactory create(FocusFansPageModule module) {
    return new FocusFansPageModule_ProvideFocusFansPageLisstFactory(module);
  }

  /**
   * Proxies {@link FocusFansPageModule#provideFocusFansPageLisst()}.
   */
  public static List<UserFocusFansEntity> proxyProvideFocusFansPageLisst(
      FocusFansPageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFocusFansPageLisst(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
