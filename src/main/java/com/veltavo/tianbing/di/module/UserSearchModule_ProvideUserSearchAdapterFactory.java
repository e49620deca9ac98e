/*
 * Creates the UserSearchAdapter binding: dataProvider yields the list,
 * UserSearchModule.provideUserSearchAdapter wraps it in a new adapter, and a null result throws.
 * Every get() repeats both steps, so a single adapter per fragment comes from the component's
 * scoping, not from this class.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.UserSearchEntity;
import com.veltavo.tianbing.mvp.ui.adapter.UserSearchAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UserSearchModule_ProvideUserSearchAdapterFactory implements Factory<UserSearchAdapter> {
  private final UserSearchModule module;

  /**
   * Queried on every get(); its scoping decides whether successive adapters see one list or
   * separate ones.
   */
  private final Provider<ArrayList<UserSearchEntity.ListsBean>> dataProvider;

  public UserSearchModule_ProvideUserSearchAdapterFactory(
      UserSearchModule module, Provider<ArrayList<UserSearchEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public UserSearchAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static UserSearchAdapter provideInstance(
      UserSearchModule module, Provider<ArrayList<UserSearchEntity.ListsBean>> dataProvider) {
    // The list is obtained before the module is invoked, so an exception from the list provider
    // means no adapter is built.
    return proxyProvideUserSearchAdapter(module, dataProvider.get());
  }

  public static UserSearchModule_ProvideUserSearchAdapterFactory create(
      UserSearchModule module, Provider<ArrayList<UserSearchEntity.ListsBean>> dataProvider) {
    return new UserSearchModule_ProvideUserSearchAdapterFactory(module, dataProvider);
  }

  public static UserSearchAdapter proxyProvideUserSearchAdapter(
      UserSearchModule instance, ArrayList<UserSearchEntity.ListsBean> data) {
    return Preconditions.checkNotNull(
        instance.provideUserSearchAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
