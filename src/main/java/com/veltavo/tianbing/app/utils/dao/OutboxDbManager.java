/*
 * Keeps outbox tasks in a greenDAO table behind the IDbManager interface, scoped by sweetid and
 * looked up by an integer tag. Saving and deleting use the sweetid on the passed entity, while
 * listing and searching use the current user from UserManager.
 */
package com.veltavo.tianbing.app.utils.dao;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.dao.i.IDbManager;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.dao.DaoSession;
import com.veltavo.tianbing.dao.OutBoxTaskEntityDao;
import com.veltavo.tianbing.mvp.entity.OutBoxTaskEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;

import java.util.Collections;
import java.util.List;

public class OutboxDbManager implements IDbManager<OutBoxTaskEntity> {
    /**
     * Lazily created singleton, built under the class lock on the first getInstance call.
     */
    private static OutboxDbManager sInstance;
    private DaoSession mDaoSession;

    private OutboxDbManager() {
        mDaoSession = GreenDaoManager.getInstance().getDaoSession();
    }

    public static OutboxDbManager getInstance() {
        if (sInstance == null) {
            synchronized (OutboxDbManager.class) {
                if (sInstance == null) {
                    sInstance = new OutboxDbManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void saveEntity(OutBoxTaskEntity outBoxTaskEntity) {
        // Rows without a sweetid are not stored; all others are written with insertOrReplace,
        // which overwrites a row with the same key.
        if (TextUtils.isEmpty(outBoxTaskEntity.getSweetid())) return;
        mDaoSession.getOutBoxTaskEntityDao().insertOrReplace(outBoxTaskEntity);
    }

    @Override
    public void deleteEntity(OutBoxTaskEntity entity) {
        // The delete matches on the entity's sweetid and tag, so only that user's rows with that tag are removed.
        if (TextUtils.isEmpty(entity.getSweetid())) return;
        List<OutBoxTaskEntity> outBoxTaskEntities = mDaoSession.getOutBoxTaskEntityDao()
                .queryBuilder()
                .where(OutBoxTaskEntityDao.Properties.Sweetid.eq(entity.getSweetid()), OutBoxTaskEntityDao.Properties.Tag.eq(entity.getTag()))
                .list();
        // deleteInTx removes every match in one transaction; an empty list deletes nothing.
        mDaoSession.getOutBoxTaskEntityDao().deleteInTx(outBoxTaskEntities);
    }

    @Override
    public List<OutBoxTaskEntity> provideEntitys() {
        UserInfoEntity userInfoEntity = UserManager.getInstance().getUserInfo();
        // No user or no sweetid gives an immutable empty list rather than null.
        if (userInfoEntity == null) return Collections.emptyList();
        String sweetid = userInfoEntity.getSweetid();
        if (TextUtils.isEmpty(sweetid)) return Collections.emptyList();
        return mDaoSession.getOutBoxTaskEntityDao().queryBuilder()
                .where(OutBoxTaskEntityDao.Properties.Sweetid.eq(sweetid))
                .list();
    }

    @Override
    public OutBoxTaskEntity searchEntity(int tag) {
        UserInfoEntity userInfoEntity = UserManager.getInstance().getUserInfo();
        if (userInfoEntity == null) return new OutBoxTaskEntity();
        String sweetid = userInfoEntity.getSweetid();
        if (TextUtils.isEmpty(sweetid)) return new OutBoxTaskEntity();
        return mDaoSession.getOutBoxTaskEntityDao().queryBuilder()
                .where(OutBoxTaskEntityDao.Properties.Sweetid.eq(sweetid), OutBoxTaskEntityDao.Properties.Tag.eq(tag))
                .unique();
    }
}
