/*
 * Supplies ChatImageContract.Model on demand. It takes a ChatImageModel from its provider and
 * passes it through ChatImageModule.provideChatImageModel. get() goes through the static
 * provideInstance to proxyProvideChatImageModel, so the module method is the one place that maps
 * the concrete model to the interface.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChatImageContract;
import com.veltavo.tianbing.chat.mvp.model.ChatImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatImageModule_ProvideChatImageModelFactory
    implements Factory<ChatImageContract.Model> {
  private final ChatImageModule module;

  private final Provider<ChatImageModel> modelProvider;

  public ChatImageModule_ProvideChatImageModelFactory(
      ChatImageModule module, Provider<ChatImageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatImageContract.Model get() {
    // This factory caches nothing, so every get() asks modelProvider again.
    return provideInstance(module, modelProvider);
  }

  public static ChatImageContract.Model provideInstance(
      ChatImageModule module, Provider<ChatImageModel> modelProvider) {
    return proxyProvideChatImageModel(module, modelProvider.get());
  }

  public static ChatImageModule_ProvideChatImageModelFactory create(
      ChatImageModule module, Provider<ChatImageModel> modelProvider) {
    return new ChatImageModule_ProvideChatImageModelFactory(module, modelProvider);
  }

  public static ChatImageContract.Model proxyProvideChatImageModel(
      ChatImageModule instance, ChatImageModel model) {
    // A null returned by the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideChatImageModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
