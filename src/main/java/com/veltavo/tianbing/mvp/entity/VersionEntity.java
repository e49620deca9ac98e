/*
 * Carries version data as four strings: a content text, the latest version, a latest package value
 * and a lowest version. Nothing here parses or compares them, so any ordering of version strings
 * is left to the caller; each field is null until set.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class VersionEntity extends BaseClassTModel<VersionEntity> {

    private String content;
    private String latest_version;
    private String latest_package;
    private String lowest_version;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }

    public String getLatest_package() {
        return latest_package;
    }

    public void setLatest_package(String latest_package) {
        this.latest_package = latest_package;
    }

    public String getLowest_version() {
        return lowest_version;
    }

    public void setLowest_version(String lowest_version) {
        this.lowest_version = lowest_version;
    }
}
