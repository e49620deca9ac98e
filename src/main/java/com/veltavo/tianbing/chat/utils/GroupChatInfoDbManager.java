/*
 * Keeps a local store of group chat details for the signed-in user in a greenDAO table, with a
 * small in-memory cache in front of it. Lookups check the cache first and then the database, and
 * writes and deletes change both, so a later search sees the same row. The exChange overloads turn
 * three kinds of server group response into the stored entity and stamp it with the current user's
 * sweet id. openGroupChat ties these together: it opens the chat screen at once when a row is
 * stored, and otherwise it fetches the group info, stores it through update, then opens the
 * screen.
 */
package com.veltavo.tianbing.chat.utils;

import android.content.Context;
import android.text.TextUtils;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SimpleGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.UpdateGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.veltavo.tianbing.dao.GroupChatDetailDbEntityDao;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.LruCache;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.greendao.DaoException;

public class GroupChatInfoDbManager {
    /**
     * The single instance is created lazily; getInstance uses double-checked locking around its
     * creation.
     */
    private static GroupChatInfoDbManager instance;
    private GroupChatDetailDbEntityDao groupDetailDbEntityDao;

    /**
     * Holds rows keyed by cacheKey(user, group); the constructor sizes it to 20 entries.
     */
    private LruCache<String, GroupChatDetailDbEntity> mCache;

    public static GroupChatInfoDbManager getInstance() {
        if (instance == null) {
            synchronized (GroupChatInfoDbManager.class) {
                if (instance == null) {
                    instance = new GroupChatInfoDbManager();
                }
            }
        }
        return instance;
    }

    private GroupChatInfoDbManager() {
        // The DAO comes from the shared greenDAO session when the single instance is first built.
        groupDetailDbEntityDao = GreenDaoManager.getInstance().getDaoSession().getGroupChatDetailDbEntityDao();
        mCache = new LruCache<>(20);
    }

