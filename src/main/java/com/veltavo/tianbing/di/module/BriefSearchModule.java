/*
 * Dagger module for the brief-search fragment: it provides the View given to its constructor,
 * creates an empty list of FeedEntity.ListsBean, and builds a FeedAdapter around that list. It
 * also binds BriefSearchModel as the Model, and every binding is in fragment scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.BriefSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.model.BriefSearchModel;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class BriefSearchModule {
  private BriefSearchContract.View view;

  /**
   * 构建BriefSearchModule时, 将View的实现类传进来,这样就可以提供View的实现类给Presenter
   *
   * @param view
   */
  public BriefSearchModule(BriefSearchContract.View view) {
    this.view = view;
  }

  @FragmentScope
  @Provides
  BriefSearchContract.View provideBriefSearchView() {
    return this.view;
  }

  /**
   * The list starts empty. Because it is fragment-scoped, the same list instance is injected into
   * the adapter and anywhere else it is requested within one component.
   */
  @FragmentScope
  @Provides
  ArrayList<FeedEntity.ListsBean> provideBriefSearchAdapterData() {
    return new ArrayList<>();
  }

  @FragmentScope
  @Provides
  FeedAdapter provideBriefSearchAdapter(ArrayList<FeedEntity.ListsBean> data) {
    return new FeedAdapter(data);
  }

  @FragmentScope
  @Provides
  BriefSearchContract.Model provideBriefSearchModel(BriefSearchModel model) {
    return model;
  }
}
