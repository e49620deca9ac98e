/*
 * Sets the RxErrorHandler and VideoRecommendAdapter fields of an existing VideoRecommendPresenter.
 * The injector keeps one provider per field. On each injectMembers call it fetches a value from
 * each provider and passes it to the matching static setter, and the factory uses those setters
 * directly. The setters write package-access fields, which is why this class sits in the
 * presenter's package.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoRecommendPresenter_MembersInjector
    implements MembersInjector<VideoRecommendPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<VideoRecommendAdapter> mAdapterProvider;

  public VideoRecommendPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<VideoRecommendPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    return new VideoRecommendPresenter_MembersInjector(
        mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(VideoRecommendPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(VideoRecommendPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Whatever is passed, including null, is assigned as given; nothing here checks the value.
   */
  public static void injectMAdapter(VideoRecommendPresenter instance,
      VideoRecommendAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
