/*
 * Supplies Dagger with the ThemeModeAdapter. get hands the module and the list provider to
 * provideInstance, which fetches the theme option list and passes it to the module's
 * provideThmeModeAdapter through proxyProvideThmeModeAdapter, rejecting null.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.ThemeModeEntity;
import com.veltavo.tianbing.mvp.ui.adapter.ThemeModeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ThemeModeModule_ProvideThmeModeAdapterFactory implements Factory<ThemeModeAdapter> {
  private final ThemeModeModule module;

  /**
   * Yields the theme option list, which the module passes directly to the ThemeModeAdapter
   * constructor.
   */
  private final Provider<ArrayList<ThemeModeEntity>> mAdapterDataProvider;

  public ThemeModeModule_ProvideThmeModeAdapterFactory(ThemeModeModule module,
      Provider<ArrayList<ThemeModeEntity>> mAdapterDataProvider) {
    this.module = module;
    this.mAdapterDataProvider = mAdapterDataProvider;
  }

  @Override
  public ThemeModeAdapter get() {
    return provideInstance(module, mAdapterDataProvider);
  }

  public static ThemeModeAdapter provideInstance(ThemeModeModule module,
      Provider<ArrayList<ThemeModeEntity>> mAdapterDataProvider) {
    // The list is fetched before the adapter is built, so a failure while building the list, such
    // as the Context cast, surfaces here rather than inside provideThmeModeAdapter.
    return proxyProvideThmeModeAdapter(module, mAdapterDataProvider.get());
  }

  public static ThemeModeModule_ProvideThmeModeAdapterFactory create(ThemeModeModule module,
      Provider<ArrayList<ThemeModeEntity>> mAdapterDataProvider) {
    return new ThemeModeModule_ProvideThmeModeAdapterFactory(module, mAdapterDataProvider);
  }

  public static ThemeModeAdapter proxyProvideThmeModeAdapter(ThemeModeModule instance,
      ArrayList<ThemeModeEntity> mAdapterData) {
    return Preconditions.checkNotNull(instance.provideThmeModeAdapter(mAdapterData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
