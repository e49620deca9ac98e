/*
 * Collects one piece of danmaku text in a full-width, bottom-anchored dialog that opens the soft
 * keyboard straight away and closes itself when the keyboard goes away. The newInstance factories
 * store a hint, optional prefilled text and a length limit in the arguments, and onCreateView
 * reads them back to build the input field. Window setup is split into two steps:
 * onActivityCreated removes the title, makes the status bar translucent and forces the keyboard
 * visible, and onResume sets the background, size and gravity. The root layout's resize callbacks
 * pad the content above the keyboard and report show and dismiss events to the listener. The send
 * button passes trimmed text to the listener and records the send, so callers can check isSent
 * after the dialog closes.
 */
package com.veltavo.tianbing.mvp.ui.dialog.video;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.media.widget.MyInputRelativeLayout;
import com.veltavo.tianbing.widget.editor.LengthFilter;

public class DanmakuInputDialog extends DialogFragment {

    /**
     * Delay in milliseconds before configureViewTreeObserver shows the hidden view again once the
     * keyboard is open.
     */
    public static final int KEYBOARD_ANIM_DURATION = 200;
    private static final String KEY_HINT = "key_hint";
    private static final String KEY_CONTENT = "key_content";
    private static final String KEY_WORD_COUNT = "key_word_count";
    private static final float DEFAULT_DIM = 0.1f;
    private EditText mInputEt;
    private OnDanmakuDialogListener mOnDanmakuDialogListener;//弹幕发送监听
    /**
     * Becomes true only when the send button delivers text to an attached listener; with no
     * listener it stays false even though the dialog still closes.
     */
    private boolean mIsSent;
    /**
     * Keyboard state written by the resize callbacks, so a show or close is acted on once per
     * change in configureViewTreeObserver.
     */
    private boolean mIsKeyboardOpened;
    private MyInputRelativeLayout rooTView;

    /**
     * KEY_CONTENT is left out, so initView receives null content and leaves the field empty.
     */
    public static DanmakuInputDialog newInstance(String hint, int wordCount) {
        DanmakuInputDialog danmakuDialogFragment = new DanmakuInputDialog();
        Bundle args = new Bundle();
        args.putString(KEY_HINT, hint);
        args.putInt(KEY_WORD_COUNT, wordCount);
        danmakuDialogFragment.setArguments(args);
        return danmakuDialogFragment;
    }

    /**
     * Works like the two-argument factory, but also stores text that initView prefills with the
     * cursor placed at its end.
     */
    public static DanmakuInputDialog newInstance(String hint, int wordCount, String content) {
        DanmakuInputDialog danmakuDialogFragment = new DanmakuInputDialog();
        Bundle args = new Bundle();
        args.putString(KEY_HINT, hint);
        args.putInt(KEY_WORD_COUNT, wordCount);
        args.putString(KEY_CONTENT, content);
        danmakuDialogFragment.setArguments(args);
        danmakuDialogFragment.setCancelable(true);
        return danmakuDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // With getHeight returning MATCH_PARENT (-1, not greater than 0), the window fills the
        // screen at full width with gravity set to bottom, so the layout decides where the input
        // bar sits.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = getHeight() > 0 ? getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before super because DialogFragment.onActivityCreated sets the dialog's content,
        // and requestFeature must be called before content is set or it throws.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置全面屏，状态栏透明
            window.setDimAmount(DEFAULT_DIM);
            // Asks the system to show the keyboard whenever the window gains focus; the
            // showSoftInput call posted in initView also does this.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 点外部弹窗是否消失
     */
    public boolean getCancelOutside() {
        return true;
    }

    /**
     * Read by onResume for the window's dim amount, which matches the DEFAULT_DIM set in
     * onActivityCreated.
     */
    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * Any positive pixel value returned here would fix the window height in onResume; MATCH_PARENT
     * makes it fill the screen.
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View view = inflater.inflate(R.layout.dialog_layout_input_danmaku, container, false);
        // Expects arguments set by a newInstance factory; a dialog built any other way has null
        // arguments and fails here.
        initView(getArguments().getString(KEY_HINT), getArguments().getString(KEY_CONTENT), getArguments().getInt(KEY_WORD_COUNT), view);
        return view;
    }

