/*
 * Group list item that shows an avatar, a group name and a member count. The child views are
 * looked up once when the view is built and kept in fields, and bindData writes the values into
 * them.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * <p>Description  : 群组item布局.<p>
 */
public class GroupItemLayout extends RelativeLayout {
    /**
     * These fields are assigned in init, so they are ready as soon as a constructor returns.
     */
    private TextView mTvCount, mTvName, mtvJoin;
    private FeedEntity.ListsBean.GroupBean groupBean;
    private SimpleDraweeView mSimpleView;

    public GroupItemLayout(Context context) {
        this(context, null);
    }

    public GroupItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.group_item_layout , this);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mtvJoin = (TextView) findViewById(R.id.tv_join);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mSimpleView = (SimpleDraweeView) findViewById(R.id.view_simple);
        mtvJoin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 绑定数据
     */
    public void bindData(String userimage, String name , int count , String groupid){
        mTvName.setText(name);
        // The count gets the "人" suffix, so 25 shows "25人".
        mTvCount.setText(count + "人");
        // An empty or null image URL skips loading, so a reused item keeps its previous avatar.
        if (!TextUtils.isEmpty(userimage)) FrescoImageLoader.avatarImage(mSimpleView, userimage);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
