/*
 * Holds the view handed to its constructor and exposes it, along with a new empty
 * DetailsContentEntity list, a FeedContentAdapter built over that list with the view's comment
 * listener, and DetailsItemModel as the contract model, all fragment-scoped.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DetailsItemContract;
import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.model.DetailsItemModel;
import com.veltavo.tianbing.mvp.ui.adapter.FeedContentAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class DetailsItemModule {

  private DetailsItemContract.View view;

  /**
   * 构建DetailsItemModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public DetailsItemModule(DetailsItemContract.View view) {
    this.view = view;
  }

  @FragmentScope
  @Provides
  DetailsItemContract.View provideDetailsItemView() {
    return this.view;
  }

  @FragmentScope
  @Provides
  ArrayList<DetailsContentEntity> provideFeedContentList() {
    return new ArrayList<>();
  }

  @FragmentScope
  @Provides
  FeedContentAdapter provideContentAdapter(ArrayList<DetailsContentEntity> detailsData) {
    // Reads the stored view here, so a null view fails with NullPointerException before the
    // adapter exists.
    return new FeedContentAdapter(detailsData, view.getCommentListener());
  }

  @FragmentScope
  @Provides
  DetailsItemContract.Model provideDetailsItemModel(DetailsItemModel model) {
    return model;
  }

}
