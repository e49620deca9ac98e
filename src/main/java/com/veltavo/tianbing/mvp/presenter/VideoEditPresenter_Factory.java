/*
 * Creates VideoEditPresenter instances for Dagger. It constructs the presenter from the model and
 * the view, then sets its RxErrorHandler field through VideoEditPresenter_MembersInjector. get()
 * queries all three providers again on each call. newVideoEditPresenter leaves the field unset.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.VideoEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoEditPresenter_Factory implements Factory<VideoEditPresenter> {
  private final Provider<VideoEditContract.Model> modelProvider;

  private final Provider<VideoEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public VideoEditPresenter_Factory(Provider<VideoEditContract.Model> modelProvider,
      Provider<VideoEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public VideoEditPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * The constructor runs before the field setter, since the injector writes into an existing
   * instance.
   */
  public static VideoEditPresenter provideInstance(
      Provider<VideoEditContract.Model> modelProvider,
      Provider<VideoEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    VideoEditPresenter instance = new VideoEditPresenter(modelProvider.get(), rootViewProvider.get());
    VideoEditPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static VideoEditPresenter_Factory create(
      Provider<VideoEditContract.Model> modelProvider,
      Provider<VideoEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new VideoEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds the presenter without field injection, so mErrorHandler stays null unless the caller
   * sets it.
   */
  public static VideoEditPresenter newVideoEditPresenter(VideoEditContract.Model model,
      VideoEditContract.View rootView) {
    return new VideoEditPresenter(model, rootView);
  }
}
