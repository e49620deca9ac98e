/*
 * Supplies the message list from UserMessageModule.provideAdapterData through Dagger's Factory.
 * The get method delegates to provideInstance and then to proxyProvideAdapterData.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.UserMessageEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class UserMessageModule_ProvideAdapterDataFactory implements Factory<ArrayList<UserMessageEntity.ListsBean>> {
  private final UserMessageModule module;

  public UserMessageModule_ProvideAdapterDataFactory(UserMessageModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<UserMessageEntity.ListsBean> get() {
    // No caching: every call goes to the module and receives a fresh empty ArrayList.
    return provideInstance(module);
  }

  public static ArrayList<UserMessageEntity.ListsBean> provideInstance(UserMessageModule module) {
    return proxyProvideAdapterData(module);
  }

  /**
   * create only stores the module; nothing is built until get runs.
   */
  public static UserMessageModule_ProvideAdapterDataFactory create(UserMessageModule module) {
    return new UserMessageModule_ProvideAdapterDataFactory(module);
  }

  public static ArrayList<UserMessageEntity.ListsBean> proxyProvideAdapterData(
      UserMessageModule instance) {
    // A null list from the module makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAdapterData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
