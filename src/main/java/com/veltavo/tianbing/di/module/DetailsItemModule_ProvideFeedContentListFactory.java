/*
 * Dagger factory for the DetailsContentEntity list: get() runs provideInstance, then
 * proxyProvideFeedContentList, which calls the module and checks the result for null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class DetailsItemModule_ProvideFeedContentListFactory
    implements Factory<ArrayList<DetailsContentEntity>> {
  private final DetailsItemModule module;

  public DetailsItemModule_ProvideFeedContentListFactory(DetailsItemModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<DetailsContentEntity> get() {
    return provideInstance(module);
  }

  public static ArrayList<DetailsContentEntity> provideInstance(DetailsItemModule module) {
    return proxyProvideFeedContentList(module);
  }

  public static DetailsItemModule_ProvideFeedContentListFactory create(DetailsItemModule module) {
    return new DetailsItemModule_ProvideFeedContentListFactory(module);
  }

  public static ArrayList<DetailsContentEntity> proxyProvideFeedContentList(
      DetailsItemModule instance) {
    // The module returns a new ArrayList on every call and this class caches nothing, so two get()
    // calls give two distinct empty lists; sharing one list needs a scoped wrapper around this
    // factory.
    return Preconditions.checkNotNull(
        instance.provideFeedContentList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