    /**
     * Returns the row for this group and the signed-in user, or null for an empty group id, no
     * signed-in user, or no row. A database hit is put in the cache, so the next call for the same
     * pair returns without a query.
     */
    public GroupChatDetailDbEntity search(final String groupId) {
        if(TextUtils.isEmpty(groupId)) {
            return null;
        }

        String userId = UserManager.getInstance().provideSweetId();
        if(TextUtils.isEmpty(userId)) {
            return null;
        }

        // The cache is keyed by sweet id plus group id, so entries of another user are not
        // returned.
        GroupChatDetailDbEntity cacheData = mCache.get(cacheKey(userId, groupId));
        if(cacheData != null) {
            return cacheData;
        }

        // unique() throws DaoException when the query matches more than one row; the fallback
        // below then lists the matches and takes the first.
        try {
            GroupChatDetailDbEntity qData = groupDetailDbEntityDao.queryBuilder()
                    .where(GroupChatDetailDbEntityDao.Properties.FromSweetId.eq(userId),
                            GroupChatDetailDbEntityDao.Properties.GroupId.eq(groupId)).unique();
            if (qData != null) {
                mCache.put(cacheKey(userId, groupId), qData);
            }
            return  qData;
        } catch (DaoException ex) {
            ex.printStackTrace();

            try {
                List<GroupChatDetailDbEntity> queryRes = groupDetailDbEntityDao.queryBuilder()
                        .where(GroupChatDetailDbEntityDao.Properties.FromSweetId.eq(userId),
                                GroupChatDetailDbEntityDao.Properties.GroupId.eq(groupId)).list();

                // An empty list and a null first element both count as no row, and neither is
                // cached.
                if(Kits.Empty.check(queryRes) || queryRes.get(0) == null) {
                    return null;
                } else {
                    GroupChatDetailDbEntity qData = queryRes.get(0);
                    mCache.put(cacheKey(userId, groupId), qData);
                    return qData;
                }
            } catch (Throwable ex1) {
                 ex1.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Removes every row for this group and the signed-in user in one transaction. It then drops
     * the cache entry, so search cannot hand back a removed row.
     */
    public void delete(final String groupId) {
        if(TextUtils.isEmpty(groupId)) {
            return;
        }

        String userId = UserManager.getInstance().provideSweetId();
        if(TextUtils.isEmpty(userId)) {
            return;
        }

        List<GroupChatDetailDbEntity> qList = groupDetailDbEntityDao.queryBuilder()
                .where(GroupChatDetailDbEntityDao.Properties.FromSweetId.eq(userId),
                        GroupChatDetailDbEntityDao.Properties.GroupId.eq(groupId)).list();

        groupDetailDbEntityDao.deleteInTx(qList);
        mCache.remove(cacheKey(userId, groupId));
    }

    /**
     * Joins the user and group ids with a colon; for example, user "12" and group "34" give
     * "12:34".
     */
    private static String cacheKey(String userId, String groupId) {
        return userId + ":" + groupId;
    }

    /**
     * Same as update(newData, true), so an existing row's input draft is kept.
     */
    public void update(final GroupChatDetailDbEntity newData) {
        update(newData, true);
    }

    /**
     * Inserts the entity, or overwrites the row that matches its own sweet id and group id, then
     * caches it under those ids. Nothing happens when the entity, either id, or the signed-in user
     * id is empty. When a row exists, the entity takes that row's primary key, so the DAO update
     * overwrites it in place. With needReplaceDraft true, it also takes the stored input draft, so
     * the draft carried by the incoming entity is not saved.
     */
    public void update(final GroupChatDetailDbEntity newData, boolean needReplaceDraft) {
        if(newData == null) {
            return;
        }

        if(TextUtils.isEmpty(newData.getFromSweetId())) {
            return;
        }

        if(TextUtils.isEmpty(newData.getGroupId())) {
            return;
        }

        String userId = UserManager.getInstance().provideSweetId();
        if(TextUtils.isEmpty(userId)) {
            return;
        }

        List<GroupChatDetailDbEntity> qList = groupDetailDbEntityDao.queryBuilder()
                .where(GroupChatDetailDbEntityDao.Properties.FromSweetId.eq(newData.getFromSweetId()),
                        GroupChatDetailDbEntityDao.Properties.GroupId.eq(newData.getGroupId())).list();


        // An IllegalArgumentException thrown here is printed and skips the cache write below.
        try {
            if(Kits.Empty.check(qList) || qList.get(0) == null) {
                groupDetailDbEntityDao.insert(newData);
            } else {
                newData.setId(qList.get(0).getId());

                if(needReplaceDraft) {
                    newData.setInputDraft(qList.get(0).getInputDraft());
                }

                groupDetailDbEntityDao.update(newData);
            }

            mCache.put(cacheKey(newData.getFromSweetId(), newData.getGroupId()), newData);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the chat screen for a group, loading its details from the server first when nothing is
     * stored. A null context or a group id of zero or less does nothing.
     */
    public void openGroupChat(final Context context,
                              final long groupChatId,
                              IView view) {

        if(context == null || groupChatId <= 0) {
            return;
        }

        // The long id becomes the string key the table uses; for example, 1024 becomes "1024".
        GroupChatDetailDbEntity cacheData = search("" + groupChatId);

        if(cacheData != null) {
            ChatActivity.start(context, groupChatId);
        } else {
            // The request body is JSON built from a single groupid entry.
            Map<String, Object> params = new HashMap<>();
            params.put("groupid", "" + groupChatId);

            IRepositoryManager iRepositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
            RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();

            // The call runs through RxUtils.applySchedulersWithLoading with the given view, and
            // errors go to the app's RxErrorHandler through ErrorHandleSubscriber.
            iRepositoryManager
                    .obtainRetrofitService(ChatService.class)
                    .convGroupInfo(GlobalUtils.generateJson(params))
                    .compose(RxUtils.applySchedulersWithLoading(view))
                    .subscribe(new ErrorHandleSubscriber<ConvGroupInfoEntity>(mErrorHandler) {
                        @Override
                        public void onNext(ConvGroupInfoEntity t) {
                            // A response without data or without an owner shows a toast and does
                            // not open the chat. exChange would also return null without an owner.
                            if(t == null || t.getData() == null || t.getData().getOwner() == null) {
                                ToastUtils.show("获取会话ID失败");
                            } else {
                                GroupChatDetailDbEntity updateData = GroupChatInfoDbManager.exChange(t.getData());
                                // The row is stored before the screen starts, so a later search
                                // for this group is answered from the cache.
                                GroupChatInfoDbManager.getInstance().update(updateData);
                                ChatActivity.start(context, groupChatId);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    /**
     * Builds a full entity from the conversation info response: the group fields, all owner
     * fields, the member list as JSON text, and the member count. It returns null when there is no
     * owner or no signed-in user, and missing settings store 0 for push silent. isSimple is false,
     * and the update time is the current time in milliseconds.
     */
    public static GroupChatDetailDbEntity exChange(final ConvGroupInfoEntity groupDetail) {
        if(groupDetail == null || groupDetail.getOwner() == null) {
            return null;
        }

        String userId = UserManager.getInstance().provideSweetId();
        if(TextUtils.isEmpty(userId)) {
            return null;
        }

        GroupChatDetailDbEntity ret = new GroupChatDetailDbEntity();
        ret.setFromSweetId(userId);
        ret.setAvatar(groupDetail.getAvatar());
        ret.setGroupId(groupDetail.getGroupid());
        ret.setName(groupDetail.getName());

        ret.setOwnerId(groupDetail.getOwner().getSweetid());
        ret.setOwnerName(groupDetail.getOwner().getName());
        ret.setOwnerAppproveV(groupDetail.getOwner().getApprove_v());
        ret.setOwnerAvatar(groupDetail.getOwner().getAvatar());

        if(groupDetail.getMembers() != null) {
            ret.setMembersStr(GsonUtil.GsonToString(groupDetail.getMembers().getLists()));
        }
        ret.setStatus(groupDetail.getStatus());

        if(groupDetail.getMembers() != null) {
            ret.setMemberCount(groupDetail.getMembers().getCount());
        }

        if(groupDetail.getSetting() != null) {
            ret.setPushSlient(groupDetail.getSetting().getPush_slient());
        } else {
            ret.setPushSlient(0);
        }

        ret.setCreateTime(groupDetail.getCreate_time());
        ret.setIsSimple(false);
        ret.setUpdateTime(System.currentTimeMillis());
        return ret;
    }

    /**
     * Builds an entity from a group list item. Only the owner id is copied from the owner, and no
     * member list text is set, which is why the entity is marked isSimple true.
     */
    public static GroupChatDetailDbEntity exChange(final SimpleGroupInfoEntity.ListsBean groupSimple) {
        if(groupSimple == null || groupSimple.getOwner() == null) {
            return null;
        }

        String userId = UserManager.getInstance().provideSweetId();
        if(TextUtils.isEmpty(userId)) {
            return null;
        }

        GroupChatDetailDbEntity ret = new GroupChatDetailDbEntity();
        ret.setFromSweetId(userId);
        ret.setAvatar(groupSimple.getAvatar());
        ret.setGroupId(groupSimple.getGroupid());
        ret.setName(groupSimple.getName());

        ret.setOwnerId(groupSimple.getOwner().getSweetid());
        ret.setStatus(groupSimple.getStatus());

        if(groupSimple.getMembers() != null) {
            ret.setMemberCount(groupSimple.getMembers().getCount());
        }

        if(groupSimple.getSetting() != null) {
            ret.setPushSlient(groupSimple.getSetting().getPush_slient());
        } else {
            ret.setPushSlient(0);
        }

        ret.setCreateTime(groupSimple.getCreate_time());
        ret.setIsSimple(true);
        ret.setUpdateTime(System.currentTimeMillis());
        return ret;
    }

    /**
     * Same mapping as the full conversation info; a response lacking members leaves the member
     * list text and count unset.
     */
    public static GroupChatDetailDbEntity exChange(final UpdateGroupInfoEntity.DataBean groupDetail) {
        if(groupDetail == null || groupDetail.getOwner() == null) {
            return null;
        }

        String userId = UserManager.getInstance().provideSweetId();
        if(TextUtils.isEmpty(userId)) {
            return null;
        }

        GroupChatDetailDbEntity ret = new GroupChatDetailDbEntity();
        ret.setFromSweetId(userId);
        ret.setAvatar(groupDetail.getAvatar());
        ret.setGroupId(groupDetail.getGroupid());
        ret.setName(groupDetail.getName());

        ret.setOwnerId(groupDetail.getOwner().getSweetid());
        ret.setOwnerName(groupDetail.getOwner().getName());
        ret.setOwnerAppproveV(groupDetail.getOwner().getApprove_v());
        ret.setOwnerAvatar(groupDetail.getOwner().getAvatar());

        if(groupDetail.getMembers() != null) {
            ret.setMembersStr(GsonUtil.GsonToString(groupDetail.getMembers().getLists()));
        }
        ret.setStatus(groupDetail.getStatus());
        if(groupDetail.getMembers() != null) {
            ret.setMemberCount(groupDetail.getMembers().getCount());
        }

        // Missing settings store 0 for push silent, as in the other two mappings.
        if(groupDetail.getSetting() != null) {
            ret.setPushSlient(groupDetail.getSetting().getPush_slient());
        } else {
            ret.setPushSlient(0);
        }

        ret.setCreateTime(groupDetail.getCreate_time());
        ret.setIsSimple(false);
        ret.setUpdateTime(System.currentTimeMillis());

        return ret;
    }

}
