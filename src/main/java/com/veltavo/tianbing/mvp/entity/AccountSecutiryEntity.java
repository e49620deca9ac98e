/*
 * Builds one row for a multi-type list adapter, which picks the layout from getItemType. The
 * constructor used decides which text fields are filled: tip and message, or title.
 */
package com.veltavo.tianbing.mvp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the account security list: type 1 a row with its tip and message, 2 a section title,
 * 3 a spacer.
 */
public class AccountSecutiryEntity implements MultiItemEntity {
    private String title;
    private String tip;
    private String message;
    /**
     * Final, so a row's layout type is fixed once it is built. The fields the chosen constructor
     * skipped stay null, so a title row has no tip or message.
     */
    private final int type;

    /** A row: {@code tip} on the left, {@code message} (the current state) on the right. */
    public AccountSecutiryEntity(String tip, String message, int type) {
        this.tip = tip;
        this.message = message;
        this.type = type;
    }

    /** A section title or a spacer. */
    public AccountSecutiryEntity(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
