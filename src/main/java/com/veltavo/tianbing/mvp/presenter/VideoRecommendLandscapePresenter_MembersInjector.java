/*
 * Fills the two field-injected members of an already constructed VideoRecommendLandscapePresenter:
 * its RxErrorHandler and its VideoRecommendAdapter. injectMembers reads each provider once per
 * call and delegates to the static setters, which the factory also calls directly. Direct
 * assignment works because the target fields have package access and this class shares their
 * package.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoRecommendLandscapePresenter_MembersInjector
    implements MembersInjector<VideoRecommendLandscapePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<VideoRecommendAdapter> mAdapterProvider;

  public VideoRecommendLandscapePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<VideoRecommendLandscapePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    return new VideoRecommendLandscapePresenter_MembersInjector(
        mErrorHandlerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(VideoRecommendLandscapePresenter instance) {
    // Both providers are read on every call, error handler first, so repeated injection overwrites
    // whatever the fields held before.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(VideoRecommendLandscapePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(VideoRecommendLandscapePresenter instance,
      VideoRecommendAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
