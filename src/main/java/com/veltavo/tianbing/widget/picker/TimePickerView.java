/*
 * A vertical view with three number wheels, for year, month and day, and a confirm button that
 * reports their values. The year runs from 1900 to the current year, the month from 1 to 12, and
 * the day from 1 to 31 until fitDays narrows it. Changes to the year or month, and setData,
 * recompute the day wheel's maximum.
 */
package com.veltavo.tianbing.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year, month and day wheels (1900 to this year) with a confirm button, for picking a birthday.
 */
public class TimePickerView extends LinearLayout {
    /** Called with the chosen date (month 1-12) when the user confirms. */
    public interface OnSelectedListener {
        void onSelected(int year, int month, int day);
    }

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private OnSelectedListener mListener;

    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        // The year range is fixed when the view is created.
        mYear = wheel(wheels, 1900, Calendar.getInstance().get(Calendar.YEAR));
        mMonth = wheel(wheels, 1, 12);
        // Starts with 31 days; only fitDays changes this range.
        mDay = wheel(wheels, 1, 31);
        addView(wheels);
        Button confirm = new Button(context);
        confirm.setText("确定");
        addView(confirm);
        // The day wheel has no listener, because only the year and month affect its range.
        NumberPicker.OnValueChangeListener fit = (picker, oldVal, newVal) -> fitDays();
        mYear.setOnValueChangedListener(fit);
        mMonth.setOnValueChangedListener(fit);
        confirm.setOnClickListener(v -> {
            if (mListener != null) mListener.onSelected(mYear.getValue(), mMonth.getValue(), mDay.getValue());
        });
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        parent.addView(p);
        return p;
    }

    /** Limits the day wheel to the length of the chosen month. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time, so only the fields set here count; Calendar months are
        // 0-based, hence the -1.
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        // Example: February 2000 gives 29 and February 1900 gives 28; a day above the new maximum
        // is lowered to it by the wheel.
        mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Shows the date of a millisecond time stamp. */
    public void setData(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        mYear.setValue(c.get(Calendar.YEAR));
        mMonth.setValue(c.get(Calendar.MONTH) + 1);
        // Runs between the month and the day so the day fits the month; setValue does not fire the
        // change listeners, so fitDays must be called here.
        fitDays();
        mDay.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    public void setSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }
}
