/*
 * Follows or unfollows a tag and passes the result to the rest of the app. tagFollow picks the
 * action from the tag's current status, sends the tag id as a JSON body, and shows loading on the
 * root view. On success it posts a FocusedTagEvent on EventBus, tells the view the new relation,
 * and then updates the local tag count held by TagNumManager.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.dao.TagNumManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.TagItemListActivityContract;
import com.veltavo.tianbing.mvp.entity.FocusedTagEvent;
import com.veltavo.tianbing.mvp.entity.FollowTagResultEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class TagItemListActivityPresenter
        extends BasePresenter<TagItemListActivityContract.Model, TagItemListActivityContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public TagItemListActivityPresenter(TagItemListActivityContract.Model model, TagItemListActivityContract.View rootView) {
        super(model, rootView);
    }

    public void tagFollow(String tagId, String target_status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tagid", tagId);
        // GlobalUtils.relationFocusable applied to the passed status selects the request: true
        // sends follow and false sends unfollow.
        mModel.followTag(GlobalUtils.generateJson(map),
                GlobalUtils.relationFocusable(target_status) ? "follow" : "unfollow")
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowTagResultEntity>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Only delegates, so failures get the same handling as in any
                        // ErrorHandleSubscriber.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(FollowTagResultEntity followTagResultEntity) {
                        // A null entity or null data is skipped silently, with no event, no view
                        // update and no count change.
                        if (followTagResultEntity != null && followTagResultEntity.getData() != null) {
                            // Subscribers registered under the tag focused_tag receive the tag id
                            // and new relation before the view or the local count changes.
                            EventBus.getDefault().post(new FocusedTagEvent(
                                            followTagResultEntity.getData().getTagid(),
                                            followTagResultEntity.getData().getRelation())
                                    , "focused_tag");
                            mRootView.tagFollowSuccess(followTagResultEntity.getData().getRelation(),
                                    followTagResultEntity.getData().getInteract_str());
                            // The same test, applied to the returned relation, decides the local
                            // change: true removes the tag's count entry, and false stores the
                            // returned feed count.
                            if (GlobalUtils.relationFocusable(followTagResultEntity.getData().getRelation())) {
                                TagNumManager.getInstance().deleteEntity(followTagResultEntity.getData().getTagid());
                            } else {
                                // Without interact data, the stored count is left as it was.
                                if (followTagResultEntity.getData().getInteract() != null) {
                                    TagNumManager.getInstance().update(followTagResultEntity.getData().getTagid(),
                                            followTagResultEntity.getData().getInteract().getFeed_count());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
