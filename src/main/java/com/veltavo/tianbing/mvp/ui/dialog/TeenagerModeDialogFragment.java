/*
 * Centered prompt about teenager mode. Both buttons dismiss it, and cancel also opens
 * TeenagerModePasswordActivity with the argument 1. The eye-shade overlay follows the stored
 * eye-shield preference. Showing goes through a back-stack transaction committed with state loss
 * allowed, so it can be called after the host's state is saved and can be popped with Back.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.mvp.ui.activity.account.TeenagerModePasswordActivity;
import com.jess.arms.utils.ArmsUtils;

public class TeenagerModeDialogFragment extends FullScreenDialogFragment {

    public static TeenagerModeDialogFragment newInstance() {
        TeenagerModeDialogFragment fragment = new TeenagerModeDialogFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_teenager_mode, container, false);
        View eye_shade = inflate.findViewById(R.id.eye_shade);
        eye_shade.setVisibility(SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE) ? View.VISIBLE : View.GONE);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT));
        setAnim(true, R.style.Alpha2CenterAnimStyle);
        // Dismisses first, then starts the password screen with argument 1.
        inflate.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            dismiss();
            TeenagerModePasswordActivity.start(getContext(), 1);
        });
        inflate.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            dismiss();
        });
        return inflate;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(this, tag).addToBackStack(null);
        ft.commitAllowingStateLoss();
    }
}
