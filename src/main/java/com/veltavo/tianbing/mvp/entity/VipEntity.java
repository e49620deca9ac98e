/*
 * Holds an expire time in seconds, a level and a status, all 0 by default, and can be passed as a
 * Parcelable or serialized. writeToParcel and the Parcel constructor must keep the same order,
 * expire then level then status, or the values land in the wrong fields.
 */
package com.veltavo.tianbing.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VipEntity implements Parcelable, Serializable {

    private long expire = 0;
    private int level = 0;
    private int status = 0;

    protected VipEntity(Parcel in) {
        expire = in.readLong();
        level = in.readInt();
        status = in.readInt();
    }

    /**
     * Multiplies expire by 1000 to get milliseconds and formats it in the default time zone; for
     * example, expire 86400 gives "1970-01-02" under UTC. A new formatter is made on each call.
     */
    public String getSimpleDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(expire * 1000));
    }

    /**
     * 状态，1 表示生效
     */
    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public boolean isValidVip() {
        return status == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(expire);
        dest.writeInt(level);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which reads fields in write
     * order.
     */
    public static final Creator<VipEntity> CREATOR = new Creator<VipEntity>() {
        @Override
        public VipEntity createFromParcel(Parcel in) {
            return new VipEntity(in);
        }

        @Override
        public VipEntity[] newArray(int size) {
            return new VipEntity[size];
        }
    };
}
