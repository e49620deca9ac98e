/*
 * Connects the activity's six view fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any root it is given. findRequiredView and findRequiredViewAsType throw if a view is
 * absent or of the wrong type, and the message names the field.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StrangeConvListActivity_ViewBinding implements Unbinder {
    private StrangeConvListActivity target;

    public StrangeConvListActivity_ViewBinding(StrangeConvListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StrangeConvListActivity_ViewBinding(StrangeConvListActivity target, View source) {
        this.target = target;

        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mConvListView = Utils.findRequiredViewAsType(source, R.id.conv_list_view, "field 'mConvListView'", ListView.class);
        target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
        target.emptyString = Utils.findRequiredViewAsType(source, R.id.empty_string, "field 'emptyString'", TextView.class);
        target.retryView = Utils.findRequiredView(source, R.id.action_button, "field 'retryView'");
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        StrangeConvListActivity target = this.target;
        // A second unbind throws. The target is dropped before its fields are nulled, and
        // afterwards the activity's checkEmptyView finds null views and returns early.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshView = null;
        target.mConvListView = null;
        target.emptyImg = null;
        target.emptyString = null;
        target.retryView = null;
        target.mEmptyContainer = null;
    }
}
