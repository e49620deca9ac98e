/*
 * Presenter for a chat screen that turns view actions into model requests and instant-messaging
 * SDK calls, then reports the results back to the view. Most server calls follow one pattern:
 * build a parameter map, serialize it with GlobalUtils.generateJson, send it through the model,
 * apply an RxUtils scheduler transformer and handle the response in an ErrorHandleSubscriber.
 * Sender profile syncing is the one multi-step path. syncNotStoreUser scans messages for unknown
 * or stale senders, then getConvUserDetail fetches them by username and then by sweet id, caching
 * each result in SingleChatInfoDbManager and in maps the caller supplies. The syncing flag is
 * shared by those methods and stops a second sync from starting while one is running.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.ChatContract;
import com.veltavo.tianbing.chat.mvp.model.entity.AddEmojiEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ApplyJoinGroupEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupArteEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.StrangerChatEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomImageEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomNoteEntity;
import com.veltavo.tianbing.chat.mvp.ui.adapter.ChattingListAdapter;
import com.veltavo.tianbing.chat.mvp.ui.fragment.UserConversationFragment;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SharePreferenceManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.MessageSplitEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.veltavo.tianbing.widget.xhsEmotico.widget.EmoticonsEditText;
import com.jess.arms.di.scope.ActivityScope;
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
 * Activity-scoped presenter. The injected fields are filled by Dagger after construction, and
 * onDestroy sets them back to null.
 */
