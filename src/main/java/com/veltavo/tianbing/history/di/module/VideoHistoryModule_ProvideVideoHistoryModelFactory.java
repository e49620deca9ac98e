/*
 * Exposes a VideoHistoryModel as the VideoHistoryContract.Model interface by passing the instance
 * from modelProvider through VideoHistoryModule.provideVideoHistoryModel. get runs
 * provideInstance, which obtains the concrete model and forwards it, with the module, to
 * proxyProvideVideoHistoryModel. That method is the only place the null check happens.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.history.mvp.contract.VideoHistoryContract;
import com.veltavo.tianbing.history.mvp.model.VideoHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoHistoryModule_ProvideVideoHistoryModelFactory implements Factory<VideoHistoryContract.Model> {
    private final VideoHistoryModule module;

    /**
     * Supplies the concrete model; VideoHistoryModel_Factory fits this type and builds a model
     * with its injected fields already set.
     */
    private final Provider<VideoHistoryModel> modelProvider;

    public VideoHistoryModule_ProvideVideoHistoryModelFactory(
            VideoHistoryModule module, Provider<VideoHistoryModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public VideoHistoryContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static VideoHistoryContract.Model provideInstance(
            VideoHistoryModule module, Provider<VideoHistoryModel> modelProvider) {
        return proxyProvideVideoHistoryModel(module, modelProvider.get());
    }

    public static VideoHistoryModule_ProvideVideoHistoryModelFactory create(
            VideoHistoryModule module, Provider<VideoHistoryModel> modelProvider) {
        return new VideoHistoryModule_ProvideVideoHistoryModelFactory(module, modelProvider);
    }

    public static VideoHistoryContract.Model proxyProvideVideoHistoryModel(
            VideoHistoryModule instance, VideoHistoryModel model) {
        // The module must return a non-null model, or a NullPointerException with this message is
        // thrown.
        return Preconditions.checkNotNull(
                instance.provideVideoHistoryModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
