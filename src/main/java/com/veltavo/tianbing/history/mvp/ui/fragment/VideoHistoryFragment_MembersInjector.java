/*
 * Dagger members injector that fills a VideoHistoryFragment's presenter and adapter from two
 * providers. injectMembers first sets the presenter through the base fragment's injector, then
 * writes the adapter field. Each provider's get decides whether a new or a scoped instance is
 * handed over.
 */
package com.veltavo.tianbing.history.mvp.ui.fragment;

import com.veltavo.tianbing.history.mvp.presenter.VideoHistoryPresenter;
import com.veltavo.tianbing.history.mvp.ui.adapter.VideoHistoryAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoHistoryFragment_MembersInjector
    implements MembersInjector<VideoHistoryFragment> {
  private final Provider<VideoHistoryPresenter> mPresenterProvider;
  private final Provider<VideoHistoryAdapter> mVideoHistoryAdapterProvider;

  public VideoHistoryFragment_MembersInjector(
      Provider<VideoHistoryPresenter> mPresenterProvider,
      Provider<VideoHistoryAdapter> mVideoHistoryAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mVideoHistoryAdapterProvider = mVideoHistoryAdapterProvider;
  }

  public static MembersInjector<VideoHistoryFragment> create(
      Provider<VideoHistoryPresenter> mPresenterProvider,
      Provider<VideoHistoryAdapter> mVideoHistoryAdapterProvider) {
    return new VideoHistoryFragment_MembersInjector(mPresenterProvider, mVideoHistoryAdapterProvider);
  }

  @Override
  public void injectMembers(VideoHistoryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMVideoHistoryAdapter(instance, mVideoHistoryAdapterProvider.get());
  }

  public static void injectMVideoHistoryAdapter(
      VideoHistoryFragment instance, VideoHistoryAdapter mVideoHistoryAdapter) {
    // Writes the field directly, so mVideoHistoryAdapter must stay non-private and in this
    // package.
    instance.mVideoHistoryAdapter = mVideoHistoryAdapter;
  }
}
