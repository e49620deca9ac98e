/*
 * Builds VideoHistoryPresenter for dependency injection from four providers. The model and view go
 * through the constructor, then the error handler and adapter are set through the static field
 * setters of VideoHistoryPresenter_MembersInjector. get() delegates to provideInstance, which
 * calls every provider again, so each get() yields a new presenter with whatever instances those
 * providers hand out.
 */
package com.veltavo.tianbing.history.mvp.presenter;

import com.veltavo.tianbing.history.mvp.contract.VideoHistoryContract;
import com.veltavo.tianbing.history.mvp.ui.adapter.VideoHistoryAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoHistoryPresenter_Factory implements Factory<VideoHistoryPresenter> {
  private final Provider<VideoHistoryContract.Model> modelProvider;

  private final Provider<VideoHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<VideoHistoryAdapter> mVideoHistoryAdapterProvider;

  public VideoHistoryPresenter_Factory(
      Provider<VideoHistoryContract.Model> modelProvider,
      Provider<VideoHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoHistoryAdapter> mVideoHistoryAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mVideoHistoryAdapterProvider = mVideoHistoryAdapterProvider;
  }

  @Override
  public VideoHistoryPresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mVideoHistoryAdapterProvider);
  }

  public static VideoHistoryPresenter provideInstance(
      Provider<VideoHistoryContract.Model> modelProvider,
      Provider<VideoHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoHistoryAdapter> mVideoHistoryAdapterProvider) {
    VideoHistoryPresenter instance =
        new VideoHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection must follow construction, because the fields are set on the finished
    // instance. The presenter's constructor therefore cannot use mErrorHandler or
    // mVideoHistoryAdapter.
    VideoHistoryPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    VideoHistoryPresenter_MembersInjector.injectMVideoHistoryAdapter(
        instance, mVideoHistoryAdapterProvider.get());
    return instance;
  }

  public static VideoHistoryPresenter_Factory create(
      Provider<VideoHistoryContract.Model> modelProvider,
      Provider<VideoHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoHistoryAdapter> mVideoHistoryAdapterProvider) {
    return new VideoHistoryPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mVideoHistoryAdapterProvider);
  }

  /**
   * Builds a presenter with only model and view. mErrorHandler and mVideoHistoryAdapter stay null
   * until set through VideoHistoryPresenter_MembersInjector.
   */
  public static VideoHistoryPresenter newVideoHistoryPresenter(
      VideoHistoryContract.Model model, VideoHistoryContract.View rootView) {
    return new VideoHistoryPresenter(model, rootView);
  }
}
