/*
 * Dagger Factory for ShieldAdapter: get() obtains the list from dataProvider, then has
 * BanInteractModule.provideAdapter construct a new ShieldAdapter over it, and null-checks the
 * result.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BanInteractModule_ProvideAdapterFactory implements Factory<ShieldAdapter> {
  private final BanInteractModule module;

  private final Provider<List<UserListsEntity.ListsBean>> dataProvider;

  public BanInteractModule_ProvideAdapterFactory(
      BanInteractModule module, Provider<List<UserListsEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ShieldAdapter get() {
    return provideInstance(module, dataProvider);
  }

  /**
   * The provider is queried on each call and nothing is cached here, so whether the adapter's list
   * is the same object other injectees receive depends on the provider passed to create.
   */
  public static ShieldAdapter provideInstance(
      BanInteractModule module, Provider<List<UserListsEntity.ListsBean>> dataProvider) {
    return proxyProvideAdapter(module, dataProvider.get());
  }

  public static BanInteractModule_ProvideAdapterFactory create(
      BanInteractModule module, Provider<List<UserListsEntity.ListsBean>> dataProvider) {
    return new BanInteractModule_ProvideAdapterFactory(module, dataProvider);
  }

  /**
   * Takes an already-resolved list, letting callers supply one directly without a Provider.
   */
  public static ShieldAdapter proxyProvideAdapter(
      BanInteractModule instance, List<UserListsEntity.ListsBean> data) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
