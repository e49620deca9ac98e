/*
 * Edits either the avatar or the name of a group chat on one screen, depending on the
 * group_info_type extra: 1 shows the avatar section, and any other value shows the name section
 * with a right-hand confirm button. initData reads the group id and type, loads the cached group
 * detail and fills in the current avatar and name. A name edit goes straight to the presenter's
 * editGroupInfo. An avatar edit starts in the Matisse picker, returns through onActivityResult to
 * compressAvatar, and reaches editGroupInfo through the uploadAvatar callback. updateAvatar
 * receives the outcome and broadcasts it over EventBus.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.di.component.DaggerGroupAvatarComponent;
import com.veltavo.tianbing.chat.mvp.contract.GroupAvatarContract;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupAvatarEvent;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupNameEvent;
import com.veltavo.tianbing.chat.mvp.presenter.GroupAvatarPresenter;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.widget.matisse.Matisse;
import com.veltavo.tianbing.widget.matisse.MimeType;
import com.veltavo.tianbing.widget.matisse.engine.impl.Glide4Engine;
import com.veltavo.tianbing.widget.matisse.filter.Filter;
import com.veltavo.tianbing.widget.matisse.internal.entity.IncapableCause;
import com.veltavo.tianbing.widget.matisse.internal.entity.Item;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

import org.simple.eventbus.EventBus;

/**
 * @Description 群头像
 */
