/*
 * A vertical view with two number wheels, one for provinces and one for cities, and a confirm
 * button. The province list is read once from ExAreaDataUtils; showCities rebuilds the city wheel
 * and mCities whenever the province changes, by scrolling or through setData. Confirm passes the
 * names under both wheels to the listener.
 */
package com.veltavo.tianbing.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Province and city wheels with a confirm button; the cities follow the chosen province.
 */
public class CityPickerView extends LinearLayout {
    /** Called with the chosen province and city names when the user confirms. */
    public interface OnCitySelectedListener {
        void onCitySelected(String province, String city);
    }

    private final NumberPicker mProvince;
    private final NumberPicker mCity;
    private final List<String> mProvinces;
    /**
     * Cities of the province now on the wheel; the city wheel's values are indices into this list.
     */
    private List<String> mCities;
    private OnCitySelectedListener mListener;

    public CityPickerView(Context context) {
        this(context, null);
    }

    public CityPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ExAreaDataUtils areas = ExAreaDataUtils.getInstance(context);
        mProvinces = areas.provinces();
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mProvince = new NumberPicker(context);
        mProvince.setDisplayedValues(mProvinces.toArray(new String[0]));
        mProvince.setMinValue(0);
        // The wheel's range is exactly the list's indices, so the province list must not be empty.
        mProvince.setMaxValue(mProvinces.size() - 1);
        mCity = new NumberPicker(context);
        wheels.addView(mProvince);
        wheels.addView(mCity);
        addView(wheels);
        Button confirm = new Button(context);
        confirm.setText("确定");
        addView(confirm);
        // Scrolling to another province resets the city wheel to that province's first city.
        mProvince.setOnValueChangedListener((picker, oldVal, newVal) -> showCities(""));
        confirm.setOnClickListener(v -> {
            if (mListener != null) {
                // A province with no cities reports "" as the city.
                mListener.onCitySelected(mProvinces.get(mProvince.getValue()),
                        mCities.isEmpty() ? "" : mCities.get(mCity.getValue()));
            }
        });
        showCities("");
    }

    private void showCities(String selected) {
        mCities = ExAreaDataUtils.getInstance(getContext()).cities(mProvinces.get(mProvince.getValue()));
        // Displayed values are cleared first, so the wheel does not index the previous, possibly
        // shorter, list while its range changes.
        mCity.setDisplayedValues(null);
        mCity.setMinValue(0);
        mCity.setMaxValue(Math.max(0, mCities.size() - 1));
        // An empty city list still leaves one blank entry on the wheel.
        mCity.setDisplayedValues(mCities.isEmpty() ? new String[]{""} : mCities.toArray(new String[0]));
        // A name not in the list gives indexOf -1, which is raised to the first city; "" always
        // gives the first city.
        mCity.setValue(Math.max(0, mCities.indexOf(selected)));
    }

    /** Selects a province and city by name; unknown names leave the first entry selected. */
    public void setData(String province, String city) {
        // NumberPicker.setValue does not fire the change listener, so the cities are rebuilt here
        // with the wanted city.
        mProvince.setValue(Math.max(0, mProvinces.indexOf(province)));
        showCities(city);
    }

    public void setCitySelectedListener(OnCitySelectedListener listener) {
        mListener = listener;
    }
}
