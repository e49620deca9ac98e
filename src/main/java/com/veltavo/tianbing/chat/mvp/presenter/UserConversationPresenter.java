/*
 * Fetches chat user and group details from the server, writes them into the single-chat and
 * group-chat info db managers, then notifies either the view through its contract callbacks or
 * other screens through EventBus tags. Offline message batches are scanned inside an Observable:
 * messages tied to user name "10000" go to checkOfficialMsg, which reads custom command or note
 * payloads and may refresh user details, overwrite cached group info, or delete the message and
 * lower the unread count. checkGroupDetail gathers every group conversation with no cached row
 * into one batched request, and the checkGrouping flag drops calls that overlap a running check.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.fastjson.JSONObject;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.UserConversationContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.MyConversation;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.mvp.model.entity.SimpleGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomCmdEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomNoteEntity;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.utils.Lists;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * One presenter per fragment component; the four injected fields are filled by Dagger after
 * construction and released in onDestroy.
 */
@FragmentScope
public class UserConversationPresenter extends BasePresenter<UserConversationContract.Model, UserConversationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public UserConversationPresenter(UserConversationContract.Model model, UserConversationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取單聊或多人聊天 用戶詳情
     *
     * @param sids
     */
    public void getConvUserDetail(List<String> sids, Conversation conversation, boolean isSweetId) {
        // "type" tells the server whether remoteids holds sweet ids or user names; the ids are
        // joined with commas, so ["a","b"] is sent as "a,b".
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", isSweetId ? "by_sweetid" : "by_username");
        paramMap.put("remoteids", TextUtils.join(",", sids));
        mModel.convUserInfo(GlobalUtils.generateJson(paramMap))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {

                    @Override
                    public void onNext(ConvUserInfoEntity convUserInfoEntity) {
                        if (convUserInfoEntity == null || convUserInfoEntity.getData() == null
                                || convUserInfoEntity.getData().getLists() == null || convUserInfoEntity.getData().getLists().size() == 0) {
                            //failed

                        } else {
                            // The sweet-id branch is the one checkOfficialMsg uses with a null
                            // conversation, so it reports only through EventBus: one
                            // "chat_refresh_user" per cached user carrying its sweet id. The
                            // user-name branch instead hands the caller's conversation back
                            // through onConvUserInfoLoaded.
                            if (isSweetId) {
                                for (ConvUserInfoEntity.ListsBean listsBean : convUserInfoEntity.getData().getLists()) {
                                    SingleChatInfoDbManager.getInstance().update(SingleChatInfoDbManager.exChange(listsBean));
                                    EventBus.getDefault().post(listsBean.getSweetid(), "chat_refresh_user");
                                }
                                // Posted once after the loop with an empty payload, so listeners
                                // refresh the list once per response rather than once per user.
                                EventBus.getDefault().post("", "chat_refresh");
                            } else {
                                for (ConvUserInfoEntity.ListsBean listsBean : convUserInfoEntity.getData().getLists()) {
                                    SingleChatInfoDbManager.getInstance().update(SingleChatInfoDbManager.exChange(listsBean));
                                }
                                mRootView.onConvUserInfoLoaded(conversation);
                            }
                        }
                    }

                    // Only delegates to super, so the error reaches the injected RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取群聊 详情
     *
     * @param groupId
     */
    public void getConvGroupDetail(String groupId, Conversation conversation) {
        Map<String, Object> paramMap = new HashMap<>();
        // The request body carries only the group id.
        paramMap.put("groupid", groupId);
        mModel.convGroupInfo(GlobalUtils.generateJson(paramMap)).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<ConvGroupInfoEntity>(mErrorHandler) {
            @Override
            public void onNext(ConvGroupInfoEntity convGroupInfoEntity) {
                // A response missing data or an owner counts as a failure; the cache is left
                // untouched.
                if (convGroupInfoEntity == null || convGroupInfoEntity.getData() == null || convGroupInfoEntity.getData().getOwner() == null) {
                    ToastUtils.show("获取群聊信息失败");
                } else {
                    GroupChatInfoDbManager.getInstance().update(GroupChatInfoDbManager.exChange(convGroupInfoEntity.getData()));
                    // A null conversation means no view callback is waiting, so the group id is
                    // broadcast on "chat_refresh_group" instead.
                    if (conversation == null) {//put post event
                        EventBus.getDefault().post(groupId, "chat_refresh_group");
                    } else {
                        mRootView.onConvGroupInfoLoaded(conversation);
                    }
                }
            }

            // Shows the toast without calling super, so this error never reaches the
            // RxErrorHandler.
            @Override
            public void onError(Throwable t) {
                ToastUtils.show("获取群聊信息失败");
            }
        });
    }

    /**
     * 处理离线消息
     *
     * @param event
     */
    public void dealOffLineMessage(OfflineMessageEvent event) {
        // Read before the emitter so the same conversation is used both during scanning and in the
        // finish callback.
        Conversation conversation = event.getConversation();
        // The Boolean result tells the view whether the batch was scanned; false covers a skipped
        // batch and any exception.
        Observable.<Boolean>create(emitter -> {
            try {

                // Conversations with target id "feedback_Android", or events with a null or empty
                // list, are not scanned at all.
                if (conversation.getTargetId().equals("feedback_Android")
                        || event.getOfflineMessageList() == null || event.getOfflineMessageList().size() == 0) {
                    emitter.onNext(false);
                } else {
                    // Iterates over a copy, so messages can be deleted from the conversation
                    // without walking the event's own list.
                    ArrayList<Message> allOfflineList = new ArrayList<>(event.getOfflineMessageList());
                    for (Message message : allOfflineList) {
                        // In groups, messages from user name "10000" are checked as custom
                        // messages. Every other event notification except group_dissolved is
                        // deleted locally. Plain messages from other senders are kept.
                        if (conversation.getType() == ConversationType.group) {
                            if (TextUtils.equals(message.getFromUser().getUserName(), "10000")) {
                                checkOfficialMsg(message, conversation);
                            } else if (message.getContentType() == ContentType.eventNotification) {
                                EventNotificationContent content = (EventNotificationContent) message.getContent();
                                switch (content.getEventNotificationType()) {
                                    case group_dissolved:
                                        break;
                                    default:
                                        // Unlike the deletions in checkOfficialMsg, this one
                                        // leaves the unread count unchanged.
                                        conversation.deleteMessage(message.getId());
                                }
                            }
                        } else if (conversation.getType() == ConversationType.single) {
                            // For single chats the target's user name is tested, not the sender's,
                            // so every message in a conversation with that user is checked,
                            // including ones the current user sent.
                            if (TextUtils.equals(((UserInfo) message.getTargetInfo()).getUserName(), "10000")) {
                                checkOfficialMsg(message, conversation);
                            }
                        }
                    }
                    // True once the loop ends, even if no message matched.
                    emitter.onNext(true);
                }

            } catch (Exception e) {
                // Exceptions are turned into a false result rather than onError, so the view still
                // gets dealOffLineMsgFinish.
                e.printStackTrace();
                emitter.onNext(false);
            }

            // Reached on every non-throwing path, after either onNext(false) or onNext(true).
            emitter.onComplete();
        }).compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean result) {
                        mRootView.dealOffLineMsgFinish(conversation, result);
                    }
                });
    }


    /**
     * Only custom-content messages are handled. The work starts its own Observable, so the
     * caller's loop does not wait for it, and its subscriber ignores the emitted value.
     */
    public void checkOfficialMsg(Message message, Conversation conversation) {
        if (message.getContentType() != ContentType.custom) {
            return;
        }

        Observable.create(e -> {
            try {
                MyMessage myMessage = new MyMessage(message);
                // Only "cmd" and "type11" are acted on; any other custom type falls through
                // unchanged.
                switch (myMessage.getCustomMsgType()) {
                    case "cmd":
                        if (myMessage.getCustomExtra() instanceof CustomCmdEntity) {
                            CustomCmdEntity customCmdEntity = (CustomCmdEntity) myMessage.getCustomExtra();
                            if (customCmdEntity.getBody() != null) {
                                switch (customCmdEntity.getBody().getAction()) {
                                    case "message.conversation.userinfo.update"://个人信息有更新
                                        // The action's data string is parsed as JSON. A non-empty
                                        // remoteids list triggers getConvUserDetail in sweet-id
                                        // mode with no conversation, so results go out over
                                        // EventBus. The cmd message itself is not deleted here.
                                        CustomCmdEntity.UserUpdateDataBean dataBean = JSONObject.parseObject(customCmdEntity.getBody().getData(), CustomCmdEntity.UserUpdateDataBean.class);
                                        if (dataBean != null && dataBean.getRemoteids() != null && dataBean.getRemoteids().size() != 0) {
                                            getConvUserDetail(dataBean.getRemoteids(), null, true);
                                        }
                                        break;
                                    case "group.profile.info.update"://群聊信息有更新
                                        ConvGroupInfoEntity infoEntity = JSONObject.parseObject(customCmdEntity.getBody().getData(), ConvGroupInfoEntity.class);
                                        if (infoEntity != null) {
                                            // Carries the locally stored push_slient into the
                                            // incoming setting before the cache row is
                                            // overwritten; it falls back to 0 when the group has
                                            // no cached row.
                                            if (infoEntity.getSetting() != null) {
                                                GroupChatDetailDbEntity detailDbEntity = GroupChatInfoDbManager.getInstance().search(infoEntity.getGroupid());
                                                infoEntity.getSetting().setPush_slient(detailDbEntity != null ? detailDbEntity.getPushSlient() : 0);
                                            }
                                            GroupChatInfoDbManager.getInstance().update(GroupChatInfoDbManager.exChange(infoEntity));
                                            // The unread count drops only when the delete reports
                                            // success, e.g. 3 becomes 2, so a message that was
                                            // already gone is not subtracted twice.
                                            if (conversation.deleteMessage(message.getId())) {
                                                conversation.setUnReadMessageCnt(conversation.getUnReadMsgCnt() - 1);
                                            }
                                            // Broadcasts the group id on "chat_refresh", not on
                                            // "chat_refresh_group".
                                            EventBus.getDefault().post(infoEntity.getGroupid(), "chat_refresh");
                                        }
                                        break;
                                }
                            }
                        }
                        break;
                    case "type11":
                        if (myMessage.getCustomExtra() instanceof CustomNoteEntity) {
                            CustomNoteEntity customExtra = (CustomNoteEntity) myMessage.getCustomExtra();
                            // A note with a non-empty to_user list that lacks the current user's
                            // sweet id is deleted. An empty or absent list keeps the note for
                            // everyone.
                            if (!Lists.isEmpty(customExtra.getTo_user()) && !customExtra.getTo_user().contains(UserManager.getInstance().provideSweetId())) {
                                if (conversation.deleteMessage(message.getId())) {
                                    conversation.setUnReadMessageCnt(conversation.getUnReadMsgCnt() - 1);
                                }
                            }
                        }
                        break;
                }
            } catch (Throwable throwable) {
                // Parse or cast failures are swallowed so the emitter still emits and completes.
                throwable.printStackTrace();
            }

            // The empty string is only a completion signal; the subscriber below ignores it.
            e.onNext("");
            e.onComplete();
        }).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
            @Override
            public void onNext(Object obj) {

            }
        });
    }

    /**
     * True while a group check is running. It is cleared on empty input, when nothing needs
     * loading, and in the batch request's onNext and onError.
     */
    private boolean checkGrouping = false;

    /**
     * 请求拉去一下群聊详情
     */
    public void checkGroupDetail(List<MyConversation> allConv) {
        // A call made while a check runs returns at once; its conversations are not examined until
        // a later call.
        if (checkGrouping) return;
        checkGrouping = true;
        if (allConv == null || allConv.size() == 0) {
            checkGrouping = false;
            return;
        }
        // Filled inside the emitter, then joined into the single batch request below.
        List<String> needLoadList = new ArrayList<>();
        Observable.create(e -> {
            try {
                for (MyConversation myConversation : allConv) {
                    if (myConversation.getConv().getType() == ConversationType.group) {
                        // The numeric group id is turned into the string key used by the cache,
                        // e.g. 12345 becomes "12345".
                        String groupId = "" + ((GroupInfo) myConversation.getConv().getTargetInfo()).getGroupID();
                        GroupChatDetailDbEntity detailDbEntity = GroupChatInfoDbManager.getInstance().search(groupId);
                        // Only groups with no cached row are requested; existing rows are not
                        // refreshed here.
                        if (detailDbEntity == null) {
                            needLoadList.add(groupId);
                        }
                    }
                }
            } catch (Exception exception) {
                // An exception stops the scan, but any ids gathered before it are still requested.
                exception.printStackTrace();
            }
            if (needLoadList.size() != 0) {
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("groupids", TextUtils.join(",", needLoadList));
                // All missing groups are fetched in one call, with their ids comma-joined under
                // "groupids".
                mModel.simpleGroupInfo(GlobalUtils.generateJson(paramMap)).compose(RxUtils.toIOSchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<SimpleGroupInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(SimpleGroupInfoEntity result) {
                        // The cache is updated only for a non-empty list, and
                        // onSimpleGroupInfoFinish runs once after every row is written.
                        if (result != null && result.getData() != null && result.getData().getLists() != null && result.getData().getLists().size() != 0) {
                            for (SimpleGroupInfoEntity.ListsBean infoEntity : result.getData().getLists()) {
                                GroupChatInfoDbManager.getInstance().update(GroupChatInfoDbManager.exChange(infoEntity));
                            }
                            //update at last
                            mRootView.onSimpleGroupInfoFinish();
                        }
                        // Cleared whether or not the response carried rows.
                        checkGrouping = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        checkGrouping = false;
                    }
                });
            } else {
                checkGrouping = false;
            }
            // The emitter completes without waiting for the nested request, so checkGrouping stays
            // true until that request returns.
            e.onNext("");
            e.onComplete();
        }).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
            @Override
            public void onNext(Object obj) {

            }
        });
    }


    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the injected references. Anything that
        // subscribes with mErrorHandler belongs before this point, since the handler is null
        // afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
