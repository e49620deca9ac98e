/*
 * Describes one bitrate variant of an audio item, decoded by Gson from the JSON list kept in
 * bitListJson, with Lombok generating the accessors. toListBeanBit copies its name, short name and
 * URL into the form that AudioBean holds.
 */
package com.veltavo.tianbing.media.mvp.model.entity;

import com.veltavo.tianbing.media.mvp.model.bean.AudioBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 表示一个实体
 */
@Getter
@Setter
public class BitrateEntity implements Serializable {
    static final long serialVersionUID = 0L;

    /**
     * 名字
     */
    @SerializedName("name")
    private String name;

    /**
     * 简称
     */
    @SerializedName("name_simp")
    private String nameSimp;

    /**
     * url地址
     */
    @SerializedName("url")
    private String url;

    /**
     * 是否选中
     */
    private transient boolean selected = false;

    /**
     * Arguments come in the order url, name, nameSimp, not the field order; swapping them still
     * compiles, since all three are strings.
     */
    public BitrateEntity(String url, String name, String nameSimp) {
        this.url = url;
        this.name = name;
        this.nameSimp = nameSimp;
    }

    /**
     * 转化成bean
     */
    public AudioBean.ListBeanBit toListBeanBit(){
        // selected is transient, so Java serialization and Gson both skip it, and it is not copied
        // here either.
        AudioBean.ListBeanBit listBeanBit =  new AudioBean.ListBeanBit();
        listBeanBit.setName(name);
        listBeanBit.setName_simp(nameSimp);
        listBeanBit.setUrl(url);
        return listBeanBit;
    }

    @Override
    public String toString() {
        return "BitrateEntity{" +
                "name='" + name + '\'' +
                ", nameSimp='" + nameSimp + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
