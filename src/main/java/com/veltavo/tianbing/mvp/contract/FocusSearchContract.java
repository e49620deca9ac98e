/*
 * Backs a followed-feed search fragment. The Model loads followed feed lists and marks feeds. The
 * View lends its activity, recycler view, refresh layout, adapter and fragment so results can be
 * bound in place.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.FocusSearchFragment;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface FocusSearchContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        Activity getActivity();

        RecyclerView getRecyclerView();

        RefreshLayout getRefreshLayout();

        FeedAdapter getAdapter();

        /**
         * The boolean tells the view whether this result came from a refresh or from a later page.
         */
        void loadFolloewFeedList(FeedEntity feedEntity, boolean isRegfresh);

        FocusSearchFragment getFragment();


    }

    interface Model extends IModel {
        Observable<FeedEntity> getFollowFeedList(RequestBody requestBody);

        //标记FEED
        Observable<BaseResponse> markFeed(RequestBody requestBody);
    }
}
