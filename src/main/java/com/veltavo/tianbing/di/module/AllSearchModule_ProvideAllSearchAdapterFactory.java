/*
 * Builds the AllSearchAdapter for Dagger from the module and a provider of the entity list. get()
 * passes both to provideInstance, which pulls a list from the provider and hands it to
 * proxyProvideAllSearchAdapter. That method calls the module's provideAllSearchAdapter and throws
 * a NullPointerException on a null result.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.AllSearchEntity;
import com.veltavo.tianbing.mvp.ui.adapter.AllSearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AllSearchModule_ProvideAllSearchAdapterFactory implements Factory<AllSearchAdapter> {
  private final AllSearchModule module;

  private final Provider<ArrayList<AllSearchEntity>> dataProvider;

  public AllSearchModule_ProvideAllSearchAdapterFactory(
      AllSearchModule module, Provider<ArrayList<AllSearchEntity>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public AllSearchAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static AllSearchAdapter provideInstance(
      AllSearchModule module, Provider<ArrayList<AllSearchEntity>> dataProvider) {
    // The list is fetched on each call, so whether the adapter gets a shared list or a fresh one
    // depends on what the provider returns.
    return proxyProvideAllSearchAdapter(module, dataProvider.get());
  }

  public static AllSearchModule_ProvideAllSearchAdapterFactory create(
      AllSearchModule module, Provider<ArrayList<AllSearchEntity>> dataProvider) {
    return new AllSearchModule_ProvideAllSearchAdapterFactory(module, dataProvider);
  }

  public static AllSearchAdapter proxyProvideAllSearchAdapter(
      AllSearchModule instance, ArrayList<AllSearchEntity> data) {
    return Preconditions.checkNotNull(
        instance.provideAllSearchAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
