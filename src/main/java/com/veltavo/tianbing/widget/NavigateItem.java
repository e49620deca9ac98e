/*
 * Holds one bottom-navigation tab: its fragment id, label, normal and focused icons, and the view
 * inflated for it in the constructor. setFocus switches the icon and label color for the selected
 * tab. Two badges share the tab view, a numeric count and a plain dot. Showing either hides the
 * other, and each badge view is looked up only when shown, so the dismiss methods do nothing
 * before that.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.jess.arms.utils.ArmsUtils;

/**
 * 导航Item区域
 */
public class NavigateItem {

    /**
     * 对应的Fragment id
     */
    public int mFragmentId;

    /**
     * 文字
     */
    public String mName;

    /**
     * 默认显示图标
     */
    public Drawable mIcon;

    /**
     * 获得焦点显示图标
     */
    public Drawable mIconFocus;

    public ImageView mIconView;
    /**
     * Root view built by initTabItem; badge lookups search inside it.
     */
    public View mTableView;

    public TextView mTitleView;

    /**
     * Null until setDotView runs.
     */
    private ImageView dotView;
    /**
     * Null until setPointView runs.
     */
    private TextView pointText;

    /**
     * @param fragmentId Fragment id
     * @param icon       默认显示图标
     * @param iconFocus  获得焦点显示图标
     * @param context
     */
    public NavigateItem(int fragmentId, Drawable icon, Drawable iconFocus, Context context) {
        // An empty name makes initTabItem hide the label and center the icon.
        this(fragmentId, "", icon, iconFocus, context);
    }

    /**
     * @param fragmentId Fragment id
     * @param name       文字
     * @param icon       默认显示图标
     * @param iconFocus  获得焦点显示图标
     * @param context
     */
    public NavigateItem(int fragmentId, String name, Drawable icon, Drawable iconFocus, Context context) {
        this.mFragmentId = fragmentId;
        mName = name;
        mIcon = icon;
        mIconFocus = iconFocus;
        // Must come after the assignments above, because initTabItem reads mName and mIcon.
        mTableView = initTabItem(context);
    }

    public View getItemView() {
        return mTableView;
    }

    public void setFocus(boolean isFocus, Context context) {
        // Focused tabs use mIconFocus, or mIcon when no focused icon was given; unfocused tabs
        // always use mIcon.
        mIconView.setImageDrawable(isFocus ? mIconFocus != null ? mIconFocus : mIcon : mIcon);
        int colorRes = isFocus ? R.color.nav_text_color_focus : R.color.nav_text_color;
        mTitleView.setTextColor(context.getResources().getColor(colorRes));
    }

    private View initTabItem(Context context) {
        View tabView = ArmsUtils.inflate(context, R.layout.widget_nav_item);
        mIconView = tabView.findViewById(R.id.nav_img);
        mIconView.setImageDrawable(mIcon);
        mTitleView = tabView.findViewById(R.id.nav_text);
        if (TextUtils.isEmpty(mName)) {
            mTitleView.setVisibility(View.GONE);
            // The cast assumes nav_img's parent in widget_nav_item is a RelativeLayout; centering
            // the icon fills the space the hidden label leaves.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIconView.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mIconView.setLayoutParams(lp);
        } else {
            mTitleView.setTextColor(mTitleView.getResources().getColor(R.color.nav_text_color));
            // setTextSize(float) takes scaled pixels, so the label is 9sp.
            mTitleView.setTextSize(9f);
            mTitleView.setText(mName);
            mTitleView.setVisibility(View.VISIBLE);
        }
        // Zero width with weight 1 makes the tabs in a horizontal LinearLayout share its width
        // equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        tabView.setLayoutParams(lp);
        return tabView;
    }

    public boolean dismissPointView() {
        // Reports whether the count badge is visible, without hiding it.
        return pointText != null && pointText.getVisibility() == View.VISIBLE;
    }

    public void dismissPoint() {
        if (pointText != null && pointText.getVisibility() == View.VISIBLE) {
            pointText.setVisibility(View.GONE);
        }
    }

    public void setPointView(int num) {
        // Hides the dot so only the count shows. ChatUtils.setMsgCount formats the number, which
        // is also stored as the view's tag.
        pointText = mTableView.findViewById(R.id.point);
        mTableView.findViewById(R.id.dot).setVisibility(View.GONE);
        pointText.setVisibility(View.VISIBLE);
        ChatUtils.setMsgCount(pointText, num);
        pointText.setTag(num);
    }


    public boolean dismissDotView() {
        // Reports whether the dot is visible, without changing it.
        return dotView != null && dotView.getVisibility() == View.VISIBLE;
    }

    public void dismissDot() {
        if (dotView != null && dotView.getVisibility() == View.VISIBLE) {
            dotView.setVisibility(View.GONE);
        }
    }

    public void setDotView() {
        dotView = mTableView.findViewById(R.id.dot);
        // Hides the count badge so only the dot shows.
        mTableView.findViewById(R.id.point).setVisibility(View.GONE);
        dotView.setVisibility(View.VISIBLE);
    }
}
