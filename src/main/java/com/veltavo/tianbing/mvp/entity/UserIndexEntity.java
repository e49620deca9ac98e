/*
 * Describes one user in an indexable list. The name field doubles as the index key, and the index
 * widget writes back a pinyin string through setFieldPinyinIndexBy. Equality and hashing go by
 * sweetid alone. The Parcelable form carries only seven profile fields, so the local flags,
 * pinyin, approve_v and vip are not kept across a parcel round trip.
 */
package com.veltavo.tianbing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.veltavo.tianbing.widget.indexablerv.IndexableEntity;

import java.io.Serializable;

public class UserIndexEntity extends BaseClassTModel<UserIndexEntity> implements Parcelable, IndexableEntity, Serializable {

    /**
     * 是否已经被选择了
     */
    private boolean selected;//+自定义字段 是否选择 注：这个字段没有和json对应

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    /**
     * Like selected, this flag is never written to the Parcel and comes back false after a round
     * trip.
     */
    private boolean cancel;//+自定义字段 是否可以被取消 注：这个字段没有和json对应

    /**
     * The index is built from name, so setFieldIndexBy below overwrites the display name itself.
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Only code 1 counts. A media-certified user with approve_v 2 gives false here.
     */
    public boolean isVip() {
        return approve_v == 1;
    }

    /**
     * Only setFieldPinyinIndexBy assigns this. It stays null until the index widget has processed
     * the entity.
     */
    private String pinyin;//拼接得到的拼音 注：这个字段没有和json对应

    private String sweetid;
    private String name;
    private String sign;
    private String province;
    private long birthday;
    private String avatar;
    private String sex;
    /**
     * This field is not parceled, so an entity rebuilt from a Parcel has approve_v 0 and isVip()
     * returns false.
     */
    private int approve_v;//0:非认证用户 1-普通认证用户 2-媒体认证用户
    private VipEntity vip;

    public VipEntity getVip() {
        return vip;
    }

    public void setVip(VipEntity vip) {
        this.vip = vip;
    }

    public int getApprove_v() {
        return approve_v;
    }

    public void setApprove_v(int approve_v) {
        this.approve_v = approve_v;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPinyin() {
        return pinyin;
    }


    /**
     * Both sides must carry the same non-empty sweetid. An entity whose sweetid is null or empty
     * equals nothing, itself included, so collection lookups cannot find it.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UserIndexEntity))
            return false;
        UserIndexEntity other = (UserIndexEntity) obj;
        return !TextUtils.isEmpty(sweetid) && TextUtils.equals(sweetid, other.getSweetid());
    }

    /**
     * Requires a non-null sweetid, since sweetid.hashCode() throws NullPointerException otherwise.
     * The 961 term is a constant, so equal sweetids give equal hashes, which matches equals.
     */
    @Override
    public int hashCode() {
        return 31 * 31 + sweetid.hashCode();
    }

    public UserIndexEntity() {
    }

    public UserIndexEntity(String sweetid, String name) {
        this.sweetid = sweetid;
        this.name = name;
    }

    /**
     * Writes sweetid, name, sign, province, birthday, avatar and sex in the order the Parcel
     * constructor reads them. Reordering either side shifts every later value into the wrong
     * field.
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UserIndexEntity(Parcel in) {
        this.sweetid = in.readString();
        this.name = in.readString();
        this.sign = in.readString();
        this.province = in.readString();
        this.birthday = in.readLong();
        this.avatar = in.readString();
        this.sex = in.readString();
    }

    public static final Creator<UserIndexEntity> CREATOR = new Creator<UserIndexEntity>() {
        @Override
        public UserIndexEntity createFromParcel(Parcel source) {
            return new UserIndexEntity(source);
        }

        @Override
        public UserIndexEntity[] newArray(int size) {
            return new UserIndexEntity[size];
        }
    };

    /**
     * Leaves out vip, selected and cancel, so two logged entities can look alike while those
     * differ.
     */
    @Override
    public String toString() {
        return "UserIndexEntity{" +
                "sweetid='" + sweetid + '\'' +
                ", name='" + name + '\'' +
                ", sign='" + sign + '\'' +
                ", province='" + province + '\'' +
                ", birthday=" + birthday +
                ", avatar='" + avatar + '\'' +
                ", sex='" + sex + '\'' +
                ", approve_v=" + approve_v +
                ", pinyin='" + pinyin + '\'' +
                '}';
    }
}
