/*
 * Carries the outcome of saving a draft: the draftid and update_time that come back, an optional
 * DraftEntity, and isEmpty and errorCode flags for a result with no data. Each constructor sets at
 * most one of these, and the rest are filled in through setters.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class DraftSaveEntity extends BaseClassTModel<DraftSaveEntity> {

    private String draftid;
    private long update_time;

    /**
     * Held by reference with no copy, so later changes to the passed draft show through here.
     */
    private DraftEntity mDraftEntity;

    private boolean isEmpty;
    private int errorCode;

    public DraftSaveEntity(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public DraftSaveEntity() {
    }

    public DraftSaveEntity(DraftEntity draftEntity) {
        mDraftEntity = draftEntity;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getDraftid() {
        return draftid;
    }

    public void setDraftid(String draftid) {
        this.draftid = draftid;
    }

    public DraftEntity getDraftEntity() {
        return mDraftEntity;
    }

    public void setDraftEntity(DraftEntity draftEntity) {
        mDraftEntity = draftEntity;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    @Override
    public String toString() {
        // Prints draftid, update_time, the wrapped draft (through its own toString) and isEmpty;
        // errorCode is not part of this text.
        return "DraftSaveEntity{" +
                "draftid='" + draftid + '\'' +
                ", update_time=" + update_time +
                ", mDraftEntity=" + mDraftEntity +
                ", isEmpty=" + isEmpty +
                '}';
    }
}
