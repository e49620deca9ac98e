/*
 * Contract for the feed list of one tag in TagItemListFragment: the Model loads feeds or tag
 * users, follows users and marks feeds, and the View gets each page plus follow and like updates
 * and exposes its adapter, refresh layout and list.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.FeedAndUserEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.TagUserEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.TagItemListFragment;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : TagItemList-分类列表
 * </pre>
 */
public interface TagItemListContract {
    interface View extends IView {
        void setEmptyView();

        FeedAdapter getFeedAdapter();
        SmartRefreshLayout getRefreshLayout();
        RecyclerView getRecyclerView();
        TagItemListFragment getFragment();

        /**
         * isLoadMore separates a further page from a fresh one; getFeed takes the same flag.
         */
        void getFeedAndUser(FeedAndUserEntity entity, boolean isLoadMore);
        void getFeed(FeedEntity entity, boolean isLoadMore);

        void onFocusResult(String userId, int display);
        /**
         * Identifies the item by adapter position, with isHasLike given as an int state rather
         * than a boolean.
         */
        void onLikeCountChanged(int position, int isHasLike);
    }

    interface Model extends IModel {
        Observable<FeedEntity> getFeedList(RequestBody params);

        Observable<TagUserEntity> getTagUserList(RequestBody params);

        Observable<FollowResultEntity> doFocusAction(RequestBody params, String isCheckFamous);

        Observable<BaseResponse> markFeed(RequestBody params);
    }
}
