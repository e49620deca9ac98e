/*
 * Bottom sheet that lists purchasable products in a three-column grid and hands the chosen one to
 * PayDialog. The adapter's bean is the shared selection: it is set to the first product on load
 * and to any tapped product afterwards. Products come from ProductListUtils' cached list, or from
 * a fetch whose callback fills the grid when that list is empty. The payment type picked in
 * PayDialog starts order creation through CreateOrPayOrderUtils. While the view exists the
 * fragment is registered on EventBus, and a "vip_give" event closes it.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.CreateOrPayOrderUtils;
import com.veltavo.tianbing.app.utils.ProductListUtils;
import com.veltavo.tianbing.mvp.entity.ProductListEntity;
import com.veltavo.tianbing.mvp.ui.adapter.ProductListAdapter;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.webview.WebActivity;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ProductListDialogFragment extends FullScreenDialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ProductListAdapter adapter;
    private List<ProductListEntity.ListsBean> mData;
    private TextView mTvContent;
    private PayDialog mPayDialog;
    /**
     * Reads the adapter's bean when the payment type arrives, not the bean passed to PayDialog. No
     * order is created if no bean is selected.
     */
    private PayDialogListener payDialogListener = payType -> {
        if (null != adapter.getBean())
            CreateOrPayOrderUtils.getInstance().createOrder(getActivity(),adapter.getBean().getProductid(), payType);
    };

    public ProductListDialogFragment() {
    }

    public static ProductListDialogFragment newInstance() {
        ProductListDialogFragment fragment = new ProductListDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_dialog_layout, container, false);
        View eye_shade = view.findViewById(R.id.eye_shade);
        eye_shade.setVisibility(SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE) ? View.VISIBLE : View.GONE);
        // Applies the dialog color to the eye-shade view after its visibility is set from the
        // preference.
        ArmsUtils.getDialogColor(getActivity(), view.findViewById(R.id.eye_shade));
        view.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT));
        setAnim(true, R.style.Down2TopAnimStyle);
        // Must exist before initRecycleView, because the adapter is built over this same list and
        // updateData appends into it.
        mData = new ArrayList<>();
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.out_view).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvContent.setOnClickListener(this);
        mTvContent.setText(Html.fromHtml("点击确认即代表阅读并同意<font color='#FA95B1'>《小甜饼糖块服务协议》</font>"));
        initRecycleView(view);
        // Uses the cached product list when it has entries. Otherwise it registers a callback and
        // requests the list, and the callback runs updateData.
        if (!Lists.isEmpty(ProductListUtils.getInstance().getList())) {
            updateData(ProductListUtils.getInstance().getList());
        } else {
            ProductListUtils.getInstance().setmListener(data -> updateData(data));
            ProductListUtils.getInstance().getProductList(getContext());
        }
        // Selecting a product only changes the adapter's bean; the pay dialog opens on confirm.
        adapter.setOnItemClickListener((adapter, view1, position) -> this.adapter.setBean(mData.get(position)));
        // Registered here and unregistered when the view is destroyed, so the vip_give event
        // closes this sheet.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Appends to the list the adapter already holds, so every call adds entries. Selecting the
     * first product is posted to the RecyclerView, so it runs on a later pass of the main loop
     * rather than inside this call.
     */
    private void updateData(List<ProductListEntity.ListsBean> data) {
        mData.addAll(data);
        recyclerView.post(() -> this.adapter.setBean(data.get(0)));
    }

    private void initRecycleView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view1);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new ProductListAdapter(mData);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(this, tag).addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Confirm does nothing until a product is selected. Each tap builds a new
                // PayDialog that closes on an outside touch.
                if (null != adapter.getBean()) {
                    mPayDialog = new PayDialog(getActivity(), R.style.MyDialogStyle, adapter.getBean(), payDialogListener);
                    mPayDialog.setCanceledOnTouchOutside(true);
                    mPayDialog.show();
                }
                break;
            case R.id.iv_close:
            case R.id.out_view:
                dismiss();
                break;
            case R.id.tv_content:
                // Opens the service agreement page, titled as the agreement, in WebActivity.
                WebActivity.start(getActivity(), "https://api.sweetshop.example/html/agreement/yhczxy.html", "糖块服务协议");
                break;
            default:
                break;
        }
    }

    /**
     * Handles "vip_give" events and closes the sheet; the message text is ignored.
     */
    @Subscriber(tag = "vip_give")
    public void vipGiveEvent(String msg) {
        dismiss();
    }
}
