/*
 * Fills a VideoRecommendFragment's injected fields from two providers kept by the constructor or
 * create. injectMembers first gets a presenter and hands it to the base fragment's injector so
 * mPresenter is set. It then gets an adapter and assigns it to the package-private mAdapter. Each
 * call asks both providers again, so sharing depends on the providers' scopes.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.VideoRecommendPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRecommendFragment_MembersInjector implements MembersInjector<VideoRecommendFragment> {
    private final Provider<VideoRecommendPresenter> mPresenterProvider;
    private final Provider<VideoRecommendAdapter> mAdapterProvider;

    public VideoRecommendFragment_MembersInjector(
            Provider<VideoRecommendPresenter> mPresenterProvider, Provider<VideoRecommendAdapter> mAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<VideoRecommendFragment> create(
            Provider<VideoRecommendPresenter> mPresenterProvider, Provider<VideoRecommendAdapter> mAdapterProvider) {
        return new VideoRecommendFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(VideoRecommendFragment instance) {
        // The presenter is set before the adapter, and both are taken from their providers on
        // every call.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get()); // 注入 Presenter

        injectMAdapter(instance, mAdapterProvider.get());
    }

    /**
     * Direct field write; it relies on mAdapter being package-private in the same package as this
     * class.
     */
    public static void injectMAdapter(VideoRecommendFragment instance, VideoRecommendAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }
}
