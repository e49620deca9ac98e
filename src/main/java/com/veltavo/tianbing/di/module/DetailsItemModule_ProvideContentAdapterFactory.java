/*
 * Dagger factory that yields a FeedContentAdapter by asking the list provider for its list and
 * passing it to the module's provideContentAdapter. get() delegates to provideInstance, which
 * fetches the list and then calls proxyProvideContentAdapter, which rejects a null result. The
 * factory keeps no instance, so each get() builds a new adapter, and any reuse comes from whoever
 * wraps this factory.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DetailsItemModule_ProvideContentAdapterFactory
    implements Factory<FeedContentAdapter> {
  private final DetailsItemModule module;

  private final Provider<ArrayList<DetailsContentEntity>> detailsDataProvider;

  public DetailsItemModule_ProvideContentAdapterFactory(
      DetailsItemModule module, Provider<ArrayList<DetailsContentEntity>> detailsDataProvider) {
    this.module = module;
    this.detailsDataProvider = detailsDataProvider;
  }

  @Override
  public FeedContentAdapter get() {
    return provideInstance(module, detailsDataProvider);
  }

  public static FeedContentAdapter provideInstance(
      DetailsItemModule module, Provider<ArrayList<DetailsContentEntity>> detailsDataProvider) {
    // The list comes from the provider on each call, so successive adapters share a list only if
    // that provider returns the same instance every time.
    return proxyProvideContentAdapter(module, detailsDataProvider.get());
  }

  public static DetailsItemModule_ProvideContentAdapterFactory create(
      DetailsItemModule module, Provider<ArrayList<DetailsContentEntity>> detailsDataProvider) {
    return new DetailsItemModule_ProvideContentAdapterFactory(module, detailsDataProvider);
  }

  public static FeedContentAdapter proxyProvideContentAdapter(
      DetailsItemModule instance, ArrayList<DetailsContentEntity> detailsData) {
    return Preconditions.checkNotNull(
        instance.provideContentAdapter(detailsData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
