/*
 * Declares the contract for a single detail item page. Its Model lists the Observable calls for
 * the page: following, comments and replies, praise, marking, blocking and reporting, deleting or
 * pinning a feed, collecting, dessert and gift lists, upload tokens and wish box statistics. All
 * but one take a request body. Its View exposes the page's list, fragment, fragment manager,
 * refresh layout and comment dialog adapter, and receives results through callbacks that often
 * carry a list position.
 */
package com.veltavo.tianbing.mvp.contract;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.mvp.entity.CakeEntity;
import com.veltavo.tianbing.mvp.entity.CommentFeedEntity;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.DessertSendResultEntity;
import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.GiftListsEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.DetailsCommentDialogAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;
import com.veltavo.tianbing.widget.CommentListTextView;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * <pre>
 *     desc   : 详情-item Contract
 * </pre>
 */
public interface DetailsItemContract {
  interface Model extends IModel {
    /**
     * The only call that takes an argument besides the request body: an action string from the
     * caller.
     */
    Observable<FollowResultEntity> doFocusAction(RequestBody mParamBody, String action);

    Observable<CommentReplyEntity> getCommentList(RequestBody mParamBody);

    Observable<BaseResponse> deleteComment(RequestBody mParamBody);

    Observable<BaseResponse> markFeed(RequestBody mParamMark);

    Observable<FocusFansEntity> getLikeList(RequestBody mParamBody);

    Observable<FeedContentEntity> loadContent(@Body RequestBody params);

    Observable<CakeEntity> feedCake(@Body RequestBody params);

    Observable<BaseResponse> requestPraise(RequestBody mParamBody);

    Observable<ReplyResultEntity> doReplyComment(RequestBody mParamBody);

    Observable<CommentFeedEntity> transShred(@Body RequestBody mParamBody);

    Observable<BaseResponse> viewVideo(RequestBody mParamBody);

    Observable<BaseResponse> blockAdduser(RequestBody mParamBody);

    Observable<BaseResponse> blockFeed(RequestBody mParamBody);

    Observable<BaseResponse> reportUser(@Body RequestBody mParamBody);

    Observable<BaseResponse> reportFeed(@Body RequestBody mParamBody);

    Observable<BaseResponse> reportComment(RequestBody mParamBody);

    Observable<BaseResponse> onDeleteFeed(@Body RequestBody mParamBody);

    Observable<CommentFeedEntity> sendComment(RequestBody mParamBody);

    Observable<GiftListsEntity> getGiftLists(@Body RequestBody mParamBody);

    Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody mParamBody);

    Observable<BaseResponse> setTopFeed(@Body RequestBody mParamBody);

    Observable<BaseResponse> setCollected(@Body RequestBody mParamBody);

    /**
     * The only Model call with no request body.
     */
    Observable<DessertSendResultEntity> cakeIndex();

    Observable<DessertSendResultEntity> cakeGive(@Body RequestBody params);

    /**
     * Unlike the other calls, wraps its payload in a generic BaseResponse carrying a list of
     * WishBoxInfo.
     */
    Observable<BaseResponse<List<WishBoxInfo>>> getWishBoxStatistics(@Body RequestBody requestBody);
  }

  interface View extends IView {
    void onFocusResult(String result);

    RecyclerView getRecyclerView();

    FragmentManager getFgManager();

    RefreshLayout getRefreshLayout();

    DetailsItemFragment getFragment();

    CommentListTextView.onCommentListener getCommentListener();

    void changeCommentCountChanged(int count);

    void deleteComment(int itemPosition);

    void showLoadingRightNow();

    void removeInputFeed(String feedId);

    void setEmptyView(int type);

    /**
     * setEmptyView is overloaded; this form adds an isEmpty flag to the type.
     */
    void setEmptyView(boolean isEmpty, int type);

    /**
     * Replies and comments arrive through separate callbacks with the same signature, a ListsBean
     * and an item position.
     */
    void provideReplyBean(CommentReplyEntity.ListsBean data, int itemPosition);

    void provideCommentBean(CommentReplyEntity.ListsBean data, int itemPositon);

    void removeInputComment(String commentId);

    /**
     * Receives loaded content with the refresh and isFirst flags chosen by the caller.
     */
    void onContentLoaded(FeedContentEntity data, boolean refresh, boolean isFirst);

    /**
     * Takes the new count, an item position, the content entity and a state in one call.
     */
    void changeFavoriteCount(int count, int itemPositon, DetailsContentEntity content, int state);

    void shieldContent();

    void removeInputShredTrans(String feedId);

    void markEvent(String feedId, String state);

    /**
     * Receives a batch of content entities with isRefresh and isLast flags.
     */
    void likeEvent(List<DetailsContentEntity> data, boolean isRefresh, boolean isLast);

    DetailsCommentDialogAdapter getCommentDialogAdapter();

    void praiseChanged(int itemPosition);

    void refreshDessert(CakeEntity result);

    void enableScrollAbility(boolean enable);

    void getGiftLists(GiftListsEntity result);

    /**
     * Pinning and collecting each report back only an item position.
     */
    void setTopFeed(int itemPosition);

    void setCollected(int itemPosition);
  }
}
