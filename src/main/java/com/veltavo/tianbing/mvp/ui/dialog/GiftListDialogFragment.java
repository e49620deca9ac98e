/*
 * Slides up a sheet for sending gifts and sugar to a feed item. The sheet shows a three-column
 * gift grid and the wallet balance. It fills first from data cached in ProductListUtils, then asks
 * ProductListUtils to reload, and registers a GiftListDialogListener whose onClick refreshes the
 * view and whose close dismisses it. On confirm, it adds the selected gift prices to the typed
 * sugar count, checks the total against the balance and passes the send to
 * ProductListUtils.reward. The isEmoji flag ties together the emoji button, the message field's
 * touch handler and the soft-keyboard listener, so the emoji panel and the keyboard can swap
 * without one hiding the other.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.ProductListUtils;
import com.veltavo.tianbing.app.utils.SoftKeyBoardListener;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.GiftListsEntity;
import com.veltavo.tianbing.mvp.ui.adapter.GiftListAdapter;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmoticonsKeyboardUtils;
import com.veltavo.tianbing.widget.xhsEmotico.widget.EmoticonsEditText;
import com.veltavo.tianbing.widget.xhsEmotico.widget.EmoticonsFuncView;
import com.veltavo.tianbing.widget.xhsEmotico.widget.GiftDialogEmoticonsTools;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GiftListDialogFragment extends FullScreenDialogFragment implements View.OnClickListener,View.OnTouchListener{

    private RecyclerView recyclerView;
    private GiftListAdapter adapter;

    /**
     * The same list object is handed to GiftListAdapter, so updateData changes it in place and
     * then notifies the adapter.
     */
    private List<GiftListsEntity.ListsBean> mData;
    private TextView mTvMoney;
    private EditText mEtCount;
    private TextView mTvConfirm;
    private String feedid;    //对feed投递的feedid
    /**
     * Set by the emoji button and cleared when the message field is tapped; while it is true, the
     * keyboard-hide callback leaves the emoji panel visible.
     */
    private boolean isEmoji = false;   //是否是表情
    /**
     * Stays 0 until a wallet arrives, so before any data loads the confirm balance check fails for
     * any nonzero total.
     */
    private int amount;  //用户余额

    private EmoticonsFuncView mLyKvml;
    private EmoticonsEditText mEtMessage;
    private ScrollView mScrollView;
    private ImageView mIvEmoji;

    /**
     * giftid is left unset here, so initRecycleView passes null to setDefaultGiftId.
     */
    public static GiftListDialogFragment newInstance(String feedid) {
        GiftListDialogFragment fragment = new GiftListDialogFragment();
        Bundle args = new Bundle();
        args.putString("feed_id", feedid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * giftid is passed to the adapter as its default gift.
     */
    public static GiftListDialogFragment newInstance(String feedid, String giftid) {
        GiftListDialogFragment fragment = new GiftListDialogFragment();
        Bundle args = new Bundle();
        args.putString("feed_id", feedid);
        args.putString("giftid", giftid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.gift_list_dialog_layout, container, false);
        // The eye-shield overlay is shown only when that preference is on.
        inflate.findViewById(R.id.eye_shade).setVisibility(SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE) ? View.VISIBLE : View.GONE);
        ArmsUtils.getDialogColor(getActivity(),inflate.findViewById(R.id.eye_shade));
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.getScreenWidth(getActivity()), LinearLayout.LayoutParams.WRAP_CONTENT));
        setAnim(true, R.style.Down2TopAnimStyle);//显示特效
        mData = new ArrayList<>();
        // Arguments are read here without a null check, so the dialog has to be built through one
        // of the newInstance factories.
        feedid = getArguments().getString("feed_id");
        inflate.findViewById(R.id.tv_deposit).setOnClickListener(this);
        inflate.findViewById(R.id.iv_add).setOnClickListener(this);
        inflate.findViewById(R.id.iv_reduce).setOnClickListener(this);
        inflate.findViewById(R.id.out_view).setOnClickListener(this);
        inflate.findViewById(R.id.iv_close).setOnClickListener(this);

        mLyKvml = (EmoticonsFuncView) inflate.findViewById(R.id.view_epv);
        mTvMoney = inflate.findViewById(R.id.tv_money);
        mEtCount = inflate.findViewById(R.id.et_count);
        mTvConfirm = inflate.findViewById(R.id.tv_confirm);
        mEtMessage = (EmoticonsEditText) inflate.findViewById(R.id.et_message);
        mScrollView = (ScrollView) inflate.findViewById(R.id.scrollview);
        mIvEmoji = (ImageView) inflate.findViewById(R.id.iv_emoji);

        mTvConfirm.setOnClickListener(this);
        mEtMessage.setOnClickListener(this);
        mEtMessage.setOnTouchListener(this);
        mIvEmoji.setOnClickListener(this);

        initRecycleView(inflate);

        // Cached data fills the view at once; the reload requested next can replace it through the
        // listener registered below.
        if (ProductListUtils.getInstance().getmGiftData() != null) {
            updateData(ProductListUtils.getInstance().getmGiftData());
        }
        ProductListUtils.getInstance().getGiftLists(getContext());

        ProductListUtils.getInstance().setmGiftListDialogListener(new GiftListDialogListener() {
            @Override
            public void onClick(GiftListsEntity dat) {
                updateData(dat);
            }

            @Override
            public void close() {
                dismiss();
            }
        });

        GiftDialogEmoticonsTools notifyDialogEmoticons = new GiftDialogEmoticonsTools(mEtMessage, mLyKvml, getActivity());
        notifyDialogEmoticons.configBoard();
        mEtMessage.setFocusable(true);
        mEtMessage.setFocusableInTouchMode(true);

        // Runs after layout so the panel's LayoutParams exist, then sets the panel height to the
        // default keyboard height.
        mLyKvml.post(() -> {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLyKvml.getLayoutParams();
            layoutParams.height = EmoticonsKeyboardUtils.getDefKeyboardHeight(getActivity());
            mLyKvml.setLayoutParams(layoutParams);
        });

        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes outside emoji mode, the panel is hidden as well and the
                // view scrolls back to the top. In emoji mode the panel stays, because the emoji
                // button closed the keyboard on purpose.
                if (!isEmoji) {
                    EmoticonsKeyboardUtils.closeSoftKeyboard(mEtMessage);
                    mLyKvml.setVisibility(View.INVISIBLE);
                    mScrollView.post(
                            () -> mScrollView.scrollTo(0, 0));
                }
            }
        });

        return inflate;
    }

    /**
     * A null wallet keeps the old balance and an empty list keeps the old gifts, so a partial
     * response never blanks the sheet. The balance is written inside post, so amount changes only
     * when the UI thread runs that task.
     */
    private void updateData(GiftListsEntity dat) {
        if (dat.getWallet() != null) {
            mTvMoney.post(() -> {
                amount = dat.getWallet().getSugar();
                mTvMoney.setText("糖块余额：" + dat.getWallet().getSugar());
            });
        }
        if (!Lists.isEmpty(dat.getLists())) {
            mData.clear();
            mData.addAll(dat.getLists());
            // The notify is posted, so it runs on the UI thread after the list has been replaced.
            recyclerView.post(() -> adapter.notifyDataSetChanged());

        }
    }

    private void initRecycleView(View inflate) {
        recyclerView = inflate.findViewById(R.id.recycler_view1);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new GiftListAdapter(mData);
        if (getArguments() != null) {
            adapter.setDefaultGiftId(getArguments().getString("giftid"));
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits with commitAllowingStateLoss so a late show does not throw, and adds the dialog
        // to the back stack so Back removes it.
        FragmentTransaction ft = manager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(this, tag).addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_deposit:
                // Posts the string "deposit" under the tag "deposit" and closes; what happens next
                // is up to subscribers of that tag.
                EventBus.getDefault().post("deposit", "deposit");
                dismiss();
                break;
            case R.id.tv_confirm:
                // Passes when at least one gift is selected or the typed count is above zero; only
                // then is the total cost checked.
                if (adapter != null && (!Lists.isEmpty(adapter.getBean()) || StringUtils.getInt(mEtCount.getText().toString()) > 0)) {
                    // Adds up the selected gift prices and joins their ids with commas. For
                    // example, gifts 3 (price 20) and 7 (price 15) give a price of 35 and ids
                    // "3,7".
                    int price = 0;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < adapter.getBean().size(); i++) {
                        price += adapter.getBean().get(i).getSugar_price();
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(adapter.getBean().get(i).getGiftid());
                    }
                    // The total cost is the typed count plus the gift prices. With amount 50,
                    // count 10 and price 35, the total is 45, which is within 50, so the reward is
                    // sent; count 20 would make 55 and show the low-balance toast.
                    if (amount >= (StringUtils.getInt(mEtCount.getText().toString()) + price)) {
                        // feedid comes from the arguments, and the message is sent trimmed.
                        ProductListUtils.getInstance().reward(getContext(), feedid, sb.toString(), StringUtils.getInt(mEtCount.getText().toString()),mEtMessage.getText().toString().trim());
                    } else {
                        ToastUtils.show("糖块余额不足");
                    }

                } else {
                    ToastUtils.show("投递糖块不能为空");
                }


                break;
            case R.id.out_view:
            case R.id.iv_close:
                dismiss();
                break;
            // No click action here; taps on the message field are handled in onTouch.
            case R.id.et_message:
                break;
            case R.id.iv_emoji://隐藏软件盘 显示表情盘
                // Set before the keyboard is closed, so the keyboard-hide callback that follows
                // leaves the panel shown.
                isEmoji = true;
                EmoticonsKeyboardUtils.closeSoftKeyboard(mEtMessage);
                mLyKvml.setVisibility(View.VISIBLE);
                // Runs 30 ms after the panel is made visible, so the scroll to the bottom and the
                // refocus happen with the panel already shown.
                mLyKvml.postDelayed(
                        () -> {
                            mScrollView.fullScroll(View.FOCUS_DOWN);//滚动到底
                            mScrollView.fullScroll(View.FOCUS_DOWN);//滚动到底
                            mEtMessage.requestFocus();//获取焦点
                            mEtMessage.setFocusable(true); //设置可编辑
                            mEtMessage.setFocusableInTouchMode(true);
                        }, 30 );
                break;
            case R.id.iv_reduce:
                // Decrements only when the count is above zero, so the button never takes it below
                // 0. The cursor is then moved to the end of the new text.
                if (!TextUtils.isEmpty(mEtCount.getText().toString()) && StringUtils.getInt(mEtCount.getText().toString()) > 0) {
                    mEtCount.setText((StringUtils.getInt(mEtCount.getText().toString()) - 1) + "");
                    mEtCount.setSelection(mEtCount.getText().toString().length());
                }
                break;
            case R.id.iv_add:
                // The cap is an equality test, so the button stops at exactly 9999. For example,
                // 9998 becomes 9999, and the next tap only shows the toast.
                if (StringUtils.getInt(mEtCount.getText().toString()) == 9999) {
                    ToastUtils.show("单次赠送糖块数不可超过9999");
                } else {
                    mEtCount.setText((StringUtils.getInt(mEtCount.getText().toString()) + 1) + "");
                    mEtCount.setSelection(mEtCount.getText().toString().length());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_message:
                // Stops the parent from intercepting this touch, so the message field keeps the
                // gesture.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // On finger-up, the emoji panel is hidden and isEmoji is cleared in the posted
                // task, so a later keyboard-hide can collapse the layout again. The keyboard opens
                // 200 ms later, after the posted scroll and focus.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mLyKvml.setVisibility(View.INVISIBLE);
                    mScrollView.post(() -> {
                        isEmoji = false;
                        mScrollView.fullScroll(View.FOCUS_DOWN);
                        mEtMessage.requestFocus();//获取焦点
                        mEtMessage.setFocusable(true); //设置可编辑
                        mEtMessage.setFocusableInTouchMode(true);
                        mScrollView.fullScroll(View.FOCUS_DOWN);//滚动到底
                        mEtMessage.requestFocus();//获取焦点
                        mEtMessage.setFocusable(true); //设置可编辑
                        mEtMessage.setFocusableInTouchMode(true);
                    });
                    mScrollView.postDelayed(
                            () -> EmoticonsKeyboardUtils.openSoftKeyboard(mEtMessage), 200);
                }
                break;
        }
        // Returning false lets the EditText still handle the touch itself, placing the cursor and
        // firing its click.
        return false;
    }
}
