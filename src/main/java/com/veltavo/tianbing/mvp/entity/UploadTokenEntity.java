/*
 * Holds tokens and target keys for uploading images and cover posters. The key lists name the
 * upload targets, and provideList merges poster keys and upload keys into a single list. xCategory
 * is mapped explicitly because its JSON key is not a legal Java name.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取上传图片、封面Token实体类
 */

public class UploadTokenEntity extends BaseClassTModel<UploadTokenEntity> {
    private String upload_token;
    /**
     * Gson reads the JSON key "x:category" into this field. The colon rules out a matching Java
     * identifier.
     */
    @SerializedName("x:category")
    private String xCategory;
    private List<String> key_lists;
    private List<String> poster_lists;
    private String upload_poster_token;

    public String getUpload_token() {
        return upload_token;
    }



    public void setUpload_token(String upload_token) {
        this.upload_token = upload_token;
    }

    /**
     * Accessors for the value read from "x:category".
     */
    public String get_$XCategory118() {
        return xCategory;
    }

    public void set_$XCategory118(String xCategory) {
        this.xCategory = xCategory;
    }

    public List<String> getKey_lists() {
        return key_lists;
    }

    public void setKey_lists(List<String> key_lists) {
        this.key_lists = key_lists;
    }

    public List<String> getPoster_lists() {
        return poster_lists;
    }

    public void setPoster_lists(List<String> poster_lists) {
        this.poster_lists = poster_lists;
    }

    public String getUpload_poster_token() {
        return upload_poster_token;
    }

    public void setUpload_poster_token(String upload_poster_token) {
        this.upload_poster_token = upload_poster_token;
    }

    /**
     * Builds a new list with poster keys first, then upload keys. For example, poster_lists [p1]
     * and key_lists [k1, k2] give [p1, k1, k2]. Both lists must be non-null, because addAll on a
     * null argument throws NullPointerException. Changing the returned list does not touch either
     * field's list.
     */
    public ArrayList<String> provideList() {
        ArrayList<String> lists = new ArrayList<>();
        lists.addAll(poster_lists);
        lists.addAll(key_lists);
        return lists;
    }
}
