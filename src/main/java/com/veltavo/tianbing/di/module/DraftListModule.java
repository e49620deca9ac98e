/*
 * Fragment-scoped module for a draft list screen: it exposes the constructor's view, a new empty
 * list of FeedEntity.ListsBean, a DraftAdapter built over that list, and DraftListModel as the
 * contract model.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.DraftListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.model.DraftListModel;
import com.veltavo.tianbing.mvp.ui.adapter.DraftAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class DraftListModule {
  private DraftListContract.View view;

  /**
   * 构建DraftListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public DraftListModule(DraftListContract.View view) {
    this.view = view;
  }

  @FragmentScope
  @Provides
  DraftListContract.View provideDraftListView() {
    return this.view;
  }

  @FragmentScope
  @Provides
  ArrayList<FeedEntity.ListsBean> provideDraftAdapterData() {
    return new ArrayList<>();
  }

  @FragmentScope
  @Provides
  DraftAdapter provideDraftAdapter(ArrayList<FeedEntity.ListsBean> data) {
    // Unlike the adapter in DetailsItemModule, this one does not read the stored view, so it needs
    // only the list.
    return new DraftAdapter(data);
  }

  @FragmentScope
  @Provides
  DraftListContract.Model provideDraftListModel(DraftListModel model) {
    return model;
  }
}
