package com.veltavo.tianbing.mvp.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One search keyword of the search history. The keyword is unique, so searching it again
 * replaces the old row with a newer timestamp.
 */
@Entity
public class SearchHistoryEntity {
    @Id
    private Long id;
    @Unique
    private String historycontent;
    private long timestamp;

    @Generated
    public SearchHistoryEntity(Long id, String historycontent, long timestamp) {
        this.id = id;
        this.historycontent = historycontent;
        this.timestamp = timestamp;
    }

    @Generated
    public SearchHistoryEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistorycontent() {
        return this.historycontent;
    }

    public void setHistorycontent(String historycontent) {
        this.historycontent = historycontent;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
