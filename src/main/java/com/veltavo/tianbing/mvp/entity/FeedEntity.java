/*
 * Holds one page of feed data and turns each post into what a multi-type list and the media bean
 * package need. The outer class carries three int counters, an optional tag profile and a list of
 * ListsBean posts. Each post nests owner, interaction, media, tag, setting, repost, group,
 * lottery, judge and reward beans. ListsBean.getItemType maps the numeric type codes to a view
 * type, and the nested beans' to... methods build matching media.mvp.model.bean objects field by
 * field. Every nested class implements Serializable, and fields are named after the JSON keys Gson
 * reads.
 */
package com.veltavo.tianbing.mvp.entity;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.media.mvp.model.bean.AudioBean;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level result object. It has no logic beyond accessors and toString, and toString prints only
 * lists, so index, count, remain and tag_profile never show in its output.
 */
public class FeedEntity extends BaseClassTModel<FeedEntity> {

    private int index;
    private int count;
    private int remain;
    private TagProfileBean tag_profile;
    /**
     * Has no initializer, so it stays null when not set or absent from the parsed data; callers
     * that iterate it need a null check.
     */
    private List<ListsBean> lists;

    public TagProfileBean getTag_profile() {
        return tag_profile;
    }

    public void setTag_profile(TagProfileBean tag_profile) {
        this.tag_profile = tag_profile;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * Prints only the posts, each through ListsBean's default Object.toString, because ListsBean
     * does not override it.
     */
    @Override
    public String toString() {
        return "FeedEntity{" +
                "lists=" + lists +
                '}';
    }

    /**
     * One feed post. It implements MultiItemEntity so a list adapter can pick a layout from
     * getItemType. The same class also serves as the reposted post inside RepostBean.profile, so a
     * repost nests a complete ListsBean with all of these fields.
     */
    public static class ListsBean implements MultiItemEntity, Serializable {

        /**
         * The identity key of a post: equals and hashCode read nothing else. Changing it after the
         * post is stored in a HashSet or used as a HashMap key leaves the entry in the wrong
         * bucket.
         */
        private String feedid = "";
        private String draftid;
        private String title;
        private String content_snap;
        private String brief;
        private int words_count;
        private long create_time;
        private long update_time;
        /**
         * Raw post code. getItemType checks it twice: first against the pass-through codes, then
         * against 301 and 201 to 204, after any repost check.
         */
        private int type;
        private int status;
        private OwnerBean owner;
        private InteractBean interact;
        private ImageBean image;
        /**
         * The annotation repeats the field's own name, so the JSON key stays audio even if the
         * field is renamed.
         */
        @SerializedName("audio")
        private AudioBean audio;
        private VideoBean video;
        private TagBean tag;
        private SettingBean setting;
        /**
         * Non-null with a non-null profile marks this post as a repost. getItemType then picks the
         * view type from profile.type rather than from type, unless type is a pass-through code.
         */
        private RepostBean repost;
        private boolean isView;
        private boolean isAdd;
        private GroupBean group;
        private LotteryDetailBean lottery;
        /**
         * Read by isIllegal; while it is null, isIllegal returns false.
         */
        private JudgeBean judge;
        // 被打赏数据
        private RewardBean reward;

        /**
         * An express ad object from the openadsdk library. Together with recommendUser, it lets a
         * non-post entry travel in the same list as posts, each with its own setter.
         */
        private TTNativeExpressAd ad;

        // 榜单推荐用户
        private FollowFamousEntity.ListsBean recommendUser;

        /**
         * Two posts are equal when their feedid strings match, whatever their other fields hold.
         * An argument of another type, or one whose feedid is null, is never equal. List contains,
         * indexOf and remove use this method, so a refreshed copy of a post with the same feedid
         * matches the old one.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ListsBean)) {
                return false;
            }
            ListsBean listsBean = (ListsBean) obj;
            if (listsBean.feedid == null) {
                return false;
            }
            return feedid.equals(((ListsBean) obj).getFeedid());
        }

        /**
         * Kept in step with equals: both read only feedid, so posts that are equal always share a
         * hash code.
         */
        @Override
        public int hashCode() {
            return this.feedid.hashCode();
        }

        /**
         * Resolves the view type in three stages. Pass-through codes are returned as is.
         * Otherwise, a repost with a profile maps profile type 201, 202, 203, 204 to 6, 8, 7, 14,
         * and any other profile type to 1. Otherwise, the post's own type maps 301, 201, 202, 203,
         * 204 to 3, 2, 5, 4, 13, and anything else to 1. Examples: type 202 with no repost gives
         * 5, type 1 reposting a 204 gives 14, and type 10 reposting anything gives 10.
         */
        @Override
        public int getItemType() {
            // these types are used directly as the item type
            if (type == 10
                    || type == 11
                    || type == 12
                    || type == 9
                    || type == 15
                    || type == 16
                    || type == 17
                    || type == 18
                    || type == 19
                    || type == 20
                    || type == 999
            ) {
                // Returning here means pass-through codes win even when repost is set, so the
                // repost stage never overrides them.
                return type;
            } else if (repost != null && repost.profile != null) {
                // Any profile type outside the four cases, 301 and the pass-through codes
                // included, returns 1 here and never reaches the own-type switch below. For
                // example, a repost of a 301 post gives 1, not 3.
                switch (repost.profile.type) {
                    // 转发的文本 201
                    case 201:
                        return 6;
                    // 转发的图片 202
                    case 202:
                        return 8;
                    // 转发的音频 203
                    case 203:
                        return 7;
                    // 转发的视频 204
                    case 204:
                        return 14;
                    default:
                        return 1;
                }
            }
            // Reached only when type is not a pass-through code and there is no repost or its
            // profile is null. A repost with a null profile is therefore typed by its own code.
            switch (type) {
                case 301:
                    return 3;
                // 文本 201
                case 201:
                    return 2;
                // 图片 202
                case 202:
                    return 5;
                // 音频 203
                case 203:
                    return 4;
                case 204:
                    return 13;
                // Unknown codes leave the switch and share the final return of 1. This includes 0,
                // the int default when the data has no type key.
                default:
            }
            return 1;
        }

        /**
         * 判断是否违规帖子
         *
         * @return 是否违规帖子
         */
        public boolean isIllegal(){
            // True only when judge exists and both status_str and desc are non-empty.
            // TextUtils.isEmpty treats null and the empty string alike, so a judge carrying just
            // one of the two texts yields false.
            return judge != null &&
                    !TextUtils.isEmpty(judge.getStatus_str()) &&
                    !TextUtils.isEmpty(judge.getDesc());
        }

        public TTNativeExpressAd getAd() {
            return ad;
        }

        public void setAd(TTNativeExpressAd ad) {
            this.ad = ad;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public RewardBean getReward() {
            return reward;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        /**
         * The accessor names differ from the field group. Under Gson's default naming the field
         * name is what matches, so the JSON key stays group.
         */
        public GroupBean getGroupBean() {
            return group;
        }

        public void setGroupBean(GroupBean groupBean) {
            this.group = groupBean;
        }

        public FollowFamousEntity.ListsBean getRecommendUser() {
            return recommendUser;
        }

        public void setRecommendUser(FollowFamousEntity.ListsBean recommendUser) {
            this.recommendUser = recommendUser;
        }

        public RepostBean getRepost() {
            return repost;
        }

        public void setRepost(RepostBean repost) {
            this.repost = repost;
        }

        /**
         * Wraps the reposted post as a full ListsBean, so a reposted post could itself carry a
         * repost. getItemType looks only one level down, at profile.type.
         */
        public static class RepostBean implements Serializable {

            /**
             * May be null even when RepostBean is present; getItemType then ignores the repost and
             * falls back to the post's own type.
             */
            private ListsBean profile;

            public ListsBean getProfile() {
                return profile;
            }

            public void setProfile(ListsBean profile) {
                this.profile = profile;
            }

        }

        public LotteryDetailBean getLottery() {
            return lottery;
        }

        public void setLottery(LotteryDetailBean lottery) {
            this.lottery = lottery;
        }

        public AudioBean getAudio() {
            return audio;
        }

        public void setAudio(AudioBean audio) {
            this.audio = audio;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /**
         * Video data of a post. It has no conversion method, unlike the image, tag and setting
         * beans.
         */
        public static class VideoBean implements Serializable {
            // width, height, length_time,
            private InteractBeanX interact;
            private String origin_url;
            private int bitrate_finish;
            /**
             * Reuses ImageBean.Poster, so a video cover could be passed to Poster.toPoster the
             * same way an image poster is.
             */
            private ImageBean.Poster poster; //视频封面
            /**
             * Renditions of the video, each with a name, a short name and its own url alongside
             * origin_url.
             */
            private List<ListBeanBit> bitrate;

            public ImageBean.Poster getPoster() {
                return poster;
            }

            public void setPoster(ImageBean.Poster poster) {
                this.poster = poster;
            }

            public int getBitrate_finish() {
                return bitrate_finish;
            }

            public void setBitrate_finish(int bitrate_finish) {
                this.bitrate_finish = bitrate_finish;
            }

            public InteractBeanX getInteract() {
                return interact;
            }

            public void setInteract(InteractBeanX interact) {
                this.interact = interact;
            }

            public String getOrigin_url() {
                return origin_url;
            }

            public void setOrigin_url(String origin_url) {
                this.origin_url = origin_url;
            }

            public List<ListBeanBit> getBitrate() {
                return bitrate;
            }

            public void setBitrate(List<ListBeanBit> bitrate) {
                this.bitrate = bitrate;
            }

            /**
             * Video dimensions as doubles and the duration as a string. All three fields are
             * filled from the data directly; only getLength_time reshapes its value.
             */
            public static class InteractBeanX implements Serializable {
                private double w;
                private double h;
                /**
                 * Public, unlike its siblings, so a direct field read sees the raw text while
                 * getLength_time returns it formatted.
                 */
                public String length_time;

                public double getH() {
                    return h;
                }

                public void setH(double h) {
                    this.h = h;
                }

                public double getW() {
                    return w;
                }

                public void setW(double w) {
                    this.w = w;
                }

                public String getLength_time() {
                    // Converts the stored text with GlobalUtils.strToLong and formats the result
                    // as elapsed seconds with DateUtils.formatElapsedTime. If strToLong yields 125
                    // the result is 02:05, and 3725 gives 1:02:05. The getter and setter are not
                    // symmetric: feeding getLength_time back into setLength_time stores formatted
                    // text, not the raw seconds.
                    return DateUtils.formatElapsedTime(GlobalUtils.strToLong(length_time));
                }

                /**
                 * Stores the text unchanged; formatting happens only on read.
                 */
                public void setLength_time(String length_time) {
                    this.length_time = length_time;
                }

            }

            public static class ListBeanBit implements Serializable {
                /**
                 * name : 480p
                 * name_simp : low
                 */

                private String name;
                private String name_simp;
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
            }
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        public ImageBean getImage() {
            return image;
        }

        public void setImage(ImageBean image) {
            this.image = image;
        }

        public String getDraftid() {
            return draftid;
        }

        public void setDraftid(String draftid) {
            this.draftid = draftid;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public TagBean getTag() {
            return tag;
        }

        public void setTag(TagBean tag) {
            this.tag = tag;
        }

        public boolean isView() {
            return isView;
        }

        public void setView(boolean view) {
            isView = view;
        }

        public String getFeedid() {
            return feedid;
        }

        public void setFeedid(String feedid) {
            this.feedid = feedid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent_snap() {
            return content_snap;
        }

        public void setContent_snap(String content_snap) {
            this.content_snap = content_snap;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public int getWords_count() {
            return words_count;
        }

        public void setWords_count(int words_count) {
            this.words_count = words_count;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public OwnerBean getOwner() {
            return owner;
        }

        public void setOwner(OwnerBean owner) {
            this.owner = owner;
        }

        public InteractBean getInteract() {
            return interact;
        }

        public void setInteract(InteractBean interact) {
            this.interact = interact;
        }

        public JudgeBean getJudge() {
            return judge;
        }

        public void setJudge(JudgeBean judge) {
            this.judge = judge;
        }

        /**
         * Reward data kept as parsed. It has no conversion method, so none of its values are
         * copied into the media.mvp.model.bean types.
         */
        public static class RewardBean implements Serializable {

            private int total;
            // 榜单
            private List<UserListsBean> user_lists;
            private EntryBean entry;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<UserListsBean> getUser_lists() {
                return user_lists;
            }

            public void setUser_lists(List<UserListsBean> user_lists) {
                this.user_lists = user_lists;
            }

            public EntryBean getEntry() {
                return entry;
            }

            public void setEntry(EntryBean entry) {
                this.entry = entry;
            }

            public static class EntryBean implements Serializable {
                private int status;
                private String desc;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }

            public static class UserListsBean implements Serializable {

                private String sweetid;
                private int approve_v;
                private String avatar;
                private int send_total;

                public String getSweetid() {
                    return sweetid;
                }

                public void setSweetid(String sweetid) {
                    this.sweetid = sweetid;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getApprove_v() {
                    return approve_v;
                }

                public void setApprove_v(int approve_v) {
                    this.approve_v = approve_v;
                }

                public int getSend_total() {
                    return send_total;
                }

                public void setSend_total(int send_total) {
                    this.send_total = send_total;
                }


            }
        }

        /**
         * Lottery state of a post; only toLottery hands part of it on.
         */
        public static class LotteryDetailBean implements Serializable {

            private int status;
            private long create_time;
            private int comment_user_count;
            private int reward_count;
            private List<RewardListsBean> reward_lists;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getComment_user_count() {
                return comment_user_count;
            }

            public void setComment_user_count(int comment_user_count) {
                this.comment_user_count = comment_user_count;
            }

            public int getReward_count() {
                return reward_count;
            }

            public void setReward_count(int reward_count) {
                this.reward_count = reward_count;
            }

            public List<RewardListsBean> getReward_lists() {
                return reward_lists;
            }

            public void setReward_lists(List<RewardListsBean> reward_lists) {
                this.reward_lists = reward_lists;
            }

            /**
             * Builds a media-package lottery bean carrying only comment_user_count and
             * create_time. status, reward_count and reward_lists are not copied, so code that
             * needs them must read this bean directly.
             */
            public com.veltavo.tianbing.media.mvp.model.bean.LotteryDetailBean toLottery() {
                com.veltavo.tianbing.media.mvp.model.bean.LotteryDetailBean lotteryDetailBean =
                        new com.veltavo.tianbing.media.mvp.model.bean.LotteryDetailBean();

                lotteryDetailBean.setComment_user_count(comment_user_count);
                lotteryDetailBean.setCreate_time(create_time);

                return lotteryDetailBean;
            }

            public static class RewardListsBean implements Serializable {

                private String sweetid;
                private String name;
                private String avatar;
                private String sign;
                private int approve_v;
                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
                public String getSweetid() {
                    return sweetid;
                }

                public void setSweetid(String sweetid) {
                    this.sweetid = sweetid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getApprove_v() {
                    return approve_v;
                }

                public void setApprove_v(int approve_v) {
                    this.approve_v = approve_v;
                }
            }
        }

        public static class JudgeBean implements Serializable {

            private String status_str;
            private String desc;

            public String getStatus_str() {
                return status_str;
            }

            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            /**
             * Copies both texts unchanged, so isIllegal-style checks on the result see the same
             * status_str and desc.
             */
            public com.veltavo.tianbing.media.mvp.model.bean.JudgeBean toJudgeBean() {
                com.veltavo.tianbing.media.mvp.model.bean.JudgeBean judgeBean =
                        new com.veltavo.tianbing.media.mvp.model.bean.JudgeBean();

                judgeBean.setDesc(desc);
                judgeBean.setStatus_str(status_str);

                return judgeBean;
            }
        }

        /**
         * Interaction counters of a post, all ints that default to 0 when absent from the data.
         */
        public static class InteractBean implements Serializable {
            private int play_count;
            private int favorite_count;
            private int comment_count;
            private int view_count;
            private int marked;
            private int cmt_reply_count;
            private int top_stick;

            /**
             * The accessor is named getTopStick while the field, and so the JSON key, is
             * top_stick.
             */
            public int getTopStick() {
                return top_stick;
            }

            public void setTopStick(int top_stick) {
                this.top_stick = top_stick;
            }

            public int getPlay_count() {
                return play_count;
            }

            public void setPlay_count(int play_count) {
                this.play_count = play_count;
            }

            public int getFavorite_count() {
                return favorite_count;
            }

            public void setFavorite_count(int favorite_count) {
                this.favorite_count = favorite_count;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }

            public int getMarked() {
                return marked;
            }

            public void setMarked(int marked) {
                this.marked = marked;
            }

            public int getCmt_reply_count() {
                return cmt_reply_count;
            }

            public void setCmt_reply_count(int cmt_reply_count) {
                this.cmt_reply_count = cmt_reply_count;
            }

            /**
             * Copies five counters: cmt_reply_count, comment_count, favorite_count, view_count and
             * marked. play_count and top_stick are not passed to the media-package bean.
             */
            public com.veltavo.tianbing.media.mvp.model.bean.InteractBean toInteract() {
                com.veltavo.tianbing.media.mvp.model.bean.InteractBean interactBean =
                        new com.veltavo.tianbing.media.mvp.model.bean.InteractBean();
                interactBean.setCmt_reply_count(cmt_reply_count);
                interactBean.setComment_count(comment_count);
                interactBean.setFavorite_count(favorite_count);
                interactBean.setView_count(view_count);
                interactBean.setMarked(marked);
                return interactBean;
            }
        }

        /**
         * Author of a post. toOwnerBean carries it into the media-package owner type.
         */
        public static class OwnerBean implements Serializable {

            private String relation;
            private String sex;
            private String sweetid;
            private String name;
            private String sign;
            private int approve_v;
            private String avatar;
            /**
             * Has a getter but no setter in this class, so it holds only what the parsed data put
             * there.
             */
            private VipEntity vip;
            public VipEntity getVip() {
                return vip;
            }

            public int getApprove_v() {
                return approve_v;
            }

            public void setApprove_v(int approve_v) {
                this.approve_v = approve_v;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            /**
             * Derived from approve_v, not from the vip field. approve_v 1 gives true, while 0, 2
             * or any other value gives false.
             */
            public boolean isVip() {
                return this.approve_v == 1;
            }

            public String getSweetid() {
                return sweetid;
            }

            public void setSweetid(String sweetid) {
                this.sweetid = sweetid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            /**
             * Copies seven fields through this bean's own getters. vip is not carried over, so
             * only approve_v survives the conversion as a VIP signal for isVip-style checks.
             */
            public com.veltavo.tianbing.media.mvp.model.bean.OwnerBean toOwnerBean() {
                com.veltavo.tianbing.media.mvp.model.bean.OwnerBean ownerBean =
                        new com.veltavo.tianbing.media.mvp.model.bean.OwnerBean();
                ownerBean.setSweetid(this.getSweetid());
                ownerBean.setName(this.getName());
                ownerBean.setSign(this.getSign());
                ownerBean.setAvatar(this.getAvatar());
                ownerBean.setSex(this.getSex());
                ownerBean.setRelation(this.getRelation());
                ownerBean.setApprove_v(this.getApprove_v());
                return ownerBean;
            }
        }

        /**
         * Group the post belongs to. It has no conversion method.
         */
        public static class GroupBean implements Serializable {

            private String groupid;
            private String name;
            private String avatar;
            private MemberBean members;

            public String getGroupid() {
                return groupid;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * Accessor names say MemberBean while the field is members, which keeps the JSON key
             * members.
             */
            public MemberBean getMemberBean() {
                return members;
            }

            public void setMemberBean(MemberBean memberBean) {
                this.members = memberBean;
            }

            public static class MemberBean implements Serializable {
                /**
                 * count : 3
                 */

                private int count;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }

        /**
         * Images of a post: a poster, a declared count and the per-image entries.
         */
        public static class ImageBean implements Serializable {

            private Poster poster;
            private int count;
            private List<ListsBeanX> lists;

            public Poster getPoster() {
                return poster;
            }

            public void setPoster(Poster poster) {
                this.poster = poster;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ListsBeanX> getLists() {
                return lists;
            }

            public void setLists(List<ListsBeanX> lists) {
                this.lists = lists;
            }

            /**
             * Builds the media-package image bean. count is copied as is, each entry goes through
             * ListsBeanX.toListsBeanX in order, and poster goes through Poster.toPoster. Example:
             * count 3 with two entries yields count 3 and two converted entries, since count is
             * copied, not recounted from lists.
             */
            public com.veltavo.tianbing.media.mvp.model.bean.ImageBean toImage() {
                com.veltavo.tianbing.media.mvp.model.bean.ImageBean imageBean =
                        new com.veltavo.tianbing.media.mvp.model.bean.ImageBean();

                imageBean.setCount(this.count);
                List<com.veltavo.tianbing.media.mvp.model.bean.ImageBean.ListsBeanX> listsBeanXList = new ArrayList<>();
                // A null lists becomes an empty list, so the result never holds a null list.
                if (this.lists != null) {
                    for (ListsBeanX listsBeanX : this.lists) {
                        listsBeanXList.add(listsBeanX.toListsBeanX());
                    }
                }
                imageBean.setLists(listsBeanXList);

                // A null poster leaves the target's poster unset rather than calling toPoster on
                // null.
                if (this.poster != null) {
                    Poster poster = this.poster;
                    imageBean.setPoster(poster.toPoster());
                }

                return imageBean;
            }

            /**
             * One image entry. It has both h and height, and each is copied separately by
             * toListsBeanX.
             */
            public static class ListsBeanX implements Serializable {

                private String url;
                private String thumb_url;
                private int is_animate;
                private int w;
                private int h;
                private int height;

                public String getThumb_url() {
                    return thumb_url;
                }

                public void setThumb_url(String thumb_url) {
                    this.thumb_url = thumb_url;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getIs_animate() {
                    return is_animate;
                }

                public void setIs_animate(int is_animate) {
                    this.is_animate = is_animate;
                }

                public int getW() {
                    return w;
                }

                public void setW(int w) {
                    this.w = w;
                }

                public int getH() {
                    return h;
                }

                public void setH(int h) {
                    this.h = h;
                }

                /**
                 * Leaves out height, so two entries differing only in height print alike.
                 */
                @Override
                public String toString() {
                    return "ListsBeanX{" +
                            "url='" + url + '\'' +
                            ", thumb_url='" + thumb_url + '\'' +
                            ", is_animate=" + is_animate +
                            ", w=" + w +
                            ", h=" + h +
                            '}';
                }

                /**
                 * Copies all six fields to the converted entry.
                 */
                public com.veltavo.tianbing.media.mvp.model.bean.ImageBean.ListsBeanX toListsBeanX() {
                    com.veltavo.tianbing.media.mvp.model.bean.ImageBean.ListsBeanX listsBeanX =
                            new com.veltavo.tianbing.media.mvp.model.bean.ImageBean.ListsBeanX();

                    listsBeanX.setH(h);
                    listsBeanX.setW(w);
                    listsBeanX.setUrl(this.url);
                    listsBeanX.setHeight(this.height);
                    listsBeanX.setThumb_url(this.thumb_url);
                    listsBeanX.setIs_animate(this.is_animate);

                    return listsBeanX;
                }
            }

            /**
             * Cover image, used both by ImageBean.poster and by VideoBean.poster.
             */
            public static class Poster implements Serializable {

                private int h;
                private int w;
                private int is_animate;
                private String url;

                public int getH() {
                    return h;
                }

                public void setH(int h) {
                    this.h = h;
                }

                public int getW() {
                    return w;
                }

                public void setW(int w) {
                    this.w = w;
                }

                public int getIs_animate() {
                    return is_animate;
                }

                public void setIs_animate(int is_animate) {
                    this.is_animate = is_animate;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
                /**
                 * Copies h, w, url and is_animate into a new media-package poster; each call
                 * returns a new object.
                 */
                public com.veltavo.tianbing.media.mvp.model.bean.ImageBean.Poster toPoster(){
                    com.veltavo.tianbing.media.mvp.model.bean.ImageBean.Poster bean =
                            new com.veltavo.tianbing.media.mvp.model.bean.ImageBean.Poster();
                    bean.setH(this.h);
                    bean.setW(this.w);
                    bean.setUrl(this.url);
                    bean.setIs_animate(this.is_animate);
                    return bean;
                }
            }
        }

        /**
         * Tags of a post with a declared count; toTag converts both.
         */
        public static class TagBean implements Serializable {
            /**
             * lists : [{"name":"大开脑洞","tagid":"6304480237053026315"},{"name":"大话傻话","tagid":"6304480236997968971"}]
             * count : 2
             */

            private int count;
            private List<ListsBeanX> lists;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ListsBeanX> getLists() {
                return lists;
            }

            public void setLists(List<ListsBeanX> lists) {
                this.lists = lists;
            }

            /**
             * Mirrors ImageBean.toImage: count is copied as is and each tag entry is converted in
             * order through ListsBeanX.toListsBeanX.
             */
            public com.veltavo.tianbing.media.mvp.model.bean.TagBean toTag() {
                com.veltavo.tianbing.media.mvp.model.bean.TagBean tagBean =
                        new com.veltavo.tianbing.media.mvp.model.bean.TagBean();
                tagBean.setCount(this.count);

                List<com.veltavo.tianbing.media.mvp.model.bean.TagBean.ListsBeanX> listsBeanXList = new ArrayList<>();
                // A null lists gives an empty list in the result rather than null.
                if(this.lists != null) {
                    for (ListsBeanX listsBeanX : this.lists) {
                        listsBeanXList.add(listsBeanX.toListsBeanX());
                    }
                }
                tagBean.setLists(listsBeanXList);
                return tagBean;
            }

            public static class ListsBeanX implements Serializable {
                /**
                 * name : 大开脑洞
                 * tagid : 6304480237053026315
                 */

                private String name;
                private String tagid;

                public String getTagid() {
                    return tagid;
                }

                public void setTagid(String tagid) {
                    this.tagid = tagid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
                /**
                 * Copies tagid and name, both kept as strings.
                 */
                public com.veltavo.tianbing.media.mvp.model.bean.TagBean.ListsBeanX toListsBeanX() {
                    com.veltavo.tianbing.media.mvp.model.bean.TagBean.ListsBeanX bean = new com.veltavo.tianbing.media.mvp.model.bean.TagBean.ListsBeanX();
                    bean.setTagid(this.tagid);
                    bean.setName(this.name);
                    return bean;
                }
            }
        }

        public static class SettingBean implements Serializable {
            /**
             * allow_download : Y
             * add_watermark : Y
             */

            private String allow_download;
            private String add_watermark;

            public String getAllow_download() {
                return allow_download;
            }

            public void setAllow_download(String allow_download) {
                this.allow_download = allow_download;
            }

            public String getAdd_watermark() {
                return add_watermark;
            }

            public void setAdd_watermark(String add_watermark) {
                this.add_watermark = add_watermark;
            }

            /**
             * Copies both flags as the same strings, with no parsing of their values.
             */
            public com.veltavo.tianbing.media.mvp.model.bean.SettingBean toSetting() {
                com.veltavo.tianbing.media.mvp.model.bean.SettingBean settingBean =
                        new com.veltavo.tianbing.media.mvp.model.bean.SettingBean();
                settingBean.setAdd_watermark(this.add_watermark);
                settingBean.setAllow_download(this.allow_download);
                return settingBean;
            }
        }
    }

    /**
     * Profile of a tag attached at page level through FeedEntity.tag_profile. It has no conversion
     * method, and relation is kept as a plain string.
     */
    public static class TagProfileBean implements Serializable {
        private String tagid;
        private String name;
        private int feed_count;
        private String interact_str;
        private String relation;//INIT  IS_FOLLOWING  IS_DENIED

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getInteract_str() {
            return interact_str;
        }

        public void setInteract_str(String interact_str) {
            this.interact_str = interact_str;
        }

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFeed_count() {
            return feed_count;
        }

        public void setFeed_count(int feed_count) {
            this.feed_count = feed_count;
        }
    }
}
