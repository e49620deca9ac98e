/*
 * Supplies ChooseGroupChatContract.Model on demand. It takes a ChooseGroupChatModel from
 * modelProvider and passes it through ChooseGroupChatModule.provideChooseGroupChatModel. get()
 * calls the static provideInstance, which resolves the provider once per call and then calls
 * proxyProvideChooseGroupChatModel. create() builds a factory from the same module and provider.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChooseGroupChatContract;
import com.veltavo.tianbing.chat.mvp.model.ChooseGroupChatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseGroupChatModule_ProvideChooseGroupChatModelFactory
    implements Factory<ChooseGroupChatContract.Model> {
  private final ChooseGroupChatModule module;

  /**
   * This provider is consulted afresh on every get(), because this factory stores no result.
   */
  private final Provider<ChooseGroupChatModel> modelProvider;

  public ChooseGroupChatModule_ProvideChooseGroupChatModelFactory(
      ChooseGroupChatModule module, Provider<ChooseGroupChatModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChooseGroupChatContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChooseGroupChatContract.Model provideInstance(
      ChooseGroupChatModule module, Provider<ChooseGroupChatModel> modelProvider) {
    return proxyProvideChooseGroupChatModel(module, modelProvider.get());
  }

  public static ChooseGroupChatModule_ProvideChooseGroupChatModelFactory create(
      ChooseGroupChatModule module, Provider<ChooseGroupChatModel> modelProvider) {
    return new ChooseGroupChatModule_ProvideChooseGroupChatModelFactory(module, modelProvider);
  }

  public static ChooseGroupChatContract.Model proxyProvideChooseGroupChatModel(
      ChooseGroupChatModule instance, ChooseGroupChatModel model) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideChooseGroupChatModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
