/*
 * Dagger members injector for PhotoCoverActivity that holds the presenter provider. injectMembers
 * asks the provider for a presenter on each call and stores it through the base activity's
 * injector.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import com.veltavo.tianbing.mvp.presenter.PhotoCoverPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoCoverActivity_MembersInjector implements MembersInjector<PhotoCoverActivity> {
    private final Provider<PhotoCoverPresenter> mPresenterProvider;

    public PhotoCoverActivity_MembersInjector(
            Provider<PhotoCoverPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PhotoCoverActivity> create(
            Provider<PhotoCoverPresenter> mPresenterProvider) {
        return new PhotoCoverActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PhotoCoverActivity instance) {
        // Each call asks the provider for a presenter, so scoping decides whether the same
        // instance is reused.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
