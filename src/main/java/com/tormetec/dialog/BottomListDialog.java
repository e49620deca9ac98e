/*
 * Builds an Android Dialog that shows a titled list at the bottom of the screen. Callers set
 * options on the nested Builder and then call build() or show(); the constructor immediately runs
 * initBottomDialog, which inflates the layout, applies each option to the views and stores the
 * resulting Dialog back in the builder. Both cancel controls call the builder's cancel callback
 * and list clicks go to its item listener, and each then dismisses the dialog when auto-dismiss is
 * on. show and dismiss act on whatever Dialog the builder currently holds.
 */
package com.tormetec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

public class BottomListDialog extends BaseDialog {
    /**
     * The live Dialog is kept in this builder's bottomDialog field, not in this object.
     */
    protected final Builder mBuilder;
    protected TextView tvTitle;
    protected TextView tvCancel;
    protected ImageView ivIcon;
    protected ImageView ivCancel;
    protected ListView listView;
    protected LinearLayout llContainer;

    public final Builder getBuilder() {
        return mBuilder;
    }

    public final TextView getTitleTextView() {
        return tvTitle;
    }

    public final TextView getCancelTextView() {
        return tvCancel;
    }

    public final ListView getListView() {
        return listView;
    }

    public ImageView getTitleIcon() {
        return ivIcon;
    }

    /**
     * initBottomDialog fills the view fields while it runs; building twice from one builder
     * replaces its stored Dialog, so both instances then show and dismiss the newer one.
     */
    protected BottomListDialog(Builder builder) {
        this.mBuilder = builder;
        this.mBuilder.bottomDialog = initBottomDialog(builder);
    }

    public void show() {
        if (mBuilder == null) return;
        if (mBuilder.bottomDialog == null) return;
        mBuilder.bottomDialog.show();
    }

    public void dismiss() {
        if (mBuilder == null) return;
        if (mBuilder.bottomDialog == null) return;
        mBuilder.bottomDialog.dismiss();
    }


    protected Dialog initBottomDialog(final Builder builder) {
        // The BottomListDialog style and the window settings at the end of this method decide how
        // the dialog looks and animates.
        final Dialog bottomDialog = new Dialog(builder.context, R.style.BottomListDialog);
        View view = LayoutInflater.from(builder.context).inflate(R.layout.bottom_listview_layout, null);
        bottomDialog.setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        listView = (ListView) view.findViewById(R.id.listview);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);

