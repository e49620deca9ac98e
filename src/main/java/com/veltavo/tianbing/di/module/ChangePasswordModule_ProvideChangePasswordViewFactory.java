/*
 * Supplies the change-password View to the dependency graph by asking a ChangePasswordModule for
 * it on each get(). The call goes from get() through provideInstance to
 * proxyProvideChangePasswordView. That last step rejects a null View with a NullPointerException
 * carrying the @Provides message.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ChangePasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordModule_ProvideChangePasswordViewFactory implements Factory<ChangePasswordContract.View> {
  /**
   * Module kept for the factory's lifetime. Every get() reads its view again, so no instance is
   * cached in this class.
   */
  private final ChangePasswordModule module;

  public ChangePasswordModule_ProvideChangePasswordViewFactory(ChangePasswordModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordContract.View get() {
    return provideInstance(module);
  }

  public static ChangePasswordContract.View provideInstance(ChangePasswordModule module) {
    return proxyProvideChangePasswordView(module);
  }

  public static ChangePasswordModule_ProvideChangePasswordViewFactory create(
      ChangePasswordModule module) {
    return new ChangePasswordModule_ProvideChangePasswordViewFactory(module);
  }

  public static ChangePasswordContract.View proxyProvideChangePasswordView(
      ChangePasswordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChangePasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
