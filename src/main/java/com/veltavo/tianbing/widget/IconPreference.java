/*
 * Settings row with an icon, title, description, right arrow and switch, inflated from a layout
 * chosen through an XML attribute. The three-argument constructor reads the layout and icon ids
 * from the styled attributes and inflates into this view. onFinishInflate then caches the child
 * views, and the setters change those cached views.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;

/**
 * A Preference view can show a title & an icon.
 */
public class IconPreference extends LinearLayout {

    private ImageView mIcon;
    private ImageView mRight;
    private TextView mTitle, mDesc;
    private SwitchButton mSwitchbutton;

    private int mLayoutId;
    private int mIconId;

    public IconPreference(Context context) {
        // This constructor inflates nothing, so the child views and cached fields stay unset.
        super(context);
    }

    public IconPreference(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IconPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconPreference, defStyleAttr, 0);
        // Indices 1 and 0 are positions in the R.styleable.IconPreference array. The layout falls
        // back to preference_item_view, and the icon id falls back to -1.
        mLayoutId = typedArray.getResourceId(1, R.layout.preference_item_view);
        mIconId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        inflate(context, mLayoutId, this);
    }

    @Override
    protected void onFinishInflate() {
        // This runs after XML inflation of this view has finished, which is after the
        // constructor's inflate, so the cached children already exist.
        super.onFinishInflate();

        mIcon = (ImageView) findViewById(R.id.icon);
        mTitle = (TextView) findViewById(R.id.title);
        mRight = (ImageView) findViewById(R.id.icon_arrow);
        mDesc = (TextView) findViewById(R.id.desc);
        // A custom layout without a switch_button leaves this field null.
        mSwitchbutton = (SwitchButton)findViewById(R.id.switch_button);
    }

    public void setDesc(String res) {
        mDesc.setText(res);
    }

    public SwitchButton getSwitchbutton(){
        return mSwitchbutton;
    }

    public void setTitle(int res) {
        mTitle.setText(res);
    }

    public void setTitle(String res) {
        mTitle.setText(res);
    }

    public void setDescColor(int res) {
        mDesc.setTextColor(res);
    }

    public void setRight() {
        mRight.setVisibility(GONE);
    }

    public void setRightTo(Context context){
        // This replaces all padding with zeros except a 10dp right padding, so the description
        // keeps a gap from the edge once the arrow is hidden.
        mDesc.setPadding(0,0, Kits.Dimens.dpToPxInt(context, 10),0);
        mRight.setVisibility(GONE);
    }

    public void setIcon(int res) {
        // The icon is made visible here, so a layout may start with it hidden.
        mIcon.setImageResource(res);
        mIcon.setVisibility(VISIBLE);
    }

}
