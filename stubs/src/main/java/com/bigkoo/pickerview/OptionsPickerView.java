// Stand-in for the app's fork of Android-PickerView 2.x (com.bigkoo.pickerview): the members this app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with up to three option wheels, a title bar (cancel / title / submit) and an
 * optional sub-title view. Submit reports the selected indexes to the {@link OnOptionsSelectListener}
 * and closes the sheet. Items show their {@code toString()}.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitle;
    private final FrameLayout mSubTitleContainer;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private ArrayList<T> mOptions1;
    private ArrayList<ArrayList<T>> mOptions2;
    private boolean mLinkage;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(context.getResources().getColor(R.color.pickerview_topbar_bg));
        TextView cancel = barButton(R.string.pickerview_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTextColor(context.getResources().getColor(R.color.ff4a4a4a));
        TextView submit = barButton(R.string.pickerview_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOptionsSelect(value(0), value(1), value(2));
                }
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.pickerview_title_height)));

        mSubTitleContainer = new FrameLayout(context);
        root.addView(mSubTitleContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
        for (int i = 0; i < mWheels.length; i++) {
            // The platform NumberPicker stands in for Android-PickerView's own drawn wheel view,
            // so the look, the spacing and the scrolling differ from the library's.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setVisibility(View.GONE);
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        mWheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) fillSecond(newVal, 0);
            }
        });
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(context, R.style.BottomListDialog);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomListDialog_Animation);
        }
    }

    private TextView barButton(int text) {
        TextView tv = new TextView(mContext);
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(mContext.getResources().getColor(R.color.pickerview_accent));
        tv.setText(text);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    /**
     * Two wheels. With {@code linkage} the second wheel shows {@code options2Items.get(first)};
     * without it always {@code options2Items.get(0)}.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mLinkage = linkage;
        fill(mWheels[0], options1Items, 0);
        fillSecond(0, 0);
        mWheels[2].setVisibility(View.GONE);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mWheels[0].setWrapSelectorWheel(cyclic1);
        mWheels[1].setWrapSelectorWheel(cyclic2);
        mWheels[2].setWrapSelectorWheel(cyclic3);
    }

    /** Selects index {@code option1} in the first wheel and {@code option2} in the second. */
    public void setSelectOptions(int option1, int option2) {
        if (mOptions1 == null || mOptions1.isEmpty()) return;
        int first = Math.max(0, Math.min(option1, mOptions1.size() - 1));
        mWheels[0].setValue(first);
        fillSecond(first, option2);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    /** Puts a view between the title bar and the wheels (replacing any earlier one). */
    public void addSubTitleView(View view) {
        mSubTitleContainer.removeAllViews();
        if (view != null) mSubTitleContainer.addView(view);
    }

    public void show() {
        if (!mDialog.isShowing()) mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }

    private void fillSecond(int first, int selected) {
        if (mOptions2 == null || mOptions2.isEmpty()) {
            mWheels[1].setVisibility(View.GONE);
            return;
        }
        int index = mLinkage ? Math.min(first, mOptions2.size() - 1) : 0;
        fill(mWheels[1], mOptions2.get(index), selected);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    private int value(int wheel) {
        return mWheels[wheel].getVisibility() == View.VISIBLE ? mWheels[wheel].getValue() : 0;
    }
}
