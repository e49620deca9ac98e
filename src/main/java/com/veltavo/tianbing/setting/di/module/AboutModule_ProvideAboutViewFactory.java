/*
 * Dagger Factory that supplies the AboutContract.View held by an AboutModule; it needs no other
 * dependency, so get() only forwards the module through provideInstance to the null-checked proxy.
 */
package com.veltavo.tianbing.setting.di.module;

import com.veltavo.tianbing.setting.mvp.contract.AboutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideAboutViewFactory implements Factory<AboutContract.View> {
  private final AboutModule module;

  public AboutModule_ProvideAboutViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutContract.View get() {
    return provideInstance(module);
  }

  public static AboutContract.View provideInstance(AboutModule module) {
    return proxyProvideAboutView(module);
  }

  public static AboutModule_ProvideAboutViewFactory create(AboutModule module) {
    return new AboutModule_ProvideAboutViewFactory(module);
  }

  /**
   * A null view from provideAboutView fails here with NullPointerException instead of reaching an
   * injectee.
   */
  public static AboutContract.View proxyProvideAboutView(AboutModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAboutView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
