package com.veltavo.tianbing.chat.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Locally stored profile snapshot and settings of a group chat, keyed by the current user's
 * sweetId and the group id.
 */
@Entity
public class GroupChatDetailDbEntity implements Cloneable {
    @Id
    private Long id;
    private String fromSweetId; /* 用户sweetId */
    private String groupId; /* 群id */
    private String name;
    private String avatar;
    private String ownerId;
    private String ownerName;
    private int ownerAppproveV;
    private String ownerAvatar;
    private String membersStr; /* 成员列表json */
    private int memberCount;
    private int status;
    private int pushSlient; /* 是否静音 1 静音 0 未静音 */
    private String inputDraft; /* 未发送的消息草稿 */
    private long createTime;
    private long updateTime; /* 更新的时间 */
    private boolean isSimple; /* true: 只有 simpleinfo 的简要信息 */

    @Generated
    public GroupChatDetailDbEntity(Long id, String fromSweetId, String groupId, String name,
            String avatar, String ownerId, String ownerName, int ownerAppproveV,
            String ownerAvatar, String membersStr, int memberCount, int status, int pushSlient,
            String inputDraft, long createTime, long updateTime, boolean isSimple) {
        this.id = id;
        this.fromSweetId = fromSweetId;
        this.groupId = groupId;
        this.name = name;
        this.avatar = avatar;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.ownerAppproveV = ownerAppproveV;
        this.ownerAvatar = ownerAvatar;
        this.membersStr = membersStr;
        this.memberCount = memberCount;
        this.status = status;
        this.pushSlient = pushSlient;
        this.inputDraft = inputDraft;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.isSimple = isSimple;
    }

    @Generated
    public GroupChatDetailDbEntity() {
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

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getOwnerAppproveV() {
        return this.ownerAppproveV;
    }

    public void setOwnerAppproveV(int ownerAppproveV) {
        this.ownerAppproveV = ownerAppproveV;
    }

    public String getOwnerAvatar() {
        return this.ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public String getMembersStr() {
        return this.membersStr;
    }

    public void setMembersStr(String membersStr) {
        this.membersStr = membersStr;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean getIsSimple() {
        return this.isSimple;
    }

    public void setIsSimple(boolean isSimple) {
        this.isSimple = isSimple;
    }

    @Override
    public GroupChatDetailDbEntity clone() {
        try {
            return (GroupChatDetailDbEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
