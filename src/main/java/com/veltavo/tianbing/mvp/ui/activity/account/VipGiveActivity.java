/*
 * Gives VIP tiers to a friend passed in the intent. The friend's avatar and name are shown, and
 * the friend's tiers are loaded through the presenter. loadVipInfo fills three tier cards and
 * selects the first. choose copies the picked product into the shared bean, which both the gift
 * button's check and the PayDialog read. The pay way chosen in the dialog goes to
 * CreateOrPayOrderUtils with the friend's sweetid and the trimmed message. The activity registers
 * on EventBus in initData and unregisters in onDestroy; the vip_give event closes it.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.CreateOrPayOrderUtils;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.di.component.DaggerVipGiveComponent;
import com.veltavo.tianbing.di.module.VipGiveModule;
import com.veltavo.tianbing.mvp.contract.VipGiveContract;
import com.veltavo.tianbing.mvp.entity.ProductListEntity;
import com.veltavo.tianbing.mvp.entity.VipInfoEntity;
import com.veltavo.tianbing.mvp.presenter.VipGivePresenter;
import com.veltavo.tianbing.mvp.ui.dialog.PayDialog;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.statusbar.StatusBarTool;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Gives VIP months to a friend picked in VipChooseActivity: the friend's tiers come from vipInfo
 * with the friend's id, and the order is created with {@code give} = the friend and the message.
 */
public class VipGiveActivity extends BaseMvpActivity<VipGivePresenter> implements VipGiveContract.View {

    private static final String EXTRA_FRIEND = "friend";

    private final StatusBarTool mStatusBar = new StatusBarTool();
    /**
     * Cards 0 to 2 match products 0 to 2 of the loaded vip info.
     */
    private final View[] mTiers = new View[3];
    private ConvUserInfoEntity.ListsBean mFriend;
    private VipInfoEntity mVipInfo;
    private PayDialog mPayDialog;
    private EditText mEtMessage;
    /** The chosen tier; empty until the friend's tiers arrive. */
    private final ProductListEntity.ListsBean bean = new ProductListEntity.ListsBean();

    public static void start(Context ctx, ConvUserInfoEntity.ListsBean friend) {
        Intent intent = new Intent(ctx, VipGiveActivity.class);
        intent.putExtra(EXTRA_FRIEND, friend);
        ctx.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVipGiveComponent
                .builder()
                .appComponent(appComponent)
                .vipGiveModule(new VipGiveModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip_give;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before the friend check, so even the early finish below is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mStatusBar.statusBarBlackText(this);
        GlobalUtils.toolBarColorInit(this, "赠送超甜品", true, Color.BLACK, Color.WHITE);
        // Without a friend extra the screen closes before any view is filled or any request is
        // made.
        mFriend = (ConvUserInfoEntity.ListsBean) getIntent().getSerializableExtra(EXTRA_FRIEND);
        if (mFriend == null) {
            finish();
            return;
        }
        FrescoImageLoader.avatarImage(findViewById(R.id.iv_avatar), mFriend.getAvatar());
        VipLevelUtils.setNickNameUI(findViewById(R.id.tv_name), mFriend.getName(), mFriend.getVip());
        mEtMessage = findViewById(R.id.et_message);
        mTiers[0] = findViewById(R.id.cl_month_one);
        mTiers[1] = findViewById(R.id.cl_month_two);
        mTiers[2] = findViewById(R.id.cl_month_three);
        for (int i = 0; i < mTiers.length; i++) {
            // A per-iteration copy of i, because the lambda needs an effectively final value.
            int index = i;
            mTiers[i].setOnClickListener(v -> choose(index));
        }
        RxClick.click(findViewById(R.id.tv_gift), o -> {
            // A tap does nothing until a tier with a product id and a price above 0 has been
            // chosen.
            if (TextUtils.isEmpty(bean.getProductid()) || bean.getPrice() <= 0) {
                return;
            }
            // The message is read when a pay way is picked, not when the dialog opens, so later
            // edits are included.
            mPayDialog = new PayDialog(this, R.style.MyDialogStyle, bean, payWay ->
                    CreateOrPayOrderUtils.getInstance().createOrderForDessert(this, bean.getProductid(),
                            mFriend.getSweetid(), mEtMessage.getText().toString().trim(), payWay), true);
            mPayDialog.setCanceledOnTouchOutside(true);
            mPayDialog.show();
        });
        // The tiers are requested for the friend's id; the answer arrives in loadVipInfo.
        mPresenter.vipInfo(mFriend.getSweetid());
    }

    private void choose(int index) {
        for (int i = 0; i < mTiers.length; i++) {
            // Exactly one card is marked selected, even before any data has arrived.
            mTiers[i].setSelected(i == index);
        }
        // The bean changes only if that product exists. With two products, tapping the third card
        // highlights it but keeps the previous tier in the bean.
        if (mVipInfo != null && mVipInfo.getProducts() != null && index < mVipInfo.getProducts().size()) {
            VipInfoEntity.ProductsBean p = mVipInfo.getProducts().get(index);
            bean.setPrice(p.getPrice());
            bean.setName(p.getName());
            bean.setProductid(p.getProductid());
        }
    }

    @Override
    public void loadVipInfo(VipInfoEntity vipInfo) {
        // With no info or no product list, the cards keep their layout text and the bean stays
        // empty, so the gift button stays inert.
        if (vipInfo == null || vipInfo.getProducts() == null) {
            return;
        }
        mVipInfo = vipInfo;
        int[] names = {R.id.tv_month_one, R.id.tv_month_two, R.id.tv_month_three};
        int[] prices = {R.id.tv_month_count_one, R.id.tv_month_count_two, R.id.tv_month_count_three};
        // At most three cards are filled; with fewer products the remaining cards keep their
        // layout text. The label below shows 超甜品 only for status 1.
        for (int i = 0; i < names.length && i < vipInfo.getProducts().size(); i++) {
            ((TextView) findViewById(names[i])).setText(vipInfo.getProducts().get(i).getName());
            ((TextView) findViewById(prices[i])).setText(String.valueOf(vipInfo.getProducts().get(i).getPrice()));
        }
        ((TextView) findViewById(R.id.tv_expire)).setText(vipInfo.getStatus() == 1 ? "超甜品" : "普通甜品");
        // Preselecting the first tier lets the gift button work without a tap.
        choose(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mStatusBar.destory();
        if (mPayDialog != null) {
            // The pay dialog is dismissed so its window does not outlive the activity.
            mPayDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /** A paid gift ("vip_give") closes this screen, as it closes the picker and VipActivity. */
    @Subscriber(tag = "vip_give")
    public void vipGiveEvent(String msg) {
        // The message is ignored; any post with this tag closes the screen.
        finish();
    }
}
