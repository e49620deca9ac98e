/*
 * Holds a handling result as a status text and a description, and converts it to and from
 * FeedEntity.ListsBean.JudgeBean by copying those two strings.
 */
package com.veltavo.tianbing.media.mvp.model.bean;

import com.veltavo.tianbing.mvp.entity.FeedEntity;

import java.io.Serializable;

/**
 * <p>Description: 处理结果 </p>
 */
public class JudgeBean implements Serializable {

    private String status_str;
    private String  desc;

    /**
     * Returns null for null input, so callers can pass an absent judge straight through without
     * their own check.
     */
    public static JudgeBean build(FeedEntity.ListsBean.JudgeBean feedJudgeBean) {
        if (feedJudgeBean == null) {
            return null;
        }
        JudgeBean judgeBean = new JudgeBean();
        judgeBean.setStatus_str(feedJudgeBean.getStatus_str());
        judgeBean.setDesc(feedJudgeBean.getDesc());
        return judgeBean;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Always builds a new feed-entity object; a null desc or status_str is copied as null.
     */
    public FeedEntity.ListsBean.JudgeBean toJudgeBean() {
        FeedEntity.ListsBean.JudgeBean judgeBean = new FeedEntity.ListsBean.JudgeBean();
        judgeBean.setDesc(desc);
        judgeBean.setStatus_str(status_str);
        return judgeBean;
    }

}
