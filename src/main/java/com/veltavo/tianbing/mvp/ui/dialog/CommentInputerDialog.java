/*
 * Presents a full-screen comment input sheet that limits text to MAX_COUNT as counted by
 * GlobalUtils.inputCounter and to MAX_LINES lines. The factory methods pack an optional hint and
 * starting text into the arguments, which onCreateView reads while it builds the view and wires a
 * text watcher, a throttled send button and several dismissal paths. A tap outside, a layout
 * change showing the keyboard has closed, and a successful send each report the current text
 * through OnClickListener.onDismissEvent. Send also delivers the trimmed text through
 * onClickListener. The keyboard-state helper closes the dialog without reporting.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.CharFilter;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.SimpleTextWatcher;
import com.veltavo.tianbing.app.utils.other.SoftKeyboardStateHelper;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.widget.editor.EditTextStyleHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.utils.ArmsUtils;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class CommentInputerDialog extends FullScreenDialogFragment {

    private static final String KEY_HINT = "HINT";
    private static final String KEY_CONTENT = "CONTENT";
    private EditText mCommentInput;
    private OnClickListener clickListener;
    /**
     * Counted with GlobalUtils.inputCounter, both while typing and again on send.
     */
    public static final int MAX_COUNT = 300;//最大输入字数
    public static final int MAX_LINES = 15;//最大输入行数
    private View mView;
    /**
     * Set by the layout listener once the keyboard is seen, so the sheet closes only after the
     * keyboard has opened and then closed, not on an early layout pass before it appears.
     */
    private boolean isSoftKeyboardOpened;

    public static CommentInputerDialog newInstance(String hint) {
        CommentInputerDialog commentInputerDialog = new CommentInputerDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HINT, hint);
        commentInputerDialog.setArguments(bundle);
        return commentInputerDialog;
    }

    public static CommentInputerDialog newInstance(String hint, String content) {
        CommentInputerDialog commentInputerDialog = new CommentInputerDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HINT, hint);
        bundle.putString(KEY_CONTENT, content);

        commentInputerDialog.setArguments(bundle);
        return commentInputerDialog;
    }

    /**
     * An empty bundle is still attached so getArguments() in onCreateView is non-null; hint and
     * content then read as null.
     */
    public static CommentInputerDialog newInstance() {
        CommentInputerDialog commentInputerDialog = new CommentInputerDialog();
        Bundle bundle = new Bundle();
        commentInputerDialog.setArguments(bundle);
        return commentInputerDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_layout_input_comment, container, false);
        boolean eyeshade = SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE);
        View mEyeshadeView = mView.findViewById(R.id.eye_shade);
        mEyeshadeView.setVisibility(eyeshade ? View.VISIBLE : View.GONE);

        String hint = getArguments().getString(KEY_HINT);
        String content = getArguments().getString(KEY_CONTENT);
        // Fixes the root width to the screen width explicitly, because the inflated view is not
        // attached to a parent here.
        mView.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.MATCH_PARENT));
        mCommentInput = mView.findViewById(R.id.editext_input);
        ImageView sendImage = mView.findViewById(R.id.img_send);
        // Reports the text and hides the keyboard but does not dismiss directly; closing follows
        // from the keyboard-closed handling below.
        mView.findViewById(R.id.v_touch_outside).setOnClickListener(btv -> {
            if (null != clickListener) {
                clickListener.onDismissEvent(mCommentInput == null ? "" : mCommentInput.getText().toString());
            }
            KeyboardUtil.hideKeyboard(btv);
        });

        setAnim(true, R.style.ActionSheetDialogStyle);
        if (!TextUtils.isEmpty(hint)) {
            mCommentInput.setHint(hint);
        }
        // Null or empty content leaves the field blank, since TextUtils.isEmpty treats null as
        // empty.
        if (!TextUtils.isEmpty(content)) {
            mCommentInput.setText(content);
        }
        mCommentInput.addTextChangedListener(new SimpleTextWatcher() {
            private CharSequence temp;
            private int selectionStart, selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept so afterTextChanged can measure the same text this callback saw.
                temp = s;
                int maxLine = GlobalUtils.getLineCount(s.toString());
                // setFilters replaces every filter on the field, so the else branch also clears
                // any filter set elsewhere.
                if (maxLine > MAX_LINES) {
                    //如果行数超过了，限制输入了
                    InputFilter[] inputFilter = {CharFilter.newlineCharFilter()};
                    mCommentInput.setFilters(inputFilter);
                } else {
                    //没有超，设置可以输入
                    InputFilter[] inputFilter = {};
                    mCommentInput.setFilters(inputFilter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Captured before any deletion, because deleting moves the selection.
                selectionStart = mCommentInput.getSelectionStart();
                selectionEnd = mCommentInput.getSelectionEnd();
                // Both branches delete the one character before the cursor; for example, a cursor
                // at 301 after typing removes range 300–301, the character just typed.
                if (GlobalUtils.inputCounter(temp.toString()) > MAX_COUNT) {
                    int maxLine = GlobalUtils.getLineCount(temp.toString());
                    if (maxLine > MAX_LINES)
                        s.delete(selectionStart - 1, selectionEnd);
                    else
                        s.delete(selectionStart - 1, selectionEnd);
                    // The watcher is removed around setText so re-setting the text does not
                    // re-enter this callback.
                    mCommentInput.removeTextChangedListener(this);
                    mCommentInput.setText(s);
                    mCommentInput.addTextChangedListener(this);

                    mCommentInput.setSelection(mCommentInput.getText().toString().length());
                } else {
                    // Under the count limit but over MAX_LINES, the character before the cursor is
                    // removed in place without resetting the text.
                    int maxLine = GlobalUtils.getLineCount(temp.toString());
                    if (maxLine > MAX_LINES)
                        s.delete(selectionStart - 1, selectionEnd);
                }

            }
        });
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // sends once.
        RxView.clicks(sendImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    String content1 = mCommentInput.getText().toString().trim();
                    if (TextUtils.isEmpty(content1)) {
                        ToastUtils.show(getContext(), "输入内容不能为空");
                        return;
                    }
                    // Checks run in order (empty, count, lines); the first failure shows a toast
                    // and returns with the dialog still open.
                    if (GlobalUtils.inputCounter(content1) > MAX_COUNT) {
                        ToastUtils.show(getActivity(), "最多支持输入" + MAX_COUNT + "字");
                        return;
                    }

                    int maxLineCount = GlobalUtils.getLineCount(content1);
                    if (maxLineCount > MAX_LINES) {
                        ToastUtils.show(getActivity(), "最多支持输入" + MAX_LINES + "行");
                        return;
                    }

                    KeyboardUtil.hideKeyboard(sendImage);
                    if (null != clickListener) {
                        // onClickListener gets the trimmed text, while onDismissEvent gets the
                        // untrimmed field contents.
                        clickListener.onClickListener(content1);
                        clickListener.onDismissEvent(mCommentInput == null ? "" : mCommentInput.getText().toString());
                    }
                    this.dismiss();
                });
        //自动弹出键盘
        KeyboardUtil.showKeyboard(mCommentInput);

        View containerInput = mView.findViewById(R.id.container_input);
        controlKeyboardLayout(mView, containerInput);

        // Watches the activity's decor view; its close callback dismisses without calling
        // onDismissEvent.
        SoftKeyboardStateHelper keyboardStateHelper = new SoftKeyboardStateHelper(getActivity().getWindow().getDecorView());
        keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                CommentInputerDialog.this.dismiss();
            }
        });

        //修改光标颜色
        try {
            // A styling failure is only printed and the view is still returned.
            EditTextStyleHelper.applyChanges(mCommentInput,
                    ContextCompat.getColor(GlobalContext.getAppContext(), R.color.pink_b1),
                    ContextCompat.getColor(GlobalContext.getAppContext(), R.color.pink_b1),
                    ContextCompat.getColor(GlobalContext.getAppContext(), R.color.pink_b1),
                    ContextCompat.getColor(GlobalContext.getAppContext(), R.color.pink_b1),
                    R.drawable.cursor_left_select,
                    R.drawable.cursor_right_select,
                    R.drawable.shape_text_cursor,
                    false);
        } catch (EditTextStyleHelper.EditTextStyleChangeError editTextStyleChangeError) {
            editTextStyleChangeError.printStackTrace();
        }
        return mView;
    }

    public CommentInputerDialog setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * On every layout pass, compares the window's visible frame with the root height to infer
     * keyboard state. It scrolls scrollToView above the keyboard while the keyboard is open and
     * resets the scroll when it closes.
     */
    public void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect rect = new Rect();
                    root.getWindowVisibleDisplayFrame(rect);
                    // For example, a root height of 1920 with rect.bottom 1100 gives 820, which
                    // exceeds 100 and counts as the keyboard being open.
                    int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                    if (rootInvisibleHeight > 100) {
                        // if more than 100 pixels, its probably a keyboard...
                        isSoftKeyboardOpened = true;
                        int[] location = new int[2];
                        scrollToView.getLocationInWindow(location);

                        // scrollToView bottom Y coordinate
                        int srollViewBY = location[1] + scrollToView.getHeight();
                        // For example, an input at y 1500 with height 120 has its bottom at 1620;
                        // 1620 − 1100 scrolls the root up by 520 so it sits just above the
                        // keyboard.
                        int scrollY = srollViewBY - rect.bottom;
                        root.scrollTo(0, scrollY);
                    } else {
                        // keyboard probably closed
                        root.scrollTo(0, 0);
                        Timber.e("controlKeyboardLayout: end");
                        // Resetting the flag after dismissing makes this report at most once per
                        // keyboard opening.
                        if (isSoftKeyboardOpened) {
                            if (null != clickListener) {
                                clickListener.onDismissEvent(mCommentInput == null ? "" : mCommentInput.getText().toString());
                            }
                            this.dismiss();
                            isSoftKeyboardOpened = false;
                        }
                    }
                });
    }

    /**
     * Callbacks for a successful send (onClickListener) and for every reported close
     * (onDismissEvent).
     */
    public interface OnClickListener {

        void onClickListener(String content);

        void onDismissEvent(String input);
    }

}
