/*
 * Dagger Factory for the ban-interaction screen's List of UserListsEntity.ListsBean, obtained from
 * BanInteractModule.provideList through provideInstance and a null-checked proxy.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.mvp.entity.UserListsEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BanInteractModule_ProvideListFactory implements Factory<List<UserListsEntity.ListsBean>> {
  private final BanInteractModule module;

  public BanInteractModule_ProvideListFactory(BanInteractModule module) {
    this.module = module;
  }

  /**
   * Each call reaches provideList, which builds a new empty ArrayList, so two get() calls on this
   * factory return two distinct lists; any sharing has to come from scoping around it.
   */
  @Override
  public List<UserListsEntity.ListsBean> get() {
    return provideInstance(module);
  }

  public static List<UserListsEntity.ListsBean> provideInstance(BanInteractModule module) {
    return proxyProvideList(module);
  }

  public static BanInteractModule_ProvideListFactory create(BanInteractModule module) {
    return new BanInteractModule_ProvideListFactory(module);
  }

  public static List<UserListsEntity.ListsBean> proxyProvideList(BanInteractModule instance) {
    return Preconditions.checkNotNull(
        instance.provideList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
