/*
 * Holds a message being composed: its text, a list of users attached to it, and an optional image.
 * It is Serializable with a fixed ID, so it can be written out and restored. The constructor
 * taking only content leaves arteUsers and image null.
 */
package com.veltavo.tianbing.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class InputMessageEntity implements Serializable {

    /**
     * The fixed ID lets stored copies keep deserializing after compatible field changes.
     * Serialization still fails unless the list and the UserIndexEntity and PhotoPreviewEntity
     * objects in it are serializable.
     */
    private static final long serialVersionUID = 2775223448777167173L;
    private String content;
    private List<UserIndexEntity> arteUsers;
    private PhotoPreviewEntity image;// 发布短文配图

    public InputMessageEntity() {
    }

    public InputMessageEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<UserIndexEntity> getArteUsers() {
        return arteUsers;
    }

    public void setArteUsers(List<UserIndexEntity> arteUsers) {
        this.arteUsers = arteUsers;
    }

    public PhotoPreviewEntity getImage() {
        return image;
    }

    public void setImage(PhotoPreviewEntity image) {
        this.image = image;
    }
}
