/*
 * Dagger members injector for AudioDownloadActivity: create wraps a presenter provider, and
 * injectMembers takes one presenter from it and stores it as the activity's mPresenter through the
 * base activity's injector.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import com.veltavo.tianbing.media.mvp.presenter.AudioDownloadPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioDownloadActivity_MembersInjector
    implements MembersInjector<AudioDownloadActivity> {
  private final Provider<AudioDownloadPresenter> mPresenterProvider;

  public AudioDownloadActivity_MembersInjector(Provider<AudioDownloadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AudioDownloadActivity> create(
      Provider<AudioDownloadPresenter> mPresenterProvider) {
    return new AudioDownloadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AudioDownloadActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
