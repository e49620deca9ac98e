/*
 * Hot-tag response holding paging counters, hot word strings, a history tag list and the main tag
 * list. Both tag lists share the ListsBean type, a multi-type list row that also keeps a checked
 * selection state and a relation string defaulting to "none". ListsBean and its InteractBean
 * implement Serializable, so a tag can be passed whole through Java serialization. Any list absent
 * from the response stays null.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 热门标签
 */

public class TagRecommendEntity extends BaseClassTModel<TagRecommendEntity> implements Serializable {

    private int index;
    private int count;
    private int remain;
    /**
     * Plain strings, unlike the two ListsBean lists.
     */
    private List<String> hot_words;
    /**
     * Same row type as lists, so one adapter can show both.
     */
    private List<ListsBean> history_lists;
    private List<ListsBean> lists;

    public List<String> getHot_words() {
        return hot_words;
    }

    public void setHot_words(List<String> hot_words) {
        this.hot_words = hot_words;
    }

    public List<ListsBean> getHistory_lists() {
        return history_lists;
    }

    public void setHistory_lists(List<ListsBean> history_lists) {
        this.history_lists = history_lists;
    }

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

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One tag row. Besides JSON filling, the two extra constructors build rows locally: (tagid,
     * name) for a minimal tag, and (name, interact_str, checked) for a display row that has no
     * tagid.
     */
    public static class ListsBean implements MultiItemEntity, Serializable {

        private String name;

        private String interact_str;

        /**
         * Held as strings, while the counts in InteractBean are ints. toString prints these two
         * inside quotes.
         */
        private String searched_count;
        private String feed_count;

        private int ad_mark;
        private int type;

        private InteractBean interact;

        private String tagid;

        /**
         * Defaults to false. Only the three-argument constructor and setChecked change it.
         */
        private boolean checked;

        public ListsBean() {
        }

        public ListsBean(String tagid, String name) {
            this.tagid = tagid;
            this.name = name;
        }

        public ListsBean(String name, String interact_str, boolean checked) {
            this.interact_str = interact_str;
            this.checked = checked;
            this.name = name;
        }
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
        public String getInteract_str() {
            return interact_str;
        }

        public void setInteract_str(String interact_str) {
            this.interact_str = interact_str;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        /**
         * The field is declared below its accessors, but its initializer still runs on every
         * construction. A tag built locally, or parsed without a relation key, therefore reads
         * "none" rather than null.
         */
        private String relation = "none";

        public String getSearched_count() {
            return searched_count;
        }

        public void setSearched_count(String searched_count) {
            this.searched_count = searched_count;
        }

        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getAd_mark() {
            return ad_mark;
        }

        public void setAd_mark(int ad_mark) {
            this.ad_mark = ad_mark;
        }

        public String getFeed_count() {
            return feed_count;
        }

        public void setFeed_count(String feed_count) {
            this.feed_count = feed_count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public InteractBean getInteract() {
            return interact;
        }

        public void setInteract(InteractBean interact) {
            this.interact = interact;
        }

        /**
         * itemType is not a constructor argument and starts at 1, so rows needing another layout
         * must call this after construction.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public String toString() {
            // Prints tagid, name, the two count strings, ad_mark and type only. interact, checked,
            // relation, icon, interact_str and itemType are left out.
            return "FeedBean{" +
                    "tagid='" + tagid + '\'' +
                    ", name='" + name + '\'' +
                    ", searched_count='" + searched_count + '\'' +
                    ", feed_count='" + feed_count + '\'' +
                    ", ad_mark=" + ad_mark +
                    ", type=" + type +
                    '}';
        }

        private int itemType = 1;

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Three int counts for a tag. The sample above shows typical values, and missing keys stay
         * 0.
         */
        public static class InteractBean implements Serializable {
            /**
             * feed_count : 12
             * feedessay_count : 1211
             * feedshred_count : 222
             */

            private int feed_count;
            private int feedessay_count;
            private int feedshred_count;

            public int getFeed_count() {
                return feed_count;
            }

            public void setFeed_count(int feed_count) {
                this.feed_count = feed_count;
            }

            public int getFeedessay_count() {
                return feedessay_count;
            }

            public void setFeedessay_count(int feedessay_count) {
                this.feedessay_count = feedessay_count;
            }

            public int getFeedshred_count() {
                return feedshred_count;
            }

            public void setFeedshred_count(int feedshred_count) {
                this.feedshred_count = feedshred_count;
            }
        }
    }
}
