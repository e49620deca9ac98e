/*
 * Connects EditActivity's views and click handlers to a root view. The constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * that call onPop and onCleanClicked. The two clickable views are kept here so that unbind can
 * detach their listeners. unbind may run only once; it nulls the activity fields and listeners so
 * the views are no longer reachable through this object.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.editor.SupEditor;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;

public class EditActivity_ViewBinding implements Unbinder {

    private EditActivity target;

    private View leftBtnView;
    private View rightBtn1View;

    @UiThread
    public EditActivity_ViewBinding(EditActivity target) {
        // The window's decor view is the search root, so the activity's content must be set before
        // this constructor runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditActivity_ViewBinding(final EditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the quoted description only goes into that
        // error message.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onPop'");
        target.mLeftBtn = view;
        leftBtnView = view;
        // The debouncing listener ignores repeated taps that arrive before it re-enables itself on
        // the main thread, so a fast double tap does not call onPop twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPop();
            }
        });
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'",
                ImageView.class);
        target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.publish_title,
                "field 'mEditTitle'", EditText.class);
        target.mEditContent = Utils.findRequiredViewAsType(source, R.id.publish_content,
                "field 'mEditContent'", SupEditor.class);
        target.mNumWordTv = Utils.findRequiredViewAsType(source, R.id.num_word_tv,
                "field 'mNumWordTv'", TextView.class);
        target.mToolKeyBoard = Utils.findRequiredViewAsType(source, R.id.root_keyboard_view,
                "field 'mToolKeyBoard'", XhsEmoticonsKeyBoard.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view,
                "field 'mScrollView'", ScrollView.class);
        // right_btn1 is bound only for its click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.right_btn1,
                "method 'onCleanClicked'");
        rightBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCleanClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftBtn = null;
        target.mRightBtn = null;
        target.mEditTitle = null;
        target.mEditContent = null;
        target.mNumWordTv = null;
        target.mToolKeyBoard  = null;
        target.mScrollView = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which capture
        // the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtn1View.setOnClickListener(null);
        rightBtn1View = null;
    }
}
