package com.veltavo.tianbing.media.mvp.model.entity;

import java.util.Date;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Last play position of one audio feed.
 */
@Entity
public class PlayHistoryEntity {
    @Id
    private Long id;
    private String feedid;
    private String title;
    private String albumUrl;
    private String artistUrl;
    private String timelength;
    private long position;
    private Date lastTime;
    private String feedBeanJson;

    @Generated
    public PlayHistoryEntity(Long id, String feedid, String title, String albumUrl,
            String artistUrl, String timelength, long position, Date lastTime,
            String feedBeanJson) {
        this.id = id;
        this.feedid = feedid;
        this.title = title;
        this.albumUrl = albumUrl;
        this.artistUrl = artistUrl;
        this.timelength = timelength;
        this.position = position;
        this.lastTime = lastTime;
        this.feedBeanJson = feedBeanJson;
    }

    @Generated
    public PlayHistoryEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeedid() {
        return this.feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbumUrl() {
        return this.albumUrl;
    }

    public void setAlbumUrl(String albumUrl) {
        this.albumUrl = albumUrl;
    }

    public String getArtistUrl() {
        return this.artistUrl;
    }

    public void setArtistUrl(String artistUrl) {
        this.artistUrl = artistUrl;
    }

    public String getTimelength() {
        return this.timelength;
    }

    public void setTimelength(String timelength) {
        this.timelength = timelength;
    }

    public long getPosition() {
        return this.position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public Date getLastTime() {
        return this.lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public String getFeedBeanJson() {
        return this.feedBeanJson;
    }

    public void setFeedBeanJson(String feedBeanJson) {
        this.feedBeanJson = feedBeanJson;
    }
}
