/*
 * Fills the injected fields of PhotoPreviewActivity from three providers. injectMembers takes the
 * presenter first, through the base activity's injector, and then the bottom and top layout
 * managers. Each call to injectMembers asks every provider for an instance. The static helpers
 * assign the activity's fields directly, so those fields cannot be private.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.presenter.PhotoPreviewPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPreviewActivity_MembersInjector implements MembersInjector<PhotoPreviewActivity> {
  private final Provider<PhotoPreviewPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mBottomLayoutManagerProvider;

  private final Provider<LinearLayoutManager> mTopLayoutManagerProvider;

  /**
   * Keeps the three providers; nothing is fetched until injectMembers runs.
   */
  public PhotoPreviewActivity_MembersInjector(
      Provider<PhotoPreviewPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mBottomLayoutManagerProvider,
      Provider<LinearLayoutManager> mTopLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBottomLayoutManagerProvider = mBottomLayoutManagerProvider;
    this.mTopLayoutManagerProvider = mTopLayoutManagerProvider;
  }

  public static MembersInjector<PhotoPreviewActivity> create(
      Provider<PhotoPreviewPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mBottomLayoutManagerProvider,
      Provider<LinearLayoutManager> mTopLayoutManagerProvider) {
    return new PhotoPreviewActivity_MembersInjector(
        mPresenterProvider, mBottomLayoutManagerProvider, mTopLayoutManagerProvider);
  }

  @Override
  public void injectMembers(PhotoPreviewActivity instance) {
    // The presenter field belongs to the base activity, so its own injector sets it.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMBottomLayoutManager(instance, mBottomLayoutManagerProvider.get());
    injectMTopLayoutManager(instance, mTopLayoutManagerProvider.get());
  }

  /**
   * Sets the bottom strip's layout manager.
   */
  public static void injectMBottomLayoutManager(
      PhotoPreviewActivity instance, RecyclerView.LayoutManager mBottomLayoutManager) {
    instance.mBottomLayoutManager = mBottomLayoutManager;
  }

  /**
   * Sets the top list's layout manager, which moveToPosition also uses to start smooth scrolls.
   */
  public static void injectMTopLayoutManager(
      PhotoPreviewActivity instance, LinearLayoutManager mTopLayoutManager) {
    instance.mTopLayoutManager = mTopLayoutManager;
  }
}
