/*
 * One row of the search screen's multi-type list. The caller supplies the item type, and each
 * constructor sets at most one payload: a history entry, a visitor, a recommended tag, a tip
 * string, or nothing. getItemType hands that type to the adapter, and only the getter matching the
 * chosen constructor returns a value. The four constants hold fixed label texts: clear search
 * history, all search history, most visited and hot searches.
 */
package com.veltavo.tianbing.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 搜索内容实体类
 */

public class SearchContentEntity implements MultiItemEntity {

    public static final String CLEAR_ALL_MESSAGE = "清空搜索记录";
    public static final String LOAD_ALL_MESSAGE = "全部搜索记录";
    public static final String USUALLY_VISIT = "最常访问";
    public static final String SEARCH_RECOMMEND = "热门搜索";
    /**
     * Fixed at construction because there is no setter, unlike the payload fields, which can be
     * replaced later.
     */
    private int itemType;
    private SearchHistoryEntity mSearchHistoryEntity;
    private VisitorEntity.ListsBean mVisitorEntity;
    private TagRecommendEntity.ListsBean mTagRecommendEntity;
    private String tip;

    public SearchContentEntity(int itemType, SearchHistoryEntity searchHistoryEntity) {
        this.itemType = itemType;
        mSearchHistoryEntity = searchHistoryEntity;
    }

    public SearchContentEntity(int itemType, VisitorEntity.ListsBean visitorEntity) {
        this.itemType = itemType;
        mVisitorEntity = visitorEntity;
    }

    /**
     * A row with no payload, so every payload getter and getTip return null.
     */
    public SearchContentEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * A row that carries only text, for example one of the label constants above.
     */
    public SearchContentEntity(int itemType, String tip) {
        this.itemType = itemType;
        this.tip = tip;
    }

    public SearchContentEntity(int itemType, TagRecommendEntity.ListsBean mTagRecommendEntity) {
        this.itemType = itemType;
        this.mTagRecommendEntity = mTagRecommendEntity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SearchHistoryEntity getSearchHistoryEntity() {
        return mSearchHistoryEntity;
    }

    public void setSearchHistoryEntity(SearchHistoryEntity searchHistoryEntity) {
        mSearchHistoryEntity = searchHistoryEntity;
    }

    public VisitorEntity.ListsBean getVisitorEntity() {
        return mVisitorEntity;
    }

    public void setVisitorEntity(VisitorEntity.ListsBean visitorEntity) {
        mVisitorEntity = visitorEntity;
    }

    public TagRecommendEntity.ListsBean getTagRecommendEntity() {
        return mTagRecommendEntity;
    }

    public void setTagRecommendEntity(TagRecommendEntity.ListsBean tagRecommendEntity) {
        mTagRecommendEntity = tagRecommendEntity;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
