/*
 * A non-cancelable dialog for entering a role name in add mode (type 1) or modify mode (type 2).
 * The mode passed to show sets the title and decides which listener method confirm calls with the
 * field's text. The refresh button asks the listener for new content, which is expected to come
 * back through setRoleContent. The window is created non-focusable, and show clears those flags so
 * that the keyboard can open on the name field.
 */
package com.veltavo.tianbing.mvp.ui.dialog.editor;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.mvp.model.RandomRoleNameEntity;

public class AddRoleDialog extends Dialog implements View.OnClickListener {

    private IEditorAddRoleListener mListener;
    private EditText mRoleEt;
    private Context mCtx;
    private TextView mTitleTv;
    /**
     * Holds 1 or 2, as given to show. Any other value leaves the title unchanged and makes confirm
     * dismiss without notifying the listener.
     */
    private int mType;
    /**
     * Keeps the last role given to setRoleContent, so that show can prefill the field even if the
     * role arrived before the view existed.
     */
    private RandomRoleNameEntity.ListsBean mCurrentRole;

    public void setListener(IEditorAddRoleListener listener) {
        mListener = listener;
    }

    public AddRoleDialog(Context context) {
        super(context, R.style.CustomDialog);
        mCtx = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_role_dialog_layout);
        // These flags keep the window from taking focus or input-method interaction until show
        // clears them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCancelable(false);

        findViewById(R.id.eye_shade).setVisibility(SharedPref.getInstance(mCtx).getBoolean(Constants.EYESHIELD_MODE) ? View.VISIBLE : View.GONE);
        findViewById(R.id.refresh_iv).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        mRoleEt = findViewById(R.id.role_et);
        mTitleTv = findViewById(R.id.title_tv);
    }

    /**
     * @param type 1 是添加 2是修改
     */
    public void show(int type) {
        // On the first call, super.show runs onCreate, so the views found there exist for the
        // steps that follow.
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        KeyboardUtil.showKeyboard(mRoleEt);
        if (mCurrentRole != null) {
            mRoleEt.setText(mCurrentRole.getName());
            // Places the cursor at the end of the prefilled name.
            mRoleEt.setSelection(mCurrentRole.getName().length());
        }
        mType = type;
        switch (type) {
            case 1:
                mTitleTv.setText("添加角色名");
                break;
            case 2:
                mTitleTv.setText("修改角色名");
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_iv:
                if (mListener != null) {
                    mListener.refresh();
                }
                break;
            case R.id.confirm_btn:
                if (mListener != null) {
                    switch (mType) {
                        case 1:
                            mListener.confirmAdd(mRoleEt.getText().toString());
                            break;
                        case 2:
                            mListener.confirmModify(mRoleEt.getText().toString());
                            break;
                    }
                }
                // Confirm dismisses in every mode, whether or not a listener was set.
                dismiss();
                break;
            case R.id.cancel_btn:
                if (mListener != null) {
                    mListener.cancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * The role is stored even when its name is empty, but the field is then left as it was. Before
     * the first show the field is null, so only the stored role is updated and show applies it
     * later.
     */
    public void setRoleContent(RandomRoleNameEntity.ListsBean name) {
        mCurrentRole = name;
        if (TextUtils.isEmpty(name.getName())) {
            return;
        }
        if (mRoleEt != null) {
            mRoleEt.setText(name.getName());
            mRoleEt.setSelection(name.getName().length());
        }
    }


}
