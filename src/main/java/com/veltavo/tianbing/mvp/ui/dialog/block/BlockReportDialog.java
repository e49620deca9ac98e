/*
 * A full-screen dialog fragment that collects free-text report input under a title chosen by the
 * type argument. Confirm passes the typed text to the listener, hides the keyboard and dismisses.
 * Cancel only hides the keyboard and dismisses. A layout listener is registered on the root view
 * when the view is created and removed in onDestroy, after the report listener has been told the
 * dialog is being destroyed.
 */
package com.veltavo.tianbing.mvp.ui.dialog.block;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalLayoutListener;
import com.veltavo.tianbing.mvp.ui.dialog.FullScreenDialogFragment;

public class BlockReportDialog extends FullScreenDialogFragment implements View.OnClickListener {
    /**
     * Argument key for the type passed to newInstance, which onCreateView reads back.
     */
    private static final String KEY_TYPE = "key_type";

    private IBlockReportListener mIBlockReportListener;
    private EditText mEditText;
    /**
     * The root view is kept so that onDestroy can unregister the layout listener from the same
     * view tree it was added to.
     */
    private View mInflate;
    private GlobalLayoutListener mGlobalLayoutListener;

    public BlockReportDialog setIBlockReportListener(IBlockReportListener iBlockReportListener) {
        mIBlockReportListener = iBlockReportListener;
        return this;
    }

    /**
     * The type picks the title: 0 user, 1 content, 2 group chat, 3 message.
     */
    public static BlockReportDialog newInstance(int type) {
        BlockReportDialog blockPersonDialog = new BlockReportDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        blockPersonDialog.setArguments(args);
        return blockPersonDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflate = inflater.inflate(R.layout.block_report_dialog_layout, container, false);

        TextView titleTv = mInflate.findViewById(R.id.title_tv);
        // This relies on the arguments bundle that newInstance sets. For any type outside 0 to 3,
        // the title keeps the layout's default text.
        int type = getArguments().getInt(KEY_TYPE);
        switch (type) {
            case 0:
                titleTv.setText("举报用户");
                break;
            case 1:
                titleTv.setText("举报内容");
                break;
            case 2:
                titleTv.setText("举报群聊");
                break;
            case 3:
                titleTv.setText("举报消息");
                break;
            default:
                break;
        }

        mInflate.findViewById(R.id.eye_shade).setVisibility(SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE) ? View.VISIBLE : View.GONE);
        View containerCl = mInflate.findViewById(R.id.container_cl);
        mInflate.findViewById(R.id.out_view);

        mInflate.findViewById(R.id.cancel_btn).setOnClickListener(this);
        mInflate.findViewById(R.id.confirm_btn).setOnClickListener(this);
        mEditText = mInflate.findViewById(R.id.report_et);

        // Built from the activity, the root, the container and the value 50, then attached to the
        // root's tree observer. It has to be removed in onDestroy to stop it receiving further
        // layout callbacks.
        mGlobalLayoutListener = new GlobalLayoutListener(getActivity(), mInflate, containerCl, 50);
        mInflate.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);


        return mInflate;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The report listener is notified before the layout listener is unregistered.
        if (mIBlockReportListener != null) {
            mIBlockReportListener.onDestroy();
        }
        mInflate.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // The keyboard is hidden before dismissing so it does not stay on screen after the
                // dialog is gone.
                KeyboardUtil.hideKeyboard(mEditText);
                dismiss();
                break;
            case R.id.out_view:
                KeyboardUtil.hideKeyboard(mEditText);
                break;
            case R.id.confirm_btn:
                if (mIBlockReportListener != null) {
                    // The text is passed as typed, including an empty string, because no check is
                    // made here.
                    mIBlockReportListener.onBlockReport(mEditText.getText().toString());
                }
                KeyboardUtil.hideKeyboard(mEditText);
                dismiss();
                break;
            default:
                break;
        }

    }

}
