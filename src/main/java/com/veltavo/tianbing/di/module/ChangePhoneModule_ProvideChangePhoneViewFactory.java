/*
 * Hands out the View stored in a ChangePhoneModule by calling provideChangePhoneView on every
 * get(). It fails with a NullPointerException carrying the @Provides message if the module was
 * built with a null view.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.ChangePhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhoneModule_ProvideChangePhoneViewFactory implements Factory<ChangePhoneContract.View> {
  private final ChangePhoneModule module;

  public ChangePhoneModule_ProvideChangePhoneViewFactory(ChangePhoneModule module) {
    this.module = module;
  }

  @Override
  public ChangePhoneContract.View get() {
    return provideInstance(module);
  }

  public static ChangePhoneContract.View provideInstance(ChangePhoneModule module) {
    return proxyProvideChangePhoneView(module);
  }

  public static ChangePhoneModule_ProvideChangePhoneViewFactory create(ChangePhoneModule module) {
    return new ChangePhoneModule_ProvideChangePhoneViewFactory(module);
  }

  /**
   * Static entry point that provideInstance also uses. It performs the null check, so both paths
   * enforce it.
   */
  public static ChangePhoneContract.View proxyProvideChangePhoneView(ChangePhoneModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChangePhoneView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
