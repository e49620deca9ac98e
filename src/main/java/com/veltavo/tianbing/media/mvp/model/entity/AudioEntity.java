/*
 * Holds one locally stored audio item, keeping bitrate and author data both as JSON text
 * (bitListJson, ownerJson) and as decoded objects. parseData decodes both strings into
 * bitrateEntityList and ownerEntity. getOwnerEntity and getJudgeBean also decode on first use,
 * from ownerJson and ext01, and cache what they get. setJudgeBean writes the state back into
 * ext01, so ext01 and judgeBean stay paired. toAudioBean reads only the decoded bitrate list, so
 * parseData or setBitrateEntityList must run first for the bean to carry bitrates.
 */
package com.veltavo.tianbing.media.mvp.model.entity;

import android.text.TextUtils;

import com.veltavo.tianbing.media.mvp.model.bean.AudioBean;
import com.veltavo.tianbing.media.mvp.model.bean.FeedBean;
import com.veltavo.tianbing.media.mvp.model.bean.JudgeBean;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 表示一个实体
 */
public class AudioEntity implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    static final long serialVersionUID = 0L;
    /**
     * ID
     */
    private Long id;
    /**
     * 作品id
     */
    private String feedId;
    /**
     * 标题
     */
    private String title = "";
    /**
     * 专辑图url
     */
    private String albumUrl = "";
    /**
     * 封面图url
     */
    private String artistUrl = "";
    /**
     * 音频url
     */
    private String originUrl = "";
    /**
     * 音频歌词
     */
    private String lyric = "";
    /**
     * 播放链接
     */
    private List<BitrateEntity> bitrateEntityList;
    /**
     * 音频时长
     */
    private String timelength;
    /**
     * 作者信息
     */
    private OwnerEntity ownerEntity;
    /**
     * 作品简介
     */
    private String brief;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 更新时间
     */
    private long updateTime;
    /**
     * 播放链接json
     */
    private String bitListJson;
    /**
     * 作者info
     */
    private String ownerJson;
    /**
     * 是否已经缓存到本地
     */
    private boolean cache;
    /**
     * 缓存的url地址，也就是本地播放url
     */
    private String cacheUrl;
    /**
     * 是否已经下载
     */
    private boolean download;
    /**
     * 下载的本地url
     */
    private String downloadUrl;
    /**
     * 下载时间
     */
    private long downloadTime;
    /**
     * 扩展字段01
     */
    private String ext01;
    /**
     * 扩展字段02
     */
    private String ext02;
    /**
     * Kept only in memory: neither constructor sets it, and no method here derives it from the
     * stored fields.
     */
    private FeedBean feedBean;
    /**
     * 状态信息，以json形式保存在ext01中
     */
    private JudgeBean judgeBean;

    /**
     * Sets only the stored columns, so bitrateEntityList, ownerEntity, feedBean and judgeBean stay
     * null until parseData, the lazy getters or their setters fill them. A null title passed here
     * replaces the empty-string default.
     */
    public AudioEntity(Long id, String feedId, String title, String albumUrl,
                       String artistUrl, String originUrl, String lyric, String timelength,
                       String brief, long createTime, long updateTime, String bitListJson,
                       String ownerJson, boolean cache, String cacheUrl, boolean download,
                       String downloadUrl, long downloadTime, String ext01, String ext02) {
        this.id = id;
        this.feedId = feedId;
        this.title = title;
        this.albumUrl = albumUrl;
        this.artistUrl = artistUrl;
        this.originUrl = originUrl;
        this.lyric = lyric;
        this.timelength = timelength;
        this.brief = brief;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.bitListJson = bitListJson;
        this.ownerJson = ownerJson;
        this.cache = cache;
        this.cacheUrl = cacheUrl;
        this.download = download;
        this.downloadUrl = downloadUrl;
        this.downloadTime = downloadTime;
        this.ext01 = ext01;
        this.ext02 = ext02;
    }

    /**
     * Leaves title, albumUrl, artistUrl, originUrl and lyric at their empty-string defaults, and
     * every other field at null, false or 0.
     */
    public AudioEntity() {
    }

    /**
     * 是否有比特率信息
     */
    public boolean hasBitrateData() {
        // Looks only at the decoded list, not at bitListJson, so a record loaded with non-empty
        // bitrate JSON reports false until parseData has run.
        return getBitrateEntityList() != null && getBitrateEntityList().size() > 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof AudioEntity) {
                AudioEntity audioEntity = (AudioEntity) obj;
                // Two entries are equal when title and feedId match, even if their id differs.
                // title is read directly, so a null title on this object throws
                // NullPointerException; feedId is compared null-safely because it is not defaulted
                // to an empty string and is only guarded in its getter.
                if (this.title.equals(audioEntity.title) && TextUtils.equals(this.feedId, audioEntity.feedId)) {
                    return true;
                }
            }
        }

        // Reached when obj is null, is not an AudioEntity, or differs in title or feedId;
        // Object.equals then returns true only for the very same instance.
        return super.equals(obj);
    }

    /**
     * 解析数据
     */
    public void parseData() {
        // An empty or null bitListJson leaves bitrateEntityList as it was rather than clearing it.
        // Malformed JSON makes Gson throw, nothing here catches it, and ownerJson is then not
        // decoded either.
        if (!TextUtils.isEmpty(getBitListJson())) {
            // The anonymous TypeToken subclass captures the generic ArrayList<BitrateEntity> type,
            // so Gson builds BitrateEntity elements instead of generic maps.
            Type type = new TypeToken<ArrayList<BitrateEntity>>() {
            }.getType();
            setBitrateEntityList((List<BitrateEntity>) new Gson().fromJson(getBitListJson(), type));
        }
        // Unlike getOwnerEntity, this re-decodes whenever ownerJson is non-empty, replacing any
        // owner already cached.
        if (!TextUtils.isEmpty(getOwnerJson())) {
            setOwnerEntity(GsonUtil.GsonToBean(getOwnerJson(), OwnerEntity.class));
        }
    }

    /**
     * 转化成bean
     */
    public AudioBean toAudioBean() {
        // Each value is wrapped in the nested object AudioBean expects: the artist URL as a
        // poster, the lyric in a LyricBean and the duration in an InteractBean.
        AudioBean audioBean = new AudioBean();

        FeedEntity.ListsBean.ImageBean.Poster poster = new FeedEntity.ListsBean.ImageBean.Poster();
        // getArtistUrl turns a null artistUrl into an empty string, so the poster URL is never
        // null.
        poster.setUrl(getArtistUrl());
        audioBean.setPoster(poster);

        AudioBean.LyricBean lyricBean = new AudioBean.LyricBean();
        lyricBean.setContent(getLyric());
        audioBean.setLyric(lyricBean);

        // Read from the field directly, so a null given to the setter or constructor passes
        // through as null.
        audioBean.setOrigin_url(originUrl);

        // If any conversion throws, the exception is printed and setBitrate is skipped, leaving
        // the bean without this list while its other parts are still filled. A null
        // bitrateEntityList, for example when parseData never ran, gives an empty list.
        try {
            List<AudioBean.ListBeanBit> listBeanBitList = new ArrayList<>();
            if (getBitrateEntityList() != null) {
                for (BitrateEntity b : getBitrateEntityList()) {
                    listBeanBitList.add(b.toListBeanBit());
                }
            }
            audioBean.setBitrate(listBeanBitList);
        } catch (Exception e) {
            e.printStackTrace();
        }


        AudioBean.InteractBean interactBean = new AudioBean.InteractBean();
        interactBean.setLength_time(getTimelength());
        audioBean.setInteract(interactBean);

        return audioBean;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A null feedId is reported as an empty string, while equals still compares the raw field.
     */
    public String getFeedId() {
        if (this.feedId == null) {
            return "";
        }
        return this.feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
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
        if (this.artistUrl == null) {
            return "";
        }
        return this.artistUrl;
    }

    public void setArtistUrl(String artistUrl) {
        this.artistUrl = artistUrl;
    }

    public String getOriginUrl() {
        return this.originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getLyric() {
        return this.lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getBitListJson() {
        return this.bitListJson;
    }

    public void setBitListJson(String bitListJson) {
        this.bitListJson = bitListJson;
    }

    public List<BitrateEntity> getBitrateEntityList() {
        return this.bitrateEntityList;
    }

    public void setBitrateEntityList(List<BitrateEntity> bitrateEntityList) {
        this.bitrateEntityList = bitrateEntityList;
    }

    public String getTimelength() {
        return this.timelength;
    }

    public void setTimelength(String timelength) {
        this.timelength = timelength;
    }

    public String getOwnerJson() {
        return this.ownerJson;
    }

    public void setOwnerJson(String ownerJson) {
        this.ownerJson = ownerJson;
    }

    /**
     * Decodes ownerJson only while no owner is cached; after that, setOwnerJson has no effect here
     * until setOwnerEntity(null) or parseData.
     */
    public OwnerEntity getOwnerEntity() {
        if (ownerEntity == null && !TextUtils.isEmpty(getOwnerJson())) {
            this.ownerEntity = GsonUtil.GsonToBean(getOwnerJson(), OwnerEntity.class);
        }
        return this.ownerEntity;
    }

    public void setOwnerEntity(OwnerEntity ownerEntity) {
        this.ownerEntity = ownerEntity;
    }

    public boolean isCache() {
        return this.cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    /**
     * Null is reported as an empty string, so callers should test for emptiness rather than null;
     * getDownloadUrl works the same way.
     */
    public String getCacheUrl() {
        if (this.cacheUrl == null) {
            return "";
        }
        return this.cacheUrl;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public String getDownloadUrl() {
        if (this.downloadUrl == null) {
            return "";
        }
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean getCache() {
        return this.cache;
    }

    public boolean getDownload() {
        return this.download;
    }

    public FeedBean getFeedBean() {
        return this.feedBean;
    }

    public void setFeedBean(FeedBean feedBean) {
        this.feedBean = feedBean;
    }

    public String getBrief() {
        return this.brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getDownloadTime() {
        return this.downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getExt01() {
        return this.ext01;
    }

    public void setExt01(String ext01) {
        this.ext01 = ext01;
    }

    public String getExt02() {
        return this.ext02;
    }

    public void setExt02(String ext02) {
        this.ext02 = ext02;
    }

    /**
     * Decodes ext01 on the first call and caches the result. A decoding failure is printed and
     * null is returned, and the next call tries again because judgeBean is still null. Changing
     * ext01 through setExt01 after a successful decode does not refresh the cached bean.
     */
    public JudgeBean getJudgeBean() {
        try {
            if (judgeBean == null && !TextUtils.isEmpty(ext01)) {
                this.judgeBean = GsonUtil.GsonToBean(ext01, JudgeBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.judgeBean;
    }

    /**
     * Passing null stores the text "null" in ext01, since Gson serializes a null reference that
     * way.
     */
    public void setJudgeBean(JudgeBean judgeBean) {
        this.judgeBean = judgeBean;

        /**
         * 同时更新到ext01
         */
        try {
            this.ext01 = new Gson().toJson(judgeBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
