/*
 * Gives feed screens default item actions. Marking sends a like or dislike request and updates the
 * row on success, user and tag taps open their activities, and follow and lottery taps do nothing.
 * The class is abstract, leaving commentEvent and detailsEvent to subclasses.
 */
package com.veltavo.tianbing.app.utils.feed.i;

import android.app.Activity;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.TagItemListActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class SimpleFeedItemClickListener implements IFeedItemClickListener {
    /**
     * Set while a mark request is in flight so that further taps are ignored; it is cleared in
     * both onNext and onError.
     */
    private boolean isMarking;

    @Override
    public void likeEvent(Activity activity, FeedAdapter mAdapter, String feedid, int marked, int type, int position, String source) {
        if (isMarking) {
            return;
        }
        isMarking = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("feedid", feedid);
        // Sends the opposite of the current state: marked 0 asks for like, and any other value
        // asks for dislike.
        params.put("type", marked == 0 ? "like" : "dislike");
        params.put("source", source);
        //          参数：参数名 类型 必填 说明
        //        feedid string Y feedid
        //        type   string Y 取值：like dislike
        //        source string Y
        ArmsUtils.obtainAppComponentFromContext(activity)
                .repositoryManager()
                .obtainRetrofitService(FeedService.class)
                .requestMark(GlobalUtils.generateJson(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>
                        (ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()
                        ) {
                    @Override
                    public void onNext(BaseResponse response) {
                        isMarking = false;
                        // Reads the row at position when the response arrives, so the adapter data
                        // must still hold the same item at that position.
                        FeedEntity.ListsBean.InteractBean interactBean = mAdapter.getData().get(position).getInteract();
                        // Flips the state and moves the count with it: marked 0 with
                        // favorite_count 10 becomes marked 1 with 11, and marked 1 with 11 becomes
                        // 0 with 10.
                        interactBean.setMarked(marked == 0 ? 1 : 0);
                        int i = marked == 0 ? 1 : -1;
                        interactBean.setFavorite_count(interactBean.getFavorite_count() + i);
                        // Hands the updated item back to the adapter at the same position.
                        mAdapter.setDataPayloads(position, mAdapter.getData().get(position), "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to the app's error handler, and the
                        // flag is then cleared so the user can retry.
                        super.onError(t);
                        isMarking = false;
                    }
                });
    }


    @Override
    public void userPageEvent(Activity activity, String sweetid, FeedEntity.ListsBean.OwnerBean owner) {
        UserPageContentActivity.start(activity, sweetid, false, owner);
    }

    @Override
    public void followUser(FollowFamousEntity.ListsBean item, int position) {

    }

    @Override
    public void tagEvent(String tagId, Activity activity) {
        TagItemListActivity.start(tagId, activity);
    }

    @Override
    public void lotteryEvent(String feedId, int position, int status) {

    }

}
