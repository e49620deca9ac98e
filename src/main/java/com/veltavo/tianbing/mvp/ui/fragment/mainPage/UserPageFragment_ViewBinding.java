/*
 * Connects UserPageFragment's view fields to the views of its inflated layout, then disconnects
 * them. The constructor finds every required view by resource id under the given source view and
 * writes it straight into the fragment's fields, so those fields must be reachable from this
 * package. unbind sets each of the same fields back to null, so the fragment keeps no view
 * reference after teardown. The two methods must change together: any field added to the
 * constructor needs a matching null assignment in unbind.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private UserPageFragment target;

  /**
   * Every lookup is required. A missing id or a view of the wrong class makes the lookup throw,
   * with the quoted field name in the message, so binding stops at the first bad view instead of
   * leaving a field null.
   */
  public UserPageFragment_ViewBinding(UserPageFragment target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signature'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'mVipIv'", ImageView.class);
    target.mTitleVipIv = Utils.findRequiredViewAsType(source, R.id.title_vip_iv, "field 'mTitleVipIv'", ImageView.class);
    target.focusNum = Utils.findRequiredViewAsType(source, R.id.focus_num, "field 'focusNum'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", SimpleDraweeView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    // Seven fields are bound as plain View with no type check: actionLayout, mSubMenuShadow,
    // mUserPageBottomBg, mRefreshSpace, mViewLine, mVipContainer and mGvVip. Any view class at
    // those ids is accepted.
    target.actionLayout = Utils.findRequiredView(source, R.id.action_layout, "field 'actionLayout'");
    target.actionfocus = Utils.findRequiredViewAsType(source, R.id.action_focus, "field 'actionfocus'", TextView.class);
    target.actionChat = Utils.findRequiredViewAsType(source, R.id.action_chat, "field 'actionChat'", ImageView.class);
    target.actionMore = Utils.findRequiredViewAsType(source, R.id.action_more, "field 'actionMore'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSubMenuRV = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSubMenuRV'", RecyclerView.class);
    target.mSubMenuShadow = Utils.findRequiredView(source, R.id.sub_menu_shadow, "field 'mSubMenuShadow'");
    target.mToolbarIv = Utils.findRequiredViewAsType(source, R.id.toolbar_bg, "field 'mToolbarIv'", ImageView.class);
    target.mToolbarTopIv = Utils.findRequiredViewAsType(source, R.id.toolbar_top_bg, "field 'mToolbarTopIv'", ImageView.class);
    target.mUserPageTopBg = Utils.findRequiredViewAsType(source, R.id.user_page_top_bg, "field 'mUserPageTopBg'", ImageView.class);
    target.mUserPageBottomBg = Utils.findRequiredView(source, R.id.user_page_bottom_bg, "field 'mUserPageBottomBg'");
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightIv'", ImageView.class);
    target.mRightIv1 = Utils.findRequiredViewAsType(source, R.id.right_btn1, "field 'mRightIv1'", ImageView.class);
    target.mChatBtn = Utils.findRequiredViewAsType(source, R.id.chat, "field 'mChatBtn'", ImageView.class);
    target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'mLeftIv'", ImageView.class);
    target.mRefreshSpace = Utils.findRequiredView(source, R.id.refresh_space, "field 'mRefreshSpace'");
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.user_page_head, "field 'mUserHead'", CollapsingToolbarLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mIvShadow = Utils.findRequiredViewAsType(source, R.id.navbar_shadow, "field 'mIvShadow'", ImageView.class);
    target.mVipContainer = Utils.findRequiredView(source, R.id.cl_vip_entrance, "field 'mVipContainer'");
    // mTvVipJoin is cast to ImageView, so the view at tv_vip_join must be an ImageView or a
    // subclass of it, or binding throws.
    target.mTvVipJoin = Utils.findRequiredViewAsType(source, R.id.tv_vip_join, "field 'mTvVipJoin'", ImageView.class);
    target.mTvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'mTvVipTip'", TextView.class);
    target.mGvVip = Utils.findRequiredView(source, R.id.gv_vip, "field 'mGvVip'");
  }

  @Override
  public void unbind() {
    UserPageFragment target = this.target;
    // Throws when unbind runs a second time; the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 36 fields the constructor set, in the same order. Only the fragment's
    // references are dropped; the views themselves are left alone.
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.signature = null;
    target.mAppBarLayout = null;
    target.location = null;
    target.nickname = null;
    target.avatar = null;
    target.mVipIv = null;
    target.mTitleVipIv = null;
    target.focusNum = null;
    target.title = null;
    target.titleImg = null;
    target.rightText = null;
    target.actionLayout = null;
    target.actionfocus = null;
    target.actionChat = null;
    target.actionMore = null;
    target.mRefreshLayout = null;
    target.mSubMenuRV = null;
    target.mSubMenuShadow = null;
    target.mToolbarIv = null;
    target.mToolbarTopIv = null;
    target.mUserPageTopBg = null;
    target.mUserPageBottomBg = null;
    target.mRightIv = null;
    target.mRightIv1 = null;
    target.mChatBtn = null;
    target.mLeftIv = null;
    target.mRefreshSpace = null;
    target.mUserHead = null;
    target.mViewLine = null;
    target.mIvShadow = null;
    target.mVipContainer = null;
    target.mTvVipJoin = null;
    target.mTvVipTip = null;
    target.mGvVip = null;
  }
}
