/*
 * Supplies the SimpleProfileContract.View binding by returning whatever provideSimpleProfileView
 * on the held SimpleProfileModule yields. get() and the static provideInstance both go through
 * proxyProvideSimpleProfileView. create() builds the factory around a single module instance,
 * which every get() then reuses.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.SimpleProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleProfileModule_ProvideSimpleProfileViewFactory implements Factory<SimpleProfileContract.View> {
  private final SimpleProfileModule module;

  public SimpleProfileModule_ProvideSimpleProfileViewFactory(SimpleProfileModule module) {
    this.module = module;
  }

  @Override
  public SimpleProfileContract.View get() {
    return provideInstance(module);
  }

  public static SimpleProfileContract.View provideInstance(SimpleProfileModule module) {
    return proxyProvideSimpleProfileView(module);
  }

  public static SimpleProfileModule_ProvideSimpleProfileViewFactory create(
      SimpleProfileModule module) {
    return new SimpleProfileModule_ProvideSimpleProfileViewFactory(module);
  }

  public static SimpleProfileContract.View proxyProvideSimpleProfileView(
      SimpleProfileModule instance) {
    // A null view surfaces here as a NullPointerException rather than at the injection site that
    // asked for the view.
    return Preconditions.checkNotNull(instance.provideSimpleProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
