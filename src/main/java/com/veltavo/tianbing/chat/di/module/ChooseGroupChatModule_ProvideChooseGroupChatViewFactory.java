/*
 * Supplies ChooseGroupChatContract.View by returning the view stored in ChooseGroupChatModule.
 * get() goes through provideInstance to proxyProvideChooseGroupChatView, and create() wraps a
 * module in a new factory instance.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.ChooseGroupChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseGroupChatModule_ProvideChooseGroupChatViewFactory
    implements Factory<ChooseGroupChatContract.View> {
  private final ChooseGroupChatModule module;

  public ChooseGroupChatModule_ProvideChooseGroupChatViewFactory(ChooseGroupChatModule module) {
    this.module = module;
  }

  @Override
  public ChooseGroupChatContract.View get() {
    return provideInstance(module);
  }

  public static ChooseGroupChatContract.View provideInstance(ChooseGroupChatModule module) {
    return proxyProvideChooseGroupChatView(module);
  }

  public static ChooseGroupChatModule_ProvideChooseGroupChatViewFactory create(
      ChooseGroupChatModule module) {
    return new ChooseGroupChatModule_ProvideChooseGroupChatViewFactory(module);
  }

  public static ChooseGroupChatContract.View proxyProvideChooseGroupChatView(
      ChooseGroupChatModule instance) {
    // If the module was built with a null view, this throws NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNull(
        instance.provideChooseGroupChatView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
