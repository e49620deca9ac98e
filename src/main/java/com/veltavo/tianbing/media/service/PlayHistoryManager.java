/*
 * Stores playback history per feed in a GreenDao table through one lazily created instance whose
 * DAO comes from GreenDaoManager's session. save(AudioEntity, position) turns an audio into a
 * history row stamped with the current time, and save(PlayHistoryEntity) upserts it by feed ID
 * through find, so each feed keeps a single row that later saves overwrite.
 */
package com.veltavo.tianbing.media.service;

import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.dao.PlayHistoryEntityDao;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlayHistoryEntity;
import com.veltavo.tianbing.media.utils.GsonUtil;

import java.util.Date;
import java.util.List;

public class PlayHistoryManager {
    private PlayHistoryEntityDao playHistoryEntityDao;
    private static PlayHistoryManager instance;

    /**
     * Synchronized so concurrent first calls create only one instance and one DAO reference.
     */
    public static synchronized PlayHistoryManager getInstance(){
        if(instance==null){
            instance = new PlayHistoryManager();
        }
        return instance;
    }

    private PlayHistoryManager(){
        playHistoryEntityDao = GreenDaoManager.getInstance().getDaoSession().getPlayHistoryEntityDao();
    }

    /**
     * Returns the first row for the feed ID, or null when none matches.
     */
    public PlayHistoryEntity find(String feedid){
        List<PlayHistoryEntity> enties = playHistoryEntityDao.queryBuilder()
                .where(PlayHistoryEntityDao.Properties.Feedid.eq(feedid)).build().list();
        if(enties!=null && enties.size()>0){
            return enties.get(0);
        }
        return null;
    }

    /**
     * Fields the stored entity does not carry stay unset. The album URL, artist URL and time
     * length are copied from the audio entity.
     */
    public void save(AudioEntity audioEntity, long currentPosition){
        PlayHistoryEntity historyEntity = new PlayHistoryEntity();
        historyEntity.setFeedid(audioEntity.getFeedId());
        historyEntity.setPosition(currentPosition);
        historyEntity.setLastTime(new Date());
        historyEntity.setTitle(audioEntity.getTitle());
        historyEntity.setAlbumUrl(audioEntity.getAlbumUrl());
        historyEntity.setArtistUrl(audioEntity.getArtistUrl());
        historyEntity.setTimelength(audioEntity.getTimelength());
        // The feed bean is stored as JSON text through GsonUtil.
        historyEntity.setFeedBeanJson(GsonUtil.GsonToString(audioEntity.getFeedBean()));
        save(historyEntity);
    }

    public void save(PlayHistoryEntity playHistoryEntity){
        // Copying the existing row's ID makes GreenDao's save update that row instead of inserting
        // a second one for the same feed.
        PlayHistoryEntity entity = find(playHistoryEntity.getFeedid());
        if(entity!=null){
            playHistoryEntity.setId(entity.getId());
        }
        playHistoryEntityDao.save(playHistoryEntity);
    }
}