public class GroupAvatarActivity extends BaseMvpActivity<GroupAvatarPresenter> implements GroupAvatarContract.View,
        View.OnClickListener {

    @BindView(R.id.left_btn)
    ImageView leftBtn;//左边按钮
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.right_text)
    TextView rightText;//右边按钮
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;//头像
    @BindView(R.id.tv_avatar)
    TextView tvAvatar;//头像设置
    @BindView(R.id.input_name)
    EditText inputName;//群名称
    @BindView(R.id.iv_name_delete)
    ImageView ivNameDelete;//名称删除键
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    /**
     * Read from the groupId extra, and 0 when the extra is absent, which initData treats as
     * invalid; wherever a string id is needed it is joined with an empty string.
     */
    private Long mGroupId; //群组id
    private int mType; //1 设置头像，其他为设置名称
    /**
     * Cached detail from GroupChatInfoDbManager; when the lookup finds nothing it stays null and
     * the avatar and name views keep their layout defaults.
     */
    private GroupChatDetailDbEntity mGroupDetail; //群组详情

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and then injects it,
        // which fills the presenter that the handlers below check against null.
        DaggerGroupAvatarComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain every @BindView id above, since initData uses those
        // views without null checks.
        return R.layout.activity_group_avatar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mGroupId = getIntent().getLongExtra("groupId", 0);
        mType = getIntent().getIntExtra("group_info_type", 0);

        // A missing or non-positive id stops here, before the detail lookup and before any click
        // listener is attached, so none of the buttons on the page respond.
        if (mGroupId <= 0) {
            return;
        }
        // The cache is searched by the id's decimal string, e.g. 42L becomes "42".
        mGroupDetail = GroupChatInfoDbManager.getInstance().search(mGroupId + "");

        if (mType == 1) {//设置头像
            title.setText(R.string.group_avatar);
            llAvatar.setVisibility(View.VISIBLE);
            llName.setVisibility(View.GONE);
        } else {//设置名称
            title.setText(R.string.group_name);
            llAvatar.setVisibility(View.GONE);
            llName.setVisibility(View.VISIBLE);
            // Only name mode shows the right-hand button, which submits the edited name in
            // onClick.
            rightText.setVisibility(View.VISIBLE);
        }
        // The avatar trigger gets its listener in both modes, although in name mode its section is
        // hidden.
        tvAvatar.setOnClickListener(this);

        leftBtn.setOnClickListener(this);
        rightText.setOnClickListener(this);
        ivNameDelete.setOnClickListener(this);

        if (mGroupDetail != null) {
            if (!TextUtils.isEmpty(mGroupDetail.getAvatar())) {
                FrescoImageLoader.avatarImage(ivAvatar, mGroupDetail.getAvatar());
            }
            if (!TextUtils.isEmpty(mGroupDetail.getName())) {
                inputName.setText(mGroupDetail.getName());
                // Places the cursor after the last character, e.g. at index 4 for a four-character
                // name, so typing continues the existing text.
                inputName.setSelection(mGroupDetail.getName().length()); //设置EditText光标位置
            }
        }
    }

    /**
     * 设置群信息
     */
    public static void start(Context context, long groupId, int type) {
        // These extra keys must match the ones initData reads; passing type 1 opens avatar mode.
        Router.newIntent(context).to(GroupAvatarActivity.class)
                .putLong("groupId", groupId)
                .putInt("group_info_type", type)
                .launch();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here before it is shown as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn: {
                finish();
            }
            break;
            case R.id.right_text: {
                // Empty text is refused with a toast, but whitespace-only text is not empty and
                // passes.
                if (TextUtils.isEmpty(inputName.getText().toString())) {
                    ToastUtils.show("群名称不能为空");
                    return;
                }
                if (mPresenter != null) {
                    // Sends the new name with an empty avatar argument, the mirror of
                    // uploadAvatar, which sends an empty name.
                    mPresenter.editGroupInfo(inputName.getText().toString(), "", mGroupId + "");
                }
            }
            break;
            case R.id.tv_avatar: {
                // Opens the single-image picker; its result comes back through onActivityResult
                // under REQUEST_CODE_CHOOSE.
                openImageSelector();
            }
            break;
            case R.id.iv_name_delete: {
                // Only clears the field; nothing is saved until the right-hand button is tapped.
                inputName.setText("");
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for this page's own picker request is handled, so a cancelled
        // pick does nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns the selected file paths as a string array under this extra.
                String[] result = data.getStringArrayExtra("extra_result_selection_path");
                if (result != null && result.length > 0 && mPresenter != null) {
                    // The array is copied into a list because compressAvatar takes an ArrayList;
                    // the picker is configured for at most one image.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < result.length; i++) {
                        list.add(result[i]);
                    }
                    mPresenter.compressAvatar(list);
                } else {
                    // A missing or empty selection, or a null presenter, ends up at this toast.
                    ToastUtils.show(this, "头像选择失败");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The same request code is used by forResult and by the check in onActivityResult, so the two
     * must stay equal.
     */
    private static final int REQUEST_CODE_CHOOSE = 1001;

    private void openImageSelector() {
        EnumSet<MimeType> imageType = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP);
        // Sets up a single-selection, images-only, portrait picker with preview, without camera
        // capture or the original-size option, and launches it for a result.
        Matisse.from(this)
                .choose(imageType, true)
                .showSingleMediaType(true)
                .countable(true)
                .choosePoster(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                .maxSelectable(1)//最大图片数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏
                .thumbnailScale(0.65f)//列表页面预览图缩小
                .originalEnable(false)
                .previewEnable(true)
                .autoHideToolbarOnSingleTap(true)//预览页面点击中间区域隐藏按钮
                .imageEngine(new Glide4Engine()) //使用glide4
                .maxOriginalSize(10)
                .spanCount(4)
                .capture(false)
                .singleJustFinish(true)
                .showFinishBtn(false)
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return null;
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        //是否长图
                        if (item.point != null && item.point.x > 0 && item.point.y > 0) {
                            // Rejects images whose height is at least three times their width,
                            // e.g. 1000 by 3000 gives 3; items with unknown or zero dimensions
                            // skip this check, and returning null accepts the item.
                            if (item.point.y / item.point.x >= 3) {
                                return new IncapableCause(getString(R.string.dont_support_long_image_hint));
                            }
                        }
                        return null;
                    }
                })
                .addSelected(null)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void uploadAvatar(String avatar) {
        if (mPresenter != null) {
            // Uses the group id passed to the page, so this works even if the detail was not found
            // in initData.
            mPresenter.editGroupInfo("", avatar, mGroupId + "");
        }
    }

    @Override
    public void updateAvatar(String avatar, int type, String name) {
        // Type 1 is handled as a finished name change: the new name and group id are broadcast and
        // the page closes. Any other type is handled as an avatar change: a bare event is
        // broadcast and the new image is shown while the page stays open.
        if (type == 1) {
            EventBus.getDefault().post(new GroupNameEvent(name, "" + mGroupId));
            finish();
        } else {
            EventBus.getDefault().post(new GroupAvatarEvent());
            FrescoImageLoader.avatarImage(ivAvatar, avatar);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isOpenEyeModel() {
       // Reads the eye-shield preference each time it is asked for, so a settings change takes
       // effect at the next check.
       return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

}
