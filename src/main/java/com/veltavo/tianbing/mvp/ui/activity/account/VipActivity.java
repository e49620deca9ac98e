/*
 * Runs the membership purchase screen. It shows the user's avatar and name, three product tiles,
 * the current membership state, and a buy or renew button that needs the agreement checkbox ticked
 * first. initData wires the views and listeners, then asks the presenter for membership info; the
 * answer arrives in loadVipInfo, which fills the tiles and selects the first one. The shared
 * `bean` holds whichever product is selected: tile clicks overwrite it, and the pay dialog and
 * payDialogListener read it to place an order. A "vip_give" EventBus event closes the screen, so
 * registering in initData is paired with unregistering in onDestroy.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.CreateOrPayOrderUtils;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerVipComponent;
import com.veltavo.tianbing.di.module.VipModule;
import com.veltavo.tianbing.mvp.contract.VipContract;
import com.veltavo.tianbing.mvp.entity.ProductListEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.VipInfoEntity;
import com.veltavo.tianbing.mvp.presenter.VipPresenter;
import com.veltavo.tianbing.mvp.ui.dialog.PayDialog;
import com.veltavo.tianbing.mvp.ui.dialog.PayDialogListener;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VipActivity extends BaseMvpActivity<VipPresenter> implements VipContract.View {

    private SimpleDraweeView mAvatar;
    private View mVipOne;
    private View mVipTwo;
    private View mVipThree;
    private View mTvRenew;
    /**
     * Stays null until loadVipInfo runs. Tile clicks before that only change which tile is
     * selected and leave `bean` and the button text alone.
     */
    private VipInfoEntity mVipInfo;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing. Each renew tap replaces it
     * with a new dialog.
     */
    private PayDialog mPayDialog;
    private View mTvGift;
    /**
     * Filled in by VipActivity_ViewBinding rather than by findViewById in initData.
     */
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;

    /**
     * Starts as an empty product. Until loadVipInfo or a tile click copies a real product into it,
     * the pay listener's guard rejects it.
     */
    private ProductListEntity.ListsBean bean = new ProductListEntity.ListsBean();
    /**
     * Refuses to create an order when the selected product has no id or name, or a price of zero
     * or less. For example, a pay way picked before membership info has loaded leaves `bean` blank
     * and nothing happens.
     */
    private PayDialogListener payDialogListener = payWay -> {
        if (TextUtils.isEmpty(bean.getProductid())
                || TextUtils.isEmpty(bean.getName())
                || bean.getPrice() <= 0)
            return;

        CreateOrPayOrderUtils.getInstance().createOrder(VipActivity.this, bean.getProductid(), payWay);
    };

    private final StatusBarTool mStatusBar = new StatusBarTool();

    public static void start(Context ctx) {
        Router.newIntent(ctx).to(VipActivity.class).launch();
    }

    /**
     * Builds the Dagger component with a VipModule bound to this view and injects it. This
     * supplies the mPresenter used at the end of initData and in loadVipInfo.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVipComponent
                .builder()
                .appComponent(appComponent)
                .vipModule(new VipModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //注册
        EventBus.getDefault().register(this);

        mStatusBar.statusBarBlackText(this);
        GlobalUtils.toolBarColorInit(this, "小甜饼的超甜品", true, Color.BLACK, Color.WHITE);

        mAvatar = findViewById(R.id.iv_avatar);

        mVipOne = findViewById(R.id.cl_month_one);
        mVipTwo = findViewById(R.id.cl_month_two);
        mVipThree = findViewById(R.id.cl_month_three);
        mTvRenew = findViewById(R.id.tv_renew);
        mTvGift = findViewById(R.id.tv_gift);

        // Expects UserManager to hold the user info already, because the result is used without a
        // null check.
        UserInfoEntity userInfo = UserManager.getInstance().getUserInfo();
        FrescoImageLoader.avatarImage(mAvatar, userInfo.getAvatar());
        VipLevelUtils.setNickNameUI(findViewById(R.id.tv_name), userInfo.getName(), userInfo.getVip());

        // Each tile handler makes its tile the only selected one. Once info has loaded, it copies
        // the product at a fixed index (0, 1 or 2) into `bean` and relabels the button, so the
        // products list must have at least three entries.
        mVipOne.setOnClickListener(v -> {
            mVipOne.setSelected(true);
            mVipTwo.setSelected(false);
            mVipThree.setSelected(false);
            if (mVipInfo != null) {
                renderBtn(mVipInfo.getProducts().get(0).getToLevel());
                bean.setPrice(mVipInfo.getProducts().get(0).getPrice());
                bean.setName(mVipInfo.getProducts().get(0).getName());
                bean.setProductid(mVipInfo.getProducts().get(0).getProductid());
            }
        });
        mVipTwo.setOnClickListener(v -> {
            mVipOne.setSelected(false);
            mVipTwo.setSelected(true);
            mVipThree.setSelected(false);
            if (mVipInfo != null) {
                renderBtn(mVipInfo.getProducts().get(1).getToLevel());
                bean.setPrice(mVipInfo.getProducts().get(1).getPrice());
                bean.setName(mVipInfo.getProducts().get(1).getName());
                bean.setProductid(mVipInfo.getProducts().get(1).getProductid());
            }
        });
        mVipThree.setOnClickListener(v -> {
            mVipOne.setSelected(false);
            mVipTwo.setSelected(false);
            mVipThree.setSelected(true);
            if (mVipInfo != null) {
                renderBtn(mVipInfo.getProducts().get(2).getToLevel());
                bean.setPrice(mVipInfo.getProducts().get(2).getPrice());
                bean.setName(mVipInfo.getProducts().get(2).getName());
                bean.setProductid(mVipInfo.getProducts().get(2).getProductid());
            }
        });

        // The pay dialog opens only while the agreement box is checked; otherwise a toast asks the
        // user to agree first. The dialog gets the current `bean` and the shared listener.
        RxClick.click(findViewById(R.id.tv_renew), o -> {
            if (!mCbProtocol.isChecked()){
                ToastUtils.show("请先同意协议");
                return;
            }
            mPayDialog = new PayDialog(VipActivity.this, R.style.MyDialogStyle, bean, payDialogListener, true);
            mPayDialog.setCanceledOnTouchOutside(true);
            mPayDialog.show();
        });

        // Opens the agreement page inside WebActivity.
        findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(VipActivity.this, "https://api.vendor.example/html/agreement/hyfwxy.html");
            }
        });

        // Opens the friend chooser used for gifting a membership.
        RxClick.click(mTvGift, o -> VipChooseActivity.start(this));

        // Requests membership info for the current user's id. The presenter replies through
        // loadVipInfo.
        mPresenter.vipInfo(UserManager.getInstance().provideSweetId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mStatusBar.destory();
        // Dismissing here stops a pay dialog that is still showing from outliving the activity.
        if (mPayDialog != null) {
            mPayDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Defaults `bean` to the first product, labels the three tiles with names and prices formatted
     * by the presenter, then sets the expiry badge from the status. Status 0 means not a member, 1
     * means active with an expiry date, and 2 means expired; any other value leaves the badge
     * unchanged.
     */
    @Override
    public void loadVipInfo(VipInfoEntity vipInfo) {
        mVipInfo = vipInfo;

        bean.setPrice(vipInfo.getProducts().get(0).getPrice());
        bean.setName(mVipInfo.getProducts().get(0).getName());
        bean.setProductid(mVipInfo.getProducts().get(0).getProductid());

        ((TextView) findViewById(R.id.tv_month_one)).setText(vipInfo.getProducts().get(0).getName());
        ((TextView) findViewById(R.id.tv_month_two)).setText(vipInfo.getProducts().get(1).getName());
        ((TextView) findViewById(R.id.tv_month_three)).setText(vipInfo.getProducts().get(2).getName());

        ((TextView) findViewById(R.id.tv_month_count_one)).setText(mPresenter.doubleTrans(vipInfo.getProducts().get(0).getPrice()));
        ((TextView) findViewById(R.id.tv_month_count_two)).setText(mPresenter.doubleTrans(vipInfo.getProducts().get(1).getPrice()));
        ((TextView) findViewById(R.id.tv_month_count_three)).setText(mPresenter.doubleTrans(vipInfo.getProducts().get(2).getPrice()));

        if (vipInfo.getStatus() == 0) {
            ((TextView) findViewById(R.id.tv_expire)).setText("普通甜品");
            findViewById(R.id.tv_expire).setBackgroundResource(R.drawable.bg_un_vip_expire);
        } else if (vipInfo.getStatus() == 1) {
            // Treats getExpire as epoch milliseconds and formats it as year-month-day in the
            // device's default time zone.
            String dateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date(vipInfo.getExpire()));
            ((TextView) findViewById(R.id.tv_expire)).setText(dateString + " 到期");
            findViewById(R.id.tv_expire).setBackgroundResource(R.drawable.bg_vip_expire);
        } else if (vipInfo.getStatus() == 2) {
            ((TextView) findViewById(R.id.tv_expire)).setText(VipLevelUtils.formatVip(vipInfo.getLevel()) + "甜品：已到期");
            findViewById(R.id.tv_expire).setBackgroundResource(R.drawable.bg_un_vip_expire);
        }

        // Simulates a tap on the first tile so it is shown as selected and the button text matches
        // the status. The tap also copies product 0 into `bean` again.
        mVipOne.performClick();
    }

    /**
     * Sets the button text from the membership status. toLevel is used only for status 2, to name
     * the level being bought; any other status leaves the text as it was.
     */
    private void renderBtn(int toLevel) {
        if (mVipInfo.getStatus() == 0) {
            ((TextView) findViewById(R.id.tv_renew)).setText("成为超甜品");
        } else if (mVipInfo.getStatus() == 1) {
            ((TextView) findViewById(R.id.tv_renew)).setText("续费");
        } else if (mVipInfo.getStatus() == 2) {
            ((TextView) findViewById(R.id.tv_renew)).setText("成为" + VipLevelUtils.formatVip(toLevel) + "超甜品");
        }
    }

    /**
     * Closes this screen when a "vip_give" event is posted. The message is ignored, and
     * VipChooseActivity closes on the same tag.
     */
    @Subscriber(tag = "vip_give")
    public void vipGiveEvent(String msg) {
        finish();
    }
}
