/*
 * Wires click handling for feed list items and sends each click to a screen, a listener callback
 * or a network call. customizeClickEvent installs label, row and child-view listeners on a
 * FeedAdapter. The child handler first updates the shared PlaylistParam through
 * wapperPlaylistParam, then branches on the clicked view's id. Audio clicks from the home audio
 * source copy the adapter's items into the static PlaylistParam.sPlayList via getAudioPlayList.
 * Join clicks call joinGroup, which sends a join request and opens the group chat on success. The
 * PlaylistParam passed in is captured by the listeners and changed on later clicks, so the caller
 * shares its state with the adapter.
 */
package com.veltavo.tianbing.app.utils.feed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.feed.i.IFeedItemClickListener;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.component.exception.ApiException;
import com.veltavo.tianbing.media.mvp.model.bean.FeedBean;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.mvp.ui.activity.AudioPlayActivity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.lottery.LotteryListActivity;
import com.veltavo.tianbing.mvp.ui.activity.search.UserPageSearchActivity;
import com.veltavo.tianbing.mvp.ui.activity.video.SingleVideoActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FeedTool {

    /**
     * Sets remoteId to the item owner's sweetid in two cases: the host is a
     * UserPageSearchActivity, or the source type is "personal_pub" and the host is not a
     * LotteryListActivity. Otherwise, or with a null owner or param, the param is left as is. For
     * example, sourceType "personal_pub" in an ordinary activity with owner sweetid "u1" gives
     * remoteId "u1", while the same click inside LotteryListActivity keeps the previous remoteId.
     */
    public static void wapperPlaylistParam(Activity activity,
                                           FeedEntity.ListsBean item, PlaylistParam playlistParam) {
        if (playlistParam != null) {
            if (activity instanceof UserPageSearchActivity) {
                if (item.getOwner() != null) {
                    playlistParam.remoteId = item.getOwner().getSweetid();
                }
            }
            else if ("personal_pub".equals(playlistParam.sourceType) && !(activity instanceof LotteryListActivity)) {
                if (item.getOwner() != null) {
                    playlistParam.remoteId = item.getOwner().getSweetid();
                }
            }
        }
    }

    public static void customizeClickEvent(
            IView iView,
            Activity activity,
            String source,
            final PlaylistParam playlistParam,
            FeedAdapter mAdapter,
            IFeedItemClickListener mListener) {

        // A null adapter or listener means no handlers are attached; every branch below calls into
        // mListener.
        if (mAdapter == null) return;

        if (mListener == null) return;

        mAdapter.setOnLabelsListener(o -> {
            // The label callback hands over an untyped object; it must be a ListsBeanX tag or this
            // cast throws.
            FeedEntity.ListsBean.TagBean.ListsBeanX item = (FeedEntity.ListsBean.TagBean.ListsBeanX) o;
            mListener.tagEvent(item.getTagid(), activity);
        });

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // A whole-row click goes straight to details without running wapperPlaylistParam, so
            // remoteId is whatever the last child click left in the shared param.
            mListener.detailsEvent(i, playlistParam);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            FeedEntity.ListsBean item = ((FeedAdapter) adapter).getItem(i);
            // No item at that position means the click is dropped.
            if (item == null) return;

            // Runs before the switch so the audio, comment, details and story branches all receive
            // the updated remoteId.
            wapperPlaylistParam(activity, item, playlistParam);

            switch (view.getId()) {
                case R.id.music_item_layout:
                    // Only the home audio source rebuilds the static playlist, from every item now
                    // in the adapter. It does so before checking whether any audio will start.
                    if (playlistParam != null
                            && TextUtils.equals(playlistParam.sourceType, "home_audio")) {
                        getAudioPlayList(((FeedAdapter) adapter).getData());
                    }

                    // The item's own audio is used only if it has a bitrate; otherwise the
                    // reposted original's audio is tried.
                    if (item.getAudio() != null && item.getAudio().getBitrate() != null) {
                        AudioPlayActivity.start(activity, item.getAudio(), item.getOwner(), item.getBrief(),
                                item.getFeedid(), item.getTitle(), item.getJudge(), playlistParam);
                    } else {
                        if (item.getRepost() != null && item.getRepost().getProfile() != null) {
                            FeedEntity.ListsBean oldItem = item.getRepost().getProfile();
                            if (oldItem.getAudio() != null && oldItem.getAudio().getBitrate() != null) {
                                // The repost fallback uses a fresh PlaylistParam from initFromSelf
                                // instead of the shared one. It also keeps the reposting item's
                                // judge value rather than the original's.
                                AudioPlayActivity.start(activity, oldItem.getAudio(), oldItem.getOwner(),
                                        oldItem.getBrief(), oldItem.getFeedid(), oldItem.getTitle(),
                                        item.getJudge(), PlaylistParam.initFromSelf());
                            }
                        }
                    }
                    break;
                case R.id.video_poster_iv:
                    // Same own-then-repost fallback as audio: a video without a bitrate defers to
                    // the reposted original, and if neither has one the click does nothing.
                    if (item.getVideo() != null && item.getVideo().getBitrate() != null) {
                        SingleVideoActivity.start(activity, item.getVideo(), item.getOwner(), item.getBrief(),
                                item.getFeedid());
                    } else {
                        if (item.getRepost() != null && item.getRepost().getProfile() != null) {

                            FeedEntity.ListsBean oldItem = item.getRepost().getProfile();
                            if (oldItem.getVideo() != null && oldItem.getVideo().getBitrate() != null) {
                                SingleVideoActivity.start(activity, oldItem.getVideo(), oldItem.getOwner(),
                                        oldItem.getBrief(), oldItem.getFeedid());
                            }
                        }
                    }
                    break;
                case R.id.right_text:
                    mListener.followUser(item.getRecommendUser(), i);
                    break;
                case R.id.article_love:
                    // A missing interact block leaves the click unhandled.
                    if (item.getInteract() == null) break;
                    int status = item.getInteract().getMarked();
                    mListener.likeEvent(activity, mAdapter, item.getFeedid(), status, item.getType(), i, source);
                    break;
                case R.id.article_comment:
                    mListener.commentEvent(i, playlistParam);
                    break;
                case R.id.content_brief:
                    mListener.detailsEvent(i, playlistParam);
                    break;
                // Avatar and name share one handler; with no owner the click is ignored.
                case R.id.avatar:
                case R.id.name:
                    if (item.getOwner() != null) {
                        mListener.userPageEvent(activity, item.getOwner().getSweetid(), item.getOwner());
                    }
                    break;
                case R.id.lottery:
                    // Only feeds carrying a lottery block report the click, passing that lottery's
                    // status.
                    if (item.getLottery() != null) {
                        mListener.lotteryEvent(item.getFeedid(), i, item.getLottery().getStatus());
                    }
                    break;
                case R.id.reposted_layout:
                case R.id.reposted_brief:
                    // Opens the story screen on a one-element list that holds only the reposted
                    // original.
                    if (item.getRepost() != null && item.getRepost().getProfile() != null) {
                        ArrayList<FeedEntity.ListsBean> data = new ArrayList<>();
                        data.add(item.getRepost().getProfile());
                        FeedStoryActivity.start(activity, 0, data, false, "single",
                                0, playlistParam);
                    }
                    break;
                case R.id.tv_join:
                    // The item's own group wins when it has a member bean; in that case a null
                    // owner means nothing happens, with no fallback to the repost. Only an item
                    // without such a group tries the reposted original's group and owner.
                    if (item.getGroupBean() != null && item.getGroupBean().getMemberBean() != null) {
                        if (item.getOwner() != null) {
                            joinGroup(item.getOwner().getSweetid(), item.getGroupBean().getGroupid(), activity,iView);
                        }
                    } else {
                        if (item.getRepost() != null && item.getRepost().getProfile() != null) {
                            FeedEntity.ListsBean oldItem = item.getRepost().getProfile();
                            if (oldItem.getGroupBean() != null && oldItem.getGroupBean().getMemberBean() != null) {
                                if (oldItem.getOwner() != null) {
                                    joinGroup(oldItem.getOwner().getSweetid(), oldItem.getGroupBean().getGroupid(), activity,iView);
                                }
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        });
    }

    public static void getAudioPlayList(List<FeedEntity.ListsBean> sourceData) {
        // A null or empty list returns early and leaves the previous sPlayList untouched.
        if (sourceData == null || sourceData.size() == 0) {
            return;
        }

        List<FeedBean> feedList = new ArrayList<>();
        for (FeedEntity.ListsBean lists : sourceData) {
            feedList.add(FeedBean.toFeedBean(lists));
        }

        // Replaces the static playlist with one FeedBean per feed item, in the same order; three
        // feed items give a three-entry list.
        PlaylistParam.sPlayList = feedList;
    }

    public static void joinGroup(String remoteid, String groupid, Context context, IView view) {
        Map<String, Object> map = new HashMap<>();
        // The request body is JSON holding the group id, with the owner's id under
        // source_remoteid.
        map.put("groupid", groupid);
        map.put("source_remoteid", remoteid);

        // Both the repository and the error handler come from the application component reached
        // through this context.
        IRepositoryManager mRepositoryManager = ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager();
        RxErrorHandler mRxErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        mRepositoryManager
                .obtainRetrofitService(ChatService.class)
                .joinGroup(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(view))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // groupid must be a decimal number here; Long.parseLong throws on anything
                        // else, after the server has already accepted the join.
                        GroupChatInfoDbManager.getInstance().openGroupChat(context, Long.parseLong(groupid), view);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only ApiException is handled. Error code -5001 shows an alert that the
                        // join request was sent and needs the group owner's approval, since the
                        // user is not friends with any member. Other API errors show their message
                        // as a toast. Any other throwable shows nothing, because this override
                        // never calls super.onError.
                        if (t instanceof ApiException) {
                            ApiException e = (ApiException) t;
                            if (e.getErrorCode() == -5001) {
                                DialogUtils.showAlertDialog(context, "已发送加群申请", "你与群成员均非好友关系需群主确认后才能加入", "好的", null, "", null).show();
                            } else {
                                ToastUtils.show(t.getMessage());
                            }
                        }
                    }
                });
    }


}
