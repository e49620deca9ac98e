/*
 * Describes which list a playback queue was built from, so that list can be identified or
 * requested again: sourceType names the kind of list, and the other string fields hold whatever
 * that kind needs, such as an owner id, topic id, search keyword, location tag or union id. Each
 * static init method builds one kind, setting the fields it uses and filling every other instance
 * field with an empty string. canCahce then uses sourceType and remoteId to decide whether the
 * list may be cached. The static sPlayList belongs to the class, not to any one instance.
 */
package com.veltavo.tianbing.media.mvp.model.entity;

import com.veltavo.tianbing.media.mvp.model.bean.FeedBean;

import java.io.Serializable;
import java.util.List;

public class PlaylistParam implements Serializable {
    static final long serialVersionUID = 0L;

    /**
     * 标识：推荐
     */
    public static final String TYPE_RECOMMEND = "recommend";

    /**
     * These are the sourceType values for the self, download, local history and home audio lists,
     * and the matching init methods assign them; other kinds such as follow or search are written
     * as inline strings inside their methods.
     */
    public static final String TYPE_SELF = "self";

    public static final String TYPE_DOWNLAOD="downlaod";

    public static final String TYPE_LOCAL_HISTORY = "local_history";

    public static final String TYPE_HOME_AUDIO="home_audio";

    /**
     * Static, so one list is shared by all code using this class; it is null until something
     * assigns it and, being static, it is left out when an instance is serialized.
     */
    public static List<FeedBean> sPlayList;

    /**
     * 标识：订阅、动态、搜索、动态联合、个人页-发布页、个人页-收藏页等
     */
    public String sourceType;

    //列表所属用户，播放记录、下载记录为自己
    public String remoteId = "";

    /**
     * 话题ID，仅在话题列表中使用
     */
    public String tagId;

    /**
     * 搜索关键字
     */
    public String keyword;

    /**
     * 来源页面传回给服务端数据
     */
    public String sourceLocation;

    /**
     * 动态联合ID
     */
    public String feedId;

    /**
     * Leaves remoteId empty and every other field null; the init methods below give each field a
     * value or an empty string.
     */
    public PlaylistParam() {
    }

    /**
     * Returns true for any follow list, and for a personal publish or favorite list only when its
     * remoteId equals sweetid; every other kind returns false. For example,
     * initFromPersonalFav("42") gives true for sweetid "42" and false for "7".
     */
    public boolean canCahce(String sweetid) {

        // The constant sits on the left of each equals, so a null sourceType just falls through to
        // false.
        if("follow".equals(sourceType)){
            return true;
        }else if(("personal_pub".equals(sourceType)||"personal_fav".equals(sourceType))&&remoteId.equals(sweetid)){
            return true;
        }
        return false;
    }

    /**
     * 个人中心
     * 我的发布
     */
    public static PlaylistParam initFromPersonalPub(String userRemoteId) {
        // The owner id goes in remoteId, which canCahce compares with the caller's id.
        PlaylistParam playlistParamInfo = new PlaylistParam();
        playlistParamInfo.sourceType = "personal_pub";
        playlistParamInfo.remoteId = userRemoteId;
        playlistParamInfo.tagId = "";
        playlistParamInfo.keyword = "";
        playlistParamInfo.sourceLocation = "";
        playlistParamInfo.feedId = "";
        return playlistParamInfo;
    }
    /**
     * 个人中心
     * 我的收藏
     */
    public static PlaylistParam initFromPersonalFav(String userRemoteId) {
        PlaylistParam playlistParamInfo = new PlaylistParam();
        playlistParamInfo.sourceType = "personal_fav";
        playlistParamInfo.remoteId = userRemoteId;
        playlistParamInfo.tagId = "";
        playlistParamInfo.keyword = "";
        playlistParamInfo.sourceLocation = "";
        playlistParamInfo.feedId = "";
        return playlistParamInfo;
    }

    /**
     * 话题
     */
    public static PlaylistParam initWithTagId(String feedTagId) {
        PlaylistParam paramInfo = new PlaylistParam();
        paramInfo.sourceType = "feed_tag";
        paramInfo.remoteId = "";
        paramInfo.tagId = feedTagId;
        paramInfo.keyword = "";
        paramInfo.sourceLocation = "";
        paramInfo.feedId = "";
        return paramInfo;
    }

