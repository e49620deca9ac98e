/*
 * Hands out the VideoHistoryContract.View that VideoHistoryModule.provideVideoHistoryView returns.
 * get goes through provideInstance to proxyProvideVideoHistoryView, which makes the module call.
 */
package com.veltavo.tianbing.history.di.module;

import com.veltavo.tianbing.history.mvp.contract.VideoHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoHistoryModule_ProvideVideoHistoryViewFactory implements Factory<VideoHistoryContract.View> {
    /**
     * No other dependency is needed, because the view comes from the module alone.
     */
    private final VideoHistoryModule module;

    public VideoHistoryModule_ProvideVideoHistoryViewFactory(VideoHistoryModule module) {
        this.module = module;
    }

    @Override
    public VideoHistoryContract.View get() {
        return provideInstance(module);
    }

    public static VideoHistoryContract.View provideInstance(VideoHistoryModule module) {
        return proxyProvideVideoHistoryView(module);
    }

    public static VideoHistoryModule_ProvideVideoHistoryViewFactory create(VideoHistoryModule module) {
        return new VideoHistoryModule_ProvideVideoHistoryViewFactory(module);
    }

    public static VideoHistoryContract.View proxyProvideVideoHistoryView(VideoHistoryModule instance) {
        // A null view stops injection here with a NullPointerException that names the
        // non-@Nullable rule.
        return Preconditions.checkNotNull(
                instance.provideVideoHistoryView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
