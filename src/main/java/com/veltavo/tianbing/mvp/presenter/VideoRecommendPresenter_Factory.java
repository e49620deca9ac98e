/*
 * Creates VideoRecommendPresenter objects in two steps. The constructor is called with the model
 * and view from their providers, and then mErrorHandler and mAdapter are set through the members
 * injector's static setters. The factory holds four providers and reads each once per get call.
 * create and the constructor only store them, and newVideoRecommendPresenter skips field injection
 * entirely.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.VideoRecommendContract;
import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoRecommendPresenter_Factory
    implements Factory<VideoRecommendPresenter> {
  private final Provider<VideoRecommendContract.Model> modelProvider;

  private final Provider<VideoRecommendContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<VideoRecommendAdapter> mAdapterProvider;

  public VideoRecommendPresenter_Factory(Provider<VideoRecommendContract.Model> modelProvider,
      Provider<VideoRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public VideoRecommendPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static VideoRecommendPresenter provideInstance(
      Provider<VideoRecommendContract.Model> modelProvider,
      Provider<VideoRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    // Construction precedes the two inject calls because they assign fields on this instance.
    // Skipping either call would leave that field null for pullSimilarData, which uses both.
    VideoRecommendPresenter instance =
        new VideoRecommendPresenter(modelProvider.get(), rootViewProvider.get());
    VideoRecommendPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VideoRecommendPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static VideoRecommendPresenter_Factory create(
      Provider<VideoRecommendContract.Model> modelProvider,
      Provider<VideoRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    return new VideoRecommendPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider,mAdapterProvider);
  }

  /**
   * Only the constructor runs, so the returned presenter has no error handler or adapter until
   * something injects them.
   */
  public static VideoRecommendPresenter newVideoRecommendPresenter(
      VideoRecommendContract.Model model, VideoRecommendContract.View rootView) {
    return new VideoRecommendPresenter(model, rootView);
  }
}
