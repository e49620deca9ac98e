/*
 * Inflates the cartoon card layout into this frame and keeps references to its title field, cover
 * image and total label so callers can fill and read them. Every constructor funnels into the
 * three-argument one, which runs init once after the superclass is set up.
 */
package com.veltavo.tianbing.widget.publishCard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CartoonCard extends FrameLayout {

    private EditText mTitleEt;
    private SimpleDraweeView mCoverIv;
    private TextView mTotalTv;

    public CartoonCard(Context context) {
        this(context, null);
    }

    public CartoonCard(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CartoonCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this frame and the lookups below search that root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cartoon_card_view, this, false);
        addView(view);
        mTitleEt = view.findViewById(R.id.title_et);
        mCoverIv = view.findViewById(R.id.cover_iv);
        mTotalTv = view.findViewById(R.id.total_tv);
    }

    public EditText getTitleEt() {
        return mTitleEt;
    }

    /**
     * Replaces only the stored reference; the view already in the hierarchy is left in place.
     */
    public void setTitleEt(EditText titleEt) {
        mTitleEt = titleEt;
    }

    public SimpleDraweeView getCoverIv() {
        return mCoverIv;
    }

    public void setCoverIv(SimpleDraweeView coverIv) {
        mCoverIv = coverIv;
    }

    public TextView getTotalTv() {
        return mTotalTv;
    }

    public void setTotalTv(TextView totalTv) {
        mTotalTv = totalTv;
    }
}
