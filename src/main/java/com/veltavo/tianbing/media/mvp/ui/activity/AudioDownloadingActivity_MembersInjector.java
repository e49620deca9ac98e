/*
 * Dagger members injector for AudioDownloadingActivity; create wraps a presenter provider, and
 * injectMembers sets the activity's mPresenter from it through the base activity's injector.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import com.veltavo.tianbing.media.mvp.presenter.AudioDownloadingPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioDownloadingActivity_MembersInjector
    implements MembersInjector<AudioDownloadingActivity> {
  private final Provider<AudioDownloadingPresenter> mPresenterProvider;

  public AudioDownloadingActivity_MembersInjector(
      Provider<AudioDownloadingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AudioDownloadingActivity> create(
      Provider<AudioDownloadingPresenter> mPresenterProvider) {
    return new AudioDownloadingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AudioDownloadingActivity instance) {
    // Each call takes a fresh get() from the provider, so instance sharing follows the provider's
    // scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
