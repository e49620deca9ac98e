/*
 * Models one feed item's full content as a mutable bean. It nests beans for reward, group, repost,
 * tags, interaction counts and settings, and reuses media and owner beans from
 * FeedEntity.ListsBean. Through MultiItemEntity, getItemType gives itemType to a multi-type list
 * adapter. Text is built in two steps: dealWithContent turns content into dealContent with doubled
 * line breaks, then dealWithRichText builds the transient richText span either from dealContent or
 * by parsing richtext_content as HTML. The class and all its nested beans are Serializable, so a
 * whole item, reposts included, can go through Java serialization.
 */
package com.veltavo.tianbing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.TextSizeRecordUtils;
import com.veltavo.tianbing.media.mvp.model.bean.AudioBean;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.veltavo.tianbing.widget.editor.parser.SupSpanParser;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedContentEntity extends BaseClassTModel<FeedContentEntity> implements MultiItemEntity, Serializable {
    private String feedid;
    private int type;
    /**
     * Starts at 0, and getItemType reports 0 unless the int constructor or setItemType changes it.
     */
    private int itemType = 0;
    private String title;//标题
    private String content;//内容
    private int words_count;//字数
    private int read_time;//阅读时间
    private String brief;//内容简介
    private int status;//状态
    private long update_time;//更新时间
    private long create_time;//创建时间
    /**
     * The image, video, lottery and owner types come from FeedEntity.ListsBean, so this bean and a
     * list item share those shapes.
     */
    @SerializedName("image")
    private FeedEntity.ListsBean.ImageBean image;//图像
    @SerializedName("audio")
    private AudioBean audio;//音频
    @SerializedName("video")
    private FeedEntity.ListsBean.VideoBean video;//视频
    private GroupBean group;//详情和成员数量
    private RepostBean repost;
    private RwardBean reward;//打赏信息
    @SerializedName("setting")
    private SettingBean setting;
    private UnionEntity union;
    private CakeEntity cakeEntity;
    private InteractBean interact;//交互数
    private FeedEntity.ListsBean.LotteryDetailBean lottery;//抽奖
    private TagBean tag;
    private String richtext_content;
    private FeedEntity.ListsBean.OwnerBean owner;//用户信息

    /**
     * transient, so both Java serialization and Gson (by default) skip it; after a round trip it
     * is null until dealWithRichText runs again.
     */
    private transient SpannableStringBuilder richText;
    /**
     * Not transient, so it survives serialization; it stays null until dealWithContent runs on
     * non-empty content.
     */
    private String dealContent;

    private boolean isAdLoad;// 是否加载广告

    private List<WishBoxInfo> wishBoxInfoList;


    public List<WishBoxInfo> getWishBoxInfoList() {
        return wishBoxInfoList;
    }

    public void setWishBoxInfoList(List<WishBoxInfo> wishBoxInfoList) {
        this.wishBoxInfoList = wishBoxInfoList;
    }

    //diff广告数据是否已经加载
    public boolean isAdLoad() {
        return isAdLoad;
    }

    public void setAdLoad(boolean adLoad) {
        isAdLoad = adLoad;
    }

    public CakeEntity getCakeEntity() {
        return cakeEntity;
    }

    public void setCakeEntity(CakeEntity cakeEntity) {
        this.cakeEntity = cakeEntity;
    }

    /**
     * Leaves itemType at 0.
     */
    public FeedContentEntity() {
    }

    /**
     * Sets only the adapter view type; every content field stays unset.
     */
    public FeedContentEntity(int itemType) {
        this.itemType = itemType;
    }

    public RwardBean getReward() {
        return reward;
    }

    public void setReward(RwardBean reward) {
        this.reward = reward;
    }

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public UnionEntity getUnion() {
        return union;
    }

    public void setUnion(UnionEntity union) {
        this.union = union;
    }

    public void dealWithContent() {
        // Null or empty content returns at once and leaves dealContent as it was, which may be
        // null or text from an earlier call.
        if (TextUtils.isEmpty(content))
            return;

        // Starts as an exact copy, and with no line break at all it stays that way.
        dealContent = content;

        // Only the first line-break form found is doubled, tried in the order \r\n, \n\r, \n, \r;
        // other forms in the same text are kept. "a\nb" becomes "a\r\n\r\nb", while "a\r\nb\nc"
        // only has its \r\n doubled, giving "a\r\n\r\nb\nc".
        if (dealContent.contains("\r\n")) {
            dealContent = dealContent.replaceAll("\r\n", "\r\n\r\n");
        } else if (dealContent.contains("\n\r")) {
            // Each \n\r pair is written as \r\n\r\n, so the order of the two characters is turned
            // round.
            dealContent = dealContent.replaceAll("\n\r", "\r\n\r\n");
        } else if (dealContent.contains("\n")) {
            dealContent = dealContent.replaceAll("\n", "\r\n\r\n");
        } else if (dealContent.contains("\r")) {
            dealContent = dealContent.replaceAll("\r", "\r\n\r\n");
        }
    }

    public void dealWithRichText() {
        // The plain path needs an empty richtext_content and a non-empty dealContent, so
        // dealWithContent must already have run; it is then called again to rebuild dealContent
        // from the current content.
        if (TextUtils.isEmpty(richtext_content) && !TextUtils.isEmpty(dealContent)) {
            dealWithContent();
            // The plain path makes a span with no styling from the text with doubled line breaks.
            richText = new SpannableStringBuilder(dealContent);
            return;
        }

        // Every other case parses richtext_content as HTML, including the case where
        // richtext_content and dealContent are both empty. The second argument is 13 times the
        // stored text size scale, for example 26 with a scale of 2.
        richText = SupSpanParser.fromHtml(richtext_content, 13 * TextSizeRecordUtils.loadTextSizeScale());
    }


    /**
     * Reward data for the item: a total, an EntryBean with a status code and a desc text, and a
     * list of UserListsBean rows, each with a sweetid, an avatar, approve_v and send_total.
     */
    public static class RwardBean implements Serializable {

        private int total;
        private EntryBean entry;
        private List<UserListsBean> user_lists;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public EntryBean getEntry() {
            return entry;
        }

        public void setEntry(EntryBean entry) {
            this.entry = entry;
        }

        public List<UserListsBean> getUser_lists() {
            return user_lists;
        }

        public void setUser_lists(List<UserListsBean> user_lists) {
            this.user_lists = user_lists;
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
            private String avatar;
            private int approve_v;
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

    public static class GroupBean implements Serializable {
        private String groupid;
        private String name;
        private String avatar;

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

        public FeedEntity.ListsBean.GroupBean.MemberBean getMemberBean() {
            return members;
        }

        public void setMemberBean(FeedEntity.ListsBean.GroupBean.MemberBean memberBean) {
            this.members = memberBean;
        }

        /**
         * Typed with FeedEntity's MemberBean, not the MemberBean nested in this class, and
         * getMemberBean and setMemberBean use that same outer type.
         */
        private FeedEntity.ListsBean.GroupBean.MemberBean members;

        /**
         * Holds only a count; the members field of GroupBean does not use this type.
         */
        public static class MemberBean implements Serializable {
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
     * Holds a nested FeedContentEntity for the reposted item. It is Serializable, so a
     * FeedContentEntity with a non-null repost can be Java-serialized.
     */
    public static class RepostBean implements Serializable {


        /**
         * Package-private. The nested item is a full FeedContentEntity, so it can hold a repost of
         * its own, and its richText needs its own dealWithRichText call.
         */
        FeedContentEntity profile;

        public FeedContentEntity getProfile() {
            return profile;
        }

        public void setProfile(FeedContentEntity profile) {
            this.profile = profile;
        }
    }

    public TagBean getTag() {
        return tag;
    }

    public void setTag(TagBean tag) {
        this.tag = tag;
    }

    public static class TagBean implements Serializable {

        /**
         * Stored apart from lists and not derived from lists.size(), so the two can differ.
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

        /** A tag as the labels view shows it, by name. */
        public interface ListsBean {
            String getName();
        }

        /**
         * Has only the two-argument constructor, so code that builds one must give both a tagid
         * and a name.
         */
        public static class ListsBeanX implements ListsBean, Serializable {

            private String tagid;
            private String name;

            public ListsBeanX(String tagid, String name) {
                this.tagid = tagid;
                this.name = name;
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
        }

    }

    /**
     * Null until dealWithRichText runs or setRichText is called, and null again after
     * deserialization.
     */
    public SpannableStringBuilder getRichText() {
        return richText;
    }

    public void setRichText(SpannableStringBuilder richText) {
        this.richText = richText;
    }

    public RepostBean getRepost() {
        return repost;
    }

    public void setRepost(RepostBean repost) {
        this.repost = repost;
    }

    public FeedEntity.ListsBean.LotteryDetailBean getLottery() {
        return lottery;
    }

    public void setLottery(FeedEntity.ListsBean.LotteryDetailBean lottery) {
        this.lottery = lottery;
    }

    public String getRichtext_content() {
        return richtext_content;
    }

    public void setRichtext_content(String richtext_content) {
        this.richtext_content = richtext_content;
    }

    public AudioBean getAudio() {
        return audio;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public FeedEntity.ListsBean.VideoBean getVideo() {
        return video;
    }

    public void setVideo(FeedEntity.ListsBean.VideoBean video) {
        this.video = video;
    }

    public String getDealContent() {
        // Never returns null: a null or empty dealContent comes back as "".
        return TextUtils.isEmpty(dealContent) ? "" : dealContent;
    }

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        // Follows the same rule as getDealContent: a null or empty title becomes "".
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        // Unlike getTitle, returns content as stored, null included.
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWords_count() {
        return words_count;
    }

    public void setWords_count(int words_count) {
        this.words_count = words_count;
    }

    public int getRead_time() {
        return read_time;
    }

    public void setRead_time(int read_time) {
        this.read_time = read_time;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public FeedEntity.ListsBean.OwnerBean getOwner() {
        return owner;
    }

    public void setOwner(FeedEntity.ListsBean.OwnerBean owner) {
        this.owner = owner;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }


    public InteractBean getInteract() {
        return interact;
    }

    public void setInteract(InteractBean interact) {
        this.interact = interact;
    }

    @Override
    public int getItemType() {
        // The multi-type adapter reads this value to pick the row layout registered for it.
        return itemType;
    }

    /**
     * Per-item counters. The three change methods add a signed delta to the stored count in place
     * instead of replacing it.
     */
    public static class InteractBean implements Serializable {
        private int collected;
        private int comment_count;
        private int favorite_count;
        private int sugar_total;
        private int cmt_reply_count;
        private int view_count;
        private int play_count; // 播放数
        private int top_stick;  // 置顶
        private int marked;

        public int getCollected() {
            return collected;
        }

        public void setCollected(int collected) {
            this.collected = collected;
        }

        public int getTop_stick() {
            return top_stick;
        }

        public void setTop_stick(int top_stick) {
            this.top_stick = top_stick;
        }

        public int getPlay_count() {
            return play_count;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public int getSugar_total() {
            return sugar_total;
        }

        public void setSugar_total(int sugar_total) {
            this.sugar_total = sugar_total;
        }

        public int getFavorite_count() {
            return favorite_count;
        }

        public void setFavorite_count(int favorite_count) {
            this.favorite_count = favorite_count;
        }

        /**
         * Adds num as given, with no floor: 3 plus -5 gives -2.
         */
        public void changeFavoriteCount(int num) {
            this.favorite_count += num;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        /**
         * Follows the same rule as changeFavoriteCount: a signed delta with no floor.
         */
        public void changeCommentCount(int num) {
            this.comment_count += num;
        }

        public int getCmt_reply_count() {
            return cmt_reply_count;
        }

        public void setCmt_reply_count(int cmt_reply_count) {
            this.cmt_reply_count = cmt_reply_count;
        }

        /**
         * Follows the same rule as changeFavoriteCount: a signed delta with no floor.
         */
        public void changeCmtReplyCount(int num) {
            this.cmt_reply_count += num;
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
    }

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    /**
     * Both Parcelable and Serializable, so it can be put into a Parcel or serialized whole; both
     * flags are kept as strings, not booleans.
     */
    public static class SettingBean implements Parcelable, Serializable {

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

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor, allow_download
            // first and then add_watermark; swapping one side would swap the two values.
            dest.writeString(this.allow_download);
            dest.writeString(this.add_watermark);
        }

        public SettingBean() {
        }

        protected SettingBean(Parcel in) {
            this.allow_download = in.readString();
            this.add_watermark = in.readString();
        }

        /**
         * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor,
         * and newArray only sizes an empty array.
         */
        public static final Parcelable.Creator<SettingBean> CREATOR = new Parcelable.Creator<SettingBean>() {
            @Override
            public SettingBean createFromParcel(Parcel source) {
                return new SettingBean(source);
            }

            @Override
            public SettingBean[] newArray(int size) {
                return new SettingBean[size];
            }
        };
    }

    public FeedEntity.ListsBean.ImageBean getImage() {
        return image;
    }

    public void setImage(FeedEntity.ListsBean.ImageBean image) {
        this.image = image;
    }
}
