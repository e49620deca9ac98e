/*
 * Stores writing drafts in a greenDAO table, always scoped to the sweetid of the user held by
 * UserManager. With no user or no sweetid, the methods do nothing or return null or an empty list.
 * A draft without a server id gets a local id made of LOCAL_DRAFT_LABEL plus its create time, and
 * create_time together with sweetid is how a local draft is found again. Read methods blank these
 * local ids on the returned objects through filterDraftId, and exchangeData merges new content
 * into an existing row during updates.
 */
package com.veltavo.tianbing.app.utils.dao;

import android.text.TextUtils;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.dao.DaoSession;
import com.veltavo.tianbing.dao.DraftEntityDao;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;

import java.util.Collections;
import java.util.List;

/**
 * 本地草稿数据库
 */
public class DraftDbManager {

    /**
     * Session taken once from GreenDaoManager in the constructor and used for every query.
     */
    private DaoSession daoSession;
    private static DraftDbManager sDraftDbManager;
    /**
     * Prefix that marks ids created on the device; for example, create time 1234 gives local_1234.
     * The like pattern in provideLocalDraft depends on this prefix.
     */
    public static final String LOCAL_DRAFT_LABEL = "local_";

    private DraftDbManager() {
        daoSession = GreenDaoManager.getInstance().getDaoSession();
    }

    /**
     * Double-checked lazy singleton, created under the class lock on the first call.
     */
    public static DraftDbManager getInstance() {
        if (sDraftDbManager == null) {
            synchronized (DraftDbManager.class) {
                if (sDraftDbManager == null) {
                    sDraftDbManager = new DraftDbManager();
                }
            }
        }
        return sDraftDbManager;
    }

