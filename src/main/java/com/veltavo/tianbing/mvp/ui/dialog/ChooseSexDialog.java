/*
 * Shows a two-option radio dialog and hands the label text of the checked button to a registered
 * listener when confirm is pressed. onCheckedChanged keeps mCurrentMale up to date as the
 * selection changes, and onClick reads it on confirm. The eye-shade overlay is shown or hidden in
 * onCreate from a stored preference. The listener must be set with setOnSelectedSexListener before
 * confirm is pressed to receive the value.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;

public class ChooseSexDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Set only by the single-argument constructor; onCreate passes it to SharedPref to read the
     * eye-shield flag.
     */
    private Context mContext;
    /**
     * This value is delivered if confirm is pressed before any radio button change fires
     * onCheckedChanged.
     */
    private String mCurrentMale = "女";
    private onSelectedSexListener mOnSelectedSexListener = null;

    private RadioButton mWomenRb;
    private RadioButton mManRb;

    public ChooseSexDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    public ChooseSexDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChooseSexDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_choose_sex);
        View mEyeShadeLayout = findViewById(R.id.eye_shade);
        // The overlay view is VISIBLE when the EYESHIELD_MODE preference is true and GONE
        // otherwise.
        mEyeShadeLayout.setVisibility(SharedPref.getInstance(mContext).getBoolean(Constants.EYESHIELD_MODE) ? View.VISIBLE : View.GONE);
        initView();
    }

    private void initView() {
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg_sex);
        TextView confrim = (TextView) findViewById(R.id.btn_confirm);
        rg.setOnCheckedChangeListener(this);
        confrim.setOnClickListener(this);
        mWomenRb = (RadioButton) findViewById(R.id.women_rb);
        mWomenRb.setOnClickListener(this);
        mManRb = (RadioButton) findViewById(R.id.man_rb);
        mManRb.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The radio buttons also route their clicks here, but only the confirm id does anything;
        // the selection itself is tracked through onCheckedChanged.
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (mOnSelectedSexListener != null) {
                    mOnSelectedSexListener.onSelectedSex(mCurrentMale);
                }
                // The dialog closes on confirm whether or not a listener is registered.
                dismiss();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the id of the newly checked button, so the listener later receives that button's
        // displayed text rather than a code.
        RadioButton radioButton = (RadioButton) findViewById(i);
        mCurrentMale = radioButton.getText().toString();
    }

    public interface onSelectedSexListener {
        void onSelectedSex(String sex);
    }

    public void setOnSelectedSexListener(onSelectedSexListener onSelectedSexListener) {
        mOnSelectedSexListener = onSelectedSexListener;
    }

}
