/*
 * Holds author data that Gson decodes from the ownerJson text of AudioEntity and
 * AudioHistoryEntity, with each JSON key mapped to a field and Lombok generating the accessors.
 * toOwnerBean copies it into an OwnerBean.
 */
package com.veltavo.tianbing.media.mvp.model.entity;

import com.veltavo.tianbing.media.mvp.model.bean.OwnerBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 作者实体
 */
@Getter
@Setter
public class OwnerEntity implements Serializable {
    static final long serialVersionUID = 0L;

    /**
     * 蜜糖id
     */
    @SerializedName("sweetid")
    private String sweetid;

    /**
     * 名字
     */
    @SerializedName("name")
    private String name;

    /**
     * 签名
     */
    @SerializedName("sign")
    private String sign;

    /**
     * 头像
     */
    @SerializedName("avatar")
    private String avatar;

    /**
     * 性别
     */
    @SerializedName("sex")
    private String sex;

    /**
     * 与自己的关系
     */
    @SerializedName("relation")
    private String relation;

    /**
     * 认证标识
     */
    @SerializedName("approveV")
    private int approveV;

    /**
     * 交互网络数据
     */
    @SerializedName("interact_str")
    private String interactStr;

    /**
     * 转化成bean
     */
    public OwnerBean toOwnerBean(){
        // Copies every field except interactStr, so that value does not reach the bean. approveV
        // is a primitive int, so owner JSON without that key yields 0 here.
        OwnerBean ownerBean = new OwnerBean();
        ownerBean.setApprove_v(approveV);
        ownerBean.setAvatar(avatar);
        ownerBean.setSweetid(sweetid);
        ownerBean.setName(name);
        ownerBean.setSign(sign);
        ownerBean.setSex(sex);
        ownerBean.setRelation(relation);
        return ownerBean;
    }

    @Override
    public String toString() {
        // Labels approveV as approve_v, which matches neither the field name nor its JSON key.
        return "OwnerEntity{" +
                "sweetid='" + sweetid + '\'' +
                ", name='" + name + '\'' +
                ", sign='" + sign + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex='" + sex + '\'' +
                ", relation='" + relation + '\'' +
                ", approve_v=" + approveV +
                ", interactStr='" + interactStr + '\'' +
                '}';
    }
}
