/*
 * Builds a search bar whose constructors read the styled attributes first, because init and
 * initView apply those values to the views. init inflates the built-in layout when getLayoutId
 * returns -1, as it always does in this class. Otherwise it inflates a subclass layout, runs
 * initChildView and takes its views from the SearchExtendImpl getters. initAllListener then wires
 * the text field: focus shows or hides the keyboard, typing toggles the clear icon, and keyboard
 * actions, the clear icon and the cancel text report to the OnSearchListener.
 */
package com.veltavo.tianbing.widget.searchView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;

public class SearchView extends FrameLayout implements SearchExtendImpl {

    private View         mSearchView;
    private ImageView    mSearchIv;
    private EditText     mSearchEt;
    private TextView     mCancelTv;
    private View         mSearchLl;
    private View         mSearchContainer;
    private ImageView    mClearIv;

    /**
     * These are read in initAttrs from the bs_search_style styleable and applied in initView; a
     * size of -1 means the attribute was absent.
     */
    private int         mSearchResId;
    private int         mClearResId;
    private String      mEtHint;
    private int         mEtHintColor;
    private int         mSearchBg;
    private float       mSearchPadding;
    private float       mEtTextSize;
    private float       mSearchSize;
    private float       mClearSize;
    private boolean     mClearVisibility;

    protected OnSearchListener onSearchListener;
    protected OnSearchFocusListener onSearchFocusListener;

    /**
     * This constructor has no attribute set, so every attribute field takes its styleable
     * default value.
     */
    public SearchView(Context context) {
        super(context);
        initAttrs(context, null);
        init();
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        init();
    }

    public TextView getCancelTv() {
        return mCancelTv;
    }

    public void setCancelTv(TextView cancelTv) {
        mCancelTv = cancelTv;
    }

    public ImageView getSearchIv() {
        return mSearchIv;
    }

    public void setSearchIv(ImageView searchIv) {
        mSearchIv = searchIv;
    }

    public EditText getEditText() {
        return mSearchEt;
    }

    /**
     * Returning -1 selects the built-in layout in init; a subclass returns its own layout id to
     * take the custom path.
     */
    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getSearchFrame() {
        return null;
    }

    // 通用逻辑
    private void init() {
        int layoutId = getLayoutId();
        if (layoutId == -1) {
            mSearchView = LayoutInflater.from(getContext()).inflate(R.layout.search_layout,
                    this, false);
            addView(mSearchView);
            mSearchIv = (ImageView) mSearchView.findViewById(R.id.iv_search);
            mSearchEt = (EditText) mSearchView.findViewById(R.id.edt_search);
            mSearchContainer = mSearchView.findViewById(R.id.rl_search);
            mSearchLl = mSearchView.findViewById(R.id.ll_search);
            mClearIv = (ImageView) mSearchView.findViewById(R.id.iv_clear);
            mCancelTv =  mSearchView.findViewById(R.id.cancel_tv);
            initView();
        } else {

            mSearchView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            initChildView();
            addView(mSearchView);
            // These getters run after initChildView, so a subclass can prepare in that hook the
            // views they return.
            mSearchIv = getImageView();
            mSearchEt = getEditText();
            mSearchContainer = getSearchFrame();
        }
        // A custom layout path never sets mCancelTv, so its listener is only set when it exists.
        initAllListener();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The numeric indices address positions in the bs_search_style array, and each getter's
        // second argument is used when the attribute is missing; for example, an absent search
        // size yields -1 and later wrap_content.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.bs_search_style);
        mSearchResId = typedArray.getResourceId(9, R.drawable.ic_search);
        mEtHint = typedArray.getString(3);
        mEtHintColor = typedArray.getColor(4, Color.BLACK);
        mSearchBg = typedArray.getColor(6, Color.WHITE);
        mSearchPadding = typedArray.getDimension(7, 0);
        mEtTextSize = typedArray.getDimension(5, -1);
        mSearchSize = typedArray.getDimension(8, -1);
        mClearResId = typedArray.getResourceId(1, R.drawable.ic_clear);
        mClearVisibility = typedArray.getBoolean(2, false);
        mClearSize = typedArray.getDimension(0, -1);
        // Recycling gives the TypedArray back, so it has to come after the last read.
        typedArray.recycle();
    }