    /**
     * 搜索
     * 关注
     */
    public static PlaylistParam initFromGlobalSearchFollow(String keyword) {
        // The follow and shred search kinds differ only in sourceLocation, and both leave remoteId
        // empty.
        PlaylistParam paramInfo = new PlaylistParam();
        paramInfo.sourceType = "search";
        paramInfo.remoteId = "";
        paramInfo.tagId = "";
        paramInfo.keyword = keyword;
        paramInfo.sourceLocation = "search_follow";
        paramInfo.feedId = "";
        return paramInfo;
    }

    /**
     * 搜索
     * 酥片
     */
    public static PlaylistParam initFromGlobalSearchShred(String keyword) {
        PlaylistParam paramInfo = new PlaylistParam();
        paramInfo.sourceType = "search";
        paramInfo.remoteId = "";
        paramInfo.tagId = "";
        paramInfo.keyword = keyword;
        paramInfo.sourceLocation = "search_shred";
        paramInfo.feedId = "";
        return paramInfo;
    }

    /**
     * 搜索
     * 个人页
     */
    public static PlaylistParam initFromSearchPersonal(String keyword, String userRemoteId) {
        // Unlike the other two search kinds, this one also sets remoteId to the given user id.
        PlaylistParam paramInfo = new PlaylistParam();
        paramInfo.sourceType = "search";
        paramInfo.remoteId = userRemoteId;
        paramInfo.tagId = "";
        paramInfo.keyword = keyword;
        paramInfo.sourceLocation = "search_personal";
        paramInfo.feedId = "";
        return paramInfo;
    }

    /**
     * 动态联合
     * @param feedUnionTagId 动态联合ID
     */
    public static PlaylistParam initFromFeedUnion(String feedUnionTagId) {
        // The union id is stored in feedId, while tagId stays empty.
        PlaylistParam paramInfo = new PlaylistParam();
        paramInfo.sourceType = "feed_union";
        paramInfo.remoteId = "";
        paramInfo.tagId = "";
        paramInfo.keyword = "";
        paramInfo.sourceLocation = "";
        paramInfo.feedId = feedUnionTagId;
        return paramInfo;
    }

    /**
     * 订阅内容
     */
    public static PlaylistParam initFromFollow() {
        PlaylistParam params = new PlaylistParam();
        params.sourceType = "follow";
        params.remoteId = "";
        params.tagId = "";
        params.keyword = "";
        params.sourceLocation = "";
        params.feedId = "";
        return params;
    }

    public static PlaylistParam initFromViewHistory() {
        PlaylistParam params = new PlaylistParam();
        // The inline string "view_history" is a different value from TYPE_LOCAL_HISTORY
        // ("local_history").
        params.sourceType = "view_history";
        params.remoteId = "";
        params.tagId = "";
        params.keyword = "";
        params.sourceLocation = "";
        params.feedId = "";
        return params;
    }

    public static PlaylistParam initFromRecommend() {
        PlaylistParam params = new PlaylistParam();
        params.sourceType = TYPE_RECOMMEND;
        params.remoteId = "";
        params.tagId = "";
        params.keyword = "";
        params.sourceLocation = "";
        params.feedId = "";
        return params;
    }


    public static PlaylistParam initFromSelf() {
        PlaylistParam params = new PlaylistParam();
        params.sourceType = TYPE_SELF;
        params.remoteId = "";
        params.tagId = "";
        params.keyword = "";
        params.sourceLocation = "";
        params.feedId = "";
        return params;
    }

    public static PlaylistParam initFromDownlaod() {
        PlaylistParam params = new PlaylistParam();
        params.sourceType = TYPE_DOWNLAOD;
        params.remoteId = "";
        params.tagId = "";
        params.keyword = "";
        params.sourceLocation = "";
        params.feedId = "";
        return params;
    }

    public static PlaylistParam initFromLoalHistory() {
        PlaylistParam params = new PlaylistParam();
        params.sourceType = TYPE_LOCAL_HISTORY;
        params.remoteId = "";
        params.tagId = "";
        params.keyword = "";
        params.sourceLocation = "";
        params.feedId = "";
        return params;
    }

    public static PlaylistParam initFromHomeAudio() {
        PlaylistParam params = new PlaylistParam();
        params.sourceType = TYPE_HOME_AUDIO;
        params.remoteId = "";
        params.tagId = "";
        params.keyword = "";
        params.sourceLocation = "";
        params.feedId = "";
        return params;
    }
}
