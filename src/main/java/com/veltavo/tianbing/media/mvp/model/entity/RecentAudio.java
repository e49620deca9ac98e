/*
 * Gson-mapped pair of an audio feed id and the playback position stored for it, read from the JSON
 * keys feedid and currentPosition.
 */
package com.veltavo.tianbing.media.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class RecentAudio {

    /**
     * feedid : 2356664262
     * currentPosition : 15533
     */

    @SerializedName("feedid")
    private String feedid="";
    @SerializedName("currentPosition")
    private Integer currentPosition=0;

    public String getFeedid() {
        // A JSON null or setFeedid(null) can leave the field null, so the getter returns an empty
        // string instead; the initializer only covers a missing key.
        if(feedid==null){
            return "";
        }
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public Integer getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(Integer currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public String toString() {
        return "RecentAudio{" +
                "feedid='" + feedid + '\'' +
                ", currentPosition=" + currentPosition +
                '}';
    }
}
