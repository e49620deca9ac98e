/*
 * A bottom-anchored dialog that offers three ways to create content. Each option reads the host
 * activity, closes the menu and then starts the next screen from that activity, so the new screen
 * does not depend on this fragment. onCreateDialog and onStart shape the window into a full-width
 * sheet along the bottom edge.
 */
package com.veltavo.tianbing.widget.editorMenu;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.MatisseManager;
import com.veltavo.tianbing.mvp.ui.activity.feed.EditActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;

/**
 * The publish menu of the "+" tab, sliding up from the bottom: write an essay (the editor), a short
 * post (the publish screen, entrance 201) or a comic (the picture picker, which goes on to the
 * photo editor and the publish screen).
 */
public class SupEditorPopup extends DialogFragment {
    /** Request code of the picture picker started from this menu. */
    public static final int REQUEST_PICK_PICTURES = 1001;

    public static SupEditorPopup newInstance() {
        return new SupEditorPopup();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_sup_editor, container, false);
        // The activity is read before dismiss(), because after dismissing, the fragment may be
        // detached and getActivity() may return null.
        view.findViewById(R.id.editor_menu_essay).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            dismiss();
            if (activity != null) EditActivity.startOption(activity);
        });
        view.findViewById(R.id.editor_menu_shred).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            dismiss();
            if (activity != null) {
                Router.newIntent(activity).to(PublishActivity.class).putInt("extra_result_publish_entrance", 201).launch();
            }
        });
        view.findViewById(R.id.editor_menu_picture).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            dismiss();
            // The picker is started against the activity, since this fragment has already been
            // dismissed when it starts.
            if (activity != null) MatisseManager.startCartoonMatisse(activity, REQUEST_PICK_PICTURES);
        });
        view.findViewById(R.id.editor_menu_close).setOnClickListener(v -> dismiss());
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With no title bar the inflated layout is the whole dialog. A tap outside the sheet
        // closes it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is styled here, once the dialog and its window exist. getDialog() is null
        // when the fragment is used as a plain view instead of a dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows. Full
            // width, wrapped height and bottom gravity then place the menu along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
