/*
 * Dagger Factory for ShieldAdapter on the not-look-content screen: get() resolves the ListsBean
 * list from dataProvider, then NotLookContentModule.provideAdapter builds a new ShieldAdapter over
 * it, and the result is null-checked.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class NotLookContentModule_ProvideAdapterFactory implements Factory<ShieldAdapter> {
  private final NotLookContentModule module;

  private final Provider<List<UserListsEntity.ListsBean>> dataProvider;

  public NotLookContentModule_ProvideAdapterFactory(
      NotLookContentModule module, Provider<List<UserListsEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ShieldAdapter get() {
    return provideInstance(module, dataProvider);
  }

  /**
   * dataProvider is queried on each call and nothing is cached, so whether the adapter shares its
   * list with other injectees depends on the provider passed to create.
   */
  public static ShieldAdapter provideInstance(
      NotLookContentModule module, Provider<List<UserListsEntity.ListsBean>> dataProvider) {
    return proxyProvideAdapter(module, dataProvider.get());
  }

  public static NotLookContentModule_ProvideAdapterFactory create(
      NotLookContentModule module, Provider<List<UserListsEntity.ListsBean>> dataProvider) {
    return new NotLookContentModule_ProvideAdapterFactory(module, dataProvider);
  }

  /**
   * Accepts an already-resolved list so callers can build an adapter without a Provider.
   */
  public static ShieldAdapter proxyProvideAdapter(
      NotLookContentModule instance, List<UserListsEntity.ListsBean> data) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