    private void initView(String hintStr, String content, int wordCount, View view) {
        View eyeShade = view.findViewById(R.id.eye_shade);
        mInputEt = view.findViewById(R.id.editext_input);
        // Replaces any filters from the layout with one LengthFilter capped at wordCount
        // characters.
        mInputEt.setFilters(new InputFilter[]{new LengthFilter(wordCount, false)});
        view.findViewById(R.id.container_input);
        ImageView commitIv = view.findViewById(R.id.img_send);
        // An empty or null hint keeps whatever hint the layout defines.
        if (!TextUtils.isEmpty(hintStr)) {
            mInputEt.setHint(hintStr);
        }
        if (!TextUtils.isEmpty(content)) {
            mInputEt.setText(content);
            mInputEt.setSelection(content.length());
        }
        //判断当前是否为护眼模式
        boolean eys = SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE);
        eyeShade.setVisibility(eys ? View.VISIBLE : View.GONE);
        // Whitespace-only input such as "  " trims to "", shows a toast and keeps the dialog open.
        RxClick.click(commitIv, unused -> {
            String content1 = mInputEt.getText().toString().trim();
            if (TextUtils.isEmpty(content1)) {
                ToastUtils.show(getContext(), getString(R.string.input_cant_empty));
                return;
            }
            if (mOnDanmakuDialogListener != null) {
                mIsSent = true;
                mOnDanmakuDialogListener.onSendEvent(content1);
                // The send path also calls onDismissEvent, so listeners get the same close signal
                // as the outside-tap and keyboard-close paths.
                mOnDanmakuDialogListener.onDismissEvent();
            }
            dismiss();
        });
        View farView = view.findViewById(R.id.v_touch_outside);
        RxClick.click(farView, unused -> {
            if (mOnDanmakuDialogListener != null) {
                mOnDanmakuDialogListener.onDismissEvent();
            }
            dismiss();
        });
        rooTView= view.findViewById(R.id.root_view);
        rooTView.init(view);
        rooTView.addOnResizeListener(new MyInputRelativeLayout.OnResizeListener() {
            @Override
            public void OnSoftPop(int keyboardHeight) {
                if (mOnDanmakuDialogListener != null) {
                    mOnDanmakuDialogListener.onShowEvent();
                }
                mIsKeyboardOpened = true;
                //底部留出软键盘的高度
                rooTView.setPadding(0, 0, 0, keyboardHeight);
            }

            @Override
            public void OnSoftClose() {
                // dismiss commits a fragment transaction, which throws IllegalStateException if
                // the host's state has already been saved; the exception is caught and logged so a
                // late keyboard close does not crash.
                try {
                    mIsKeyboardOpened = false;
                    if (mOnDanmakuDialogListener != null) {
                        mOnDanmakuDialogListener.onDismissEvent();
                    }
                    dismiss();
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }
            }
        });
        // Focus is taken at once, but showSoftInput is posted so it runs after the view has been
        // attached to the window.
        mInputEt.requestFocus();
        mInputEt.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.showSoftInput(mInputEt, 0);
            }
        });
    }

    /**
     * Detects the keyboard on each global layout by comparing the root view's height with the
     * bottom of the visible frame, treating a gap above 100 px as an open keyboard.
     */
    @Deprecated
    private void configureViewTreeObserver(View view,View rv) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            view.setVisibility(View.VISIBLE);
            view.getWindowVisibleDisplayFrame(r);
            int screenHeight = view.getRootView().getHeight();

            // For example, a root height of 2000 with a visible bottom of 1200 gives 800, which
            // counts as open; a visible bottom of 2000 gives 0, which counts as closed.
            int heightDifference = screenHeight - r.bottom;

            int[] location = new int[2];
            System.out.println("location[0]=" + location[0] + ", location[1]=" + location[1]);
            //默认软件盘弹起需要显示的View
            rv.getLocationInWindow(location);
            //弹窗先隐藏，避免影响判断
            view.setVisibility(View.INVISIBLE);
            //设置pop布局位置
            if (!mIsKeyboardOpened && heightDifference > 100) {
                //软键盘显示了
                if (mOnDanmakuDialogListener != null) {
                    mOnDanmakuDialogListener.onShowEvent();
                }
                mIsKeyboardOpened = true;
                //根据软件盘位置 ，重新设置pop布局位置
                view.scrollTo(0, location[1] + rv.getHeight() - r.bottom);
                view.postDelayed(() -> {
                    view.setVisibility(View.VISIBLE);
                }, KEYBOARD_ANIM_DURATION);// 延时显示界面
            } else if (mIsKeyboardOpened && heightDifference <= 100) {
                //软件盘隐藏了，重置pop位置
                view.scrollTo(0, 0);
                mIsKeyboardOpened = false;
                if (mOnDanmakuDialogListener != null) {
                    mOnDanmakuDialogListener.onDismissEvent();
                }
                dismiss();
            } else {
                // No change of keyboard state here, so the view hidden during measuring is simply
                // shown again.
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns this for chaining; the listener is not stored in the arguments, so a dialog the
     * system recreates has none.
     */
    public DanmakuInputDialog setOnDanmakuDialogListener(OnDanmakuDialogListener listener) {
        mOnDanmakuDialogListener = listener;
        return this;
    }

    public boolean isSent() {
        return mIsSent;
    }

    /**
     * Returns "" before onCreateView has built the field; otherwise returns the raw text,
     * untrimmed, unlike the send path.
     */
    public String getEditContent() {
        if (mInputEt == null) {
            return "";
        }
        return mInputEt.getText().toString();
    }

    /**
     * onDismissEvent is called on each close path (send, outside tap, keyboard close), and
     * onShowEvent each time the layout reports the keyboard opened.
     */
    public interface OnDanmakuDialogListener {

        void onSendEvent(String content);

        void onDismissEvent();

        void onShowEvent();
    }
}
