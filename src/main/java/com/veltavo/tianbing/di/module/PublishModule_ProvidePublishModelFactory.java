/*
 * Produces the publish screen's model for Dagger. It pulls a PublishModel from the provider and
 * passes it through PublishModule.providePublishModel, which returns it unchanged as the contract
 * type. get() and provideInstance() follow the same path, so each call asks the provider again. A
 * null result throws a NullPointerException instead of being passed on.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.PublishContract;
import com.veltavo.tianbing.mvp.model.PublishModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishModule_ProvidePublishModelFactory implements Factory<PublishContract.Model> {
  private final PublishModule module;

  private final Provider<PublishModel> modelProvider;

  public PublishModule_ProvidePublishModelFactory(PublishModule module,
      Provider<PublishModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PublishContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PublishContract.Model provideInstance(PublishModule module,
      Provider<PublishModel> modelProvider) {
    return proxyProvidePublishModel(module, modelProvider.get());
  }

  public static PublishModule_ProvidePublishModelFactory create(PublishModule module,
      Provider<PublishModel> modelProvider) {
    return new PublishModule_ProvidePublishModelFactory(module, modelProvider);
  }

  public static PublishContract.Model proxyProvidePublishModel(PublishModule instance,
      PublishModel model) {
    // The module method is not marked nullable, so a null is rejected here with the message below.
    return Preconditions.checkNotNull(instance.providePublishModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
