/*
 * Bottom-sheet dialog built on the SDK's TTDislikeDialogAbstract that lists four fixed text
 * options. Tapping an option dismisses the dialog and then passes its position to an optional
 * OnDislikeItemClick. The base class gets its layout and list view through getLayoutId and
 * getTTDislikeListViewIds. The adapter draws one styled TextView per option.
 */
package com.veltavo.tianbing.widget.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.DisLikeEntity;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * List order defines the positions reported to OnDislikeItemClick: 0 is the first label and 3
     * is the last.
     */
    final List<DisLikeEntity> mList;
    final DislikeInfo mDislikeInfo;
    final PersonalizationPrompt mPersonalizationPrompt;
    private OnDislikeItemClick mOnDislikeItemClick;

    /**
     * dislikeInfo must not be null, because getPersonalizationPrompt is called on it here.
     */
    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context, R.style.ActionSheetDialogStyle);

        this.mDislikeInfo = dislikeInfo;
        mList = new ArrayList<>();
        mList.add(new DisLikeEntity("不感兴趣"));
        mList.add(new DisLikeEntity("成为超甜品"));
        mList.add(new DisLikeEntity("看视频免30分钟广告"));
        mList.add(new DisLikeEntity("举报"));

        mPersonalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    // 展开二级选项, 得到平铺的过滤词列表
    private List<FilterWord> initData(List<FilterWord> data) {
        List<FilterWord> list = new ArrayList<>();
        if (data != null) {
            for (FilterWord filterWord : data) {
                if (filterWord.hasSecondOptions()) {
                    list.addAll(initData(filterWord.getOptions()));
                } else {
                    list.add(filterWord);
                }
            }
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // Anchors the sheet at the bottom and dims what is behind it to 40 percent.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialogWindow.setDimAmount(0.4f);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width with zero offsets, so the sheet spans the screen edge to edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        TTDislikeListView dislikeView = findViewById(R.id.lv_dislike_custom);
        findViewById(R.id.txt_cancel).setOnClickListener(v -> dismiss());
        dislikeView.setAdapter(new MyDislikeAdapter());
        // The dialog closes before the callback runs, and a missing callback just closes it.
        dislikeView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mOnDislikeItemClick != null) {
                mOnDislikeItemClick.onItemClick(position);
            }
        });
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    /**
     * Tells the base class which list view in the layout to treat as its dislike list.
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    class MyDislikeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList == null ? null : mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DisLikeEntity disLikeEntity = (DisLikeEntity) getItem(position);
            // A new TextView is built on each call, because convertView is not reused.
            TextView textView = new TextView(getContext());
            textView.setText(disLikeEntity.getName());
            textView.setTextSize(16);
            textView.setBackgroundResource(R.drawable.bg_txt_stroke_white);
            textView.setGravity(Gravity.CENTER);
            // The background set just above is always replaced here. With four options, 0 gets the
            // top shape, 1 and 2 the middle one, and 3 the bottom one.
            if (position == 0) {
                textView.setBackgroundResource(R.drawable.bg_txt_stroke_white_top_noline);
            } else if (position == mList.size() - 1) {
                textView.setBackgroundResource(R.drawable.bg_txt_stroke_white_bottom);
            } else {
                textView.setBackgroundResource(R.drawable.bg_txt_stroke_white_middle);
            }

            // The last option is drawn in pink and all the others in black.
            if (position == mList.size() - 1) {
                textView.setTextColor(Color.parseColor("#F89CB3"));
            } else {
                textView.setTextColor(Color.parseColor("#000000"));
            }

            // Each row is 52 dp tall and inset 15 dp on both sides.
            int height = ArmsUtils.dip2px(getContext(), 52);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            layoutParams.leftMargin = ArmsUtils.dip2px(getContext(), 15);
            layoutParams.rightMargin = ArmsUtils.dip2px(getContext(), 15);
            textView.setLayoutParams(layoutParams);
            notifyDataSetChanged();
            return textView;
        }
    }


    public interface OnDislikeItemClick {
        void onItemClick(int position);
    }
}
