/*
 * Produces a UserMessageAdapter by reading the list from dataProvider and passing it to
 * UserMessageModule.provideAdapter. The module and provider are stored at construction and used
 * only when get runs.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UserMessageModule_ProvideAdapterFactory implements Factory<UserMessageAdapter> {
  private final UserMessageModule module;

  private final Provider<ArrayList<UserMessageEntity.ListsBean>> dataProvider;

  public UserMessageModule_ProvideAdapterFactory(UserMessageModule module,
      Provider<ArrayList<UserMessageEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public UserMessageAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static UserMessageAdapter provideInstance(UserMessageModule module,
      Provider<ArrayList<UserMessageEntity.ListsBean>> dataProvider) {
    // dataProvider.get() runs before the module call, so each adapter built here receives whatever
    // list the provider returns at that moment. A caching provider gives every adapter the same
    // list object.
    return proxyProvideAdapter(module, dataProvider.get());
  }

  public static UserMessageModule_ProvideAdapterFactory create(UserMessageModule module,
      Provider<ArrayList<UserMessageEntity.ListsBean>> dataProvider) {
    return new UserMessageModule_ProvideAdapterFactory(module, dataProvider);
  }

  public static UserMessageAdapter proxyProvideAdapter(UserMessageModule instance,
      ArrayList<UserMessageEntity.ListsBean> data) {
    // checkNotNull throws NullPointerException with this message if the adapter is null.
    return Preconditions.checkNotNull(instance.provideAdapter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
