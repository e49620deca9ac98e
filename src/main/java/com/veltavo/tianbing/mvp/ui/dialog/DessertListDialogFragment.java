/*
 * Shows a dialog that slides in from the bottom, where the user gives desserts to a feed, sees the
 * feed's dessert count, rank and nearest rival, and can get more desserts through a member daily
 * claim or a rewarded video. newInstance packs the starting balance, a CakeEntity snapshot and the
 * feed id into the arguments, and onCreateView draws the first state from them. Confirm checks the
 * typed count against the balance and calls reward. The draw button calls get, and the video
 * button runs an ad and then viewAd, which updates the balance and calls refreshData to redraw the
 * rank and button states. Every request builds its service and error handler from the app
 * component and shares one loading HUD.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.SoftKeyboardStateHelper;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.CakeEntity;
import com.veltavo.tianbing.mvp.entity.DessertSendResultEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.veltavo.tianbing.mvp.ui.activity.account.VipActivity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.SpannableTextView;
import com.veltavo.tianbing.widget.ad.SimpleRewardListener;
import com.ifmvo.togetherad.core.helper.AdHelperRewardPro;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class DessertListDialogFragment extends FullScreenDialogFragment implements View.OnClickListener {
    private EditText mEtCount;
    /**
     * The user's dessert balance, first read from the "count" argument and later replaced by
     * server counts in updateData; confirm checks the typed number against it.
     */
    private int amount;
    private TextView tvPointCount;
    private View tvPointTip;
    private View tvSegment;
    private TextView tvDessertDesc;
    private TextView tvTotal;
    private TextView tvRankCount;
    private TextView tvDraw;
    private TextView tvWatchVideo;
    private HUDTool mAnimHUD;
    /**
     * Copied from the arguments at the end of onCreateView and used by the draw and video paths;
     * the confirm path reads the argument again instead.
     */
    private String feedId;
    /**
     * Kept as a field so the keyboard listener that clears the input focus stays referenced while
     * the view exists.
     */
    private SoftKeyboardStateHelper softKeyboardStateHelper;

    /**
     * Use this factory, because onCreateView reads all three argument keys and calls getCount,
     * getGet and getVip on the cake entity without null checks, so a missing entity fails when the
     * view is built.
     */
    public static DessertListDialogFragment newInstance(int count, CakeEntity entity, String feedId) {
        DessertListDialogFragment fragment = new DessertListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        bundle.putSerializable("cake", entity);
        bundle.putString("feedId", feedId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dessert_list_dialog_layout, container, false);

        view.findViewById(R.id.eye_shade)
                .setVisibility(SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE) ? View.VISIBLE : View.GONE);
        ArmsUtils.getDialogColor(getActivity(), view.findViewById(R.id.eye_shade));

        // Makes the dialog as wide as the screen, with height wrapped to its content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT));
        setAnim(true, R.style.Down2TopAnimStyle);

        mEtCount = (EditText) view.findViewById(R.id.et_count);
        mEtCount.clearFocus();

        tvDraw = (TextView) view.findViewById(R.id.tv_draw);
        tvWatchVideo = (TextView) view.findViewById(R.id.tv_watch_video);
        SpannableTextView drawTip = (SpannableTextView) view.findViewById(R.id.tv_draw_tip);

        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.iv_add).setOnClickListener(this);
        view.findViewById(R.id.iv_reduce).setOnClickListener(this);
        view.findViewById(R.id.out_view).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);

        //免费获取
        tvDraw.setOnClickListener(this);
        tvWatchVideo.setOnClickListener(this);

        tvTotal = (TextView) view.findViewById(R.id.tv_dessert_total);
        // The balance comes only from the arguments here; after a claim or video reward,
        // updateData replaces it.
        amount = getArguments().getInt("count");
        CakeEntity cakeEntity = (CakeEntity) getArguments().getSerializable("cake");

        tvRankCount = (TextView) view.findViewById(R.id.tv_rank_count);
        tvPointTip = view.findViewById(R.id.tv_point_tip);
        tvSegment = view.findViewById(R.id.tv_segment);
        tvDessertDesc = (TextView) view.findViewById(R.id.tv_dessert_desc);
        tvPointCount = (TextView) view.findViewById(R.id.tv_point_count);
        //甜点榜
        tvRankCount.setText(String.format("%d", cakeEntity.getCount()));
        tvPointCount.setText(String.format("NO.%d", cakeEntity.getRank()));
        // A rank of zero or below means the feed is not ranked. The rank views become INVISIBLE so
        // they keep their space, while the rival line is GONE. This branch never sets them VISIBLE
        // again; refreshData does that itself.
        if (cakeEntity.getRank() <= 0) {
            tvPointTip.setVisibility(View.INVISIBLE);
            tvSegment.setVisibility(View.INVISIBLE);
            tvPointCount.setVisibility(View.INVISIBLE);
            //无上榜信息
            tvDessertDesc.setVisibility(View.GONE);
        } else {
            tvDessertDesc.setVisibility(View.VISIBLE);
            tvDessertDesc.setText(String.format("NO.%d《%s》甜点 %d", cakeEntity.getRival().getRank(),
                    cakeEntity.getRival().getEllipsizeTitle(), cakeEntity.getRival().getCount()));
        }

        // A status of 1 means that way of getting desserts was already used today, so the button
        // is drawn as claimed; any other value leaves it available.
        toggleDraw(tvDraw, cakeEntity.getGet().getVip_status() == 1);
        toggleDraw(tvWatchVideo, cakeEntity.getGet().getViewAd_status() == 1);

        tvTotal.setText("" + amount);

        //分两种情况：已是超甜品 / 未加入
        if (cakeEntity.getVip().getLevel() > 0) {
            String vipString = "我的超甜品：" + VipLevelUtils.formatVip(cakeEntity.getVip().getLevel())
                    + " 今日可领取甜点：" + cakeEntity.getGet().getVip_count();
            drawTip.setGradientText(vipString, "超甜品每日可领取甜点，糖度越高可领取的数量越多\n " + vipString);
        } else {
            String promptString = "点击加入立即成为超甜品";
            drawTip.setGradientText(promptString, "超甜品每日可领取甜点，糖度越高可领取的数量越多 " + promptString);
        }
        // Tapping the tip text opens the membership screen whatever the member state.
        drawTip.setListener(v -> VipActivity.start(getActivity()));

        feedId = getArguments().getString("feedId");

        //键盘收起时清除输入框焦点
        softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                mEtCount.clearFocus();
            }
        });
        return view;
    }

    /**
     * The selected state is what onClick checks: unselected means already claimed, and both free
     * buttons ignore taps in that state. When still available, the video button reads "看视频" and
     * the draw button reads "领取" for a valid member or "加入" otherwise.
     */
    private void toggleDraw(TextView view, boolean have) {
        if (have) {//已领取过，置灰
            view.setSelected(false);
            view.setTextColor(Color.parseColor("#5B5B5B"));
            view.setText("已领取");
        } else {
            view.setSelected(true);
            view.setTextColor(Color.parseColor("#FF9FBE"));
            if (view == tvWatchVideo) {
                view.setText("看视频");
            } else {
                view.setText(UserManager.getInstance().isValidVip() ? "领取" : "加入");
            }
        }
    }

    /**
     * Adds the dialog through its own transaction on the back stack, so Back pops it.
     * commitAllowingStateLoss lets it run even after the host saved its state, but then the add
     * may be lost if that state is restored.
     */
    @Override
    public void show(FragmentManager fm, String tag) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The typed count must be positive and no more than the balance. Example: with a
                // balance of 5, "3" sends 3, "8" shows the shortage toast, and "0" or an empty
                // field shows the empty-entry toast.
                if (StringUtils.getInt(mEtCount.getText().toString()) > 0) {
                    if (amount >= 0 + StringUtils.getInt(mEtCount.getText().toString())) {
                        reward(getContext(), StringUtils.getInt(mEtCount.getText().toString()), getArguments().getString("feedId"));
                    } else {
                        ToastUtils.show("甜点不足");
                    }
                } else {
                    ToastUtils.show("投递甜点不能为空");
                }
                break;
            case R.id.out_view:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_add:
                // The plus button stops only when the field reads exactly 99. Otherwise it adds
                // one, so "7" becomes "8", and the cursor moves to the end of the new text.
                if (StringUtils.getInt(mEtCount.getText().toString()) == 99) {
                    ToastUtils.show("单次投递甜点数不可超过99");
                } else {
                    mEtCount.setText("" + (StringUtils.getInt(mEtCount.getText().toString()) + 1));
                    //edit文本编辑框 设置文本输入时，初始光标聚焦到文本的末尾
                    mEtCount.setSelection(mEtCount.getText().toString().length());
                }
                break;
            case R.id.iv_reduce:
                // The minus button does nothing on an empty field or at 0, so the count never
                // drops below zero.
                if (!TextUtils.isEmpty(mEtCount.getText().toString()) && StringUtils.getInt(mEtCount.getText().toString()) > 0) {
                    mEtCount.setText("" + (StringUtils.getInt(mEtCount.getText().toString()) - 1));
                    mEtCount.setSelection(mEtCount.getText().toString().length());
                }
                break;
            case R.id.tv_draw:
                //免费领取
                if (!UserManager.getInstance().isValidVip()) {
                    VipActivity.start(getContext());
                    dismiss();
                } else if (tvDraw.isSelected()) {//可领取
                    get(getContext(), feedId);
                }
                break;
            case R.id.tv_watch_video:
                // Already watched today, so no ad is loaded.
                if (!tvWatchVideo.isSelected()) return;
                // The HUD shows while the ad loads and is hidden by onAdLoaded or onAdFailedAll
                // below.
                showLoading(getContext());
                AdHelperRewardPro.INSTANCE.show(getActivity(), "ad_stimulate", new SimpleRewardListener() {
                    @Override
                    public void onAdRewardVerify(String s) {
                        // Only a verified reward asks the server for desserts, using the current
                        // time in milliseconds as the ad id.
                        viewAd(getContext(), "" + System.currentTimeMillis(), feedId);
                    }

                    @Override
                    public void onAdLoaded(String s) {
                        // The loading HUD is hidden once the ad has loaded, or when every
                        // provider has failed to load one.
                        hideLoading();
                    }

                    @Override
                    public void onAdFailedAll(String s) {
                        hideLoading();
                    }

                    @Override
                    public void onAdClose(String s) {
                        super.onAdClose(s);
                    }
                });
                break;
        }
    }

    /**
     * Reloads the feed's cake data and redraws the rank, rival and both free buttons. The balance
     * label is left alone; updateData handles that.
     */
    public void refreshData(String feedId, Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);

        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler mErrorHandle = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();

        repositoryManager.obtainRetrofitService(FeedService.class).feedCake(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers())
                .subscribe(new ErrorHandleSubscriber<CakeEntity>(mErrorHandle) {
                    @Override
                    public void onNext(CakeEntity entity) {
                        Activity activity = DessertListDialogFragment.this.getActivity();
                        // The response can arrive after the dialog is detached. With no activity,
                        // the views are not touched and the response is dropped.
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            CakeEntity cakeEntity = entity.getData();
                            // Unlike onCreateView, a ranked result sets the three rank views
                            // VISIBLE, since an earlier unranked state may have hidden them.
                            if (cakeEntity.getRank() <= 0) {
                                tvPointTip.setVisibility(View.INVISIBLE);
                                tvSegment.setVisibility(View.INVISIBLE);
                                tvPointCount.setVisibility(View.INVISIBLE);
                                tvDessertDesc.setVisibility(View.GONE);
                            } else {
                                tvDessertDesc.setVisibility(View.VISIBLE);
                                tvPointTip.setVisibility(View.VISIBLE);
                                tvSegment.setVisibility(View.VISIBLE);
                                tvPointCount.setVisibility(View.VISIBLE);
                                tvDessertDesc.setText(String.format("NO.%d《%s》甜点 %d", cakeEntity.getRival().getRank(),
                                        cakeEntity.getRival().getEllipsizeTitle(), cakeEntity.getRival().getCount()));
                            }
                            tvRankCount.setText(String.format("%d", cakeEntity.getCount()));
                            tvPointCount.setText(String.format("NO.%d", cakeEntity.getRank()));
                            toggleDraw(tvDraw, cakeEntity.getGet().getVip_status() == 1);
                            toggleDraw(tvWatchVideo, cakeEntity.getGet().getViewAd_status() == 1);
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends the gift of performance desserts to feedid. On success it closes the dialog and posts
     * feedid on the default EventBus under the tag "dessert_give", so other screens subscribed to
     * that tag can react.
     */
    public void reward(Context context, int performance, String feedid) {
        showLoading(context);
        Map<String, Object> map = new HashMap<>();
        map.put("count", "" + performance);
        map.put("feedid", feedid);
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler mErrorHandle = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();

        repositoryManager.obtainRetrofitService(FeedService.class).cakeGive(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers())
                .subscribe(new ErrorHandleSubscriber<DessertSendResultEntity>(mErrorHandle) {
                    @Override
                    public void onNext(DessertSendResultEntity data) {
                        // The HUD is hidden before dismissing, so it is not left on screen after
                        // the dialog closes.
                        hideLoading();
                        ToastUtils.show("赠送成功");
                        Activity activity = DessertListDialogFragment.this.getActivity();
                        // The dismiss is posted through the activity and skipped when the fragment
                        // is no longer attached.
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                DessertListDialogFragment.this.dismiss();
                            });
                        }

                        EventBus.getDefault().post(feedid, "dessert_give");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    /**
     * Claims the member's daily desserts. The request takes no arguments, and the response holds
     * the new balance.
     */
    public void get(Context context, String feedid) {
        showLoading(context);
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler mErrorHandle = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        repositoryManager.obtainRetrofitService(FeedService.class).cakeget()
                .compose(RxUtils.applyIOSchedulers())
                .subscribe(new ErrorHandleSubscriber<DessertSendResultEntity>(mErrorHandle) {
                    @Override
                    public void onNext(DessertSendResultEntity data) {
                        hideLoading();
                        ToastUtils.show("已领取");
                        updateData(data.getData());
                        // Marks the draw button claimed right away instead of reloading the whole
                        // cake state.
                        toggleDraw(tvDraw, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    /**
     * Claims the video reward for the given ad id. On success it updates the balance and then
     * calls refreshData, so the video button shows the server's new claimed state.
     */
    public void viewAd(Context context, String adid, String feedid) {
        showLoading(context);
        Map<String, Object> map = new HashMap<>();
        map.put("adid", adid);
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler mErrorHandle = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();

        repositoryManager.obtainRetrofitService(UserService.class).cakeViewAd(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers())
                .subscribe(new ErrorHandleSubscriber<DessertSendResultEntity>(mErrorHandle) {
                    @Override
                    public void onNext(DessertSendResultEntity data) {
                        hideLoading();
                        updateData(data.getData());
                        refreshData(feedid, context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared error handler deals with the failure first, then the HUD is
                        // hidden so it does not stay on screen.
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    /**
     * Posts to the total label so that both the balance field and the label change together on the
     * UI thread. The next confirm then checks against the new count.
     */
    private void updateData(DessertSendResultEntity data) {
        //更新剩余甜点数量
        tvTotal.post(() -> {
            amount = data.getCount();
            tvTotal.setText("" + amount);
        });
    }

    /**
     * Creates one HUD the first time and reuses it for every later request.
     */
    public void showLoading(Context context) {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(context, 0, true);
    }

    /**
     * Does nothing if no request has shown the HUD yet.
     */
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

}
