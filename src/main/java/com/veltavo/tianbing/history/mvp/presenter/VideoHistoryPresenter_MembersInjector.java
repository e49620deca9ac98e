/*
 * Fills the presenter's two @Inject fields, the error handler and the adapter, on an already built
 * instance. injectMembers takes fresh values from the stored providers, while the static inject
 * methods assign given values directly, as VideoHistoryPresenter_Factory does. These direct
 * assignments need the fields to be non-private and this class to share the presenter's package.
 */
package com.veltavo.tianbing.history.mvp.presenter;

import com.veltavo.tianbing.history.mvp.ui.adapter.VideoHistoryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoHistoryPresenter_MembersInjector
    implements MembersInjector<VideoHistoryPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<VideoHistoryAdapter> mVideoHistoryAdapterProvider;

  public VideoHistoryPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoHistoryAdapter> mVideoHistoryAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mVideoHistoryAdapterProvider = mVideoHistoryAdapterProvider;
  }

  public static MembersInjector<VideoHistoryPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoHistoryAdapter> mVideoHistoryAdapterProvider) {
    return new VideoHistoryPresenter_MembersInjector(
        mErrorHandlerProvider, mVideoHistoryAdapterProvider);
  }

  @Override
  public void injectMembers(VideoHistoryPresenter instance) {
    // Sets the error handler first and then the adapter. Each provider is called once per
    // injectMembers call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMVideoHistoryAdapter(instance, mVideoHistoryAdapterProvider.get());
  }

  public static void injectMErrorHandler(
      VideoHistoryPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMVideoHistoryAdapter(
      VideoHistoryPresenter instance, VideoHistoryAdapter mVideoHistoryAdapter) {
    instance.mVideoHistoryAdapter = mVideoHistoryAdapter;
  }
}
