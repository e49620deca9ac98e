/*
 * Binds the lottery list screen's dependencies at activity scope. It provides the view given at
 * construction, an empty feed list, a FeedAdapter built on that list, and LotteryListModel as the
 * contract Model. It repeats HomePageModule's feed wiring under a different scope.
 */
package com.veltavo.tianbing.di.module;

import com.veltavo.tianbing.mvp.contract.LotteryListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.model.LotteryListModel;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class LotteryListModule {

    private LotteryListContract.View view;

    /**
     * 构建LotteryListModule时，将View的实现类传进来，这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LotteryListModule(LotteryListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LotteryListContract.View provideLotteryListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ArrayList<FeedEntity.ListsBean> provideList(){
        // Starts empty. Under the scope, the component keeps one list and passes that same
        // instance to provideFeedAdapter.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    FeedAdapter provideFeedAdapter(ArrayList<FeedEntity.ListsBean> data ){
        return new FeedAdapter(data);
    }

    @ActivityScope
    @Provides
    LotteryListContract.Model provideLotteryListModel(LotteryListModel model) {
        return model;
    }
}
