/*
 * Shows a full-width bottom sheet with two horizontal rows of entries: outside sharing targets on
 * top, and actions on the bottom chosen by a show type and content flags. A newInstance overload
 * packs the flags into the fragment arguments, and onCreateView reads them back before it builds
 * both rows. A tap on any entry runs onItemClick, which sends outside shares and link copying to
 * ShareTool and passes every other type key to the host's IShareDialogListener, then closes the
 * dialog. The listener lives only in a field, so it has to be set on the instance before entries
 * are tapped.
 */
package com.veltavo.tianbing.mvp.ui.dialog.share;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.statistics.StatisticsTool;
import com.veltavo.tianbing.app.utils.third.share.ShareTool;
import com.veltavo.tianbing.mvp.entity.ShareEntity;
import com.veltavo.tianbing.mvp.ui.dialog.FullScreenDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogFragment extends FullScreenDialogFragment
    implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

  private TextView                 mTitleTv;
  /**
   * Business kind from the arguments: feed, user and group each set a title, and it is passed with
   * mFlagid to every share and copy-link call.
   */
  private String                            mBusiness;
  private String                            mFlagid;
  private static final String BUSINESS       = "business";
  private static final String FLAGID         = "flagid";
  private static final String SHOWTYPE         = "showtype";
  private static final String ILLEGAL          = "illegal";
  private static final String IS_IMAGE         = "is_image";//是否是图片
  private static final String IS_ESSAY         = "is_essay";//是否是文改
  private static final String IS_SHRED         = "is_shred";//是否是碎饼
  private static final String IS_REPOSTED      = "is_reposted";//是否是转发
  private static final String IS_AUDIO         = "is_audio";//是否是语音
  private static final String IS_GROUP         = "is_group";//是否是群聊添加碎饼
  private static final String IS_FEED_GROUP    = "is_feed_group";//是否是群聊设置的
  private static final String TOP_STICK        = "topstick";//置顶
  private static final String COLLECTED        = "collected";//收藏
  /**
   * When true, the top row stays empty and the title is hidden, and show types 0 and 1 leave out
   * copy-link, collection, night mode and picture entries.
   */
  private boolean                mIllegal       = false; //举报封禁
  private int                     mShowType;
  private boolean                           mIsImage;//是否是图片
  private boolean                           mIsEssay;//是否是文改
  private boolean                           mIsShred;//是否是碎饼
  private boolean                           mIsReposted;//是否是转发
  private boolean                           mIsAudio;//是否是语音
  private boolean                           mIsGroup;//是否是群聊
  private boolean                           mIsFeedGroup;//是否是添加到群里
  /**
   * Only the value 1 counts as pinned or collected; the two shorter newInstance overloads leave
   * both at 0.
   */
  private int                     topStick;//置顶
  private int                     collected;//收藏 ==1 是

  /**
   * Without a listener, forwarded taps only dismiss the dialog.
   */
  private IShareDialogListener              mIShareDialogListener;
  public ShareDialogFragment setIShareDialogListener(
      IShareDialogListener IShareDialogListener) {
    this.mIShareDialogListener = IShareDialogListener;
    return this;
  }

  private ShareTool mShareTool;

  /**
   * Short form: in onCreateView every flag reads as false and topstick and collected read as 0.
   */
  public static ShareDialogFragment newInstance(int showType, String business,
                                                String flagid) {

    ShareDialogFragment fragment = new ShareDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString(BUSINESS, business);
    bundle.putString(FLAGID, flagid);
    bundle.putInt(SHOWTYPE,showType);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The only overload that sets IS_GROUP, which replaces both rows with the two-entry chat set.
   */
  public static ShareDialogFragment newInstance(int showType, String business,
                                                String flagid, boolean isGroup) {

    ShareDialogFragment fragment = new ShareDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString(BUSINESS, business);
    bundle.putString(FLAGID, flagid);
    bundle.putInt(SHOWTYPE,showType);
    bundle.putBoolean(IS_GROUP, isGroup);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static ShareDialogFragment newInstance(int showType, String business, String flagid,
                                                boolean illegal, boolean isImage, boolean isEssay,
                                                boolean isShred, boolean isReposted,
                                                boolean isAudio, boolean isGroup,int topstick,int collected) {
    ShareDialogFragment fragment = new ShareDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean(ILLEGAL, illegal);
    bundle.putString(BUSINESS, business);
    bundle.putString(FLAGID, flagid);
    bundle.putInt(SHOWTYPE,showType);
    bundle.putBoolean(IS_IMAGE,isImage);
    bundle.putBoolean(IS_ESSAY,isEssay);
    bundle.putBoolean(IS_SHRED,isShred);
    bundle.putBoolean(IS_REPOSTED,isReposted);
    // The isGroup parameter is stored under IS_FEED_GROUP, so here it drives mIsFeedGroup, not
    // mIsGroup.
    bundle.putBoolean(IS_FEED_GROUP, isGroup);
    bundle.putBoolean(IS_AUDIO,isAudio);
    bundle.putInt(TOP_STICK,topstick);
    bundle.putInt(COLLECTED,collected);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.share_dialog_layout,container,false);
    // The eye-shield preference shows the tint overlay; otherwise the overlay stays gone.
    boolean state = SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE);
    int visible = state ? View.VISIBLE : View.GONE;
    view.findViewById(R.id.eye_shade).setVisibility(visible);
    // Forces the sheet to the full screen width.
    view.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.getScreenWidth(getActivity()),
        ViewGroup.LayoutParams.WRAP_CONTENT));

    ArmsUtils.getDialogColor(getActivity(), view.findViewById(R.id.eye_shade));
    //设置自身动画
    setAnim(true, R.style.Down2TopAnimStyle);
    view.findViewById(R.id.cancel_btn).setOnClickListener(this);
    view.findViewById(R.id.out_view).setOnClickListener(this);
    mTitleTv = view.findViewById(R.id.title_tv);
    mShareTool = new ShareTool();
    // getArguments() must be non-null, so the fragment has to be created through a newInstance
    // overload.
    mBusiness = getArguments().getString(BUSINESS);
    mFlagid = getArguments().getString(FLAGID);
    mShowType = getArguments().getInt(SHOWTYPE);
    mIllegal = getArguments().getBoolean(ILLEGAL);
    mIsImage = getArguments().getBoolean(IS_IMAGE,false);
    mIsEssay = getArguments().getBoolean(IS_ESSAY,false);
    mIsShred = getArguments().getBoolean(IS_SHRED,false);
    mIsReposted = getArguments().getBoolean(IS_REPOSTED,false);
    mIsAudio = getArguments().getBoolean(IS_AUDIO,false);
    mIsGroup = getArguments().getBoolean(IS_GROUP,false);
    mIsFeedGroup = getArguments().getBoolean(IS_FEED_GROUP,false);
    topStick = getArguments().getInt(TOP_STICK);
    collected = getArguments().getInt(COLLECTED);

    // Any other business value leaves the title the layout declares.
    switch (mBusiness) {
      case "feed":
        mTitleTv.setText("分享内容");
        break;
      case "user":
        mTitleTv.setText("分享个人主页");
        break;
      case "group":
        mTitleTv.setText("分享群聊");
        break;
    }
    initRecycleView(view, mShowType);
    return view;
  }


  /**
   * Fills the top row and, unless mIsGroup is set, the bottom row; both rows report taps to this
   * fragment.
   */
  private void initRecycleView(View inflate,int showType) {
    View line = inflate.findViewById(R.id.line);
    RecyclerView recyclerView1 = inflate.findViewById(R.id.recycler_view1);
    List<ShareEntity> dataList = new ArrayList<>();
    // Group mode adds only these two entries, and recycler_view2 is never given an adapter.
    if (mIsGroup){
      dataList.add(new ShareEntity("shred_trans", "碎饼", R.drawable.icon_suibing, 1));
      dataList.add(new ShareEntity("share_group", "聊天", R.drawable.icon_im, 1));
    }else {
      if (!mIllegal) {
        if (mIsShred){
          dataList.add(new ShareEntity("shred_trans", "碎饼", R.drawable.icon_suibing, 1));
        }
        // The chat entry appears for shred, audio, essay, feed-group, image or reposted content.
        if (mIsShred ||mIsAudio||mIsEssay||mIsFeedGroup||mIsImage || mIsReposted){
          dataList.add(new ShareEntity("share_group", "聊天", R.drawable.icon_im, 1));
        }
        dataList.add(new ShareEntity("sina_weibo", "微博", R.drawable.icon_weibo_share, 1));
        dataList.add(new ShareEntity("qq_friend", "QQ", R.drawable.icon_qq_share, 1));
        dataList.add(new ShareEntity("qq_zone", "QQ空间", R.drawable.icon_qqzone, 1));
        dataList.add(new ShareEntity("weixin_friend", "微信好友", R.drawable.icon_wechat_share, 1));
        dataList.add(new ShareEntity("weixin_timeline", "朋友圈", R.drawable.icon_pengyouquan, 1));
        // The divider is shown only when the top row has sharing targets.
        line.setVisibility(View.VISIBLE);
      } else {
        mTitleTv.setVisibility(View.GONE);
      }

      RecyclerView recyclerView2 = inflate.findViewById(R.id.recycler_view2);
      List<ShareEntity> dataList2 = new ArrayList<>();
      // Example: show type 0, not illegal, an essay and not collected gives copy link, collect,
      // night mode and the three shield and report entries, six in all, so the adapter gets
      // resetGap true. Show types other than 0 to 3 leave the row empty.
      switch (showType){
        case 0:
          if (!mIllegal){
            dataList2.add(new ShareEntity("copy_link", "复制链接", R.drawable.icon_lianjie, 1));
            setCollection(dataList2);
            if (mIsEssay){
              dataList2.add(new ShareEntity("night", "夜间模式", R.drawable.icon_nightmode, 1));
            }
          }
          dataList2.add(new ShareEntity("shield_person", "屏蔽此人", R.drawable.icon_shield_person, 1));
          dataList2.add(new ShareEntity("shield_content", "屏蔽内容", R.drawable.icon_shield_content, 1));
          dataList2.add(new ShareEntity("report", "举报", R.drawable.icon_report, 1));
          break;
        case 1:
          if (!mIllegal) {
            if (mIsEssay){
              dataList2.add(new ShareEntity("save_essay_picture", "生成图片", R.drawable.icon_img, 1));
              dataList2.add(new ShareEntity("night", "夜间模式", R.drawable.icon_nightmode, 1));
            }
            dataList2.add(new ShareEntity("copy_link", "复制链接", R.drawable.icon_lianjie, 1));
            setCollection(dataList2);
          }
          // Edit is offered even for illegal content; only reposted, audio and feed-group content
          // drop it.
          if (!mIsReposted && !mIsAudio && !mIsFeedGroup ){
            dataList2.add(new ShareEntity("compile", "编辑", R.drawable.icon_edit_gray, 1));
          }
          dataList2.add(new ShareEntity("delete", "删除", R.drawable.icon_delete_gray, 1));
          // The pin label flips with topStick, but both entries use the type key "top", so the
          // host gets the same key either way.
          if (mIsShred){
            if (topStick == 1) {
              dataList2.add(new ShareEntity("top", "取消置顶", R.drawable.icon_top, 1));
            } else {
              dataList2.add(new ShareEntity("top", "置顶碎饼", R.drawable.icon_top, 1));
            }
          }
          break;
        case 2:
          dataList2.add(new ShareEntity("search_content", "搜索内容", R.drawable.icon_me_search, 1));
          dataList2.add(new ShareEntity("copy_link", "复制链接", R.drawable.icon_lianjie, 1));
          dataList2.add(new ShareEntity("shield_person", "屏蔽此人", R.drawable.icon_shield_person, 1));
          dataList2.add(new ShareEntity("report", "举报", R.drawable.icon_report, 1));
          break;
        case 3:
          dataList2.add(new ShareEntity("search_content", "搜索内容", R.drawable.icon_me_search, 1));
          dataList2.add(new ShareEntity("copy_link", "复制链接", R.drawable.icon_lianjie, 1));
          dataList2.add(new ShareEntity("compile_data", "编辑资料", R.drawable.icon_edit_gray, 1));
          break;
      }
      recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
      recyclerView2.setHasFixedSize(true);
      recyclerView2.setItemAnimator(new DefaultItemAnimator());
      // Gap adjustment applies only to rows with more than three entries, so a type-3 row of
      // exactly three keeps its layout margins.
      ShareAdapter adapter2 = new ShareAdapter(dataList2, getActivity(), dataList2.size() > 3);
      recyclerView2.setAdapter(adapter2);
      adapter2.setOnItemClickListener(this);
    }
    recyclerView1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    recyclerView1.setHasFixedSize(true);
    recyclerView1.setItemAnimator(new DefaultItemAnimator());
    // The group pair of two entries never gets gap adjustment; a normal top row has five to seven.
    ShareAdapter adapter1 = new ShareAdapter(dataList, getActivity(), dataList.size() > 3);
    recyclerView1.setAdapter(adapter1);
    adapter1.setOnItemClickListener(this);
  }
  /**
   * Adds one entry under the type key "collection"; only its label and icon depend on whether
   * collected equals 1.
   */
  private void setCollection(List<ShareEntity> dataList2){
    if (collected == 1){
      dataList2.add(new ShareEntity("collection", "取消收藏", R.drawable.icon_collect_enabled, 1));
    }else {
      dataList2.add(new ShareEntity("collection", "收藏", R.drawable.icon_collect_norm, 1));
    }
  }
  @Override
  public void show(FragmentManager manager, String tag) {
    // Putting the dialog on the back stack lets a back press remove it; show(ft, tag) commits the
    // transaction.
    FragmentTransaction ft = manager.beginTransaction();
    //指定转场动画
    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    ft.addToBackStack(null);
    show(ft, tag);
  }

  @Override
  public void onClick(View view) {
    // The cancel button and the area outside the sheet both close the dialog.
    switch (view.getId()) {
      case R.id.cancel_btn:
      case R.id.out_view:
        dismiss();
        break;
      default:
        break;
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Every branch dismisses after it acts. Each of the five outside sharing targets logs its own
    // event and then calls ShareTool.share with mIsImage; copy_link calls copyLink without
    // logging.
    final ShareEntity item = (ShareEntity) adapter.getItem(position);
    switch (item.getShareType()) {
      case "sina_weibo":
        StatisticsTool.onEvent(getActivity(), "share_sina", 1);
        mShareTool.share(getActivity(), item.getShareType(), mBusiness, mFlagid,mIsImage);
        dismiss();
        break;
      case "qq_friend":
        StatisticsTool.onEvent(getActivity(), "share_qq", 1);
        mShareTool.share(getActivity(), item.getShareType(), mBusiness, mFlagid,mIsImage);
        dismiss();
        break;
      case "qq_zone":
        StatisticsTool.onEvent(getActivity(), "share_qzone", 1);
        mShareTool.share(getActivity(), item.getShareType(), mBusiness, mFlagid,mIsImage);
        dismiss();
        break;
      case "weixin_friend":
        StatisticsTool.onEvent(getActivity(), "share_wechat", 1);
        mShareTool.share(getActivity(), item.getShareType(), mBusiness, mFlagid,mIsImage);
        dismiss();
        break;
      case "weixin_timeline":
        StatisticsTool.onEvent(getActivity(), "share_wechat_time_line", 1);
        mShareTool.share(getActivity(), item.getShareType(), mBusiness, mFlagid,mIsImage);
        dismiss();
        break;
      case "copy_link":
        mShareTool.copyLink(getActivity(), item.getShareType(), mBusiness, mFlagid);
        dismiss();
        break;
      case "save_essay_picture":
        StatisticsTool.onEvent(getActivity(), "save_essay_picture", 1);
        if (mIShareDialogListener != null) {
          mIShareDialogListener.onDialogClick(item.getShareType());
        }
        dismiss();
        break;
      case "search_content":
        // The logged event name is search_person, although the type key is search_content.
        StatisticsTool.onEvent(getActivity(), "search_person", 1);
        if (mIShareDialogListener != null) {
          mIShareDialogListener.onDialogClick(item.getShareType());
        }
        dismiss();
        break;
      // Covers shred_trans, share_group, collection, night, shield_person, shield_content, report,
      // compile, delete, top and compile_data; the host decides what each of these does.
      default:
        if (mIShareDialogListener != null) {
          mIShareDialogListener.onDialogClick(item.getShareType());
        }
        dismiss();
    }
  }
}
