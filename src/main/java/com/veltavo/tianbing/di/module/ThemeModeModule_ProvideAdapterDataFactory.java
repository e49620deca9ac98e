/*
 * Supplies Dagger with the theme option list. get calls provideInstance, which reaches
 * ThemeModeModule.provideAdapterData through proxyProvideAdapterData and rejects a null result.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.ThemeModeEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ThemeModeModule_ProvideAdapterDataFactory implements Factory<ArrayList<ThemeModeEntity>> {
  private final ThemeModeModule module;

  public ThemeModeModule_ProvideAdapterDataFactory(ThemeModeModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<ThemeModeEntity> get() {
    return provideInstance(module);
  }

  public static ArrayList<ThemeModeEntity> provideInstance(ThemeModeModule module) {
    return proxyProvideAdapterData(module);
  }

  public static ThemeModeModule_ProvideAdapterDataFactory create(ThemeModeModule module) {
    return new ThemeModeModule_ProvideAdapterDataFactory(module);
  }

  /**
   * Each call builds a new list by reading the saved theme again. An unrecognised theme gives an
   * empty list, which still passes this null check.
   */
  public static ArrayList<ThemeModeEntity> proxyProvideAdapterData(ThemeModeModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapterData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
