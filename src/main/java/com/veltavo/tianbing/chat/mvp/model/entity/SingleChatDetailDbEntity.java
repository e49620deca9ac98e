/*
 * Serializable-free record of one single-chat conversation's settings as seen from fromSweetId
 * toward toSweetId: profile data, relation, block and mute flags, input draft and a VIP payload.
 * Fields are filled by the all-argument constructor or by setters. The VIP data stays as JSON text
 * and is turned into a VipEntity only on demand. clone gives a copy that is independent of the
 * original because every field is a primitive or an immutable Long or String.
 */
package com.veltavo.tianbing.chat.mvp.model.entity;

import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.entity.VipEntity;

public class SingleChatDetailDbEntity implements Cloneable {
    /**
     * Boxed Long, so it can be null, unlike the primitive fields.
     */
    private Long id;
    private String fromSweetId; /* 用户sweetId*/
    private String toSweetId; /* 对方sweetId*/
    private String targetId; /* targetId对方极光id*/
    private String name;   /*绰号*/
    private String avater; /*头像信息*/
    private int approve_v; /*大V信息*/
    private String relation;  /*未关注：Strangers，已关注粉丝：fans，好友friends，*/
    private int blocked;  /*0 拉黑 1未拉黑*/
    private int block;  /*是否屏蔽 1屏蔽 0 未屏蔽*/
    private int pushSlient; /*是否静音 1 静音 0 未静音*/
    private String inputDraft; /*未发送的消息草稿*/
    private long updateTime; /*更新的时间，方便根据时间排序*/
    private String extra; /*备用字段*/
    /**
     * Raw JSON text, decoded by getVipEntity.
     */
    private String vip; /*vip字段*/

    /**
     * Arguments follow the field order; blocked, block and pushSlient are adjacent ints, so
     * swapped arguments still compile and silently mix up the flags.
     */
    public SingleChatDetailDbEntity(Long id, String fromSweetId, String toSweetId,
                                    String targetId, String name, String avater, int approve_v,
                                    String relation, int blocked, int block, int pushSlient,
                                    String inputDraft, long updateTime, String extra, String vip) {
        this.id = id;
        this.fromSweetId = fromSweetId;
        this.toSweetId = toSweetId;
        this.targetId = targetId;
        this.name = name;
        this.avater = avater;
        this.approve_v = approve_v;
        this.relation = relation;
        this.blocked = blocked;
        this.block = block;
        this.pushSlient = pushSlient;
        this.inputDraft = inputDraft;
        this.updateTime = updateTime;
        this.extra = extra;
        this.vip = vip;
    }

    public SingleChatDetailDbEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFromSweetId() {
        return this.fromSweetId;
    }

    public void setFromSweetId(String fromSweetId) {
        this.fromSweetId = fromSweetId;
    }

    public String getToSweetId() {
        return this.toSweetId;
    }

    public void setToSweetId(String toSweetId) {
        this.toSweetId = toSweetId;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvater() {
        return this.avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public int getApprove_v() {
        return this.approve_v;
    }

    public void setApprove_v(int approve_v) {
        this.approve_v = approve_v;
    }

    public String getRelation() {
        return this.relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getBlocked() {
        return this.blocked;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public int getBlock() {
        return this.block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public int getPushSlient() {
        return this.pushSlient;
    }

    public void setPushSlient(int pushSlient) {
        this.pushSlient = pushSlient;
    }

    public String getInputDraft() {
        return this.inputDraft;
    }

    public void setInputDraft(String inputDraft) {
        this.inputDraft = inputDraft;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    public String getVip() {
        return this.vip;
    }


    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Parses the stored JSON with Gson on every call, so each call returns a new object and
     * changes to it are not written back to vip.
     */
    public VipEntity getVipEntity() {
        return GsonUtil.GsonToBean(vip, VipEntity.class);
    }

    @Override
    public SingleChatDetailDbEntity clone() {
        SingleChatDetailDbEntity singleChatDetailDbEntity = null;
        try {
            // Object.clone copies each field; since all fields are primitives, Long or String, the
            // copy shares no mutable state.
            singleChatDetailDbEntity = (SingleChatDetailDbEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Returns null only if cloning throws, which implementing Cloneable prevents.
        return singleChatDetailDbEntity;
    }

    @Override
    public String toString() {
        // The vip field is left out of this text.
        return "SingleChatDetailDbEntity{" +
                "id=" + id +
                ", fromSweetId='" + fromSweetId + '\'' +
                ", toSweetId='" + toSweetId + '\'' +
                ", targetId='" + targetId + '\'' +
                ", name='" + name + '\'' +
                ", avater='" + avater + '\'' +
                ", approve_v=" + approve_v +
                ", relation='" + relation + '\'' +
                ", blocked=" + blocked +
                ", block=" + block +
                ", pushSlient=" + pushSlient +
                ", inputDraft='" + inputDraft + '\'' +
                ", updateTime=" + updateTime +
                ", extra='" + extra + '\'' +
                '}';
    }
}
