/*
 * Holds the signed-in user's profile and moves it between screens as a Parcelable. It nests
 * SettingBean, PrivacyBean and InteractBean, and each writes and reads its fields in one fixed
 * order. showTrivial and showDraft derive display flags from the InteractBean counters. isVip and
 * isOpenReward turn integer codes into booleans. Nested beans are written with writeParcelable and
 * read back with their own class loader, so a null bean stays null after a round trip.
 */
package com.veltavo.tianbing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

/**
 * The user's own profile as it comes from the server. It is also passed between screens as a
 * Parcelable.
 */
public class UserInfoEntity extends BaseClassTModel<UserInfoEntity> implements Parcelable {

    /**
     * sweetid : string
     * name : string
     * sign : string
     * province : string
     * birthday : 0
     * avatar : string
     * sex : m
     * approve_v : 0
     * qq_unionid : string
     * weixin_unionid : string
     * sina_unionid : string
     * province_str : string
     * interact : {"follow_count":0,"fans_count":0,"feed_count":0,"favorite_count":0}
     * relation : string
     * setting : {}
     * phone : string
     * areaCode : 86
     * status :
     * vip : {}
     */
    private String sweetid;
    private String name;
    private String sign;
    private String province;
    private long birthday;
    private String avatar;
    private String sex;
    private String qq_unionid;
    private String weixin_unionid;
    private String sina_unionid;
    private String province_str;
    /**
     * Null on a fresh instance. showTrivial and showDraft dereference it without a check, so it
     * must be set before either is called.
     */
    private InteractBean interact;
    private String relation;
    private SettingBean setting;
    private String phone;
    /**
     * Kept as a String, so a code such as 86 arrives and leaves as text.
     */
    private String areaCode;
    private int status;
    private int approve_v;//0:非认证用户 1-普通认证用户 2-媒体认证用户

    /**
     * isOpenReward() is true only for 1. This field is written to the Parcel, so it survives a round
     * trip.
     */
    private int reward_status;//0:不显示 1:显示

    /**
     * Written with writeParcelable, which needs VipEntity to be Parcelable. Only the Parcel
     * constructor assigns it in this class, because no setter exists here.
     */
    private VipEntity vip;

    public int getReward_status() {
        return reward_status;
    }

    public void setReward_status(int reward_status) {
        this.reward_status = reward_status;
    }

    public boolean isOpenReward() {
        return reward_status == 1;
    }

    /**
     * May be null. Callers such as UserManager.isValidVip check for null before use.
     */
    public VipEntity getVip() {
        return vip;
    }

    /**
     * 是否展示-琐碎表达
     *
     * @return true 展示，false-不展示
     */
    public boolean showTrivial() {
        // interact must be non-null. With feed_count 0 and feedshred_count 3 the result is true.
        // With feed_count 1 it is false whatever the shred count.
        return interact.getFeed_count() == 0 && interact.getFeedshred_count() > 0;
    }

    /**
     * 是否展示-草稿
     *
     * @return true 展示，false-不展示
     */
    public boolean showDraft() {
        // interact must be set. Shown only when there are no feeds but at least one draft.
        // draft_count is carried by the Parcel and survives a round trip.
        return interact.getFeed_count() == 0 && interact.getDraft_count() > 0;
    }

    /**
     * True only for approve_v 1. The media-certified code 2 returns false, just as 0 does.
     */
    public boolean isVip() {
        return approve_v == 1;
    }

    public int getApprove_v() {
        return approve_v;
    }