        if (builder.showBottomCancel) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }

        // The icon needs both the flag and a drawable; with it, the title also switches to 16sp
        // text in the ff4a4a4a colour.
        if (builder.showLeftIcon && builder.leftIcon != null) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageDrawable(builder.leftIcon);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTextColor(builder.context.getResources().getColor(R.color.ff4a4a4a));
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        // Runs after the bottom-cancel step so the right close icon wins: with both flags true,
        // only the icon is shown.
        if (builder.showRightCancel) {
            ivCancel.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        } else {
            ivCancel.setVisibility(View.GONE);
        }
        // normal matches neither branch and keeps the background set in the layout.
        if (builder.bgStyle == BgStyle.circle) {
            llContainer.setBackgroundResource(R.drawable.shape_dialog);
        } else if (builder.bgStyle == BgStyle.circle_top) {
            llContainer.setBackgroundResource(R.drawable.shape_top_dialog);
        }
        // Height is in pixels and applied only when positive, so 0 keeps the layout's height; the
        // cast expects the list's parent to be a LinearLayout.
        if (builder.listviewHeight > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
            params.height = builder.listviewHeight;
        }
        if (builder.title != null) tvTitle.setText(builder.title);
        if (builder.cancel != null) tvCancel.setText(builder.cancel);
        // Callback first, then dismissal, so the callback still sees an open dialog; with
        // autoDismiss(false) the callback must dismiss it itself.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.cancelListener != null) builder.cancelListener.onClick(BottomListDialog.this);
                if (builder.isAutoDismiss)
                    bottomDialog.dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.cancelListener != null) builder.cancelListener.onClick(BottomListDialog.this);
                if (builder.isAutoDismiss)
                    bottomDialog.dismiss();
            }
        });
        listView.setAdapter(builder.adapter);
        // The builder's listener is optional, but dismissal on item click follows isAutoDismiss
        // either way.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (builder.onItemClickListener != null) {
                    builder.onItemClickListener.onItemClick(parent, view, position, id);
                }
                if (builder.isAutoDismiss)
                    bottomDialog.dismiss();
            }
        });
        listView.setDivider(null);
        // Depends on setContentView having given the view layout params; the width becomes the
        // full screen width in pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = builder.context.getResources().getDisplayMetrics().widthPixels;

        // Full-width, content-height window anchored to the bottom edge.
        bottomDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomListDialog_Animation);
        // Comes after setCanceledOnTouchOutside, which turns cancelable on; with isCancelable
        // false this last call stops both back-key and outside-touch cancelling.
        bottomDialog.setCancelable(builder.isCancelable);
        return bottomDialog;
    }

    /**
     * Callback typed on BottomDialog; the cancel controls here report through DialogClickCallback
     * instead.
     */
    public interface ButtonCallback {
        void onClick(BottomDialog dialog);
    }

    /**
     * Defaults: bottom cancel text shown, no icon, no right close icon, cancelable, auto-dismiss
     * on, normal background, list height 0.
     */
    public static class Builder {
        protected Context context;
        protected CharSequence title;
        protected CharSequence cancel;
        protected Drawable leftIcon;
        protected boolean showBottomCancel = true;
        protected boolean showLeftIcon = false;
        protected boolean showRightCancel = false;
        protected boolean isCancelable;
        protected BgStyle bgStyle = BgStyle.normal;
        protected BaseAdapter adapter;
        protected AdapterView.OnItemClickListener onItemClickListener;
        protected boolean isAutoDismiss;
        /**
         * Set by the BottomListDialog constructor, not by callers; each build overwrites it.
         */
        protected Dialog bottomDialog;
        protected int listviewHeight = 0;

        protected DialogClickCallback cancelListener;

        public Builder(Context context) {

            this.leftIcon = null;
            this.context = context;
            this.isCancelable = true;
            this.isAutoDismiss = true;

        }

        /**
         * The string resource is resolved at once through the builder's context.
         */
        public Builder setTitle(int titleRes) {
            return this.setTitle(this.context.getString(titleRes));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setCancel(int titleRes) {
            return this.setCancel(this.context.getString(titleRes));
        }

        public Builder setCancel(CharSequence cancel) {
            this.cancel = cancel;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.isCancelable = cancelable;
            return this;
        }

        public Builder autoDismiss(boolean autodismiss) {
            this.isAutoDismiss = autodismiss;
            return this;
        }

        public Builder showLeftIcon(boolean bshow) {
            this.showLeftIcon = bshow;
            return this;
        }

        public Builder setLeftIcon(Drawable drawable) {
            this.leftIcon = drawable;
            return this;
        }

        public Builder showRightCancel(boolean bshow) {
            this.showRightCancel = bshow;
            return this;
        }

        public Builder showBottomCancel(boolean bshow) {
            this.showBottomCancel = bshow;
            return this;
        }

        /**
         * A null style is ignored and the previous style is kept.
         */
        public Builder setBgStyle(final BgStyle bgStyle) {
            if (bgStyle != null)
                this.bgStyle = bgStyle;
            return this;
        }


        public Builder setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setCancelListener(DialogClickCallback cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }


        public Builder setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public Builder setListviewHeight(int listviewHeight) {
            this.listviewHeight = listviewHeight;
            return this;
        }

        /**
         * Each call inflates a new Dialog and replaces the one stored in this builder.
         */
        public BottomListDialog build() {
            return new BottomListDialog(this);
        }

        public BottomListDialog show() {
            final BottomListDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }


}
