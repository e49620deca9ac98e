/*
 * Holds the splash screens the server offers. Each entry joins server fields, read through getters
 * only, with savePath and showed, which have setters and are filled on the device after the poster
 * is fetched and shown.
 */
package com.veltavo.tianbing.mvp.entity;

import com.google.gson.annotations.SerializedName;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.List;

/**
 * Custom splash screens ({@code common/banner/splashscreen}); typed on itself so the base model
 * carries it as payload. Kept on disk with Java serialization once the posters are downloaded.
 */
public class SplashEntity extends BaseClassTModel<SplashEntity> {

    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One splash: poster url, layout theme ("theme1" full screen, "theme2" above the logo), link
     * opened on tap, and its time window in Unix seconds. {@code savePath} (the downloaded
     * poster) and {@code showed} are kept on the device only.
     */
    public static class ListsBean implements Serializable {

        private String poster;
        private String theme;
        /**
         * goto is a reserved word in Java, so Gson's annotation maps the JSON key "goto" onto
         * gotoX.
         */
        @SerializedName("goto")
        private String gotoX;
        /**
         * Both bounds are int seconds, so a millisecond clock must be divided by 1000 before
         * comparing, e.g. 5000 ms becomes 5 s.
         */
        private int start_time;
        private int end_time;
        /**
         * Null until setSavePath is called.
         */
        private String savePath;
        /**
         * False by default, so a newly parsed entry counts as not yet shown.
         */
        private boolean showed;

        public String getPoster() {
            return poster;
        }

        public String getTheme() {
            return theme;
        }

        public String getGotoX() {
            return gotoX;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getSavePath() {
            return savePath;
        }

        public void setSavePath(String savePath) {
            this.savePath = savePath;
        }

        public boolean isShowed() {
            return showed;
        }

        public void setShowed(boolean showed) {
            this.showed = showed;
        }
    }
}
