/*
 * Gathers a target class, extras, flags, a request code and options in one instance; launch then
 * turns them into an explicit Intent. Without a context or a target, launch does nothing. A
 * context that is not an Activity always gets FLAG_ACTIVITY_NEW_TASK and uses plain startActivity.
 * An Activity context goes through ActivityCompat, and starts for a result only when the code is 0
 * or more.
 */
package com.veltavo.core.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fluent builder that starts an activity:
 * {@code Router.newIntent(ctx).to(X.class).putString(k, v).requestCode(1).launch()}.
 * With a request code and an Activity as context the target is started for a result.
 */
public final class Router {

    private final Context mContext;
    private final Bundle mExtras = new Bundle();
    private Class<?> mTarget;
    private int mFlags;
    /**
     * -1 means no result is wanted; launch tests for >= 0, so 0 is a valid request code.
     */
    private int mRequestCode = -1;
    private ActivityOptionsCompat mOptions;

    private Router(Context context) {
        mContext = context;
    }

    public static Router newIntent(Context context) {
        return new Router(context);
    }

    /** The activity class to start. */
    public Router to(Class<?> target) {
        mTarget = target;
        return this;
    }

    public Router putString(String key, String value) {
        mExtras.putString(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        mExtras.putInt(key, value);
        return this;
    }

    public Router putLong(String key, long value) {
        mExtras.putLong(key, value);
        return this;
    }

    public Router putBoolean(String key, boolean value) {
        mExtras.putBoolean(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        mExtras.putSerializable(key, value);
        return this;
    }

    public Router putParcelable(String key, Parcelable value) {
        mExtras.putParcelable(key, value);
        return this;
    }

    public Router putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        mExtras.putParcelableArrayList(key, value);
        return this;
    }

    /** Adds intent flags (they are or-ed together). */
    public Router addFlag(int flags) {
        // addFlag(A) followed by addFlag(B) keeps both flags.
        mFlags |= flags;
        return this;
    }

    /** Starts the target for a result under this code (needs an Activity as context). */
    public Router requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /** Activity options, e.g. a scene transition. */
    public Router options(ActivityOptionsCompat options) {
        mOptions = options;
        return this;
    }

    /** Builds the intent with the extras and flags and starts the target. */
    public void launch() {
        if (mContext == null || mTarget == null) {
            return;
        }
        Intent intent = new Intent(mContext, mTarget);
        intent.putExtras(mExtras);
        int flags = mFlags;
        // A non-Activity context needs a new task to start an activity. The flag goes into a local
        // copy, so mFlags stays as the caller set it.
        if (!(mContext instanceof Activity)) {
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        if (flags != 0) {
            intent.addFlags(flags);
        }
        // Options become a bundle only when set; otherwise null passes no options.
        Bundle options = mOptions == null ? null : mOptions.toBundle();
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (mRequestCode >= 0) {
                ActivityCompat.startActivityForResult(activity, intent, mRequestCode, options);
            } else {
                ActivityCompat.startActivity(activity, intent, options);
            }
        } else {
            // The request code is not used here, since there is no activity to receive a result.
            mContext.startActivity(intent, options);
        }
    }
}
