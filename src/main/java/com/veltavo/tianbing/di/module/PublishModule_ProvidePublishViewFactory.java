/*
 * Hands Dagger the publish view stored in PublishModule. The factory keeps no state beyond the
 * module, and get() reads the module's field on every call.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PublishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishModule_ProvidePublishViewFactory implements Factory<PublishContract.View> {
  private final PublishModule module;

  public PublishModule_ProvidePublishViewFactory(PublishModule module) {
    this.module = module;
  }

  @Override
  public PublishContract.View get() {
    return provideInstance(module);
  }

  public static PublishContract.View provideInstance(PublishModule module) {
    return proxyProvidePublishView(module);
  }

  public static PublishModule_ProvidePublishViewFactory create(PublishModule module) {
    return new PublishModule_ProvidePublishViewFactory(module);
  }

  public static PublishContract.View proxyProvidePublishView(PublishModule instance) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below instead of injecting null.
    return Preconditions.checkNotNull(instance.providePublishView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
