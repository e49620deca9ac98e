package com.veltavo.tianbing.media.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Local copy of the danmaku list of one audio feed (the raw content the player loads).
 */
@Entity
public class DanmakuEntity {
    @Id
    private Long id;
    private String feedid;
    private String content;
    private int type;
    private String ext;

    public DanmakuEntity(String feedid, String content) {
        this.feedid = feedid;
        this.content = content;
    }

    @Generated
    public DanmakuEntity(Long id, String feedid, String content, int type, String ext) {
        this.id = id;
        this.feedid = feedid;
        this.content = content;
        this.type = type;
        this.ext = ext;
    }

    @Generated
    public DanmakuEntity() {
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

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExt() {
        return this.ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
