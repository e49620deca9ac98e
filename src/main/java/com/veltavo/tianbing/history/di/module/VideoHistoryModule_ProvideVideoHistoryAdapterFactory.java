/*
 * Builds the VideoHistoryAdapter through VideoHistoryModule.provideVideoHistoryAdapter, giving it
 * the list from dataProvider. get delegates to provideInstance, which pulls the list first. It
 * then hands the module and the list to proxyProvideVideoHistoryAdapter, where a null adapter is
 * rejected.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.history.mvp.ui.adapter.VideoHistoryAdapter;
import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class VideoHistoryModule_ProvideVideoHistoryAdapterFactory
        implements Factory<VideoHistoryAdapter> {
    private final VideoHistoryModule module;

    /**
     * Source of the adapter's backing list, queried once for each adapter built.
     */
    private final Provider<ArrayList<FeedEntity.ListsBean>> dataProvider;

    public VideoHistoryModule_ProvideVideoHistoryAdapterFactory(
            VideoHistoryModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public VideoHistoryAdapter get() {
        return provideInstance(module, dataProvider);
    }

    public static VideoHistoryAdapter provideInstance(
            VideoHistoryModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
        // The list is fetched before the module call, so a failure in dataProvider surfaces before
        // any adapter is made.
        return proxyProvideVideoHistoryAdapter(module, dataProvider.get());
    }

    public static VideoHistoryModule_ProvideVideoHistoryAdapterFactory create(
            VideoHistoryModule module, Provider<ArrayList<FeedEntity.ListsBean>> dataProvider) {
        return new VideoHistoryModule_ProvideVideoHistoryAdapterFactory(module, dataProvider);
    }

    public static VideoHistoryAdapter proxyProvideVideoHistoryAdapter(
            VideoHistoryModule instance, ArrayList<FeedEntity.ListsBean> data) {
        // A null adapter from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideVideoHistoryAdapter(data),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