    public void setApprove_v(int approve_v) {
        this.approve_v = approve_v;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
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

    public String getQq_unionid() {
        return qq_unionid;
    }

    public void setQq_unionid(String qq_unionid) {
        this.qq_unionid = qq_unionid;
    }

    public String getWeixin_unionid() {
        return weixin_unionid;
    }

    public void setWeixin_unionid(String weixin_unionid) {
        this.weixin_unionid = weixin_unionid;
    }

    public String getSina_unionid() {
        return sina_unionid;
    }

    public void setSina_unionid(String sina_unionid) {
        this.sina_unionid = sina_unionid;
    }

    public String getProvince_str() {
        return province_str;
    }

    public void setProvince_str(String province_str) {
        this.province_str = province_str;
    }

    public InteractBean getInteract() {
        return interact;
    }

    public void setInteract(InteractBean interact) {
        this.interact = interact;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    /**
     * Holds only the privacy sub-object. If privacy is null, writeParcelable writes a null marker
     * and readParcelable returns null.
     */
    public static class SettingBean implements Parcelable {

        /**
         * privacy : {"show_favorite":0}
         */

        private PrivacyBean privacy;

        public PrivacyBean getPrivacy() {
            return privacy;
        }

        public void setPrivacy(PrivacyBean privacy) {
            this.privacy = privacy;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.privacy, flags);
        }

        public SettingBean() {
        }

        protected SettingBean(Parcel in) {
            // The class loader lets readParcelable find PrivacyBean's CREATOR when it rebuilds the
            // object.
            this.privacy = in.readParcelable(PrivacyBean.class.getClassLoader());
        }

        public static final Creator<SettingBean> CREATOR = new Creator<SettingBean>() {
            @Override
            public SettingBean createFromParcel(Parcel source) {
                return new SettingBean(source);
            }

            @Override
            public SettingBean[] newArray(int size) {
                return new SettingBean[size];
            }
        };

        /**
         * Carries the single show_favorite code as one int in the Parcel. Its value set is not
         * interpreted anywhere in this class.
         */
        public static class PrivacyBean implements Parcelable {
            /**
             * show_favorite : 0
             */

            private int show_favorite;

            public int getShow_favorite() {
                return show_favorite;
            }

            public void setShow_favorite(int show_favorite) {
                this.show_favorite = show_favorite;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.show_favorite);
            }

            public PrivacyBean() {
            }

            protected PrivacyBean(Parcel in) {
                this.show_favorite = in.readInt();
            }

            public static final Creator<PrivacyBean> CREATOR = new Creator<PrivacyBean>() {
                @Override
                public PrivacyBean createFromParcel(Parcel source) {
                    return new PrivacyBean(source);
                }

                @Override
                public PrivacyBean[] newArray(int size) {
                    return new PrivacyBean[size];
                }
            };
        }
    }

    /**
     * Counters of the user's activity. All counts go into the Parcel.
     */
    public static class InteractBean implements Parcelable {
        /**
         * follow_count : 0
         * fans_count : 0
         * feed_count : 0
         * favorite_count : 0
         */

        private int follow_count;
        private int fans_count;
        private int feed_count;
        private int favorite_count;

        public int getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(int follow_count) {
            this.follow_count = follow_count;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getFeed_count() {
            return feed_count;
        }

        public void setFeed_count(int feed_count) {
            this.feed_count = feed_count;
        }

        public int getFavorite_count() {
            return favorite_count;
        }

        public void setFavorite_count(int favorite_count) {
            this.favorite_count = favorite_count;
        }

        /**
         * Setters exist for these counts, and writeToParcel writes them after the first four.
         */
        private int draft_count;
        private int feedshred_count;
        private int favorite_shred_count;
        private int feedaudio_count;
        private int favorite_audio_count;


        /**
         * Unlike the other counts, this setter comes before its getter, which sits further down
         * next to getDraft_count.
         */
        public void setFavorite_shred_count(int favorite_shred_count) {
            this.favorite_shred_count = favorite_shred_count;
        }

        public int getFeedaudio_count() {
            return feedaudio_count;
        }

        public void setFeedaudio_count(int feedaudio_count) {
            this.feedaudio_count = feedaudio_count;
        }

        public int getFavorite_audio_count() {
            return favorite_audio_count;
        }

        public void setFavorite_audio_count(int favorite_audio_count) {
            this.favorite_audio_count = favorite_audio_count;
        }

        public int getFeedshred_count() {
            return feedshred_count;
        }

        public void setFeedshred_count(int feedshred_count) {
            this.feedshred_count = feedshred_count;
        }

        public int getFavorite_shred_count() {
            return favorite_shred_count;
        }

        public int getDraft_count() {
            return draft_count;
        }

        public void setDraft_count(int draft_count) {
            this.draft_count = draft_count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes follow, fans, feed and favorite counts, then the other counts. The read order in
         * InteractBean(Parcel) must match.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.follow_count);
            dest.writeInt(this.fans_count);
            dest.writeInt(this.feed_count);
            dest.writeInt(this.favorite_count);
            dest.writeInt(this.draft_count);
            dest.writeInt(this.feedshred_count);
            dest.writeInt(this.favorite_shred_count);
            dest.writeInt(this.feedaudio_count);
            dest.writeInt(this.favorite_audio_count);
        }

