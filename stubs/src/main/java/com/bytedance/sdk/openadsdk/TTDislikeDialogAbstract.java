// Stand-in for Pangle/CSJ ads (com.bytedance.sdk): base of a custom dislike sheet: a dialog showing the subclass's layout with the subclass's layout params.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            setContentView(LayoutInflater.from(getContext()).inflate(getLayoutId(), null), params);
        } else {
            setContentView(getLayoutId());
        }
    }

    public abstract int getLayoutId();

    /** Ids of the {@link com.bytedance.sdk.openadsdk.dislike.TTDislikeListView}s in the layout. */
    public abstract int[] getTTDislikeListViewIds();

    public abstract ViewGroup.LayoutParams getLayoutParams();
}
