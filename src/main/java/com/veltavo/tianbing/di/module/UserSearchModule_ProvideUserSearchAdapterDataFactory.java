/*
 * Supplies the ArrayList of UserSearchEntity.ListsBean from
 * UserSearchModule.provideUserSearchAdapterData, passed through a null check. The factory stores
 * only the module, so each direct get() makes a new empty list; sharing one list depends on the
 * component's fragment-scope wrapping.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.UserSearchEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class UserSearchModule_ProvideUserSearchAdapterDataFactory implements Factory<ArrayList<UserSearchEntity.ListsBean>> {
  private final UserSearchModule module;

  public UserSearchModule_ProvideUserSearchAdapterDataFactory(UserSearchModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<UserSearchEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<UserSearchEntity.ListsBean> provideInstance(UserSearchModule module) {
    return proxyProvideUserSearchAdapterData(module);
  }

  public static UserSearchModule_ProvideUserSearchAdapterDataFactory create(
      UserSearchModule module) {
    return new UserSearchModule_ProvideUserSearchAdapterDataFactory(module);
  }

  public static ArrayList<UserSearchEntity.ListsBean> proxyProvideUserSearchAdapterData(UserSearchModule instance) {
    // A null list from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideUserSearchAdapterData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
