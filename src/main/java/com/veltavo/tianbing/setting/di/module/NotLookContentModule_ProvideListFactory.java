/*
 * Dagger Factory for the List of UserListsEntity.ListsBean bound by NotLookContentModule, reached
 * through provideInstance and a null-checked proxy.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.mvp.entity.UserListsEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class NotLookContentModule_ProvideListFactory implements Factory<List<UserListsEntity.ListsBean>> {
  private final NotLookContentModule module;

  public NotLookContentModule_ProvideListFactory(NotLookContentModule module) {
    this.module = module;
  }

  /**
   * Each get() ends in provideList, which creates a new empty ArrayList, so successive calls on
   * this factory never return the same list.
   */
  @Override
  public List<UserListsEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static List<UserListsEntity.ListsBean> provideInstance(NotLookContentModule module) {
    return proxyProvideList(module);
  }

  public static NotLookContentModule_ProvideListFactory create(NotLookContentModule module) {
    return new NotLookContentModule_ProvideListFactory(module);
  }

  public static List<UserListsEntity.ListsBean> proxyProvideList(NotLookContentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
