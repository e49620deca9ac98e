/*
 * Supplies a VideoRecommendLandscapeFragment with its presenter and its adapter from two
 * providers. injectMembers fetches a fresh value from each provider on every call and assigns the
 * presenter through the base fragment's injector, then the adapter. create and the constructor
 * only store the providers; nothing is fetched until injection.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.VideoRecommendLandscapePresenter;
import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRecommendLandscapeFragment_MembersInjector
    implements MembersInjector<VideoRecommendLandscapeFragment> {
  private final Provider<VideoRecommendLandscapePresenter> mPresenterProvider;

  private final Provider<VideoRecommendAdapter> mAdapterProvider;

  public VideoRecommendLandscapeFragment_MembersInjector(
      Provider<VideoRecommendLandscapePresenter> mPresenterProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<VideoRecommendLandscapeFragment> create(
      Provider<VideoRecommendLandscapePresenter> mPresenterProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    return new VideoRecommendLandscapeFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(VideoRecommendLandscapeFragment instance) {
    // The presenter goes through the base fragment's injector because mPresenter is declared on
    // BaseFragment, not on this fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the package-private field directly, so callers can inject an adapter without a
   * provider.
   */
  public static void injectMAdapter(VideoRecommendLandscapeFragment instance,
      VideoRecommendAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