    /**
     * Saves a draft under the current user. A draft that already has an id is written with
     * insertOrReplace. A draft without an id is matched by create time. If a row is found, it is
     * either replaced by a row with the new local id, or, when its id already equals that local
     * id, updated in place through exchangeData. If no row is found, a new row is inserted with
     * the local id.
     */
    public void saveDraft(DraftEntity draftEntity) {
        if(UserManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid())) {
            return;
        }
        draftEntity.setSweetid(UserManager.getInstance().getUserInfo().getSweetid());
        if(TextUtils.isEmpty(draftEntity.getDraftid())) {
            List<DraftEntity> draftEntities = daoSession.getDraftEntityDao().queryBuilder()
                    .where(DraftEntityDao.Properties.Create_time.eq(draftEntity.getCreate_time()), DraftEntityDao.Properties.Sweetid.eq(draftEntity.getSweetid()))
                    .list();
            if(!Kits.Empty.check(draftEntities) && draftEntities.get(0) != null) {
                // The stored row has no id yet, so it is replaced by a row that carries
                // local_<create_time>.
                if(TextUtils.isEmpty(draftEntities.get(0).getDraftid())) {
                    daoSession.getDraftEntityDao().delete(draftEntities.get(0));
                    draftEntity.setDraftid(LOCAL_DRAFT_LABEL + draftEntity.getCreate_time());
                    daoSession.getDraftEntityDao().insert(draftEntity);
                } else {
                    draftEntity.setDraftid(LOCAL_DRAFT_LABEL + draftEntity.getCreate_time());
                    // Example: stored id srv9 differs from the new local_1234, so the old row is
                    // deleted and the new one inserted. If the stored id is already local_1234,
                    // only its content is updated.
                    if(!TextUtils.equals(draftEntities.get(0).getDraftid(), draftEntity.getDraftid())) {
                        daoSession.getDraftEntityDao().delete(draftEntities.get(0));
                        daoSession.getDraftEntityDao().insert(draftEntity);
                    } else {
                        daoSession.getDraftEntityDao().update(exchangeData(draftEntities.get(0), draftEntity));
                    }
                }
            } else {
                draftEntity.setDraftid(LOCAL_DRAFT_LABEL + draftEntity.getCreate_time());
                daoSession.getDraftEntityDao().insert(draftEntity);
            }
        } else {
            daoSession.getDraftEntityDao().insertOrReplace(draftEntity);
        }
    }

    /**
     * Requires a non-empty draftid and a non-zero create time, but finds the row by create time
     * and sweetid only. The first match gets the new content merged in, and nothing is written
     * when there is no match.
     */
    public void updateDraft(DraftEntity draftEntity) {
        if(UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        if(TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getSweetid()) || TextUtils.isEmpty(draftEntity.getDraftid()) || draftEntity.getCreate_time() == 0) {
            return;
        }
        draftEntity.setSweetid(UserManager.getInstance().getUserInfo().getSweetid());
        List<DraftEntity> draftEntities = daoSession.getDraftEntityDao().queryBuilder()
                .where(DraftEntityDao.Properties.Create_time.eq(draftEntity.getCreate_time()), DraftEntityDao.Properties.Sweetid.eq(draftEntity.getSweetid()))
                .list();
        if(Kits.Empty.check(draftEntities) || draftEntities.get(0) == null) return;
        daoSession.getDraftEntityDao().update(exchangeData(draftEntities.get(0), draftEntity));
    }

    /**
     * Deletes one draft for the current sweetid: by create time when draftId is empty, otherwise
     * by draftId. Only the first match is removed.
     */
    public void deleteDraft(String draftId, long createrTime) {
        if(UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        String sweetId = UserManager.getInstance().getUserInfo().getSweetid();
        if(TextUtils.isEmpty(sweetId)) {
            return;
        }
        List<DraftEntity> draftEntities = null;
        if(TextUtils.isEmpty(draftId)) {
            draftEntities = daoSession.getDraftEntityDao().queryBuilder()
                    .where(DraftEntityDao.Properties.Create_time.eq(createrTime), DraftEntityDao.Properties.Sweetid.eq(sweetId))
                    .list();
        } else {
            draftEntities = daoSession.getDraftEntityDao().queryBuilder()
                    .where(DraftEntityDao.Properties.Draftid.eq(draftId), DraftEntityDao.Properties.Sweetid.eq(sweetId))
                    .list();
        }
        if(!Kits.Empty.check(draftEntities) && draftEntities.get(0) != null) {
            daoSession.getDraftEntityDao().delete(draftEntities.get(0));
        }
    }

    /**
     * Returns null when there is no user, but an empty list when the user has no sweetid, so
     * callers must handle both cases.
     */
    public List<DraftEntity> allDraft() {
        if(UserManager.getInstance().getUserInfo() == null) {
            return null;
        }
        String sweetId = UserManager.getInstance().getUserInfo().getSweetid();
        if(TextUtils.isEmpty(sweetId)) {
            return Collections.emptyList();
        }
        List<DraftEntity> list = daoSession.getDraftEntityDao().queryBuilder()
                .where(DraftEntityDao.Properties.Sweetid.eq(sweetId))
                .list();
        filterDraftId(list);
        return list;
    }

    /**
     * With a draftId, looks up that id through unique(), which in greenDAO returns null when
     * nothing matches. Without a draftId, matches on create time and returns the first hit, with
     * any local id blanked.
     */
    public DraftEntity provideDraftWithCreateTime(String draftId, long createrTime) {
        if(UserManager.getInstance().getUserInfo() == null) {
            return null;
        }
        String sweetId = UserManager.getInstance().getUserInfo().getSweetid();
        if(TextUtils.isEmpty(sweetId)) {
            return null;
        }
        if(!TextUtils.isEmpty(draftId)) {
            return daoSession.getDraftEntityDao().queryBuilder()
                    .where(DraftEntityDao.Properties.Draftid.eq(draftId), DraftEntityDao.Properties.Sweetid.eq(sweetId))
                    .unique();
        } else {
            List<DraftEntity> entities = daoSession.getDraftEntityDao().queryBuilder()
                    .where(DraftEntityDao.Properties.Create_time.eq(createrTime), DraftEntityDao.Properties.Sweetid.eq(sweetId))
                    .list();
            // The whole list is filtered before the first entry is picked, so every returned
            // entity has its local id cleared.
            if(entities.size() > 0) {
                filterDraftId(entities);
                return entities.get(0);
            }
        }
        return null;
    }

    public DraftEntity provideDraft(String draftId) {
        if(UserManager.getInstance().getUserInfo() == null) {
            return null;
        }
        String sweetId = UserManager.getInstance().getUserInfo().getSweetid();
        if(TextUtils.isEmpty(draftId) || TextUtils.isEmpty(sweetId)) {
            return null;
        }
        return daoSession.getDraftEntityDao().queryBuilder()
                .where(DraftEntityDao.Properties.Draftid.eq(draftId),
                        DraftEntityDao.Properties.Sweetid.eq(sweetId))
                .unique();
    }

    /**
     * Collects drafts not yet on the server: rows stored with an empty draftid, plus rows whose id
     * starts with local_ (with those ids blanked), combined into one list.
     */
    public List<DraftEntity> provideLocalDraft() {
        if(UserManager.getInstance().getUserInfo() == null) {
            return Collections.emptyList();
        }
        String sweetId = UserManager.getInstance().getUserInfo().getSweetid();
        if(TextUtils.isEmpty(sweetId)) {
            return Collections.emptyList();
        }
        List<DraftEntity> list = daoSession.getDraftEntityDao().queryBuilder()
                .where(DraftEntityDao.Properties.Draftid.eq(""), DraftEntityDao.Properties.Sweetid.eq(sweetId))
                .list();
        List<DraftEntity> localIdDrafts = daoSession.getDraftEntityDao().queryBuilder()
                .where(DraftEntityDao.Properties.Draftid.like("local_%"), DraftEntityDao.Properties.Sweetid.eq(sweetId))
                .list();
        filterDraftId(localIdDrafts);
        if(list != null && localIdDrafts != null) {
            list.addAll(localIdDrafts);
        }
        return list;
    }

    /**
     * Copies the content fields of newData onto oldData and returns oldData, so the stored row
     * keeps its draftid and sweetid. Create time keeps the old value when it is positive: old 0
     * and new 1234 gives 1234, while old 900 stays 900.
     */
    private DraftEntity exchangeData(DraftEntity oldData, DraftEntity newData) {
        oldData.setUpdate_time(newData.getUpdate_time());
        oldData.setBrief(newData.getBrief());
        oldData.setType(newData.getType());
        oldData.setStep(newData.getStep());
        oldData.setRichtext_content(newData.getRichtext_content());
        oldData.setExt_json(newData.getExt_json());
        oldData.setFeedid(newData.getFeedid());
        oldData.setSource(newData.getSource());
        oldData.setTitle(newData.getTitle());
        oldData.setContent(newData.getContent());
        // 已有创建时间时保留原值
        if(oldData.getCreate_time() > 0) {
            return oldData;
        } else {
            oldData.setCreate_time(newData.getCreate_time());
            return oldData;
        }
    }

    /**
     * Clears, in place, every id that starts with LOCAL_DRAFT_LABEL; server ids and empty ids are
     * left unchanged.
     */
    private void filterDraftId(List<DraftEntity> draftEntities) {
        if(draftEntities != null) {
            for(DraftEntity entity : draftEntities) {
                if(!TextUtils.isEmpty(entity.getDraftid()) && entity.getDraftid().startsWith(LOCAL_DRAFT_LABEL)) {
                    entity.setDraftid("");
                }
            }
        }
    }
}
