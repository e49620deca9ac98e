package com.veltavo.tianbing.mvp.entity;

import android.graphics.Point;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class OutBoxTaskEntity {

    @Id
    public Long id;
    private int tag;
    private String sweetid;
    private int editType;
    @Convert(converter = OptionsConvert.class, columnType = String.class)
    private HashMap<String, Object> options;
    @Convert(converter = PointsConvert.class, columnType = String.class)
    private ArrayList<Point> points;
    private String title;
    private String brief;
    @Convert(converter = TagsConvert.class, columnType = String.class)
    private ArrayList<TagRecommendEntity.ListsBean> tags;

    public static class TagsConvert implements PropertyConverter<ArrayList<TagRecommendEntity.ListsBean>, String> {
        @Override
        public ArrayList<TagRecommendEntity.ListsBean> convertToEntityProperty(String databaseValue) {
            Gson gson = new Gson();
            return gson.fromJson(databaseValue, new TypeToken<ArrayList<TagRecommendEntity.ListsBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<TagRecommendEntity.ListsBean> entityProperty) {
            Gson gson = new Gson();
            return gson.toJson(entityProperty, new TypeToken<List<TagRecommendEntity.ListsBean>>() {
            }.getType());
        }
    }

    public static class PointsConvert implements PropertyConverter<ArrayList<Point>, String> {
        @Override
        public ArrayList<Point> convertToEntityProperty(String databaseValue) {
            Gson gson = new Gson();
            return gson.fromJson(databaseValue, new TypeToken<ArrayList<Point>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<Point> entityProperty) {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }

    public static class OptionsConvert implements PropertyConverter<HashMap<String, Object>, String> {
        @Override
        public HashMap<String, Object> convertToEntityProperty(String databaseValue) {
            Gson gson = new Gson();
            HashMap<String, Object> result = gson.fromJson(databaseValue, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            return result;
        }

        @Override
        public String convertToDatabaseValue(HashMap<String, Object> entityProperty) {
            Gson gson = new Gson();
            String string = gson.toJson(entityProperty);
            return string;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public ArrayList<TagRecommendEntity.ListsBean> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagRecommendEntity.ListsBean> tags) {
        this.tags = tags;
    }

    @Generated(hash = 1116985017)
    public OutBoxTaskEntity(Long id, int tag, String sweetid, int editType, HashMap<String, Object> options,
                            ArrayList<Point> points, String title, String brief, ArrayList<TagRecommendEntity.ListsBean> tags) {
        this.id = id;
        this.tag = tag;
        this.sweetid = sweetid;
        this.editType = editType;
        this.options = options;
        this.points = points;
        this.title = title;
        this.brief = brief;
        this.tags = tags;
    }

    public OutBoxTaskEntity(int tag, String sweetid, int editType, HashMap<String, Object> options, ArrayList<Point> points, String title, String brief, ArrayList<TagRecommendEntity.ListsBean> tags) {
        this.tag = tag;
        this.sweetid = sweetid;
        this.editType = editType;
        this.options = options;
        this.points = points;
        this.title = title;
        this.brief = brief;
        this.tags = tags;
    }

    public OutBoxTaskEntity(int tag, String sweetid) {
        this.tag = tag;
        this.sweetid = sweetid;
    }

    @Generated(hash = 1293462900)
    public OutBoxTaskEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTag() {
        return this.tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getSweetid() {
        return this.sweetid;
    }

    public void setSweetid(String sweetid) {
        this.sweetid = sweetid;
    }

    public int getEditType() {
        return this.editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public HashMap<String, Object> getOptions() {
        return this.options;
    }

    public void setOptions(HashMap<String, Object> options) {
        this.options = options;
    }

    public ArrayList<Point> getPoints() {
        return this.points;
    }

    public void setPoints(ArrayList<Point> points) {
        this.points = points;
    }

}
