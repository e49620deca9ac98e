/*
 * Builds the FeedAdapter binding. The list is fetched from dataProvider first, then handed to
 * UserPageSearchModule.provideAllSearchAdapter, and a null adapter throws. Whether the adapter
 * shares a list with other injectees rests on dataProvider returning the same instance, which the
 * list's activity scope arranges inside the component.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UserPageSearchModule_ProvideAllSearchAdapterFactory implements Factory<FeedAdapter> {
  private final UserPageSearchModule module;

  /**
   * Source of the list given to each new adapter; it is queried on every get().
   */
  private final Provider<ArrayList<FeedEntity.ListsBean>> dataProvider;

  public UserPageSearchModule_ProvideAllSearchAdapterFactory(
      UserPageSearchModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public FeedAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static FeedAdapter provideInstance(
      UserPageSearchModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    // The list is fetched before the module is called, so a failing list provider stops adapter
    // construction.
    return proxyProvideAllSearchAdapter(module, dataProvider.get());
  }

  public static UserPageSearchModule_ProvideAllSearchAdapterFactory create(
      UserPageSearchModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
    return new UserPageSearchModule_ProvideAllSearchAdapterFactory(module, dataProvider);
  }

  public static FeedAdapter proxyProvideAllSearchAdapter(
      UserPageSearchModule instance, ArrayList<FeedEntity.ListsBean> data) {
    return Preconditions.checkNotNull(
        instance.provideAllSearchAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
