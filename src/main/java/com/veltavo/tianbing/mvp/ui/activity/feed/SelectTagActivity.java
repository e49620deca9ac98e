/*
 * Lets the user choose at most five tags and returns them to the calling screen. Tags come from a
 * search list driven by the presenter's tagSearch and from two selectable label groups,
 * mRecommendFlowLayout and mSRecommendFlowLayout, which loadData fills. mSelectedFlowLayout holds
 * the chosen list; each listener rebuilds it and re-marks both groups by position so all three
 * views agree, matching tags by name only. Chosen tags found in neither group are kept in
 * mOptionalDatas so rebuilds driven by group selections keep them. The caller's preselected tags
 * are replayed through uniq whenever a group's data arrives.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.di.component.DaggerSelectTagComponent;
import com.veltavo.tianbing.di.module.SelectTagModule;
import com.veltavo.tianbing.mvp.contract.SelectTagContract;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.presenter.SelectTagPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.TagSearchAdapter;
import com.veltavo.tianbing.widget.OverScrollView;
import com.veltavo.tianbing.widget.editor.parser.SupStringTools;
import com.veltavo.tianbing.widget.searchView.OnSearchListener;
import com.veltavo.tianbing.widget.searchView.SearchView;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectTagActivity extends BaseMvpActivity<SelectTagPresenter> implements SelectTagContract.View {

    /**
     * Every LabelsView here shows the tag's name as its text; the provider is static and shared,
     * and every equality check below also compares names only.
     */
    public static LabelsView.LabelTextProvider<TagRecommendEntity.ListsBean> sProvider = (label, position, data) -> data.getName();

    private HUDTool mAnimHUD;
    /**
     * Drives the "at most five" toast: a label click shows the toast only when the counter is
     * already above zero, and raises it while that group's check-select flag is on; uniq raises it
     * when a selection reaches the limit; every selection change resets it to zero.
     */
    private int mTagCountCheck;//多个选择的最后一个被checked时+1，用来控制>5时 无法选择多个都击checked的状态
    private static final int MAX_LABEL_SIZE = 5;
    /**
     * Launch type from the "type" extra, 101 when absent; 201 and 203 switch loading to the
     * history and second-group requests.
     */
    private int mEntrace;
    /**
     * Merged back in on every group selection change, because group selections alone cannot
     * reproduce these tags. Created in initRecommendFlow, which must run before any uniq call.
     */
    private List<TagRecommendEntity.ListsBean> mOptionalDatas;//不在推荐标签中的已选标签，临时存储
    private TagSearchAdapter mAdapter;
    /**
     * Tags passed in by the caller; null when the extra is missing, in which case nothing is
     * preselected.
     */
    private ArrayList<TagRecommendEntity.ListsBean> mTags;

    @BindView(R.id.left_btn)
    View mLeftView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.right_btn)
    ImageView mRightBtn;
    @BindView(R.id.num_word_tv)
    TextView mSubheadTv;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.selected_tag_fl)
    LabelsView mSelectedFlowLayout;
    @BindView(R.id.recommend_tag_fl)
    LabelsView mRecommendFlowLayout;
    @BindView(R.id.tag_title)
    TextView mTagTitle;
    @BindView(R.id.recommend_tv_hint)
    TextView recommendTvHint;
    @BindView(R.id.recommend_tv)
    TextView recommendTv;
    @BindView(R.id.bottom_tag_cl)
    View mBottomTagCl;
    @BindView(R.id.shred_recommend_tv_hint)
    TextView sRecommendTvHint;
    @BindView(R.id.shred_recommend_tv)
    TextView sRecommendTv;
    @BindView(R.id.shred_recommend_tag_fl)
    LabelsView mSRecommendFlowLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.scroll_view)
    OverScrollView mScrollView;

    /**
     * Opens the screen for a result; tags is the caller's current selection and type becomes
     * mEntrace. The reply comes back with result code 1002 and a "tags" Bundle holding
     * "tags_bundle".
     */
    public static void start(Activity context, int requestCode,
                             ArrayList<TagRecommendEntity.ListsBean> tags, int type) {
        Router.newIntent(context)
                .to(SelectTagActivity.class)
                .putSerializable("tags", tags)
                .putInt("type", type)
                .requestCode(requestCode)
                .launch();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's Dagger component with this activity as the module's view; mPresenter
        // is only set after this injection.
        DaggerSelectTagComponent
                .builder()
                .appComponent(appComponent)
                .selectTagModule(new SelectTagModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_tag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Unchecked cast; a missing extra leaves mTags null, which loadData tolerates through its
        // empty check.
        mTags = (ArrayList<TagRecommendEntity.ListsBean>) getIntent().getSerializableExtra("tags");
        mEntrace = getIntent().getIntExtra("type", 101);
        mTitleView.setText("选择标签");
        mSubheadTv.setText("最多选择" + MAX_LABEL_SIZE + "个");
        mRightBtn.setImageResource(R.drawable.icon_selected);
        mSearchView.getSearchIv().setVisibility(View.INVISIBLE);
        mSearchView.getCancelTv().setVisibility(View.GONE);
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // tags.
        RxClick.click(mLeftView, o -> finish());
        // Confirm copies the chosen labels into a new ArrayList so the Bundle holds its own
        // serializable list, then returns it as "tags_bundle" nested inside the "tags" extra.
        RxClick.click(mRightBtn, o -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("tags_bundle", new ArrayList<>(mSelectedFlowLayout.getLabels()));
            intent.putExtra("tags", bundle);
            setResult(1002, intent);
            finish();
        });
        // Listeners, the adapter and mOptionalDatas are set up before any presenter request, so
        // they exist by the time results reach loadData or searchResult.
        initSearchView();
        initSelectFlow();
        initRecommendFlow();
        initSRecommendFlow();
        // For types 201 and 203 the first group is fed by getTagHistory instead of
        // getTagRecommend: its title and hint are hidden here, and loadData shows the title again
        // only when the result is non-empty. The second group is requested too; both loadData
        // calls replay mTags, and uniq skips tags already chosen.
        if (mEntrace == 201 || mEntrace == 203) {
            mPresenter.getTagHistory();
            recommendTvHint.setVisibility(View.GONE);
            recommendTv.setVisibility(View.GONE);
            recommendTv.setText(R.string.tag_history);
            mPresenter.getTagShred();
        } else {
            mPresenter.getTagRecommend();
        }

    }

    @Override
    protected boolean isOpenEyeModel() {
        // Reads the shared eye-shield preference so this screen follows the app-wide setting.
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    private void initSearchView() {
        mAdapter = new TagSearchAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent only to get layout params; it is not attached
        // here because the adapter owns the header.
        View view = LayoutInflater.from(this).inflate(R.layout.tag_search_header_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addHeaderView(view);
        // Results stay hidden until searchResult reveals them. Refresh is off and load-more is on;
        // load-more calls tagSearch with false, while new queries pass true.
        mSmartRefreshLayout.setVisibility(View.INVISIBLE);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        // Picking a result clears the query and hides the list first, then enforces the five-tag
        // limit with a toast before uniq adds the tag; uniq ignores a tag already chosen.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            mSearchView.clearContent();
            mSmartRefreshLayout.setVisibility(View.INVISIBLE);
            if (mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE) {
                ToastUtils.show(this, "最多选择" + MAX_LABEL_SIZE + "个标签");
                return;
            }
            uniq(mAdapter.getData().get(position), true);
        });
        // Any scroll state change, including the start of a drag, hides the keyboard.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mSearchView != null) {
                    KeyboardUtil.hideKeyboard(mSearchView.getEditText());
                }
            }
        });
        mSearchView.setOnSearchListener(new OnSearchListener() {
            @Override
            public void search(String content) {
                mPresenter.tagSearch(content, true);
            }

            @Override
            public void cancel() {
                mSmartRefreshLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void clear() {
                mSmartRefreshLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void keyboardClear() {
                mSearchView.clearContent();
                mSmartRefreshLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Caps the query at 10 units counted by countWordNum and 50 chars. keepCount is how many
        // units may still go in once the replaced range is freed, keepLength how many chars; if
        // either is used up the input is dropped. Input that fits is accepted unchanged by
        // returning null; otherwise it is cut to keepCount chars. Example: dest counts 8 and is 8
        // chars long, nothing is replaced, 5 chars are pasted: keepCount is 2 and keepLength 42,
        // so only the first 2 chars go in.
        mSearchView.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 最多10个字、50个字符
                int destCount = SupStringTools.countWordNum(dest.toString());
                int replaced = dend - dstart;
                int keepCount = 10 - (destCount - replaced);
                int keepLength = 50 - (dest.length() - replaced);
                if (keepCount > 0 && keepLength > 0) {
                    if (keepCount >= end - start) {
                        return null;
                    }
                    int keepEnd = keepCount + start;
                    // 不截断代理对
                    if (Character.isHighSurrogate(source.charAt(keepEnd - 1)) && --keepEnd == start) {
                        return "";
                    }
                    return source.subSequence(start, keepEnd);
                }
                return "";
            }
        }});
        // After a 10 ms debounce each text change starts a fresh search with true, even for empty
        // text; empty text also hides the list so stale results are not shown.
        RxTextView.afterTextChangeEvents(mSearchView.getEditText())
                .debounce(10, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) -> {
                    if (TextUtils.isEmpty(mSearchView.getSearchContent())) {
                        mSmartRefreshLayout.setVisibility(View.INVISIBLE);
                    }
                    mPresenter.tagSearch(mSearchView.getSearchContent(), true);
                });

    }

    private void initSelectFlow() {
        // Clicking a chosen tag removes it: one name match is dropped from a copy of the chosen
        // list, both groups are re-marked by index from that copy, the chosen list is replaced
        // with it, and the tag also leaves mOptionalDatas.
        mSelectedFlowLayout.setOnLabelClickListener((label,  data, position) -> {
            KeyboardUtil.hideKeyboard(mSearchView.getEditText());
            ArrayList<TagRecommendEntity.ListsBean> selectTagsData = new ArrayList<>();
            selectTagsData.addAll(mSelectedFlowLayout.getLabels());
            removeData(selectTagsData, (TagRecommendEntity.ListsBean) data);
            mRecommendFlowLayout.setSelects(provideIndex(mRecommendFlowLayout.getLabels(), selectTagsData));
            mSRecommendFlowLayout.setSelects(provideIndex(mSRecommendFlowLayout.getLabels(), selectTagsData));
            mSelectedFlowLayout.setLabels(selectTagsData, sProvider, false);
            removeData(mOptionalDatas, (TagRecommendEntity.ListsBean) data);
            // The limit flags turn off again once the count drops below five, and the counter
            // restarts from zero.
            mRecommendFlowLayout.setCheckSelect(mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE);
            mSRecommendFlowLayout.setCheckSelect(mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE);
            mTagCountCheck = 0;
            // The chosen section and its title are hidden whenever the list is empty; the same
            // check ends every change path.
            if (mSelectedFlowLayout.getLabels().size() == 0) {
                mTagTitle.setVisibility(View.GONE);
                mSelectedFlowLayout.setVisibility(View.GONE);
            } else {
                mTagTitle.setVisibility(View.VISIBLE);
                mSelectedFlowLayout.setVisibility(View.VISIBLE);
            }
        });
    }


    private void initRecommendFlow() {
        mOptionalDatas = new ArrayList<>();
        // The toast shows only if the counter is already above zero, meaning an earlier click or
        // uniq call happened at the limit with no selection change since; this click is then
        // counted if the limit flag is on.
        mRecommendFlowLayout.setOnLabelClickListener((label, data, position) -> {
            KeyboardUtil.hideKeyboard(mSearchView.getEditText());
            if (mTagCountCheck > 0) ToastUtils.show(this, "最多选择" + MAX_LABEL_SIZE + "个标签");
            if (mRecommendFlowLayout.isCheckSelect()) mTagCountCheck++;
        });
        // Rebuilds the chosen list from mOptionalDatas plus both groups' current selections; on a
        // deselect, one entry with the tag's name is removed first.
        mRecommendFlowLayout.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            TagRecommendEntity.ListsBean bean = (TagRecommendEntity.ListsBean) data;
            List<TagRecommendEntity.ListsBean> recommendData = mRecommendFlowLayout.getSelectLabelDatas();
            List<TagRecommendEntity.ListsBean> recommendDataS = mSRecommendFlowLayout.getSelectLabelDatas();
            ArrayList<TagRecommendEntity.ListsBean> selectTagsData = new ArrayList<>();
            selectTagsData.addAll(mOptionalDatas);
            selectTagsData.addAll(recommendData);
            selectTagsData.addAll(recommendDataS);
            if (!isSelect) {
                removeData(selectTagsData, bean);
            }
            List<TagRecommendEntity.ListsBean> tempSelectTagsData = new ArrayList<>(mSelectedFlowLayout.getLabels());
            // When the union has more entries than the chosen list, the chosen order is kept and
            // only the extra tags are appended: each chosen tag removes one name match from a copy
            // of the union, and what remains goes at the end. Example: chosen [A, B] and union [B,
            // A, C] leave [C], giving [A, B, C]. Otherwise the union order is used as is.
            if (selectTagsData.size() > tempSelectTagsData.size()) {
                List<TagRecommendEntity.ListsBean> sData = new ArrayList<>(selectTagsData);
                for (int i = 0; i < tempSelectTagsData.size(); i++) {
                    removeData(sData, tempSelectTagsData.get(i));
                }
                tempSelectTagsData.addAll(sData);
                selectTagsData.clear();
                selectTagsData.addAll(tempSelectTagsData);
            }
            // Duplicates by name appear when a tag is selected in both groups or also sits in
            // mOptionalDatas; removeRepeat keeps the first.
            removeRepeat(selectTagsData);
            mSelectedFlowLayout.setLabels(selectTagsData, sProvider, false);
            // The second group is re-marked by index from the rebuilt list so a tag it shares by
            // name shows the same state; then both limit flags follow the new count.
            mSRecommendFlowLayout.setSelects(provideIndex(mSRecommendFlowLayout.getLabels(), selectTagsData));
            mRecommendFlowLayout.setCheckSelect(mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE);
            mSRecommendFlowLayout.setCheckSelect(mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE);
            if (mSelectedFlowLayout.getLabels().size() == 0) {
                mTagTitle.setVisibility(View.GONE);
                mSelectedFlowLayout.setVisibility(View.GONE);
            } else {
                mTagTitle.setVisibility(View.VISIBLE);
                mSelectedFlowLayout.setVisibility(View.VISIBLE);
            }
            mTagCountCheck = 0;
        });
    }

    private void initSRecommendFlow() {
        mSRecommendFlowLayout.setOnLabelClickListener((label, data, position) -> {
            KeyboardUtil.hideKeyboard(mSearchView.getEditText());
            if (mTagCountCheck > 0) ToastUtils.show(this, "最多选择" + MAX_LABEL_SIZE + "个标签");
            if (mSRecommendFlowLayout.isCheckSelect()) mTagCountCheck++;
        });
        // Mirrors the first group's select listener with the roles swapped: the rebuilt list
        // re-marks the first group instead.
        mSRecommendFlowLayout.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            TagRecommendEntity.ListsBean bean = (TagRecommendEntity.ListsBean) data;
            List<TagRecommendEntity.ListsBean> recommendData = mRecommendFlowLayout.getSelectLabelDatas();
            List<TagRecommendEntity.ListsBean> recommendDataS = mSRecommendFlowLayout.getSelectLabelDatas();
            ArrayList<TagRecommendEntity.ListsBean> selectTagsData = new ArrayList<>();
            selectTagsData.addAll(mOptionalDatas);
            selectTagsData.addAll(recommendData);
            selectTagsData.addAll(recommendDataS);
            if (!isSelect) {
                removeData(selectTagsData, bean);
            }
            List<TagRecommendEntity.ListsBean> tempSelectTagsData = new ArrayList<>(mSelectedFlowLayout.getLabels());
            if (selectTagsData.size() > tempSelectTagsData.size()) {
                List<TagRecommendEntity.ListsBean> sData = new ArrayList<>(selectTagsData);
                for (int i = 0; i < tempSelectTagsData.size(); i++) {
                    removeData(sData, tempSelectTagsData.get(i));
                }
                tempSelectTagsData.addAll(sData);
                selectTagsData.clear();
                selectTagsData.addAll(tempSelectTagsData);
            }
            removeRepeat(selectTagsData);
            mSelectedFlowLayout.setLabels(selectTagsData, sProvider, false);
            mRecommendFlowLayout.setSelects(provideIndex(mRecommendFlowLayout.getLabels(), selectTagsData));
            mRecommendFlowLayout.setCheckSelect(mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE);
            mSRecommendFlowLayout.setCheckSelect(mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE);
            if (mSelectedFlowLayout.getLabels().size() == 0) {
                mTagTitle.setVisibility(View.GONE);
                mSelectedFlowLayout.setVisibility(View.GONE);
            } else {
                mTagTitle.setVisibility(View.VISIBLE);
                mSelectedFlowLayout.setVisibility(View.VISIBLE);
            }
            mTagCountCheck = 0;
        });
    }

    private void loadMore() {
        mPresenter.tagSearch(mSearchView.getSearchContent(), false);
    }

    /**
     * Appends the tag to the chosen list when no name match is there yet, recording it in
     * mOptionalDatas if neither group holds it. Then, separately, each group that contains the tag
     * but has not selected it gets the tag's index added to its current selections. The group
     * steps run even when the tag was already chosen, so replayed mTags light up in groups whose
     * labels just arrived. Each step that reaches the limit raises mTagCountCheck.
     */
    private void uniq(TagRecommendEntity.ListsBean searchResult, boolean isSelected) {
        if (isSelected && !containsData(searchResult, mSelectedFlowLayout.getLabels())) {
            List<TagRecommendEntity.ListsBean> data = new ArrayList<>();
            data.addAll(mSelectedFlowLayout.getLabels());
            data.add(searchResult);
            mSelectedFlowLayout.setLabels(data, sProvider, false);
            if (!containsData(searchResult, mRecommendFlowLayout.getLabels())
                    && !containsData(searchResult, mSRecommendFlowLayout.getLabels())) {
                mOptionalDatas.add(searchResult);
                /////checkSelect状态限制
                mRecommendFlowLayout.setCheckSelect(mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE);
                mSRecommendFlowLayout.setCheckSelect(mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE);
                if (mRecommendFlowLayout.isCheckSelect()) mTagCountCheck++;
                if (mSRecommendFlowLayout.isCheckSelect()) mTagCountCheck++;
            }

        }

        if (containsData(searchResult, mRecommendFlowLayout.getLabels())
                && !containsData(searchResult, mRecommendFlowLayout.getSelectLabelDatas())) {
            List<TagRecommendEntity.ListsBean> data = new ArrayList<>();
            data.addAll(mRecommendFlowLayout.getSelectLabelDatas());
            data.add(searchResult);
            mRecommendFlowLayout.setSelects(provideIndex(mRecommendFlowLayout.getLabels(), data));
            mRecommendFlowLayout.setCheckSelect(mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE);
            if (mRecommendFlowLayout.isCheckSelect()) mTagCountCheck++;
        }

        if (containsData(searchResult, mSRecommendFlowLayout.getLabels())
                && !containsData(searchResult, mSRecommendFlowLayout.getSelectLabelDatas())) {
            List<TagRecommendEntity.ListsBean> data = new ArrayList<>();
            data.addAll(mSRecommendFlowLayout.getSelectLabelDatas());
            data.add(searchResult);
            mSRecommendFlowLayout.setSelects(provideIndex(mSRecommendFlowLayout.getLabels(), data));
            mSRecommendFlowLayout.setCheckSelect(mSelectedFlowLayout.getLabels().size() >= MAX_LABEL_SIZE);
            if (mSRecommendFlowLayout.isCheckSelect()) mTagCountCheck++;
        }

        if (mSelectedFlowLayout.getLabels().size() == 0) {
            mTagTitle.setVisibility(View.GONE);
            mSelectedFlowLayout.setVisibility(View.GONE);
        } else {
            mTagTitle.setVisibility(View.VISIBLE);
            mSelectedFlowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches by name with TextUtils.equals, so two null names count as equal; an empty list gives
     * false.
     */
    private boolean containsData(TagRecommendEntity.ListsBean searchResult, List<TagRecommendEntity.ListsBean> list) {
        for (TagRecommendEntity.ListsBean listsBean : list) {
            if (TextUtils.equals(listsBean.getName(), searchResult.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first entry with a matching name; further entries with the same name stay,
     * and no match leaves the list unchanged.
     */
    private void removeData(List<TagRecommendEntity.ListsBean> list, TagRecommendEntity.ListsBean data) {
        for (Iterator<TagRecommendEntity.ListsBean> it = list.iterator(); it.hasNext(); ) {
            if (TextUtils.equals(it.next().getName(), data.getName())) {
                it.remove();
                return;
            }
        }
    }

    /**
     * Keeps the first entry of each name in the original order, rewriting the list in place so the
     * caller's reference sees the result.
     */
    private void removeRepeat(List<TagRecommendEntity.ListsBean> list) {
        ArrayList<TagRecommendEntity.ListsBean> newData = new ArrayList<>();
        for (TagRecommendEntity.ListsBean bean : list) {
            if (!containsData(bean, newData)) {
                newData.add(bean);
            }
        }
        list.clear();
        list.addAll(newData);
    }


    /**
     * Maps tags to positions in middleData by name, in the order of data; a name present twice in
     * middleData yields both positions, and a name absent yields none. Example: middleData [X, Y,
     * Z] and data [Z, Q, X] give [2, 0].
     */
    private List<Integer> provideIndex(List<TagRecommendEntity.ListsBean> middleData, List<TagRecommendEntity.ListsBean> data) {
        List<Integer> list = new ArrayList<>();
        for (TagRecommendEntity.ListsBean d : data) {
            for (int i = 0; i < middleData.size(); i++) {
                if (TextUtils.equals(d.getName(), middleData.get(i).getName())) {
                    list.add(i);
                }
            }
        }
        return list;
    }


    @Override
    public void showLoading() {
        // The HUD is created on first use and reused; hideLoading does nothing if loading was
        // never shown.
        if (mAnimHUD == null) mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(this);
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) mAnimHUD.dismissHUD();
    }

    @Override
    public void showMessage(String message) {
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
    public void loadData(List<TagRecommendEntity.ListsBean> data, boolean isShred) {
        // isShred true carries the second group's data, false the first group's. Labels are set
        // before mTags is replayed so uniq's membership checks see the new labels.
        if (isShred) {
            // The second group's title, hint and labels are only made visible here, and only when
            // the data is non-empty.
            if (!Kits.Empty.check(data)) {
                sRecommendTv.setVisibility(View.VISIBLE);
                sRecommendTvHint.setVisibility(View.VISIBLE);
                mSRecommendFlowLayout.setVisibility(View.VISIBLE);
            }
            mSRecommendFlowLayout.setLabels(data, sProvider, false);
            if (!Kits.Empty.check(mTags))
                for (TagRecommendEntity.ListsBean bean : mTags) {
                    uniq(bean, true);
                }
        } else {
            // An empty first-group result hides its title and labels; the hint view is left as it
            // is.
            if (!Kits.Empty.check(data)) {
                recommendTv.setVisibility(View.VISIBLE);
            } else {
                recommendTv.setVisibility(View.GONE);
                mRecommendFlowLayout.setVisibility(View.GONE);
            }
            mRecommendFlowLayout.setLabels(data, sProvider, false);
            if (!Kits.Empty.check(mTags))
                for (TagRecommendEntity.ListsBean bean : mTags) {
                    uniq(bean, true);
                }
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public TagSearchAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void searchResult(List<TagRecommendEntity.ListsBean> data) {
        // Reveals the result list once a search responds, switching it only when it is still
        // invisible.
        if (mSmartRefreshLayout.getVisibility() == View.INVISIBLE)
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
    }
}
