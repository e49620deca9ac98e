package com.tormetec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

/**
 * Bottom-anchored message dialog with a title, a content text and up to two buttons; either button
 * closes it.
 */
public class BottomDialog extends BaseDialog {
    protected final Builder mBuilder;
    private final Dialog mDialog;

    protected BottomDialog(Builder builder) {
        mBuilder = builder;
        mDialog = initBottomDialog(builder);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    protected Dialog initBottomDialog(final Builder builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        final Dialog dialog = new Dialog(context, R.style.BottomListDialog);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.shape_top_dialog);
        root.setPadding(pad, pad, pad, 0);

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(context.getResources().getColor(R.color.ff4a4a4a));
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            content.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(content);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (builder.negative != null) {
            buttons.addView(button(builder, builder.negative, dialog));
        }
        if (builder.positive != null) {
            buttons.addView(button(builder, builder.positive, dialog));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.pickerview_title_height)));

        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomListDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private TextView button(Builder builder, CharSequence text, final Dialog dialog) {
        TextView button = new TextView(builder.context);
        int pad = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, 0, pad, 0);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextColor(builder.context.getResources().getColor(R.color.pickerview_accent));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public static class Builder {
        protected Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positive;
        protected CharSequence negative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveText(CharSequence positive) {
            this.positive = positive;
            return this;
        }

        public Builder setNegativeText(CharSequence negative) {
            this.negative = negative;
            return this;
        }

        public BottomDialog build() {
            return new BottomDialog(this);
        }

        /** Builds and shows in one step. */
        public BottomDialog show() {
            BottomDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
