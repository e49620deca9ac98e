/*
 * Carries one count update between the sync managers: a content type, a numType, and the resulting
 * count in mNums, which stays 0 until a manager calls setNums.
 */
package com.veltavo.tianbing.app.utils.feed.feedSyncManager.bean;

public class FeedNumSyncEntity {

    private int mContentType;
    /**
     * Both managers add this to a stored count as a signed delta, so a stored count of 5 with
     * numType -1 gives 4.
     */
    private int mNumType;
    private int mNums;

    public FeedNumSyncEntity(int contentType, int numType) {
        mContentType = contentType;
        mNumType = numType;
    }

    public int getContentType() {
        return mContentType;
    }

    public int getNums() {
        return mNums;
    }

    public void setNums(int nums) {
        mNums = nums;
    }

    public void setContentType(int contentType) {
        mContentType = contentType;
    }

    public int getNumType() {
        return mNumType;
    }

    public void setNumType(int numType) {
        mNumType = numType;
    }

    @Override
    public String toString() {
        return "FeedNumSyncEntity{" +
                "mContentType=" + mContentType +
                ", mNumType=" + mNumType +
                ", mNums=" + mNums +
                '}';
    }
}
