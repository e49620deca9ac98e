/*
 * Holds the dessert board answer. Most getters return plain fields; two add logic: the givers list
 * is created on first read, and the rival title is shortened on demand. The nested beans implement
 * Serializable so the whole model can be serialized.
 */
package com.veltavo.tianbing.mvp.entity;

import com.google.gson.annotations.SerializedName;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Dessert board of a feed ({@code feed/cake/index}): desserts received, rank on the board, the
 * feed just above it, the top three givers, today's free dessert state and the viewer's VIP level.
 * Typed on itself so the base model carries it as payload; passed to the dessert dialog as
 * Serializable.
 */
public class CakeEntity extends BaseClassTModel<CakeEntity> {

    private int count;
    /** Place on the board, 0 or less when the feed is not on it. */
    private int rank;
    /**
     * Stays null when the answer has no rival, so callers check it before reading rank or title.
     */
    private RivalBean rival;
    /**
     * The JSON key is top3_contributors; the Gson annotation maps that key onto this camel-case
     * field.
     */
    @SerializedName("top3_contributors")
    private List<ContributorBean> top3Contributors;
    private GetBean get;
    private VipEntity vip;

    public int getCount() {
        return count;
    }

    public int getRank() {
        return rank;
    }

    public RivalBean getRival() {
        return rival;
    }

    /**
     * Never null: an answer without givers reads as an empty list.
     */
    public List<ContributorBean> getTop3Contributors() {
        // The new list is stored back in the field. Later calls therefore return the same
        // instance, and items a caller adds to it are kept.
        if (top3Contributors == null) {
            top3Contributors = new ArrayList<>();
        }
        return top3Contributors;
    }

    public GetBean getGet() {
        return get;
    }

    public VipEntity getVip() {
        return vip;
    }

    /**
     * The feed one place above on the board.
     */
    public static class RivalBean implements Serializable {

        private static final int TITLE_MAX = 8;

        private int rank;
        private String title;
        private int count;

        public int getRank() {
            return rank;
        }

        public int getCount() {
            return count;
        }

        /**
         * The title cut to {@value #TITLE_MAX} characters with "…" appended when longer; null when
         * there is no title.
         */
        public String getEllipsizeTitle() {
            // Example: a 10-character title returns its first 8 characters plus "…", 9 characters
            // in all. A title of exactly 8 characters comes back unchanged.
            if (title == null || title.length() <= TITLE_MAX) {
                return title;
            }
            return title.substring(0, TITLE_MAX) + "…";
        }
    }

    public static class ContributorBean implements Serializable {

        private String sweetid;
        private String avatar;

        public String getSweetid() {
            return sweetid;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Free desserts of today: status 1 means already taken (by VIP right or by watching an ad);
     * {@code vip_count} is how many the VIP level gives per day.
     */
    public static class GetBean implements Serializable {

        private int vip_status;
        private int viewAd_status;
        private int vip_count;

        public int getVip_status() {
            return vip_status;
        }

        public int getViewAd_status() {
            return viewAd_status;
        }

        public int getVip_count() {
            return vip_count;
        }
    }
}
