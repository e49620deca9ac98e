/*
 * Dagger members injector for AudioPlayActivity: it holds a provider of AudioPlayPresenter and, on
 * each injectMembers call, assigns one presenter from it to the activity's mPresenter through the
 * base activity's injector.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import com.veltavo.tianbing.media.mvp.presenter.AudioPlayPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayActivity_MembersInjector
    implements MembersInjector<AudioPlayActivity> {
  private final Provider<AudioPlayPresenter> mPresenterProvider;

  public AudioPlayActivity_MembersInjector(Provider<AudioPlayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The static factory and the constructor only store the provider; nothing is fetched until
   * injection.
   */
  public static MembersInjector<AudioPlayActivity> create(
      Provider<AudioPlayPresenter> mPresenterProvider) {
    return new AudioPlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AudioPlayActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
