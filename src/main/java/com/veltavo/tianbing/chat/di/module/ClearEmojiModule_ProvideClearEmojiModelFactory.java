/*
 * Builds the ClearEmojiContract.Model binding. get() pulls a ClearEmojiModel from the held
 * provider and passes it through ClearEmojiModule.provideClearEmojiModel, which returns it
 * unchanged, then rejects null. The static create, provideInstance and proxy methods run the same
 * path without an instance.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ClearEmojiContract;
import com.veltavo.tianbing.chat.mvp.model.ClearEmojiModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClearEmojiModule_ProvideClearEmojiModelFactory implements Factory<ClearEmojiContract.Model> {
  private final ClearEmojiModule module;
  /**
   * Asked on each get(). This class stores no result, so any reuse of one model must come from the
   * provider.
   */
  private final Provider<ClearEmojiModel> modelProvider;

  public ClearEmojiModule_ProvideClearEmojiModelFactory(
      ClearEmojiModule module,
      Provider<ClearEmojiModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClearEmojiContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ClearEmojiContract.Model provideInstance(ClearEmojiModule module,
      Provider<ClearEmojiModel> modelProvider) {
    return proxyProvideClearEmojiModel(module, modelProvider.get());
  }

  public static ClearEmojiModule_ProvideClearEmojiModelFactory create(
      ClearEmojiModule module, Provider<ClearEmojiModel> modelProvider) {
    return new ClearEmojiModule_ProvideClearEmojiModelFactory(module, modelProvider);
  }

  public static ClearEmojiContract.Model proxyProvideClearEmojiModel(
      ClearEmojiModule instance, ClearEmojiModel model) {
    // A null from either the provider or the module raises a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideClearEmojiModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
