/*
 * A full-screen dialog fragment that offers two block options, both selected at the start. Tapping
 * an option's row toggles it, and cancel just dismisses. Confirm joins the selected option keys
 * with a comma, passes the string to the listener set through the chained setter after
 * newInstance, and then dismisses. With no listener, or with nothing selected, confirm leaves the
 * dialog open.
 */
package com.veltavo.tianbing.mvp.ui.dialog.block;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.mvp.ui.dialog.FullScreenDialogFragment;
import com.jess.arms.utils.ArmsUtils;

public class BlockPersonDialog extends FullScreenDialogFragment implements View.OnClickListener {

    /**
     * Receives the joined key string on confirm. While it is null, confirm neither notifies anyone
     * nor dismisses.
     */
    private IBlockDialogListener mIBlockDialogListener;

    /**
     * Attaches an empty arguments bundle, so the fragment holds no options of its own and all
     * behaviour comes from the layout and the listener.
     */
    public static BlockPersonDialog newInstance() {
        BlockPersonDialog blockPersonDialog = new BlockPersonDialog();
        Bundle args = new Bundle();
        blockPersonDialog.setArguments(args);
        return blockPersonDialog;
    }

    public BlockPersonDialog setIBlockDialogListener(IBlockDialogListener iBlockDialogListener) {
        mIBlockDialogListener = iBlockDialogListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.block_person_dialog_layout, container, false);

        // The eye-shade overlay is visible only while the eyeshield-mode preference is true.
        inflate.findViewById(R.id.eye_shade).setVisibility(SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE) ? View.VISIBLE : View.GONE);
        // Pins the root to the full screen width and lets its height wrap the content.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT));
        setAnim(true, R.style.Alpha2CenterAnimStyle);

        inflate.findViewById(R.id.cancel_btn).setOnClickListener(this);
        inflate.findViewById(R.id.confirm_btn).setOnClickListener(this);

        mNotContentBtn = inflate.findViewById(R.id.not_content_btn);
        mNotFocusBtn = inflate.findViewById(R.id.not_focus_btn);

        inflate.findViewById(R.id.not_content_cl).setOnClickListener(this);
        inflate.findViewById(R.id.not_focus_cl).setOnClickListener(this);
        mNotContentBtn.setOnClickListener(this);
        mNotFocusBtn.setOnClickListener(this);

        // Both options start selected, so confirming at once yields "feed_user,interact".
        mNotContentBtn.setSelected(true);
        mNotFocusBtn.setSelected(true);
        return inflate;
    }

    /**
     * The selected state of these two buttons is the only record of the user's choices that
     * confirm reads.
     */
    private Button mNotContentBtn;
    private Button mNotFocusBtn;

    /**
     * Uses its own transaction with a back-stack entry, so back pops the dialog. It commits
     * allowing state loss, so showing after the host has saved its state does not throw.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(this, tag).addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                if (mIBlockDialogListener != null) {
                    // Keys are appended in a fixed order, content first and interact second.
                    StringBuilder stringBuffer = new StringBuilder();
                    if (mNotContentBtn.isSelected()) {
                        stringBuffer.append("feed_user");
                    }

                    if (mNotFocusBtn.isSelected()) {
                        // A comma goes in only after an earlier key, so selecting just the second
                        // option yields "interact" with no leading comma.
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(",");
                        }
                        stringBuffer.append("interact");
                    }
                    String string = stringBuffer.toString();
                    // With both options deselected the string is empty, so the listener is not
                    // called and the dialog stays open.
                    if (Kits.Empty.check(string)) {
                        return;
                    }
                    mIBlockDialogListener.onBlockClick(string);
                    dismiss();
                }
                break;
            // Toggling happens through the row containers, which flip the matching button's
            // selected state.
            case R.id.not_content_cl:
                mNotContentBtn.setSelected(!mNotContentBtn.isSelected());
                break;
            case R.id.not_focus_cl:
                mNotFocusBtn.setSelected(!mNotFocusBtn.isSelected());
                break;
            default:
                break;
        }

    }

}
