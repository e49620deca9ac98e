/*
 * Builds a UserMessageAdapter by fetching the list of ListsBean entries from a Provider and
 * passing it to SupUserMessageModule.provideAdapter. get() runs through provideInstance into
 * proxyProvideAdapter, and nothing is cached, so each call fetches the list and asks the module
 * again.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.UserMessageEntity;
import com.veltavo.tianbing.mvp.ui.adapter.UserMessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SupUserMessageModule_ProvideAdapterFactory implements Factory<UserMessageAdapter> {
  private final SupUserMessageModule module;

  private final Provider<ArrayList<UserMessageEntity.ListsBean>> dataProvider;

  public SupUserMessageModule_ProvideAdapterFactory(
      SupUserMessageModule module,
      Provider<ArrayList<UserMessageEntity.ListsBean>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public UserMessageAdapter get() {
    return provideInstance(module, dataProvider);
  }

  public static UserMessageAdapter provideInstance(
      SupUserMessageModule module,
      Provider<ArrayList<UserMessageEntity.ListsBean>> dataProvider) {
    // The list is resolved here, once per call, before the module sees it, and whatever the
    // provider returns is passed on unchanged.
    return proxyProvideAdapter(module, dataProvider.get());
  }

  public static SupUserMessageModule_ProvideAdapterFactory create(
      SupUserMessageModule module,
      Provider<ArrayList<UserMessageEntity.ListsBean>> dataProvider) {
    return new SupUserMessageModule_ProvideAdapterFactory(module, dataProvider);
  }

  public static UserMessageAdapter proxyProvideAdapter(
      SupUserMessageModule instance, ArrayList<UserMessageEntity.ListsBean> data) {
    // A null adapter from the module ends in a NullPointerException carrying this message rather
    // than being returned.
    return Preconditions.checkNotNull(
        instance.provideAdapter(data),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
