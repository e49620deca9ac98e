/*
 * Holds the audio part of a feed, read from JSON through Gson's SerializedName keys, and turns it
 * into an AudioEntity. toAudioEntity is the one way out. It takes the feed id, title, brief, owner
 * and judge result from the caller and combines them with this object's poster, URL, duration and
 * bitrate list. It also stores the owner and the bitrate list as Gson JSON strings beside the
 * objects. The nested classes mirror the nested JSON objects, and every class implements
 * Serializable so the whole tree can be written out as one object.
 */
package com.veltavo.tianbing.media.mvp.model.bean;

import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.BitrateEntity;
import com.veltavo.tianbing.media.mvp.model.entity.OwnerEntity;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AudioBean implements Serializable {

    /**
     * The poster URL becomes the entity's artist URL; toAudioEntity reads it with no null check,
     * so poster must be set before that call.
     */
    @SerializedName("poster")
    private FeedEntity.ListsBean.ImageBean.Poster poster;
    @SerializedName("origin_url")
    private String origin_url;
    @SerializedName("interact")
    private InteractBean interact;
    /**
     * One entry per available quality, each with its own URL, kept in the order the JSON lists
     * them.
     */
    @SerializedName("bitrate")
    private List<ListBeanBit> bitrate;
    /**
     * Lyrics are parsed and kept here, but toAudioEntity does not copy them into the entity.
     */
    @SerializedName("lyric")
    private LyricBean lyric;

    /**
     * Builds a new AudioEntity on each call. A null owner leaves the owner fields unset, and
     * judgeBean is stored as given, null included.
     */
    public AudioEntity toAudioEntity(String feedId, String title, String brief, OwnerBean owner, JudgeBean judgeBean) {
        AudioEntity audioEntity = new AudioEntity();
        audioEntity.setFeedId(feedId);
        // The entity starts with no feed object attached; only feedId ties it to its feed.
        audioEntity.setFeedBean(null);
        audioEntity.setTitle(title);
        audioEntity.setBrief(brief);
        audioEntity.setArtistUrl(poster.getUrl());
        audioEntity.setOriginUrl(origin_url);
        // The cache URL starts equal to the origin URL, so that field holds a usable address
        // before anything is cached.
        audioEntity.setCacheUrl(audioEntity.getOriginUrl());
        audioEntity.setJudgeBean(judgeBean);
        // The duration is copied as raw text such as "55:59", with no parsing; without interact it
        // stays at the entity's default.
        if (getInteract() != null) {
            audioEntity.setTimelength(getInteract().length_time);
        }
        if (owner != null) {
            OwnerEntity ownerEntity = new OwnerEntity();
            // getSweetid returns "" instead of null, so the copied id is never null.
            ownerEntity.setSweetid(owner.getSweetid());
            ownerEntity.setName(owner.getName());
            ownerEntity.setSign(owner.getSign());
            ownerEntity.setAvatar(owner.getAvatar());
            ownerEntity.setRelation(owner.getRelation());
            ownerEntity.setSex(owner.getSex());
            ownerEntity.setApproveV(owner.getApprove_v());
            audioEntity.setOwnerEntity(ownerEntity);
            // The owner is stored both as an object and as a JSON string, and the string holds the
            // same seven fields set just above.
            String ownerJson = GsonUtil.GsonToString(ownerEntity);
            audioEntity.setOwnerJson(ownerJson);
        }
        // A null list leaves the bitrate fields unset, while an empty list gives an empty entity
        // list whose JSON is "[]".
        if (bitrate != null) {
            ArrayList<BitrateEntity> bitrateEntityList = new ArrayList<>();
            int length = bitrate.size();
            for (int i = 0; i < length; i++) {
                ListBeanBit listBeanBit = bitrate.get(i);
                // Each quality becomes one BitrateEntity built from url, name and name_simp in
                // that order, so a two-entry list gives two entities in the same order.
                BitrateEntity bitrateEntity = new BitrateEntity(listBeanBit.getUrl(), listBeanBit.getName(), listBeanBit.getName_simp());
                bitrateEntityList.add(bitrateEntity);
            }
            audioEntity.setBitrateEntityList(bitrateEntityList);
            String bitListJson = GsonUtil.GsonToString(bitrateEntityList);
            audioEntity.setBitListJson(bitListJson);
        }
        return audioEntity;
    }

    public FeedEntity.ListsBean.ImageBean.Poster getPoster() {
        return poster;
    }

    public void setPoster(FeedEntity.ListsBean.ImageBean.Poster poster) {
        this.poster = poster;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public InteractBean getInteract() {
        return interact;
    }

    public void setInteract(InteractBean interact) {
        this.interact = interact;
    }

    public List<ListBeanBit> getBitrate() {
        return bitrate;
    }

    public void setBitrate(List<ListBeanBit> bitrate) {
        this.bitrate = bitrate;
    }

    public LyricBean getLyric() {
        return lyric;
    }

    public void setLyric(LyricBean lyric) {
        this.lyric = lyric;
    }

    @Override
    public String toString() {
        return "AudioBean{" +
                "poster=" + poster +
                ", origin_url='" + origin_url + '\'' +
                ", interact=" + interact +
                ", bitrate=" + bitrate +
                ", lyric=" + lyric +
                '}';
    }

    /**
     * Counters for the audio; toAudioEntity reads only length_time from it.
     */
    public static class InteractBean implements Serializable {


        /**
         * play_count : 0
         * length_time : 55:59
         */

        @SerializedName("length_time")
        public String length_time;
        /**
         * There is no SerializedName here, so Gson matches the JSON key by the field name, which
         * is already play_count.
         */
        private int play_count;

        public int getPlay_count() {
            return play_count;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public String getLength_time() {
            return length_time;
        }

        public void setLength_time(String length_time) {
            this.length_time = length_time;
        }

        /**
         * Prints only length_time; play_count is left out of the text.
         */
        @Override
        public String toString() {
            return "InteractBean{" +
                    "length_time='" + length_time + '\'' +
                    '}';
        }
    }

    /**
     * One selectable quality of the audio, mapped one-to-one to a BitrateEntity by toAudioEntity.
     */
    public static class ListBeanBit implements Serializable {


        /**
         * name : 标清
         * name_simp : sd
         */

        @SerializedName("name")
        private String name;
        @SerializedName("name_simp")
        private String name_simp;
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName_simp() {
            return name_simp;
        }

        public void setName_simp(String name_simp) {
            this.name_simp = name_simp;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "ListBeanBit{" +
                    "name='" + name + '\'' +
                    ", name_simp='" + name_simp + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }


    /**
     * Lyric text plus a version string read from the JSON key "versioin", spelled the same as the
     * field.
     */
    public static class LyricBean implements Serializable {

        /**
         * content : random content
         */

        @SerializedName("versioin")
        public String versioin;
        @SerializedName("content")
        public String content;

        public String getVersioin() {
            return versioin;
        }

        public void setVersioin(String versioin) {
            this.versioin = versioin;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "LyricBean{" +
                    "versioin='" + versioin + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

}
