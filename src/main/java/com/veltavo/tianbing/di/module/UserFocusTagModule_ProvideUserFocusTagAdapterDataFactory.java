/*
 * Hands out the tag list from UserFocusTagModule.provideUserFocusTagAdapterData through Dagger's
 * Factory. The methods get, provideInstance and proxyProvideUserFocusTagAdapterData form one chain
 * that ends in the module call.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class UserFocusTagModule_ProvideUserFocusTagAdapterDataFactory implements Factory<ArrayList<TagRecommendEntity.ListsBean>> {
  private final UserFocusTagModule module;

  public UserFocusTagModule_ProvideUserFocusTagAdapterDataFactory(UserFocusTagModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<TagRecommendEntity.ListsBean> get() {
    // Nothing is cached here: each call reaches the module, which builds a new empty ArrayList
    // every time.
    return provideInstance(module);
  }

  public static ArrayList<TagRecommendEntity.ListsBean> provideInstance(UserFocusTagModule module) {
    return proxyProvideUserFocusTagAdapterData(module);
  }

  public static UserFocusTagModule_ProvideUserFocusTagAdapterDataFactory create(
      UserFocusTagModule module) {
    return new UserFocusTagModule_ProvideUserFocusTagAdapterDataFactory(module);
  }

  public static ArrayList<TagRecommendEntity.ListsBean> proxyProvideUserFocusTagAdapterData(
      UserFocusTagModule instance) {
    // checkNotNull throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideUserFocusTagAdapterData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
