/*
 * Lets the user choose feed preference tags from a three-column grid. The arguments carry the tag
 * list and the values currently chosen, and tags whose value appears in that list start out
 * selected. Tapping toggles a tag, but the last selected tag cannot be cleared. Confirm sends the
 * selected values, in list order, to FeedSelectListener together with a flag saying whether the
 * set differs from the starting one. Cancel or a tap on the root view just dismisses.
 */
package com.veltavo.tianbing.mvp.ui.dialog;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class PreferencesDialog extends FullScreenDialogFragment implements View.OnClickListener {
    private static final String ITEM_CONFIG = "item_config";
    private static final String VIEW_TYPE_LIST = "view_type_list";
    private PreferencesAdapter mAdapter;
    private ArrayList<FeedValueEntity.ItemConfigBean> mTagList;
    private ArrayList<String> mViewTypeList;
    private FeedSelectListener mListener;

    /**
     * Both lists go into the arguments, and onCreateView reads them back from there. Both must be
     * non-null, since initRv iterates the tags and calls contains on the value list.
     */
    public static PreferencesDialog newInstance(ArrayList<FeedValueEntity.ItemConfigBean> mTagList, ArrayList<String> mViewTypeList) {
        PreferencesDialog fragment = new PreferencesDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(VIEW_TYPE_LIST, mViewTypeList);
        bundle.putSerializable(ITEM_CONFIG, mTagList);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface FeedSelectListener {
        void onFeedSet(ArrayList<String> list, boolean isChanged);
    }


    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PreferencesDialog setListener(FeedSelectListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.preferences_dialog_layout, container, false);
        mTagList = (ArrayList<FeedValueEntity.ItemConfigBean>) getArguments().getSerializable(ITEM_CONFIG);
        mViewTypeList = getArguments().getStringArrayList(VIEW_TYPE_LIST);
        View eye_shade = inflate.findViewById(R.id.eye_shade);
        // The eye-shade overlay follows the stored eye-shield preference and is hidden when it is
        // off.
        eye_shade.setVisibility(SharedPref.getInstance(getActivity()).getBoolean(Constants.EYESHIELD_MODE) ? View.VISIBLE : View.GONE);
        // The dialog spans the full screen width and wraps its height.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT));
        setAnim(true, R.style.Alpha2CenterAnimStyle);
        inflate.findViewById(R.id.cancel_btn).setOnClickListener(this);
        inflate.findViewById(R.id.confirm_btn).setOnClickListener(this);
        inflate.findViewById(R.id.root_view).setOnClickListener(this);
        initRv(inflate);
        return inflate;
    }

    private void initRv(View inflate) {
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(getActivity(), 3));

        // Pre-selection only ever sets flags to true. A tag already marked selected stays selected
        // even if its value is missing from the starting list.
        for (int i = 0; i < mTagList.size(); i++) {
            FeedValueEntity.ItemConfigBean config = mTagList.get(i);
            if (mViewTypeList.contains(config.getValue())) {
                config.setSelect(true);
            }
        }
        mAdapter = new PreferencesAdapter(mTagList);
        recyclerView.setAdapter(mAdapter);
        // Counts the selected tags on every tap. Example: with two selected, tapping one of them
        // deselects it. With one selected, tapping that one returns early, and tapping an
        // unselected tag selects it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FeedValueEntity.ItemConfigBean itemConfig = (FeedValueEntity.ItemConfigBean) adapter.getData().get(position);
            ArrayList<FeedValueEntity.ItemConfigBean> list = (ArrayList<FeedValueEntity.ItemConfigBean>) adapter.getData();
            int index = 0;
            for (FeedValueEntity.ItemConfigBean bean : list) {
                if (bean.isSelect()) {
                    index++;
                }
            }
            // the last selected item cannot be deselected
            if (index == 1 && itemConfig.isSelect()) {
                return;
            } else {
                itemConfig.setSelect(!itemConfig.isSelect());
            }
            // A full refresh rebinds every cell, so convert redraws colors and selected states
            // from the flags.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
            // Tapping the background dismisses without reporting, the same as cancel.
            case R.id.root_view:
                dismiss();
                break;
            case R.id.confirm_btn:
                if (mAdapter != null) {
                    ArrayList<String> selectStrList = new ArrayList<>();
                    List<FeedValueEntity.ItemConfigBean> data = mAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        FeedValueEntity.ItemConfigBean bean = data.get(i);
                        if (bean.isSelect()) {
                            selectStrList.add(data.get(i).getValue());
                        }
                    }
                    // The changed flag compares the lists as sets in both directions, ignoring
                    // order and duplicates. Example: starting ["a","b"] and selected ["b","a"]
                    // give false; selected ["a"] gives true.
                    if (mListener != null)
                        mListener.onFeedSet(selectStrList, !(mViewTypeList.containsAll(selectStrList) && selectStrList.containsAll(mViewTypeList)));
                }
                dismiss();
                break;
            default:
                break;
        }
    }

}
