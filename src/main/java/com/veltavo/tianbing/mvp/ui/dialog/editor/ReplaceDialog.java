/*
 * A non-cancelable find-and-replace dialog with two text fields. Confirm requires both fields to
 * be non-empty. If either is empty, it shows a toast and keeps the dialog open. Otherwise it
 * passes both strings to the listener and dismisses. Cancel notifies the listener and dismisses,
 * and both fields are cleared after either button is handled.
 */
package com.veltavo.tianbing.mvp.ui.dialog.editor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.ToastUtils;

public class ReplaceDialog extends Dialog implements View.OnClickListener {

    private IEditorReplaceListener mListener;
    private EditText mSearchEt;
    private EditText mReplaceEt;

    public void setListener(IEditorReplaceListener listener) {
        mListener = listener;
    }

    public ReplaceDialog(Context context) {
        super(context, R.style.CustomDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replace_string_dialog_layout);
        // The window is non-focusable until show clears these flags.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCancelable(false);

        findViewById(R.id.eye_shade).setVisibility(SharedPref.getInstance(getContext()).getBoolean(Constants.EYESHIELD_MODE) ? View.VISIBLE : View.GONE);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        mSearchEt = findViewById(R.id.search_et);
        mReplaceEt = (EditText) findViewById(R.id.replace_et);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                // Only a zero-length field fails this check, so a single space counts as valid
                // search text.
                if (TextUtils.isEmpty(mSearchEt.getText())) {
                    ToastUtils.show(getContext(), "查找内容不能为空");
                    return;

                }
                if (TextUtils.isEmpty(mReplaceEt.getText())) {
                    ToastUtils.show(getContext(), "替换内容不能为空");
                    return;
                }
                if (mListener != null) {
                    mListener.replace(mSearchEt.getText().toString(), mReplaceEt.getText().toString());
                }
                dismiss();
                break;
            case R.id.cancel_btn:
                if (mListener != null) {
                    mListener.cancel();
                }
                dismiss();
                break;
        }
        // Reached after confirm or cancel, but not when a validation check returns early, so
        // rejected input stays in the fields for correction.
        mSearchEt.setText("");
        mReplaceEt.setText("");
    }

    @Override
    public void show() {
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The keyboard opens on the search field because it is the first one the user fills.
        KeyboardUtil.showKeyboard(mSearchEt);
    }
}
