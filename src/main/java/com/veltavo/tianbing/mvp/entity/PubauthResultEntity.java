/*
 * Wraps a response whose only section is feed_shred, an open flag with an action string. The
 * section stays null until set, so callers check it before reading.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

public class PubauthResultEntity extends BaseClassTModel<PubauthResultEntity> {

    private FeedShredBean feed_shred;

    public FeedShredBean getFeed_shred() {
        return feed_shred;
    }

    public void setFeed_shred(FeedShredBean feed_shred) {
        this.feed_shred = feed_shred;
    }

    /**
     * open starts false and action null until their setters are called.
     */
    public static class FeedShredBean {

        private boolean open;
        private String action;

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
