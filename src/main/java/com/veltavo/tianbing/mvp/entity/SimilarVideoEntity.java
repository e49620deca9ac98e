/*
 * Returns videos similar to a given one, with how the current user relates to their author. index
 * and count give the position of the page. The entries reuse the feed's item type, so code built
 * for feed items takes them unchanged.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/**
 * 相似视频（feed/recommend/similar）：推荐列表与视频作者的关注信息
 */
public class SimilarVideoEntity extends BaseClassTModel<SimilarVideoEntity> {

    /**
     * Paging position; there is no remain field here, so this class does not say whether more
     * entries follow.
     */
    private int index;
    private int count;
    private List<FeedEntity.ListsBean> lists;
    private OwnerInfoBean owner_info;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FeedEntity.ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<FeedEntity.ListsBean> lists) {
        this.lists = lists;
    }

    public OwnerInfoBean getOwner_info() {
        return owner_info;
    }

    public void setOwner_info(OwnerInfoBean owner_info) {
        this.owner_info = owner_info;
    }

    /**
     * 作者与当前用户的关系（none/follow/fans/both）及粉丝数等说明文字
     */
    public static class OwnerInfoBean {
        /**
         * One of none, follow, fans or both, held as a plain String, so compare it with equals.
         */
        private String relation;
        /**
         * Text ready for display, not a number to calculate with.
         */
        private String interact_str;

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getInteract_str() {
            return interact_str;
        }

        public void setInteract_str(String interact_str) {
            this.interact_str = interact_str;
        }
    }
}
