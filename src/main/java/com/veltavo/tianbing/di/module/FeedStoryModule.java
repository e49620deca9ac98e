/*
 * Activity-scoped module for a feed story screen that exposes its constructor's view, a
 * DetailsViewPagerAdapter built on the support fragment manager of the view's activity, and
 * FeedStoryModel as the contract model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.FeedStoryContract;
import com.veltavo.tianbing.mvp.model.FeedStoryModel;
import com.veltavo.tianbing.mvp.ui.adapter.DetailsViewPagerAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedStoryModule {
  private FeedStoryContract.View view;

  /**
   * 构建FeedStoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public FeedStoryModule(FeedStoryContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  FeedStoryContract.View provideFeedStoryView() {
    return this.view;
  }

  @ActivityScope
  @Provides
  DetailsViewPagerAdapter provideDetailsViewPagerAdapter() {
    // The view and its activity must be non-null when the adapter is first requested, otherwise
    // this line throws NullPointerException.
    return new DetailsViewPagerAdapter(view.getActivity().getSupportFragmentManager());
  }

  @ActivityScope
  @Provides
  FeedStoryContract.Model provideFeedStoryModel(FeedStoryModel model) {
    return model;
  }
}