@ActivityScope
public class ChatPresenter extends BasePresenter<ChatContract.Model, ChatContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Set by syncNotStoreUser and cleared only where the sync path ends: no work found, the last
     * getConvUserDetail request completes, or a getConvUserDetail request fails.
     */
    private boolean syncing = false;
    /**
     * Cached user and group info younger than this many milliseconds (60 * 1000 = 60000, one
     * minute) is treated as fresh. The profile sync and both refresh methods use it.
     */
    private int userInfoRefreshTimeGap = 60 * 1000;

    @Inject
    public ChatPresenter(ChatContract.Model model, ChatContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks the server about stranger-chat limits for the remote user and stores the remaining
     * counts locally. The view is called only when a message id was supplied.
     */
    public void getStrangerChat(String sweetId, String fromSweetid, String messageid) {
        Map<String, Object> map = new HashMap<>();
        // Without a message id, the request only updates the stored counters; the view is not
        // notified (see the check in onNext).
        if (!TextUtils.isEmpty(messageid)) {
            map.put("messageid", messageid);
        }
        map.put("remoteid", sweetId);
        mModel.strangerChat(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<StrangerChatEntity>(mErrorHandler) {
                    @Override
                    public void onNext(StrangerChatEntity entity) {
                        // A null entity or null data leaves both stored counters unchanged.
                        if (entity != null && entity.getData() != null) {
                            // Remaining chat messages are keyed directly by the remote sweet id.
                            SharePreferenceManager.setStrangerChat(sweetId, entity.getData().getRemain_chat_message());
                            // Remaining new conversations are keyed per local user and per day.
                            // The key is fromSweetid + "_strangerchat_" + the day derived from the
                            // server time, so each new day uses a fresh key.
                            SharePreferenceManager.setStrangerChat(fromSweetid + "_strangerchat_" + GlobalUtils.getDay(entity.getData().getTime()), entity.getData().getRemain_new_conversation());
                            // Same condition as the one that added messageid to the request, so
                            // the view only hears back for message-bound checks.
                            if (!TextUtils.isEmpty(messageid))
                                mRootView.strangerChat(entity.getData());
                        }
                    }

                    // This empty override replaces the subscriber's default error handling, so a
                    // failed request produces no error reaction here.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Collects profile info for the senders of incoming messages. Cached entries go straight into
     * groupMembersS (keyed by sweet id) and groupMembersT (keyed by target id). Unknown or stale
     * senders are queued for a server fetch through getConvUserDetail. The caller's two maps are
     * filled in place, and the view's syncFinish signals when the fetched entries have been added.
     */
    public void syncNotStoreUser(Map<String, SingleChatDetailDbEntity> groupMembersS,
                                 Map<String, SingleChatDetailDbEntity> groupMembersT,
                                 List<MyMessage> messages) {
        // A call made while a sync is running returns at once, so its messages are not scanned at
        // all.
        if (syncing) return;
        syncing = true;
        // Both maps use the same string as key and value, so a sender that appears in many
        // messages is requested only once.
        HashMap<String, String> needRequestSweetIds = new HashMap<>();
        HashMap<String, String> needRequestNames = new HashMap<>();
        // The scan runs inside Observable.create so the RxUtils transformer controls its
        // threading. The request decision is made in onComplete, after every message has been
        // looked at.
        Observable.create(emitter -> {
            // With no messages the stream completes at once. Both maps stay empty, so onComplete
            // clears syncing without a request.
            if (messages == null || messages.size() == 0) {
                emitter.onComplete();
                return;
            }
            for (MyMessage message : messages) {
                Message message1 = message.getMessage();
                // Messages this user sent are skipped; only incoming senders need profile data.
                if (message1.getDirect() == MessageDirect.send) continue;
                // Content types not listed in the cases below fall through to default and are
                // ignored.
                switch (message1.getContentType()) {
                    default:
                        break;
                    case text:
                    case voice:
                    case image:
                    case prompt:
                        // The try covers a missing sender or a failed database lookup; such a
                        // message is skipped and the scan continues.
                        try {
                            SingleChatDetailDbEntity dbEntity = SingleChatInfoDbManager.getInstance().search(message1.getFromUser().getUserName());
                            // Example: an entry updated 90 s ago gives 90000 > 60000, so the
                            // username is queued. The cached entry is still put into the maps
                            // below, so the view has something to show until the fresh copy
                            // arrives.
                            if (dbEntity == null || System.currentTimeMillis() - dbEntity.getUpdateTime() > userInfoRefreshTimeGap)
                                needRequestNames.put(message1.getFromUser().getUserName(), message1.getFromUser().getUserName());
                            if (dbEntity != null) {
                                groupMembersS.put(dbEntity.getToSweetId(), dbEntity);
                                groupMembersT.put(dbEntity.getTargetId(), dbEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Custom messages are first checked for type "type11", whose body can link to
                    // user profiles. A set of other custom types is handled like text messages,
                    // keyed by the sender's username.
                    case custom:
                        if (TextUtils.equals(message.getCustomMsgType(), "type11")) {
                            String body = "";
                            if (message.getCustomExtra() instanceof CustomNoteEntity) {
                                CustomNoteEntity customNoteEntity = (CustomNoteEntity) message.getCustomExtra();
                                if (customNoteEntity.getBody() != null)
                                    body = customNoteEntity.getBody().getText();
                            }
                            if (!TextUtils.isEmpty(body)) {
                                try {
                                    // splitData returns an array whose index 1 holds the parsed
                                    // link elements. Any parse or cast failure is caught below and
                                    // skips only this message.
                                    Object[] elements = MessageSplitTool.splitData(body);
                                    for (MessageSplitEntity we : (ArrayList<MessageSplitEntity>) elements[1]) {
                                        if (TextUtils.equals(we.getAction(), "goto_user_profile")) {
                                            // Only profile links whose target has the "remoteid="
                                            // prefix carry a sweet id. For example, "remoteid=123"
                                            // yields "123".
                                            if (!TextUtils.isEmpty(we.getTarget()) && we.getTarget().startsWith("remoteid=")) {
                                                String sweetId = we.getTarget().substring("remoteid=".length());
                                                // These users are looked up by sweet id (the true
                                                // argument), not by the sender's username, and go
                                                // into the sweet-id request map.
                                                SingleChatDetailDbEntity dbEntity = SingleChatInfoDbManager.getInstance().search(sweetId, true);
                                                if (dbEntity == null || System.currentTimeMillis() - dbEntity.getUpdateTime() > userInfoRefreshTimeGap)
                                                    needRequestSweetIds.put(sweetId, sweetId);
                                                if (dbEntity != null) {
                                                    groupMembersS.put(sweetId, dbEntity);
                                                    groupMembersT.put(dbEntity.getTargetId(), dbEntity);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // A "type11" message ends here and never reaches the sender lookup
                            // below. Only the users linked in its body are collected, not its
                            // sender.
                            break;
                        }
                        // These custom types use the same sender lookup as the text, voice, image
                        // and prompt case.
                        if (TextUtils.equals(message.getCustomMsgType(), "type10") ||
                                TextUtils.equals(message.getCustomMsgType(), "type7") ||
                                TextUtils.equals(message.getCustomMsgType(), "type100") ||
                                TextUtils.equals(message.getCustomMsgType(), "type5") ||
                                TextUtils.equals(message.getCustomMsgType(), "type4") ||
                                TextUtils.equals(message.getCustomMsgType(), "type8") ||
                                TextUtils.equals(message.getCustomMsgType(), "type9") ||
                                TextUtils.equals(message.getCustomMsgType(), "type14")) {
                            try {
                                SingleChatDetailDbEntity dbEntity = SingleChatInfoDbManager.getInstance().search(message1.getFromUser().getUserName());
                                if (dbEntity == null || System.currentTimeMillis() - dbEntity.getUpdateTime() > userInfoRefreshTimeGap)
                                    needRequestNames.put(message1.getFromUser().getUserName(), message1.getFromUser().getUserName());
                                if (dbEntity != null) {
                                    groupMembersS.put(dbEntity.getToSweetId(), dbEntity);
                                    groupMembersT.put(dbEntity.getTargetId(), dbEntity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }

            }
            // Completion happens only after the whole list is scanned, so onComplete sees both
            // request maps fully built.
            emitter.onComplete();
        })
                .compose(RxUtils.toIOSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }

                    // If nothing needs fetching, the sync ends here. Otherwise getConvUserDetail
                    // takes over and is responsible for clearing syncing.
                    @Override
                    public void onComplete() {
                        try {
                            if (needRequestNames.size() == 0 && needRequestSweetIds.size() == 0) {
                                syncing = false;
                            } else {
                                getConvUserDetail(needRequestNames, needRequestSweetIds, groupMembersS, groupMembersT, true);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches profile info in up to two sequential requests: first by username (isTarget true),
     * then by sweet id. It recurses once from onComplete to make the second request. Example:
     * usernames {a, b} and sweet ids {7} send remoteids "a,b" with type by_username, then
     * remoteids "7" with type by_sweetid, then clear syncing and call syncFinish.
     */
    private void getConvUserDetail(HashMap<String, String> targetIds,
                                   HashMap<String, String> sweetIds,
                                   Map<String, SingleChatDetailDbEntity> groupMembersS,
                                   Map<String, SingleChatDetailDbEntity> groupMembersT,
                                   boolean isTarget) {
        // With no usernames to fetch, go straight to the sweet-id phase.
        if (isTarget && targetIds.size() == 0) isTarget = false;
        // Nothing left to fetch in the current phase, so the sync ends without calling syncFinish.
        if (!isTarget && sweetIds.size() == 0) {
            syncing = false;
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The server is told which kind of id the remoteids list holds.
        map.put("type", isTarget ? "by_username" : "by_sweetid");
        // Ids are sent as one comma-separated string built from the map values, such as "a,b".
        map.put("remoteids", TextUtils.join(",", new ArrayList<>(isTarget ? targetIds.values() : sweetIds.values())));
        // A copy is needed because the lambda below captures this value and isTarget has been
        // reassigned.
        boolean finalIsTarget = isTarget;
        mModel.convUserInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvUserInfoEntity result) {
                        // An empty or missing list adds nothing, but onComplete still moves to the
                        // next phase or ends the sync.
                        if (result != null && result.getData() != null && result.getData().getLists() != null && result.getData().getLists().size() != 0) {
                            for (ConvUserInfoEntity.ListsBean listsBean : result.getData().getLists()) {
                                // Each returned user is written both into the caller's maps and
                                // into the local database, so later scans find it fresh for the
                                // next minute.
                                SingleChatDetailDbEntity dbEntity = SingleChatInfoDbManager.exChange(listsBean);
                                groupMembersS.put(dbEntity.getToSweetId(), dbEntity);
                                groupMembersT.put(dbEntity.getTargetId(), dbEntity);
                                SingleChatInfoDbManager.getInstance().update(dbEntity);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // After the username phase, the sweet-id phase runs if there are sweet
                            // ids. After the sweet-id phase, the sync always ends.
                            if (finalIsTarget && sweetIds.size() != 0) {
                                getConvUserDetail(targetIds, sweetIds, groupMembersS, groupMembersT, false);
                            } else {
                                syncing = false;
                                // The view may already be detached when a late response completes,
                                // so it is checked before syncFinish is called.
                                if (mRootView != null) mRootView.syncFinish();
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    // On a failure the sync is abandoned without syncFinish, but the flag is
                    // cleared so a later call can retry.
                    @Override
                    public void onError(Throwable t) {
                        syncing = false;
                    }
                });
    }

    /**
     * Refreshes one user's profile by username unless the given entity was updated less than a
     * minute ago. Example: updated 20 s ago gives 20000 < 60000, so no request is made.
     */
    public void refreshSingleDetail(String targetId, SingleChatDetailDbEntity myEntity) {
        if (System.currentTimeMillis() - myEntity.getUpdateTime() < userInfoRefreshTimeGap) return;
        Map<String, Object> map = new HashMap<>();
        map.put("type", "by_username");
        map.put("remoteids", targetId);
        mModel.convUserInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvUserInfoEntity result) {
                        if (result != null && result.getData() != null && result.getData().getLists() != null && result.getData().getLists().size() != 0) {
                            // Only the first returned entry is used, since exactly one username
                            // was requested.
                            SingleChatDetailDbEntity dbEntity = SingleChatInfoDbManager.exChange(result.getData().getLists().get(0));
                            if (dbEntity != null) {
                                SingleChatInfoDbManager.getInstance().update(dbEntity);
                                mRootView.refreshSingleDetailFinish(dbEntity);
                            }
                        }
                    }
                });
    }

    /**
     * Refreshes group info from the server. A "simple" group entity is always refreshed; a full
     * one only after the one-minute gap has passed.
     */
    public void refreshGroupDetail(String groupId, GroupChatDetailDbEntity myEntity) {
        if (!myEntity.getIsSimple() && System.currentTimeMillis() - myEntity.getUpdateTime() < userInfoRefreshTimeGap)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("groupid", groupId);
        mModel.convGroupInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvGroupInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvGroupInfoEntity convGroupInfoEntity) {
                        // A response without an owner is ignored, so the cached group info stays
                        // as it was.
                        if (convGroupInfoEntity != null && convGroupInfoEntity.getData() != null && convGroupInfoEntity.getData().getOwner() != null) {
                            GroupChatDetailDbEntity dbEntity = GroupChatInfoDbManager.exChange(convGroupInfoEntity.getData());
                            if (dbEntity != null) {
                                GroupChatInfoDbManager.getInstance().update(dbEntity);
                                mRootView.refreshGroupDetailFinish(dbEntity);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the trimmed text of the input box as a message that mentions everyone, mentions the
     * members in atList, or mentions no one. It then adds the sent message to the adapter and
     * clears the input and both mention lists.
     */
    public void sendTextMessage(boolean isAtAll,
                                EmoticonsEditText editText,
                                Conversation conv,
                                ChattingListAdapter chatAdapter,
                                List<GroupArteEntity> atList,
                                List<GroupArteEntity> delList) {
        // The message is built and sent inside Observable.create so the RxUtils transformer
        // controls threading. The view is updated in onNext.
        Observable.<Message>create(emitter -> {
            String msg = editText.getText() != null ? editText.getText().toString().trim() : "";
            // Empty or whitespace-only input emits nothing, so nothing is sent and the input and
            // lists stay as they are.
            if (msg.equals("")) return;
            final TextContent contentN = new TextContent(msg);
            Message message;
            // Mention-all takes priority over atList. A non-null atList requires the conversation
            // target to be a GroupInfo for the cast below.
            if (isAtAll) {
                message = conv.createSendMessageAtAllMember(contentN, null);
            } else if (atList != null) {
                // 通过集合来添加被@到的成员
                List<GroupMemberInfo> get = ((GroupInfo) conv.getTargetInfo()).getGroupMemberInfos();
                // Each entry in atList is matched against every group member by username. An entry
                // with no matching member is left out, and a repeated entry adds its member again.
                List<UserInfo> listN = new ArrayList<>();
                for (GroupArteEntity jgAtUserEntity : atList) {
                    for (GroupMemberInfo groupMemberInfo : get) {
                        if (TextUtils.equals(jgAtUserEntity.getJgUserName(), groupMemberInfo.getUserInfo().getUserName())) {
                            listN.add(groupMemberInfo.getUserInfo());
                        }
                    }
                }
                // The matched members are passed as the SDK's mention list for the message.
                message = conv.createSendMessage(contentN, listN, null);
            } else {
                message = conv.createSendMessage(contentN);
            }
            // The app's own mention extras are added only for group conversations. They use sweet
            // ids, while the SDK mention list uses usernames.
            if (conv.getType() == ConversationType.group) {
                if (isAtAll) {
                    // Mark the text as mentioning everyone.
                    contentN.setStringExtra("textMsgArteAll", "all");
                } else if (atList != null) {
                    List<String> list = new ArrayList<>();
                    for (GroupArteEntity jgAtUserEntity : atList) {
                        list.add(jgAtUserEntity.getOurUserInfo().getSweetid());
                    }
                    // Sweet ids are joined with commas, for example ["12", "34"] becomes "12,34".
                    contentN.setStringExtra("textMsgArteUser", TextUtils.join(",", list));
                }
            }
            // The extras are set on contentN before this send, so they are in place when the
            // message is handed to JMessageClient.
            JMessageClient.sendMessage(message, ChatUtils.createSendOption());
            // The emitted message is what onNext adds to the adapter.
            emitter.onNext(message);
            emitter.onComplete();
        })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<Message>(mErrorHandler) {
                    @Override
                    public void onNext(Message o) {
                        // The false flag differs from sendDefinedEmoji, which passes true for the
                        // same adapter call.
                        chatAdapter.addMsgFromReceiptToList(o, ChatPresenter.this, false);
                        // The input's data is reset before its text is cleared.
                        editText.initData(new ArrayList<>());
                        editText.setText("");
                        // The caller's lists are cleared in place, so the next message starts with
                        // no mentions.
                        if (atList != null) atList.clear();
                        if (delList != null) delList.clear();
                    }
                });
    }

    /**
     * The injected references are dropped after the base cleanup so the presenter no longer holds
     * them once the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends a join-group request with the caller's parameters. msgId is passed back with the
     * result so the view can tell which message started the join.
     */
    public void applyJoin(Map<String, Object> paramsMap, int msgId) {
        mModel.applyJoin(GlobalUtils.generateJson(paramsMap))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<ApplyJoinGroupEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ApplyJoinGroupEntity entity) {
                        if (entity != null && entity.getData() != null) {
                            mRootView.joinSuccess(entity.getData(), msgId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Reports a message id together with a matched keyword under type "im.sensword". The response
     * and any error are ignored.
     */
    public void putSensitiveWords(Long msgid, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "im.sensword");
        map.put("msgid", msgid);
        map.put("keyword", content);
        mModel.putSensitiveWords(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entity) {
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Reports a message by id and shows the server's em text as a toast when it is present.
     */
    public void reportMsg(Long msgid) {
        Map<String, Object> map = new HashMap<>();
        map.put("msgid", msgid);
        mModel.reportMsg(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse entity) {
                        // A missing or empty em shows no toast.
                        if (entity != null && !TextUtils.isEmpty(entity.getEm())) {
                            ToastUtils.show(entity.getEm());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Follows or unfollows a user depending on the current relation and passes the server's new
     * relation to the view.
     */
    public void doFocus(String relation, String sweetid) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("remoteid", sweetid);
        paramsMap.put("source", "personal");
        // GlobalUtils.relationFocusable decides the action: true sends "follow", false sends
        // "unfollow".
        mModel.doFocusAction(GlobalUtils.generateJson(paramsMap), GlobalUtils.relationFocusable(relation) ? "follow" : "unfollow")
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowResultEntity followResultEntity) {
                        if (followResultEntity != null && followResultEntity.getData() != null)
                            mRootView.onFocusFinish(followResultEntity.getData().getRelation());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Marks a conversation as read for other screens and clears its group mention flags. A null
     * conversation does nothing.
     */
    public void setAllMsgRead(Conversation onceConv) {
        if (onceConv == null) return;
        try {
            // Listeners subscribed to the "chat_conversation_read" tag get the conversation
            // itself.
            EventBus.getDefault().post(onceConv, "chat_conversation_read");
            if (onceConv.getType() == ConversationType.group) {
                // The group id is removed from UserConversationFragment's shared isAtMe and
                // isAtall collections, so the conversation list stops showing mention marks. A
                // failed cast or lookup is caught below and does not stop the caller.
                long groupId = ((GroupInfo) onceConv.getTargetInfo()).getGroupID();
                UserConversationFragment.isAtMe.remove(groupId);
                UserConversationFragment.isAtall.remove(groupId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the emoji from a message to the user's custom emoji set and reports the outcome to the
     * view.
     */
    public void emojiAdd(MyMessage myMessage) {
        HashMap<String, Object> map = new HashMap<>();
        // dealEmojiAdd fills the request map from the message. A true result means no request is
        // made.
        boolean conditionMatched = ChatUtils.dealEmojiAdd(myMessage, map);
        if (conditionMatched) return;
        // Loading is shown before the request. onComplete hides it, and the failure branches also
        // hide it directly.
        mRootView.showLoadingRightNow();
        mModel.emojiAdd(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddEmojiEntity>(mErrorHandler) {
                    @Override
                    public void onNext(AddEmojiEntity result) {
                        // Success shows the server's message and calls emojiAddSuccess(false).
                        // Error code -5001 calls emojiAddSuccess(true) without a toast. Every
                        // other result, including null, falls through to the failure toast.
                        if (result != null) {
                            if (result.isSuccess()) {
                                ToastUtils.show(result.getEm());
                                mRootView.emojiAddSuccess(false);
                                return;
                            } else if (result.getEc() == -5001) {
                                mRootView.emojiAddSuccess(true);
                                return;
                            }
                        }
                        ToastUtils.show("添加失败");
                        mRootView.hideLoading();
                    }

                    // The base onError keeps the default error handling, and loading is hidden
                    // because onComplete will not run after an error.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    // The view may already be detached when the stream completes, so it is checked
                    // before loading is hidden.
                    @Override
                    public void onComplete() {
                        if (mRootView != null) mRootView.hideLoading();
                    }
                });
    }

    /**
     * Loads the custom emoji list from the server and caches it for getLocalEmojiLists. first is
     * passed through to the view unchanged.
     */
    public void getEmijiLists(boolean first) {
        HashMap<String, Object> map = new HashMap<>();
        // Requests entries from index 0 up to a count of 300.
        map.put("index", 0);
        map.put("count", 300);
        mModel.emojiLists(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmojiListsEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EmojiListsEntity result) {
                        if (result != null && result.getData() != null && result.getData().getLists() != null) {
                            // Only a response with a list is cached, so a bad response leaves the
                            // previous cached copy in place.
                            ApiCacheManager.getInstance().saveEntity("", "defined_emoji", EmojiListsEntity.class, result);
                            mRootView.emojiListsSuccess(result.getData(), first);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Reads the emoji list saved by getEmijiLists under "defined_emoji". The view is called only
     * if a cached entry with a list exists.
     */
    public void getLocalEmojiLists(boolean first) {
        ApiCacheManager.getInstance().fromCache("", "defined_emoji", EmojiListsEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmojiListsEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EmojiListsEntity result) {
                        if (result != null && result.getData() != null && result.getData().getLists() != null) {
                            mRootView.emojiListsSuccess(result.getData(), first);
                        }
                    }
                });
    }

    /**
     * Sends a custom emoji as a custom message and adds it to the adapter at once. A null
     * conversation sends nothing.
     */
    public void sendDefinedEmoji(Conversation onceConv, ChattingListAdapter chatAdapter, EmojiListsEntity.ListsBean listsBean) {
        if (onceConv == null) return;
        final CustomContent contentN = new CustomContent();
        CustomImageEntity customEntity = new CustomImageEntity();
        // "type100" is also one of the custom types that syncNotStoreUser treats as needing sender
        // info.
        customEntity.setType("type100");
        customEntity.setBody(listsBean);
        // The whole entity, type plus the chosen emoji, is serialized to JSON and stored under the
        // "custom" key.
        contentN.setStringValue("custom", GsonUtil.GsonToString(customEntity));
        Message message = onceConv.createSendMessage(contentN);
        JMessageClient.sendMessage(message, ChatUtils.createSendOption());
        // The message is added to the adapter directly after sendMessage, on the calling thread,
        // with no Rx stream around it.
        chatAdapter.addMsgFromReceiptToList(message, ChatPresenter.this, true);
    }
}
