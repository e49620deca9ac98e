/*
 * Supplies the VerifyCodeLoginContract.View that VerifyCodeLoginModule received in its
 * constructor. get(), provideInstance and the proxy method form one chain, and the only state kept
 * is the module reference.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.VerifyCodeLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyCodeLoginModule_ProvideVerifyCodeLoginViewFactory implements Factory<VerifyCodeLoginContract.View> {
  private final VerifyCodeLoginModule module;

  public VerifyCodeLoginModule_ProvideVerifyCodeLoginViewFactory(VerifyCodeLoginModule module) {
    this.module = module;
  }

  @Override
  public VerifyCodeLoginContract.View get() {
    return provideInstance(module);
  }

  public static VerifyCodeLoginContract.View provideInstance(VerifyCodeLoginModule module) {
    return proxyProvideVerifyCodeLoginView(module);
  }

  public static VerifyCodeLoginModule_ProvideVerifyCodeLoginViewFactory create(
      VerifyCodeLoginModule module) {
    return new VerifyCodeLoginModule_ProvideVerifyCodeLoginViewFactory(module);
  }

  public static VerifyCodeLoginContract.View proxyProvideVerifyCodeLoginView(
      VerifyCodeLoginModule instance) {
    // If the module holds a null view, every request throws a NullPointerException with this
    // message instead of handing null to the injectee.
    return Preconditions.checkNotNull(
        instance.provideVerifyCodeLoginView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
