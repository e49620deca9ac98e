/*
 * Supplies the GroupArteContract.View binding by reading the view stored in the held
 * GroupArteModule and rejecting null. Every entry point ends in proxyProvideGroupArteView.
 */
package com.veltavo.tianbing.chat.di.module;

import com.veltavo.tianbing.chat.mvp.contract.GroupArteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupArteModule_ProvideGroupArteViewFactory implements Factory<GroupArteContract.View> {
  private final GroupArteModule module;

  public GroupArteModule_ProvideGroupArteViewFactory(GroupArteModule module) {
    this.module = module;
  }

  @Override
  public GroupArteContract.View get() {
    return provideInstance(module);
  }

  public static GroupArteContract.View provideInstance(GroupArteModule module) {
    return proxyProvideGroupArteView(module);
  }

  public static GroupArteModule_ProvideGroupArteViewFactory create(GroupArteModule module) {
    return new GroupArteModule_ProvideGroupArteViewFactory(module);
  }

  public static GroupArteContract.View proxyProvideGroupArteView(GroupArteModule instance) {
    // Throws a NullPointerException with this message if the module holds a null view, so the
    // error appears at injection.
    return Preconditions.checkNotNull(
        instance.provideGroupArteView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
