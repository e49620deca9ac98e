/*
 * Builds a UserFocusTagAdapter in two steps: it first pulls the tag list from the injected
 * Provider, then passes that list to UserFocusTagModule.provideUserFocusTagAdapter. The
 * constructor and create only store the module and the provider. The list is fetched when get
 * runs, not when the factory is made.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.ui.adapter.UserFocusTagAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UserFocusTagModule_ProvideUserFocusTagAdapterFactory implements Factory<UserFocusTagAdapter> {
  private final UserFocusTagModule module;

  /**
   * Each get passes whatever list this provider returns at that moment, so a caching provider
   * hands the same list object to every adapter built here.
   */
  private final Provider<ArrayList<TagRecommendEntity.ListsBean>> adapterDataProvider;

  public UserFocusTagModule_ProvideUserFocusTagAdapterFactory(UserFocusTagModule module,
      Provider<ArrayList<TagRecommendEntity.ListsBean>> adapterDataProvider) {
    this.module = module;
    this.adapterDataProvider = adapterDataProvider;
  }

  @Override
  public UserFocusTagAdapter get() {
    return provideInstance(module, adapterDataProvider);
  }

  public static UserFocusTagAdapter provideInstance(UserFocusTagModule module,
      Provider<ArrayList<TagRecommendEntity.ListsBean>> adapterDataProvider) {
    return proxyProvideUserFocusTagAdapter(module, adapterDataProvider.get());
  }

  public static UserFocusTagModule_ProvideUserFocusTagAdapterFactory create(
      UserFocusTagModule module,
      Provider<ArrayList<TagRecommendEntity.ListsBean>> adapterDataProvider) {
    return new UserFocusTagModule_ProvideUserFocusTagAdapterFactory(module, adapterDataProvider);
  }

  public static UserFocusTagAdapter proxyProvideUserFocusTagAdapter(UserFocusTagModule instance,
      ArrayList<TagRecommendEntity.ListsBean> adapterData) {
    // A null adapter from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideUserFocusTagAdapter(adapterData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
