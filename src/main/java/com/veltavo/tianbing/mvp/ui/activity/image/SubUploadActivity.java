/*
 * Shows the outbox's pending upload tasks in a list and lets the user delete a task or reopen it
 * for editing. initData loads OutboxManager data into the injected adapter and wires the
 * item-child clicks. Editing reads the task's stored options from OutboxDbManager and moves the
 * images that still exist into the app's directory. The media scanner then indexes them, and the
 * task opens in MatisseManager's cartoon picker when a poster exists or in PublishActivity
 * otherwise. EventBus subscribers update rows as sending progresses and reload the list on
 * refresh, and the screen closes once the list is empty.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.dao.OutboxDbManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.MatisseManager;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.di.component.DaggerSubUploadComponent;
import com.veltavo.tianbing.di.module.SubUploadModule;
import com.veltavo.tianbing.mvp.contract.SubUploadContract;
import com.veltavo.tianbing.mvp.entity.OutBoxTaskEntity;
import com.veltavo.tianbing.mvp.entity.OutboxBean;
import com.veltavo.tianbing.mvp.presenter.SubUploadPresenter;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;
import com.veltavo.tianbing.mvp.ui.adapter.SubUploadAdapter;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class SubUploadActivity extends BaseMvpActivity<SubUploadPresenter>
        implements SubUploadContract.View {

    @BindView(R.id.left_btn) View mLeftBtn;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @Inject SubUploadAdapter mAdapter;
    /**
     * Created in initData, shown when an edit starts, and dismissed either when the last scan
     * callback arrives or at once when no file survives.
     */
    private HUDTool mHUDTool;

    /**
     * Takes no extras, because the screen reads all of its content from OutboxManager.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SubUploadActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Uses this activity as the view for SubUploadModule and injects the presenter and
        // adapter, so mAdapter stays null until this has run.
        DaggerSubUploadComponent
                .builder()
                .appComponent(appComponent)
                .subUploadModule(new SubUploadModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sub_upload;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        GlobalUtils.toolBarColorInit(this, "发送中", true, Color.BLACK, Color.WHITE);
        mLeftBtn.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(mAdapter);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));

        // The list is a one-time snapshot, and later changes reach the screen only through the two
        // subscriber methods below.
        ArrayList<OutboxBean> all = OutboxManager.getInstance().getAllData();
        mAdapter.replaceData(all);
        // The header is added only when tasks exist, and outboxRefresh never adds or removes it
        // later.
        if (!Kits.Empty.check(all)) {
            View header = LayoutInflater.from(this).inflate(
                    R.layout.sub_upload_header_layout,
                    (ViewGroup) mRecyclerView.getParent(),
                    false
            );
            mAdapter.setHeaderView(header);
        }

        mHUDTool = new HUDTool();

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OutboxBean outboxBean = (OutboxBean)
                    adapter.getData().get(position);

            switch (view.getId()) {
                case R.id.send_delete_iv:
                    // This default label is kept when the type is null or contains neither code.
                    String type = "条漫";
                    if (outboxBean.getType() != null) {
                        // contains matches any substring, and "201" is checked first, so a type
                        // holding both codes gets the first label.
                        if (outboxBean.getType().contains("201")) {
                            type = "碎饼";
                        } else if (outboxBean.getType().contains("301")) {
                            type = "条漫";
                        }
                    }

                    DialogUtils.showAlertDialog(this,
                            "确认删除此新建" + type + "?", "删除后永久无法恢复", "删除",
                            (dialog, which) -> {
                                // The task is dropped from the manager before its row, and
                                // position is the adapter data index captured when the click
                                // happened.
                                OutboxManager.getInstance().removeTask(outboxBean);
                                adapter.remove(position);
                                int size = adapter.getData().size();
                                // Removing the last task leaves nothing to show, so the screen
                                // closes.
                                if (size == 0) {
                                    finish();
                                }
                            },
                            "取消",
                            null).show();
                    break;

                case R.id.send_edit_iv:
                    // The whole edit runs inside the storage-permission check because it moves
                    // files on disk.
                    GlobalUtils.checkStoragePermission(this, () -> {
                        mHUDTool.showHUD(this);

                        OutBoxTaskEntity outBoxTaskEntity = OutboxDbManager.getInstance()
                                .searchEntity(outboxBean.getTag());
                        HashMap<String, Object> options = outBoxTaskEntity.getOptions();
                        // The value is an empty string when the key is absent; otherwise
                        // String.valueOf turns it into text, so a numeric id becomes its decimal
                        // form.
                        String feedId = options.containsKey("feedid") ?
                                String.valueOf(options.get("feedid")) : "";
                        List<String> realPathList = (List<String>) options.get("images");
                        String poster = (String) options.get("poster");

                        // The poster, if any, goes first in the list
                        ArrayList<String> imageList = new ArrayList<>(realPathList);
                        // Example: poster p and images [a, b] give the list [p, a, b].
                        if (poster != null) {
                            imageList.add(0, poster);
                        }

                        // Move the still existing files into the app's own directory
                        ArrayList<String> availableList = new ArrayList<>();
                        for (String realPath : imageList) {
                            // Empty paths and files that no longer exist are dropped without
                            // notice, so availableList can be shorter than imageList.
                            if (!TextUtils.isEmpty(realPath)) {
                                File oldFile = new File(realPath);
                                if (oldFile.exists()) {
                                    // Takes the text after the last slash, so "/x/y/c.jpg" gives
                                    // "c.jpg", and the target becomes the app directory plus
                                    // "/c.jpg".
                                    String fileName = realPath.substring(
                                            realPath.lastIndexOf("/") + 1,
                                            realPath.length()
                                    );

                                    String newFilePath = Kits.File.getSDVeltavoPath().getAbsolutePath()
                                            + "/" + fileName;
                                    // The destination path is recorded, not the source, because
                                    // the scanner and the next screen use the moved copy.
                                    availableList.add(newFilePath);

                                    Kits.File.moveFile(realPath, newFilePath);
                                }
                            }
                        }

                        if (!Kits.Empty.check(availableList)) {
                            ArrayList<Uri> change = new ArrayList<>();
                            // Captured before the scan callbacks shrink the list; when a poster
                            // exists this is the poster's moved path.
                            String firstFilePath = availableList.get(0);
                            String[] list = new String[availableList.size()];
                            availableList.toArray(list);
                            // The listener is called once for each path, and both lists are
                            // changed inside it.
                            MediaScannerConnection.scanFile(this, list, null, (path, uri) -> {
                                Timber.e(path + " : " + uri);
                                if (uri != null) {
                                    change.add(uri);
                                } else {
                                    // The point entry at the same index is removed before the
                                    // path, which keeps getPoints index-aligned with
                                    // availableList.
                                    outBoxTaskEntity.getPoints().remove(availableList.indexOf(path));
                                    availableList.remove(path);
                                }

                                // Every file has been scanned
                                if (change.size() == availableList.size()) {
                                    // Each callback either adds one URI or removes one path, so
                                    // with three paths and one failed scan both sizes reach two on
                                    // the last callback.
                                    mHUDTool.dismissHUD();

                                    if (poster != null) {
                                        // Drops the leading entry so the picker receives only the
                                        // page images, e.g. [p, a, b] becomes [a, b], while the
                                        // poster travels as firstFilePath; the check avoids
                                        // removing from empty lists when every scan failed.
                                        if (change.size() != 0 && availableList.size() != 0) {
                                            change.remove(0);
                                            availableList.remove(0);
                                        }

                                        // Posts the picker launch to the UI thread from inside the
                                        // scan listener.
                                        runOnUiThread(() -> {
                                            MatisseManager.startCartoonMatisse(
                                                    this,
                                                    1,
                                                    change,
                                                    availableList,
                                                    outBoxTaskEntity.getEditType(),
                                                    outBoxTaskEntity.getTags(),
                                                    outBoxTaskEntity.getTitle(),
                                                    firstFilePath,
                                                    outBoxTaskEntity.getBrief(),
                                                    outBoxTaskEntity.getTag(),
                                                    feedId,
                                                    null);
                                        });
                                    } else {
                                        // Without a poster, the publish screen receives the moved
                                        // paths, the scanned URIs, the point data and the task's
                                        // identifiers as extras.
                                        Intent intent = new Intent(this, PublishActivity.class);

                                        // The paths are copied into a String array for the
                                        // selection-path extra.
                                        String[] potos = new String[availableList.size()];
                                        for (int i = 0; i < availableList.size(); i++) {
                                            potos[i] = availableList.get(i);
                                        }
                                        intent.putExtra("BRIEF", outBoxTaskEntity.getBrief());
                                        intent.putExtra("tags", outBoxTaskEntity.getTags());
                                        intent.putExtra("extra_result_publish_entrance",
                                                201);
                                        intent.putExtra("extra_result_selection_path", potos);
                                        intent.putParcelableArrayListExtra("extra_result_selection",
                                                new ArrayList<>(change));
                                        intent.putExtra("extra_result_selection_point",
                                                outBoxTaskEntity.getPoints());
                                        intent.putExtra("extra_result_edit_type",
                                                outBoxTaskEntity.getEditType());
                                        intent.putExtra("FEED_ID",
                                                feedId);
                                        intent.putExtra("album_unique",
                                                outBoxTaskEntity.getTag());
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            // No file survived, so there is nothing to scan and the same targets
                            // open at once, each with an empty URI list.
                            mHUDTool.dismissHUD();

                            if (poster != null) {
                                // With no files, the picker gets an empty URI list and an empty
                                // first path.
                                MatisseManager.startCartoonMatisse(
                                        this,
                                        1,
                                        new ArrayList<>(),
                                        availableList,
                                        outBoxTaskEntity.getEditType(),
                                        outBoxTaskEntity.getTags(),
                                        outBoxTaskEntity.getTitle(),
                                        "",
                                        outBoxTaskEntity.getBrief(),
                                        outBoxTaskEntity.getTag(),
                                        feedId,
                                        null);
                            } else {
                                Intent intent = new Intent(this, PublishActivity.class);

                                String[] potos = new String[availableList.size()];
                                for (int i = 0; i < availableList.size(); i++) {
                                    potos[i] = availableList.get(i);
                                }
                                intent.putExtra("BRIEF", outBoxTaskEntity.getBrief());
                                intent.putExtra("tags", outBoxTaskEntity.getTags());
                                intent.putExtra("extra_result_publish_entrance",
                                        201);
                                intent.putExtra("extra_result_selection_path", potos);
                                // The URI extra is an empty list because no file was scanned.
                                ArrayList<Uri> success = new ArrayList<>();
                                intent.putParcelableArrayListExtra("extra_result_selection",
                                        success);
                                intent.putExtra("extra_result_selection_point",
                                        outBoxTaskEntity.getPoints());
                                intent.putExtra("extra_result_edit_type", outBoxTaskEntity.getEditType());
                                intent.putExtra("album_unique", outBoxTaskEntity.getTag());
                                intent.putExtra("FEED_ID", feedId);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
            }
        });
    }

    /**
     * Bound to the left button through the generated view binding.
     */
    @OnClick(R.id.left_btn)
    void onLeftEvent() {
        finish();
    }

    /**
     * The view has no loading UI of its own, and the edit flow drives mHUDTool directly instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws at once on a null message.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Handles the first row whose tag matches the event, chosen by its tip text; an event with no
     * matching row or an unknown tip leaves the list as it was, but the empty check below still
     * runs.
     */
    @Subscriber(tag = "outbox_receive_event")
    void outBoxEvent(OutboxBean outboxBean) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (outboxBean.getTag() == mAdapter.getData().get(i).getTag()) {
                switch (outboxBean.getTip()) {
                    case "发送成功":
                        // Only the matching row is removed, and the break below ends the loop
                        // before index i can be reused.
                        mAdapter.remove(i);
                        break;
                    case "内容发送失败 请重试或联系客服":
                        // Failed items move before the ones still fine
                        Collections.sort(mAdapter.getData(), (o1, o2) -> {
                            // isWell rows sort after the others, so [fine A, failed B] becomes [B,
                            // A], and Collections.sort is stable, so each group keeps its order.
                            if (o1.isWell() && !o2.isWell()) {
                                return 1;
                            } else if (!o1.isWell() && o2.isWell()) {
                                return -1;
                            } else {
                                return 0;
                            }
                        });
                        // The sort moves rows without any per-row signal, so the whole list is
                        // redrawn.
                        mAdapter.notifyDataSetChanged();
                        break;
                    case "排队中...":
                    case "正在发送中...":
                        // Rebinds only row i, with the tip as the payload, so the other rows are
                        // not redrawn.
                        mAdapter.setDataPayloads(i, outboxBean, outboxBean.getTip());
                        break;
                }
                break;
            }
        }

        // Runs after every event, so the screen closes once the last task has been sent.
        if (mAdapter.getData().size() == 0) {
            finish();
        }
    }

    @Subscriber(tag = "outbox_refresh")
    void outboxRefresh(int action) {
        ArrayList<OutboxBean> all = OutboxManager.getInstance().getAllData();
        mAdapter.replaceData(all);
    }
}
