/*
 * Stores the current user's single-chat session records in a greenDAO table, with a 20-entry LRU
 * memory cache in front of it, and opens chats from those records. The rows are scoped by the
 * FromSweetId column, which holds the id from UserManager. search reads the cache first, then the
 * database, and caches any row it finds. update inserts or overwrites the row for a from/to pair
 * and caches it, and delete drops matching rows and one cache entry. openSingleChat calls search,
 * and on a miss it asks ChatService for the peer, converts the first result with exChange, saves
 * it through update and starts ChatActivity.
 */
package com.veltavo.tianbing.chat.utils;

import android.content.Context;
import android.text.TextUtils;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.veltavo.tianbing.dao.SingleChatDetailDbEntityDao;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.LruCache;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 单聊会话列表操作工具类
 */
public class SingleChatInfoDbManager {
    /**
     * Created lazily, and assigned only inside the synchronized block of getInstance.
     */
    private static SingleChatInfoDbManager instance;


    /**
     * Taken once from the shared session at construction; every query and write below goes through
     * it.
     */
    private SingleChatDetailDbEntityDao chatDetailDbEntityDao;

    // 内存缓存队列
    private LruCache<String, SingleChatDetailDbEntity> mCache;


    private SingleChatInfoDbManager() {
        mCache = new LruCache<>(20); // 只保留20个单聊会话主页的缓存

        chatDetailDbEntityDao = GreenDaoManager.getInstance().getDaoSession().getSingleChatDetailDbEntityDao();
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from building two managers.
     */
    public static SingleChatInfoDbManager getInstance() {
        if (instance == null) {
            synchronized (SingleChatInfoDbManager.class) {
                if (instance == null) {
                    instance = new SingleChatInfoDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Matches remoteId against TargetId.
     */
    public SingleChatDetailDbEntity search(String remoteId) {
        return search(remoteId, false);
    }


    /**
     * 搜索会话信息
     * @param remoteId 依据条件ID
     * @param isSeeping 是否依据甜饼ID搜索
     */
    public SingleChatDetailDbEntity search(String remoteId, boolean isSeeping) {
        if (TextUtils.isEmpty(remoteId)) return null;

        String uuid = UserManager.getInstance().provideSweetId();

        // Without a current user id no row can be scoped, so the result is null.
        if (TextUtils.isEmpty(uuid)) return null;


        // 查询缓存
        SingleChatDetailDbEntity entity = mCache.get(remoteId);

        // The cache is keyed only by remoteId, so a hit is returned only if it was stored for the
        // current user; an entry left from another account falls through to the database.
        if (entity != null && uuid.equals(entity.getFromSweetId())) {
            return entity;
        }

        // 查询数据库
        SingleChatDetailDbEntity chatDetailDbEntity = chatDetailDbEntityDao.queryBuilder().where(
                SingleChatDetailDbEntityDao.Properties.FromSweetId.eq(uuid),
                isSeeping ? SingleChatDetailDbEntityDao.Properties.ToSweetId.eq(remoteId) : SingleChatDetailDbEntityDao.Properties.TargetId.eq(remoteId)
        ).unique();

        // The query above matched remoteId against ToSweetId when isSeeping is true and against
        // TargetId otherwise, always within the current FromSweetId, and unique() expects at most
        // one such row; only found rows are cached, so a miss queries again next time.
        if (chatDetailDbEntity != null) {
            // 更新到缓存
            mCache.put(remoteId, chatDetailDbEntity);
        }

        return chatDetailDbEntity;
    }


    /**
     * Matches remoteId against ToSweetId only, and removes the cache entry stored under remoteId
     * itself.
     */
    public void delete(String remoteId) {
        if (TextUtils.isEmpty(remoteId)) return;

        String uuid = UserManager.getInstance().provideSweetId();

        if (TextUtils.isEmpty(uuid)) return;

        List<SingleChatDetailDbEntity> entities = chatDetailDbEntityDao.queryBuilder().where(
                SingleChatDetailDbEntityDao.Properties.FromSweetId.eq(uuid),
                SingleChatDetailDbEntityDao.Properties.ToSweetId.eq(remoteId)
        ).list();

        // All matched rows are removed in one transaction.
        chatDetailDbEntityDao.deleteInTx(entities);

        mCache.remove(remoteId);
    }


    /**
     * 更新会话数据
     */
    public void update(SingleChatDetailDbEntity newData) {

        // Defaults to keeping the draft already stored in the database.
        update(newData, true);
    }

    /**
     * 更新会话数据
     */
    public void update(SingleChatDetailDbEntity newData, boolean justDiffIds) {
        // Both ends are required because together they are the key used to find the existing row.
        if (newData == null || TextUtils.isEmpty(newData.getFromSweetId()) || TextUtils.isEmpty(newData.getToSweetId()))
            return;

        String uuid = UserManager.getInstance().provideSweetId();

        // The current user id is only checked for presence; the query below uses newData's own
        // FromSweetId.
        if (TextUtils.isEmpty(uuid)) return;

        // 更新数据库
        List<SingleChatDetailDbEntity> ar = chatDetailDbEntityDao.queryBuilder().where(
                SingleChatDetailDbEntityDao.Properties.FromSweetId.eq(newData.getFromSweetId()),
                SingleChatDetailDbEntityDao.Properties.ToSweetId.eq(newData.getToSweetId())
        ).list();
        try {
            // No row, or a null first element, means insert; otherwise the first match is
            // overwritten by its id, which newData must take on first so update hits that row.
            if (Kits.Empty.check(ar) || ar.get(0)== null) {
                // 不存在 则新增
                chatDetailDbEntityDao.insert(newData);
            } else {
                // 存在则更新，按需保留原输入草稿
                newData.setId(ar.get(0).getId());
                // With justDiffIds true, the stored draft replaces whatever newData carries; a
                // record built by exChange sets no draft and would otherwise overwrite the user's
                // unsent text. Pass false to save newData's own draft.
                if (justDiffIds) newData.setInputDraft(ar.get(0).getInputDraft());
                chatDetailDbEntityDao.update(newData);
            }

            // The cache key prefers TargetId and falls back to ToSweetId, the two columns search
            // may be asked to match.
            if (!TextUtils.isEmpty(newData.getTargetId())) {
                // 避免targetid为空
                // 保存至内存
                mCache.put("" + newData.getTargetId(), newData);
            } else {
                // 保存至内存
                mCache.put("" + newData.getToSweetId(), newData);
            }
        } catch (IllegalArgumentException e){
            // Only IllegalArgumentException is caught; it is logged, and the cache is then left
            // unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 根据ID开启私聊会话
     */
    public void openSingleChat(Context ctx, String sweetId) {
        openSingleChat(ctx, sweetId, false);
    }


    /**
     * 根据ID开启私聊会话
     */
    public void openSingleChat(Context ctx, String id, boolean isSweetId) {
        if (ctx == null || TextUtils.isEmpty(id)) return;

        // 检查数据库
        SingleChatDetailDbEntity single = search(id, isSweetId);
        // On a miss the server resolves the peer, and the chat opens later in onNext, not before
        // this method returns.
        if (single == null) {
            // 未存在对应会话主页
            // 请求服务器获取会话对象ID
            Map<String, Object> intparams = new HashMap<>();
            // type follows isSweetId, so the server reads remoteids the same way search read id.
            intparams.put("type", isSweetId ? "by_sweetid" : "by_username");
            intparams.put("remoteids", id);

            // The repository and the error handler both come from the app component reached
            // through ctx.
            IRepositoryManager mRepositoryManager = ArmsUtils.obtainAppComponentFromContext(ctx).repositoryManager();
            RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(ctx).rxErrorHandler();

            mRepositoryManager.obtainRetrofitService(ChatService.class)
                    .convUserInfo(GlobalUtils.generateJson(intparams))
                    .compose(RxUtils.applyIOSchedulers())
                    .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {

                        @Override
                        public void onNext(ConvUserInfoEntity listConvObjEntityBaseEntity) {
                            // Only the first entry of a non-empty list is used: it is saved
                            // through update (keeping any draft), and its username opens the chat.
                            if (listConvObjEntityBaseEntity != null && listConvObjEntityBaseEntity.getData() != null
                                    && listConvObjEntityBaseEntity.getData().getLists() != null
                                    && listConvObjEntityBaseEntity.getData().getLists().size() != 0) {

                                // 保存单聊主页会话
                                SingleChatInfoDbManager.getInstance().update(exChange(listConvObjEntityBaseEntity.getData().getLists().get(0)));

                                // 开启单聊会话
                                ChatActivity.start(ctx, listConvObjEntityBaseEntity.getData().getLists().get(0).getUsername());

                            } else {
                                // A missing or empty list shows a failure toast and opens nothing.
                                ToastUtils.show("获取会话ID失败");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The superclass passes the error to the RxErrorHandler; no chat
                            // opens.
                            super.onError(t);
                        }
                    });

        } else {
            // 存在对应会话主页
            ChatActivity.start(ctx, single.getTargetId());
        }
    }

    /**
     * 会话主页单条记录结构转换
     */
    public static SingleChatDetailDbEntity exChange(ConvUserInfoEntity.ListsBean detailEntity) {
        // Builds a row owned by the current user from one server entry: sign goes into Extra,
        // sweetid into ToSweetId and username into TargetId, and vip is stored as a JSON string.
        if (detailEntity == null) return null;

        String uuid = UserManager.getInstance().provideSweetId();

        // Returns null without a current user id; update then ignores the null.
        if (TextUtils.isEmpty(uuid)) return null;

        SingleChatDetailDbEntity stkd = new SingleChatDetailDbEntity();


        stkd.setFromSweetId(uuid);

        stkd.setExtra(detailEntity.getSign());

        stkd.setToSweetId(detailEntity.getSweetid());

        stkd.setTargetId(detailEntity.getUsername());

        stkd.setName(detailEntity.getName());

        stkd.setAvater(detailEntity.getAvatar());

        stkd.setApprove_v(detailEntity.getApprove_v());

        stkd.setVip(GsonUtil.GsonToString(detailEntity.getVip()));

        stkd.setRelation(detailEntity.getRelation());

        // A missing setting block stores 0 for the blocked, block and push-silent flags.
        if (detailEntity.getSetting() != null) {
            stkd.setBlocked(detailEntity.getSetting().getBlocked());

            stkd.setBlock(detailEntity.getSetting().getBlock());

            stkd.setPushSlient(detailEntity.getSetting().getPush_slient());
        } else {
            stkd.setBlocked(0);

            stkd.setBlock(0);

            stkd.setPushSlient(0);
        }

        // UpdateTime is the time of conversion, in epoch milliseconds.
        stkd.setUpdateTime(System.currentTimeMillis());

        return stkd;
    }

}