    protected void initView() {
        mSearchContainer.setBackgroundColor(mSearchBg);
        ViewGroup.LayoutParams searchIvLp = mSearchIv.getLayoutParams();

        // A size of 0 or more is used as an exact square in pixels; the -1 default falls back to
        // WRAP_CONTENT on both axes.
        if (mSearchSize >= 0) {
            searchIvLp.width = (int) mSearchSize;
            searchIvLp.height = (int) mSearchSize;
        } else {
            searchIvLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            searchIvLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mSearchIv.setLayoutParams(searchIvLp);
        mSearchIv.setImageResource(mSearchResId);
        // Runs a search only when a listener is set and the field already holds non-blank text.
        if (onSearchListener != null) {
            if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                search();
            }
        }

        ViewGroup.LayoutParams clearIvLP = mClearIv.getLayoutParams();

        if (mClearSize >= 0) {
            clearIvLP.width = (int) mClearSize;
            clearIvLP.height = (int) mClearSize;
        } else {
            clearIvLP.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            clearIvLP.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mClearIv.setLayoutParams(clearIvLP);
        mClearIv.setImageResource(mClearResId);
        // This sets only the initial state. afterTextChanged later shows the icon for non-empty
        // text and hides it for empty text, and INVISIBLE keeps its space in the layout.
        mClearIv.setVisibility(mClearVisibility ? View.VISIBLE : View.INVISIBLE);
        mClearIv.setOnClickListener(view -> {
            // Setting empty text fires afterTextChanged, which hides this icon, before the
            // listener's clear runs.
            mSearchEt.setText("");
            if (null != onSearchListener) {
                onSearchListener.clear();
            }
        });

        // Only top and bottom padding come from the attribute; left and right are forced to 0.
        mSearchLl.setPadding(0, (int) mSearchPadding, 0, (int) mSearchPadding);
        // An empty or missing hint attribute falls back to the built-in default hint.
        mEtHint = TextUtils.isEmpty(mEtHint) ? "搜索用户/内容" : mEtHint;
        mSearchEt.getLayoutParams();
        mSearchEt.setHint(mEtHint);
        mSearchEt.setHintTextColor(mEtHintColor);
        // Dimension is in pixels, so it is applied as a pixel size.
        if (mEtTextSize > 0) {
            mSearchEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize);
        }
    }

    protected void initAllListener() {
        InputMethodManager manager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Every field listener needs both the edit text and the input method service, so none of
        // them is installed when either is missing.
        if (mSearchEt != null && manager != null) {
            mSearchEt.setOnClickListener(view -> {
                // search() makes the field unfocusable through lostRocus, so a click turns
                // focusability back on before requesting focus.
                mSearchEt.setFocusable(true);
                mSearchEt.setFocusableInTouchMode(true);
                mSearchEt.requestFocus();
                mSearchEt.findFocus();
            });

            mSearchEt.setOnFocusChangeListener((view, hasFocuse) -> {
                if (hasFocuse) {
                    // SHOW_FORCED opens the keyboard on focus, and losing focus hides it using the
                    // field's window token.
                    manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } else {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                if (onSearchFocusListener != null) {
                    onSearchFocusListener.searchFocusChange(view, hasFocuse);
                }
            });

            mSearchEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This is null on a custom layout, where init never looks the clear icon up.
                    if (mClearIv == null) {
                        return;
                    }
                    if (s.length() > 0) {
                        mClearIv.setVisibility(VISIBLE);
                    } else {
                        mClearIv.setVisibility(INVISIBLE);
                    }
                }
            });

            mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Any of the search, done, go or send actions counts as a submit, as does a
                    // hardware Enter key-down; Enter key-up events are ignored.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_GO
                            || actionId == EditorInfo.IME_ACTION_SEND
                            || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && event.getAction() == KeyEvent.ACTION_DOWN)) {

                        // Blank input does nothing: "  " trims to empty, so no search is made.
                        if (!TextUtils.isEmpty(getSearchContent())) {
                            search();
                        }
                    }
                    // Returning true consumes every editor action, whether or not it searched.
                    return true;
                }
            });

            mSearchEt.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // The key listener runs before the field handles the key. With text "a", the
                    // first delete removes it without a callback, and only a delete on an already
                    // empty field reports keyboardClear.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (TextUtils.isEmpty(mSearchEt.getText().toString())) {
                            if (onSearchListener != null) {
                                onSearchListener.keyboardClear();
                            }
                        }
                    }
                    // Returning false lets the field still process the key, so deletion keeps
                    // working.
                    return false;
                }
            });
        }
        if (mCancelTv != null) {
            mCancelTv.setOnClickListener(view -> {
                if (onSearchListener != null) {
                    onSearchListener.cancel();
                }
            });
        }

    }

    public void clearContent() {
        mSearchEt.setText("");
    }

    public void search() {
        // Focus is given up before the listener is called, and the listener receives the trimmed
        // field text.
        lostRocus();
        if (null != onSearchListener) {
            onSearchListener.search(getSearchContent());
        }
    }

    public void lostRocus() {
        if (null != mSearchEt) {
            mSearchEt.setFocusable(false);
        }
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        onSearchListener = searchListener;
    }

    public void setOnSearchFocusListener(OnSearchFocusListener searchFocusListener) {
        onSearchFocusListener = searchFocusListener;
    }

    /**
     * Returns an empty string when there is no edit text, otherwise the text with surrounding
     * whitespace trimmed, so " cat " gives "cat".
     */
    public String getSearchContent() {
        if (null == mSearchEt) {
            return "";
        }
        return mSearchEt.getText().toString().trim();
    }

    public void setSearchEt(String msg) {
        mSearchEt.setText(msg);
    }

    /**
     * Left empty because the built-in layout path never calls it; a subclass with its own layout
     * id overrides it.
     */
    @Override
    public void initChildView() {

    }
}
