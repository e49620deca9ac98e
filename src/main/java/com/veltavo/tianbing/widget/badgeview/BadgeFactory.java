/*
 * Only way to get a BadgeView outside this package, since its constructor is package-private; each
 * call returns a new, unshared badge.
 */
package com.veltavo.tianbing.widget.badgeview;

import android.content.Context;

/** Entry point of the badge builder: {@code BadgeFactory.create(ctx).setX(..)...bind(view)}. */
public class BadgeFactory {

    private BadgeFactory() {
    }

    public static BadgeView create(Context context) {
        return new BadgeView(context);
    }
}
