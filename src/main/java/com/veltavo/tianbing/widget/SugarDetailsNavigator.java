/*
 * Subclasses the history tab strip only to give these screens their own type names. The
 * constructor and the listener interface pass straight through and add no behaviour or state.
 */
package com.veltavo.tianbing.widget;

import android.app.Activity;

import com.veltavo.tianbing.history.widget.HistoryPageNavigator;

/**
 * Tab strip of the sugar details, collection and history screens: the same plain text tabs as
 * {@link HistoryPageNavigator}, reporting through {@link UserPageNavigatorListener}.
 */
public class SugarDetailsNavigator extends HistoryPageNavigator {

    public SugarDetailsNavigator(Activity activity, String[] tabs) {
        super(activity, tabs);
    }

    /** First taps and repeat taps on a tab. */
    public interface UserPageNavigatorListener extends NavigatorListener {
    }
}
