/*
 * Builds its three text rows in code and keeps one flag, complete, which setSatisfiedInfo derives
 * from the entity and the action row's click handler reads. The listener is passed this whole
 * view, not the tapped row, so the caller receives the view it registered on.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavo.tianbing.mvp.entity.SugarRequirementEntity;

/**
 * One requirement of the earning function: its name, the server's situation text and its state
 * ("已完成" when met; for the real-name requirement, "去认证" that runs the complete listener).
 */
public class SugarFunctionView extends LinearLayout {

    /** Requirement types as OpenSugarFunctionActivity passes them. */
    public static final int TYPE_IDENTITY = 0;
    public static final int TYPE_PUB_AND_FAV = 1;

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvAction;
    private boolean complete;
    private OnClickListener clickCompleteListener;

    public SugarFunctionView(Context context) {
        this(context, null);
    }

    public SugarFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvTitle = new TextView(context);
        tvMessage = new TextView(context);
        tvAction = new TextView(context);
        addView(tvTitle);
        addView(tvMessage);
        addView(tvAction);
        // The tap is ignored once complete, a second guard beside the setClickable call below.
        // Before the first setSatisfiedInfo call the row is clickable, but a tap does nothing
        // until a listener is set.
        tvAction.setOnClickListener(v -> {
            if (!complete && clickCompleteListener != null) {
                clickCompleteListener.onClick(this);
            }
        });
    }

    /** Shows a requirement; status 1 means met. */
    public void setSatisfiedInfo(SugarRequirementEntity.SatisfiedInfo info, int type) {
        // A null entity counts as unmet and shows an empty message. Any type other than
        // TYPE_IDENTITY gets the second title and the non-tappable "未完成" state.
        complete = info != null && info.getStatus() == 1;
        tvTitle.setText(type == TYPE_IDENTITY ? "实名认证" : "发布作品与收获甜糖");
        tvMessage.setText(info == null ? "" : info.getSituation_msg());
        if (complete) {
            tvAction.setText("已完成");
        } else {
            tvAction.setText(type == TYPE_IDENTITY ? "去认证" : "未完成");
        }
        tvAction.setClickable(!complete && type == TYPE_IDENTITY);
    }

    public boolean isComplete() {
        return complete;
    }

    /** Runs when the user taps the action of an unmet requirement that can be done from here. */
    public void setClickCompleteListener(View.OnClickListener listener) {
        clickCompleteListener = listener;
    }
}
