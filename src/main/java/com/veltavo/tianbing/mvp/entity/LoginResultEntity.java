package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.google.gson.Gson;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class LoginResultEntity extends BaseClassTModel<LoginResultEntity> {
    @Id
    public Long id;
    private boolean activate;
    private String sweetid;
    private String sessionid;
    @Convert(converter = UserInfoConverter.class, columnType = String.class)
    private UserInfoEntity userInfo;

    @Generated(hash = 1594869644)
    public LoginResultEntity(Long id, boolean activate, String sweetid,
            String sessionid, UserInfoEntity userInfo) {
        this.id = id;
        this.activate = activate;
        this.sweetid = sweetid;
        this.sessionid = sessionid;
        this.userInfo = userInfo;
    }

    @Generated(hash = 480437630)
    public LoginResultEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getActivate() {
        return this.activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }

    public String getSweetid() {
        return this.sweetid;
    }

    public void setSweetid(String sweetid) {
        this.sweetid = sweetid;
    }

    public String getSessionid() {
        return this.sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public UserInfoEntity getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfoConverter implements PropertyConverter<UserInfoEntity, String> {
        @Override
        public UserInfoEntity convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return new Gson().fromJson(databaseValue, UserInfoEntity.class);
        }

        @Override
        public String convertToDatabaseValue(UserInfoEntity entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return new Gson().toJson(entityProperty);
        }
    }

}
