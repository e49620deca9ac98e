/*
 * Holds the counts of new notifications, split by category, together with an overall new_count and
 * a time value. Every count is a plain int with a getter and setter. Nothing in the class derives
 * one count from another. toString prints each count beside a short Chinese label, for logging.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class FollowOrMsgNewEntity extends BaseClassTModel<FollowOrMsgNewEntity> {
    /**
     * The labels follow the Javadoc below, with new_count labeled as the total. The printed total
     * is the stored new_count and is not summed here, so it can differ from the category values if
     * it was set that way.
     */
    @Override
    public String toString() {
        return "FollowOrMsgNewEntity{" +
                "总数=" + new_count +
                ", time=" + time +
                ", 喜欢=" + category_mark_new_count +
                ", 评论=" + category_comment_new_count +
                ", 关注=" + category_relation_new_count +
                ", 打赏=" + category_reward_new_count +
                ", @=" + category_mention_new_count +
                ", 短文=" + new_essay_count +
                ", 碎饼=" + new_shred_count +
                ", 甜点=" + category_cake_new_count +
                '}';
    }

    /**
     * category_mark_new_count       喜欢
     * category_comment_new_count    评论
     * category_relation_new_count   关注
     * category_reward_new_count     打赏
     * category_mention_new_count    @
     * new_essay_count               短文新消息
     * new_shred_count               碎饼新消息
     * category_cake_new_count       甜点
     */

    private int new_count;
    private int time;
    private int category_mark_new_count;
    private int category_comment_new_count;
    private int category_relation_new_count;
    private int category_reward_new_count;
    private int category_mention_new_count;
    /**
     * These two counts lack the category_ prefix that the other per-kind counts carry, so any
     * mapping by key must use the exact names.
     */
    private int new_essay_count;
    private int new_shred_count;
    private int category_cake_new_count;

    public int getNew_essay_count() {
        return new_essay_count;
    }

    public void setNew_essay_count(int new_essay_count) {
        this.new_essay_count = new_essay_count;
    }

    public int getNew_shred_count() {
        return new_shred_count;
    }

    public void setNew_shred_count(int new_shred_count) {
        this.new_shred_count = new_shred_count;
    }

    /**
     * The category getters and setters pass values through unchanged, with no check against
     * negative numbers or against new_count.
     */
    public int getCategory_mark_new_count() {
        return category_mark_new_count;
    }

    public void setCategory_mark_new_count(int category_mark_new_count) {
        this.category_mark_new_count = category_mark_new_count;
    }

    public int getCategory_comment_new_count() {
        return category_comment_new_count;
    }

    public void setCategory_comment_new_count(int category_comment_new_count) {
        this.category_comment_new_count = category_comment_new_count;
    }

    public int getCategory_relation_new_count() {
        return category_relation_new_count;
    }

    public void setCategory_relation_new_count(int category_relation_new_count) {
        this.category_relation_new_count = category_relation_new_count;
    }

    public int getCategory_reward_new_count() {
        return category_reward_new_count;
    }

    public void setCategory_reward_new_count(int category_reward_new_count) {
        this.category_reward_new_count = category_reward_new_count;
    }

    public int getCategory_mention_new_count() {
        return category_mention_new_count;
    }

    public void setCategory_mention_new_count(int category_mention_new_count) {
        this.category_mention_new_count = category_mention_new_count;
    }

    public int getNew_count() {
        return new_count;
    }

    public void setNew_count(int new_count) {
        this.new_count = new_count;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCategory_cake_new_count() {
        return category_cake_new_count;
    }

    public void setCategory_cake_new_count(int category_cake_new_count) {
        this.category_cake_new_count = category_cake_new_count;
    }


}
