/*
 * Holds the author of a feed and converts it both ways with FeedEntity.ListsBean.OwnerBean,
 * copying the same seven fields each way. build reads the source through its getters. toOwnerBean
 * reads through this class's own getters, so getSweetid's null handling applies on the way out.
 */
package com.veltavo.tianbing.media.mvp.model.bean;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import java.io.Serializable;

public class OwnerBean implements Serializable {
    private String sweetid;
    private String name;
    private String sign;
    private String avatar;
    private String sex;
    private String   relation;
    private int  approve_v;

    /**
     * Returns null for a null source, so an absent owner stays absent.
     */
    public static OwnerBean build(FeedEntity.ListsBean.OwnerBean ownerBean) {
        if (ownerBean == null) {
            return null;
        }
        OwnerBean bean = new OwnerBean();
        bean.setSweetid(ownerBean.getSweetid());
        bean.setName(ownerBean.getName());
        bean.setSign(ownerBean.getSign());
        bean.setAvatar(ownerBean.getAvatar());
        bean.setSex(ownerBean.getSex());
        bean.setRelation(ownerBean.getRelation());
        bean.setApprove_v(ownerBean.getApprove_v());
        return bean;
    }

    /**
     * A null sweetid here becomes "" in the result because getSweetid replaces null; the other six
     * fields are copied as they are.
     */
    public FeedEntity.ListsBean.OwnerBean toOwnerBean() {
        FeedEntity.ListsBean.OwnerBean bean = new FeedEntity.ListsBean.OwnerBean();
        bean.setSweetid(getSweetid());
        bean.setName(getName());
        bean.setSign(getSign());
        bean.setAvatar(getAvatar());
        bean.setSex(getSex());
        bean.setRelation(getRelation());
        bean.setApprove_v(getApprove_v());
        return bean;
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
     * Only approve_v equal to 1 counts; 0, 2 or any other value gives false.
     */
    public boolean isVip() {
        return approve_v == 1;
    }

    /**
     * Never returns null. As a result, build followed by toOwnerBean turns a null id into "" while
     * the stored field itself stays null.
     */
    public String getSweetid() {
        return sweetid == null ? "" : sweetid;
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
}
