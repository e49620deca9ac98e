/*
 * Holds one audio history record with the same stored fields as AudioEntity, minus its cache and
 * download columns. The copy constructor and toAudioEntity move a record between the two forms,
 * and both directions hand over the same bitrate list and owner object rather than copies. As with
 * AudioEntity, bitListJson and ownerJson are the stored form, and parseData decodes them into
 * bitrateEntityList and ownerEntity. Here judgeBean is a plain field with no link to ext01, and no
 * getter decodes anything lazily.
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
public class AudioHistoryEntity implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    static final long serialVersionUID = 2L;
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
     * 音频时长
     */
    private String timelength;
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
     * 扩展字段01
     */
    private String ext01;
    /**
     * 扩展字段02
     */
    private String ext02;

    /**
     * 播放链接
     */
    private List<BitrateEntity> bitrateEntityList;
    /**
     * 作者信息
     */
    private OwnerEntity ownerEntity;
    /**
     * feedBean
     */
    private FeedBean feedBean;
    /**
     * 状态信息
     */
    private JudgeBean judgeBean;

    /**
     * Leaves bitrateEntityList, ownerEntity, feedBean and judgeBean null; parseData must run to
     * decode the JSON columns.
     */
    public AudioHistoryEntity(Long id, String feedId, String title, String albumUrl, String artistUrl, String originUrl,
                              String lyric, String timelength, String brief, long createTime, long updateTime,
                              String bitListJson, String ownerJson, String ext01, String ext02) {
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
        this.ext01 = ext01;
        this.ext02 = ext02;
    }

    /**
     * Leaves title, albumUrl, artistUrl, originUrl and lyric as empty strings and all other fields
     * at null or 0.
     */
    public AudioHistoryEntity() {
    }

    /**
     * 由Audio实体复制数据（不含id）
     */
    public AudioHistoryEntity(AudioEntity audioEntity) {
        // AudioEntity's getFeedId and getArtistUrl replace null with an empty string, so the copy
        // never holds null there. getOwnerEntity may decode ownerJson on the source as a side
        // effect and cache the owner there too. feedBean and judgeBean are not copied, but ext01
        // is, so the stored state JSON still travels.
        setFeedId(audioEntity.getFeedId());
        setTitle(audioEntity.getTitle());
        setAlbumUrl(audioEntity.getAlbumUrl());
        setArtistUrl(audioEntity.getArtistUrl());
        setOriginUrl(audioEntity.getOriginUrl());
        setLyric(audioEntity.getLyric());
        setTimelength(audioEntity.getTimelength());
        setBrief(audioEntity.getBrief());
        setCreateTime(audioEntity.getCreateTime());
        setUpdateTime(audioEntity.getUpdateTime());
        setBitListJson(audioEntity.getBitListJson());
        setBitrateEntityList(audioEntity.getBitrateEntityList());
        setOwnerJson(audioEntity.getOwnerJson());
        setOwnerEntity(audioEntity.getOwnerEntity());
        setExt01(audioEntity.getExt01());
        setExt02(audioEntity.getExt02());
    }

    /**
     * 是否有比特率信息
     */
    public boolean hasBitrateData() {
        // Checks only the decoded list, so it is false before parseData even when bitListJson
        // holds data.
        return getBitrateEntityList() != null && getBitrateEntityList().size() > 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof AudioHistoryEntity) {
                AudioHistoryEntity audioHistoryEntity = (AudioHistoryEntity) obj;
                // Unlike AudioEntity, a null title or feedId on this side skips the match instead
                // of throwing. Null fields on the other side simply fail String.equals. Two
                // records taken from the same source therefore compare equal whatever their ids;
                // otherwise Object.equals checks identity.
                if (this.title != null && this.feedId != null
                        && this.title.equals(audioHistoryEntity.title) && this.feedId.equals(audioHistoryEntity.feedId)) {
                    return true;
                }
            }
        }

        return super.equals(obj);
    }

    /**
     * 解析数据
     */
    public void parseData() {
        // Same decoding as AudioEntity.parseData: empty JSON keeps the current value, and
        // malformed bitrate JSON throws out of the method before the owner is decoded.
        if (!TextUtils.isEmpty(getBitListJson())) {
            Type type = new TypeToken<ArrayList<BitrateEntity>>() {
            }.getType();
            setBitrateEntityList((List<BitrateEntity>) new Gson().fromJson(getBitListJson(), type));
        }
        if (!TextUtils.isEmpty(getOwnerJson())) {
            setOwnerEntity(GsonUtil.GsonToBean(getOwnerJson(), OwnerEntity.class));
        }
    }

    /**
     * 转化成Audio实现类
     */
    public AudioEntity toAudioEntity() {
        // Copies the raw fields, so a null feedId or artistUrl passes on as null, though
        // AudioEntity's getters then report it as an empty string. judgeBean is not copied, but
        // the target's getJudgeBean can rebuild it from ext01. The new entity has no id, and its
        // cache and download fields stay at their defaults.
        AudioEntity audioEntity = new AudioEntity();
        audioEntity.setFeedId(feedId);
        audioEntity.setTitle(title);
        audioEntity.setAlbumUrl(albumUrl);
        audioEntity.setArtistUrl(artistUrl);
        audioEntity.setOriginUrl(originUrl);
        audioEntity.setLyric(lyric);
        audioEntity.setTimelength(timelength);
        audioEntity.setBrief(brief);
        audioEntity.setCreateTime(createTime);
        audioEntity.setUpdateTime(updateTime);
        audioEntity.setBitListJson(bitListJson);
        audioEntity.setBitrateEntityList(bitrateEntityList);
        audioEntity.setOwnerJson(ownerJson);
        audioEntity.setOwnerEntity(ownerEntity);
        audioEntity.setExt01(ext01);
        audioEntity.setExt02(ext02);
        return audioEntity;
    }

    /**
     * 转化成bean
     */
    public AudioBean toAudioBean() {
        // Mirrors AudioEntity.toAudioBean, except that getArtistUrl here does not replace null, so
        // the poster URL can be null.
        AudioBean audioBean = new AudioBean();

        FeedEntity.ListsBean.ImageBean.Poster poster = new FeedEntity.ListsBean.ImageBean.Poster();
        poster.setUrl(getArtistUrl());
        audioBean.setPoster(poster);

        AudioBean.LyricBean lyricBean = new AudioBean.LyricBean();
        lyricBean.setContent(getLyric());
        audioBean.setLyric(lyricBean);

        audioBean.setOrigin_url(originUrl);

        // A failure inside is printed and leaves the bitrate list unset; a null list gives an
        // empty one.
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

    public String getFeedId() {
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

    public String getTimelength() {
        return this.timelength;
    }

    public void setTimelength(String timelength) {
        this.timelength = timelength;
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

    public String getBitListJson() {
        return this.bitListJson;
    }

    public void setBitListJson(String bitListJson) {
        this.bitListJson = bitListJson;
    }

    public String getOwnerJson() {
        return this.ownerJson;
    }

    public void setOwnerJson(String ownerJson) {
        this.ownerJson = ownerJson;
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

    public List<BitrateEntity> getBitrateEntityList() {
        return this.bitrateEntityList;
    }

    public void setBitrateEntityList(List<BitrateEntity> bitrateEntityList) {
        this.bitrateEntityList = bitrateEntityList;
    }

    public OwnerEntity getOwnerEntity() {
        return this.ownerEntity;
    }

    public void setOwnerEntity(OwnerEntity ownerEntity) {
        this.ownerEntity = ownerEntity;
    }

    public FeedBean getFeedBean() {
        return this.feedBean;
    }

    public void setFeedBean(FeedBean feedBean) {
        this.feedBean = feedBean;
    }

    /**
     * Returns only what setJudgeBean stored and never reads ext01, so a record built from its
     * stored fields has null here.
     */
    public JudgeBean getJudgeBean() {
        return this.judgeBean;
    }

    /**
     * Unlike AudioEntity.setJudgeBean, this does not write ext01, so the state lives only in this
     * in-memory object.
     */
    public void setJudgeBean(JudgeBean judgeBean) {
        this.judgeBean = judgeBean;
    }
}
