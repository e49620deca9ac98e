/*
 * Builds VideoRecommendLandscapePresenter instances from four providers. The model and view go to
 * the constructor, and then the error handler and adapter are set on the new object through the
 * members injector's static setters. The constructor and create only store the providers. get
 * delegates to provideInstance with the stored ones, and newVideoRecommendLandscapePresenter runs
 * the constructor alone.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.VideoRecommendLandscapeContract;
import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoRecommendLandscapePresenter_Factory
    implements Factory<VideoRecommendLandscapePresenter> {
  private final Provider<VideoRecommendLandscapeContract.Model> modelProvider;

  private final Provider<VideoRecommendLandscapeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<VideoRecommendAdapter> mAdapterProvider;

  public VideoRecommendLandscapePresenter_Factory(
      Provider<VideoRecommendLandscapeContract.Model> modelProvider,
      Provider<VideoRecommendLandscapeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public VideoRecommendLandscapePresenter get() {
    return provideInstance(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  public static VideoRecommendLandscapePresenter provideInstance(
      Provider<VideoRecommendLandscapeContract.Model> modelProvider,
      Provider<VideoRecommendLandscapeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    // The presenter must exist before its fields can be assigned, so construction comes first.
    // Dropping either inject call below would leave that field null, and pullSimilarData uses
    // both.
    VideoRecommendLandscapePresenter instance =
        new VideoRecommendLandscapePresenter(modelProvider.get(), rootViewProvider.get());
    VideoRecommendLandscapePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    VideoRecommendLandscapePresenter_MembersInjector.injectMAdapter(
        instance, mAdapterProvider.get());
    return instance;
  }

  public static VideoRecommendLandscapePresenter_Factory create(
      Provider<VideoRecommendLandscapeContract.Model> modelProvider,
      Provider<VideoRecommendLandscapeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<VideoRecommendAdapter> mAdapterProvider) {
    return new VideoRecommendLandscapePresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider);
  }

  /**
   * Only the constructor runs here, so mErrorHandler and mAdapter stay null until a caller injects
   * them.
   */
  public static VideoRecommendLandscapePresenter newVideoRecommendLandscapePresenter(
      VideoRecommendLandscapeContract.Model model, VideoRecommendLandscapeContract.View rootView) {
    return new VideoRecommendLandscapePresenter(model, rootView);
  }
}
