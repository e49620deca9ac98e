/*
 * Supplies the list of AllSearchEntity items to Dagger: get() goes through provideInstance to
 * proxyProvideAllSearchAdapterData, which asks the module for the list and rejects null. The
 * factory keeps only the module and stores no result, so every get() asks the module again.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.AllSearchEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class AllSearchModule_ProvideAllSearchAdapterDataFactory implements Factory<ArrayList<AllSearchEntity>> {
  private final AllSearchModule module;

  public AllSearchModule_ProvideAllSearchAdapterDataFactory(AllSearchModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<AllSearchEntity> get() {
    return provideInstance(module);
  }

  public static ArrayList<AllSearchEntity> provideInstance(AllSearchModule module) {
    return proxyProvideAllSearchAdapterData(module);
  }

  public static AllSearchModule_ProvideAllSearchAdapterDataFactory create(AllSearchModule module) {
    return new AllSearchModule_ProvideAllSearchAdapterDataFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null.
   */
  public static ArrayList<AllSearchEntity> proxyProvideAllSearchAdapterData(AllSearchModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAllSearchAdapterData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
