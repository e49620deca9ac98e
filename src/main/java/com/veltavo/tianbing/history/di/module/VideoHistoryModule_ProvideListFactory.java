/*
 * Supplies the ArrayList of FeedEntity.ListsBean that VideoHistoryModule.provideList returns, as a
 * Dagger Factory. get, provideInstance and proxyProvideList form one chain that ends in that
 * module call.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class VideoHistoryModule_ProvideListFactory implements Factory<ArrayList<FeedEntity.ListsBean>> {
    /**
     * The factory keeps no list of its own, so each get call goes back to the module.
     */
    private final VideoHistoryModule module;

    public VideoHistoryModule_ProvideListFactory(VideoHistoryModule module) {
        this.module = module;
    }

    @Override
    public ArrayList<FeedEntity.ListsBean> get() {
        return provideInstance(module);
    }

    public static ArrayList<FeedEntity.ListsBean> provideInstance(VideoHistoryModule module) {
        return proxyProvideList(module);
    }

    public static VideoHistoryModule_ProvideListFactory create(VideoHistoryModule module) {
        return new VideoHistoryModule_ProvideListFactory(module);
    }

    /**
     * A null list is rejected with a NullPointerException carrying this message, so dependents
     * never receive null.
     */
    public static ArrayList<FeedEntity.ListsBean> proxyProvideList(VideoHistoryModule instance) {
        return Preconditions.checkNotNull(
                instance.provideList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