        public InteractBean() {
        }

        /**
         * Reads the same nine ints in the same order writeToParcel wrote them. A new count has to
         * be added at the same position on both sides.
         */
        protected InteractBean(Parcel in) {
            this.follow_count = in.readInt();
            this.fans_count = in.readInt();
            this.feed_count = in.readInt();
            this.favorite_count = in.readInt();
            this.draft_count = in.readInt();
            this.feedshred_count = in.readInt();
            this.favorite_shred_count = in.readInt();
            this.feedaudio_count = in.readInt();
            this.favorite_audio_count = in.readInt();
        }

        public static final Creator<InteractBean> CREATOR = new Creator<InteractBean>() {
            @Override
            public InteractBean createFromParcel(Parcel source) {
                return new InteractBean(source);
            }

            @Override
            public InteractBean[] newArray(int size) {
                return new InteractBean[size];
            }
        };
    }

    /**
     * Leaves every field null or 0, including interact, which is the state UserManager starts from
     * and resets to.
     */
    public UserInfoEntity() {
    }


    /**
     * The order here must match UserInfoEntity(Parcel) exactly. status, approve_v and
     * reward_status are written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sweetid);
        dest.writeString(this.name);
        dest.writeString(this.sign);
        dest.writeString(this.province);
        dest.writeLong(this.birthday);
        dest.writeString(this.avatar);
        dest.writeString(this.sex);
        dest.writeString(this.qq_unionid);
        dest.writeString(this.weixin_unionid);
        dest.writeString(this.sina_unionid);
        dest.writeString(this.province_str);
        // A null interact is written as a null marker and read back as null, so the showTrivial
        // precondition still applies after unparceling.
        dest.writeParcelable(this.interact, flags);
        dest.writeString(this.relation);
        dest.writeParcelable(this.setting, flags);
        dest.writeString(this.phone);
        dest.writeString(this.areaCode);
        dest.writeParcelable(this.vip, flags);
        dest.writeInt(this.status);
        dest.writeInt(this.approve_v);
        dest.writeInt(this.reward_status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel field for field. For example, swapping the reads of status and
     * approve_v would silently exchange their values with no error.
     */
    protected UserInfoEntity(Parcel in) {
        this.sweetid = in.readString();
        this.name = in.readString();
        this.sign = in.readString();
        this.province = in.readString();
        this.birthday = in.readLong();
        this.avatar = in.readString();
        this.sex = in.readString();
        this.qq_unionid = in.readString();
        this.weixin_unionid = in.readString();
        this.sina_unionid = in.readString();
        this.province_str = in.readString();
        // Each nested readParcelable passes the matching class loader so the right CREATOR is
        // found. Without it, unparceling can fail to locate the class.
        this.interact = in.readParcelable(InteractBean.class.getClassLoader());
        this.relation = in.readString();
        this.setting = in.readParcelable(SettingBean.class.getClassLoader());
        this.phone = in.readString();
        this.areaCode = in.readString();
        this.vip = in.readParcelable(VipEntity.class.getClassLoader());
        this.status = in.readInt();
        this.approve_v = in.readInt();
        this.reward_status = in.readInt();
    }

    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel source) {
            return new UserInfoEntity(source);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };

    /**
     * Leaves out vip and reward_status, so log output does not show VIP or reward state.
     */
    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "sweetid='" + sweetid + '\'' +
                ", name='" + name + '\'' +
                ", sign='" + sign + '\'' +
                ", province='" + province + '\'' +
                ", birthday=" + birthday +
                ", avatar='" + avatar + '\'' +
                ", sex='" + sex + '\'' +
                ", approve_v=" + approve_v +
                ", qq_unionid='" + qq_unionid + '\'' +
                ", weixin_unionid='" + weixin_unionid + '\'' +
                ", sina_unionid='" + sina_unionid + '\'' +
                ", province_str='" + province_str + '\'' +
                ", interact=" + interact +
                ", relation='" + relation + '\'' +
                ", setting=" + setting +
                ", phone='" + phone + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", status=" + status +
                '}';
    }
}
