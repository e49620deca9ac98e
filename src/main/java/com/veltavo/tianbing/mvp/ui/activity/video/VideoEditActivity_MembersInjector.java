/*
 * Dagger members injector for VideoEditActivity. It holds the presenter provider; each
 * injectMembers call takes a presenter from it and hands it to the base activity's injector, which
 * sets mPresenter. create is its static factory.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;

import com.veltavo.tianbing.mvp.presenter.VideoEditPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoEditActivity_MembersInjector
		implements MembersInjector<VideoEditActivity> {
  private final Provider<VideoEditPresenter> mPresenterProvider;

  public VideoEditActivity_MembersInjector(Provider<VideoEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoEditActivity> create(
      Provider<VideoEditPresenter> mPresenterProvider) {
    return new VideoEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoEditActivity instance) {
    // Calls get for each injection; whether that returns a fresh presenter depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
