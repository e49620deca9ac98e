/*
 * Caches per-user content counts for tags in a greenDAO table, keyed by sweetid and tag id. update
 * and storeTagContentNum build entities and hand them to saveEntity, which writes them with
 * insertOrReplace. searchEntity and deleteEntity read and remove rows for the current UserManager
 * user. storeTagContentNum runs on its own thread and posts a sync_tag_finish event once it has
 * processed a non-empty list.
 */
package com.veltavo.tianbing.app.utils.dao;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.dao.DaoSession;
import com.veltavo.tianbing.dao.TagNumEntityDao;
import com.veltavo.tianbing.mvp.entity.TagNumEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;

import java.util.Collection;
import java.util.List;

import org.simple.eventbus.EventBus;

/*
 * tag页帖子内容条数管理类
 */
public class TagNumManager {
    private static TagNumManager sTagNumManager;
    private DaoSession daoSession;

    private TagNumManager() {
        daoSession = GreenDaoManager.getInstance().getDaoSession();
    }

    /**
     * Lazily created singleton, built on the first call.
     */
    public static TagNumManager getInstance() {
        if (sTagNumManager == null) {
            synchronized (DraftDbManager.class) {
                if (sTagNumManager == null) {
                    sTagNumManager = new TagNumManager();
                }
            }
        }
        return sTagNumManager;
    }

    /**
     * Null entities and entities without a tag id are skipped.
     */
    public void saveEntity(TagNumEntity tagNumEntity){
        if (tagNumEntity == null || TextUtils.isEmpty(tagNumEntity.getTagId())){
            return;
        }
        daoSession.getTagNumEntityDao().insertOrReplace(tagNumEntity);
    }

    public void deleteEntity(String tagId){
        if (TextUtils.isEmpty(tagId)) return;
        UserInfoEntity userInfoEntity = UserManager.getInstance().getUserInfo();
        if (userInfoEntity == null) return ;
        String sweetid = userInfoEntity.getSweetid();
        if (TextUtils.isEmpty(sweetid)) return;
        List<TagNumEntity> tagNumEntities = daoSession.getTagNumEntityDao()
                .queryBuilder()
                .where(TagNumEntityDao.Properties.SweetId.eq(sweetid), TagNumEntityDao.Properties.TagId.eq(tagId))
                .list();
        daoSession.getTagNumEntityDao().deleteInTx(tagNumEntities);
    }

    /**
     * Writes a fresh entity with the given count for tagId under the current user through
     * saveEntity; it does nothing without a tag id, a user or a sweetid.
     */
    public void update(String tagId, int num){
        if (TextUtils.isEmpty(tagId)) return;
        UserInfoEntity userInfoEntity = UserManager.getInstance().getUserInfo();
        if (userInfoEntity == null) return ;
        String sweetid = userInfoEntity.getSweetid();
        if (TextUtils.isEmpty(sweetid)) return;
        TagNumEntity tagNumEntity = new TagNumEntity();
        tagNumEntity.setContentNum(num);
        tagNumEntity.setTagId(tagId);
        tagNumEntity.setSweetId(sweetid);
        saveEntity(tagNumEntity);
    }

    public TagNumEntity searchEntity(String tagId){
        UserInfoEntity userInfoEntity = UserManager.getInstance().getUserInfo();
        if (userInfoEntity == null) return null;
        String sweetid = userInfoEntity.getSweetid();
        if (TextUtils.isEmpty(sweetid)) return null;
        return daoSession.getTagNumEntityDao()
                .queryBuilder()
                .where(TagNumEntityDao.Properties.SweetId.eq(sweetid), TagNumEntityDao.Properties.TagId.eq(tagId))
                .unique();
    }

    /*
     *  在后台线程中同步tag标签推荐页内容数到持久层
     */
    public void storeTagContentNum(Collection<? extends TagRecommendEntity.ListsBean> newData){
        // Each call starts a new plain thread, so the caller returns at once and learns of
        // completion only through the event.
        new Thread(){
            @Override
            public void run() {
                // A NullPointerException, for example from having no current user or a null
                // newData, aborts the whole sync without posting the event.
                try {
                    String sweetid = UserManager.getInstance()
                            .getUserInfo().getSweetid();
                    // The event is posted only when the list is non-empty and the user has a
                    // sweetid.
                    if (newData.size() != 0) {
                        if (!TextUtils.isEmpty(sweetid)) {
                            for (TagRecommendEntity.ListsBean bean : newData) {
                                // Only items of type 1 that carry interaction data are counted.
                                if (bean.getItemType() == 1 && bean.getInteract() != null) {
                                    TagNumEntity tagNumEntity = searchEntity(bean.getTagid());
                                    // The count is essays plus shreds; for example, 7 + 3 = 10.
                                    int num = bean.getInteract().getFeedessay_count()
                                            + bean.getInteract().getFeedshred_count();
                                    // A row is written only when none exists or the stored count
                                    // is higher: stored 12 with new 10 writes 10, while stored 8
                                    // with new 10 keeps 8.
                                    if (tagNumEntity == null || tagNumEntity.getContentNum() > num) {
                                        TagNumEntity entity = new TagNumEntity();
                                        entity.setSweetId(sweetid);
                                        entity.setTagId(bean.getTagid());
                                        entity.setContentNum(num);
                                        saveEntity(entity);
                                    }
                                }
                            }
                            // Posted with an empty string payload under the tag sync_tag_finish
                            // for subscribers.
                            EventBus.getDefault().post("", "sync_tag_finish");
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
