/*
 * Search entry screen: a three-column grid of search history, visitors and recommended tags, above
 * a two-tab pager of VisitFragment and SweetnessRankFragment. Dagger injects the adapter and
 * presenter, ButterKnife binds the annotated views, and initData wires listeners and asks the
 * presenter for tag recommendations, which come back through loadData. Submitting a keyword, or
 * tapping a history entry or a normal tag, saves it to history and opens GlobalSearchActivity.
 * EventBus subscribers handle "search_out_secondary" messages from that screen and
 * "search_history_async" history inserts.
 */
package com.veltavo.tianbing.mvp.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.core.utils.KeyboardUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.di.component.DaggerSearchComponent;
import com.veltavo.tianbing.di.module.SearchModule;
import com.veltavo.tianbing.mvp.contract.SearchContract;
import com.veltavo.tianbing.mvp.entity.SearchContentEntity;
import com.veltavo.tianbing.mvp.entity.VisitorEntity;
import com.veltavo.tianbing.mvp.presenter.SearchPresenter;
import com.veltavo.tianbing.mvp.ui.activity.SearchRecommendActivity;
import com.veltavo.tianbing.mvp.ui.activity.UserPageContentActivity;
import com.veltavo.tianbing.mvp.ui.adapter.FragmentPagerAdapter;
import com.veltavo.tianbing.mvp.ui.adapter.SearchAdapter;
import com.veltavo.tianbing.mvp.ui.fragment.SweetnessRankFragment;
import com.veltavo.tianbing.mvp.ui.fragment.VisitFragment;
import com.veltavo.tianbing.widget.searchView.OnSearchListener;
import com.veltavo.tianbing.widget.searchView.SearchView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.simple.eventbus.Subscriber;

public class SearchActivity extends BaseMvpActivity<SearchPresenter>
        implements SearchContract.View {

    /**
     * Launches with no extras; the screen starts with an empty search field.
     */
    public static void start(Context context) {
        Router.newIntent(context).to(SearchActivity.class).launch();
    }

    @Inject
    SearchAdapter mAdapter;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.indicator_tab)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_view)
    ViewPager mVp;
    @BindView(R.id.tab_tip)
    TextView mTabTip;

    /**
     * Looked up with findViewById in initData rather than bound, and exposed through
     * getRecyclerView.
     */
    private RecyclerView mRecyclerView;
    private HUDTool mAnimHUD;


    @Override
    protected boolean isOpenEyeModel() {
        return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchComponent.builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRecyclerView = findViewById(R.id.recycler_view);
        ArmsUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(this, 3));
        // The header is inflated against the grid's parent only for layout params, with attach set
        // to false because the adapter adds it itself.
        mAdapter.setHeaderView(LayoutInflater.from(this).inflate(R.layout.gray_header_layout, (ViewGroup) mRecyclerView.getParent(), false));
        // Recommended tags fill one of the three grid columns; all other items take the whole row
        mAdapter.setSpanSizeLookup((BaseQuickAdapter.SpanSizeLookup) (gridLayoutManager, position) ->
                mAdapter.getData().get(position)
                        .getItemType() == 4 ? 1 : 3);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the start of a drag, hides the keyboard.
                KeyboardUtil.hideKeyboard(getWindow().getDecorView().getRootView());
            }
        });
        mSearchView.setOnSearchListener(new OnSearchListener() {
            @Override
            public void search(String keyword) {
                // An empty or null keyword is ignored: nothing is saved and no screen opens.
                if (TextUtils.isEmpty(keyword)) return;
                GreenDaoManager.getInstance().insertHistory(keyword);
                GlobalSearchActivity.start(SearchActivity.this, keyword);
                // Clearing after launching means the field is empty when the user returns.
                mSearchView.setSearchEt("");
            }
            @Override
            public void cancel() {
                KeyboardUtil.hideKeyboard(mSearchView.getEditText());
                // The 200 ms delay lets the keyboard hide before finish runs.
                mSearchView.postDelayed(() -> finish(), 200L);
            }

            @Override
            public void clear() {}

            @Override
            public void keyboardClear() {

            }
        });
        initAdapterListener();
        // Results come back through loadData.
        mPresenter.tagRecommend();
        // fragments and mTabs are declared at the bottom of the class but set when the instance is
        // constructed, so they are ready here.
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.length;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Fake-bold paint makes only the selected title bold, with no font change.
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        getPaint().setFakeBoldText(false);
                    }
                };
                simplePagerTitleView.setNormalColor(Color.parseColor("#AAAAAA"));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(mTabs[index]);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(v -> {
                    mVp.setCurrentItem(index);
                    // The tip is hidden on the first tab and shown on the second.
                    mTabTip.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the titles.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mVp);
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Repeats the click rule for swipes, so the tip state matches however the page
                // changes.
                mTabTip.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is shown again on every resume, including the return from
        // GlobalSearchActivity.
        KeyboardUtil.showKeyboard(mSearchView.getEditText());
        // The first resume only clears the flag; each later resume calls notifyInsertData on the
        // adapter.
        if (!isFirst) mAdapter.notifyInsertData();
        else isFirst = false;
    }

    /**
     * Starts true when the activity is constructed, so the first onResume skips the adapter
     * refresh.
     */
    private boolean isFirst = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initAdapterListener() {
        // Only taps on delete_iv are handled: the history entry at that position is deleted and
        // the history list refreshed with true.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete_iv) {
                GreenDaoManager.getInstance().deleteHistory((SearchContentEntity) adapter.getData().get(position));
                mAdapter.notifyHistoryData(true);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Item types handled: 0 is a history entry, 1 a visitor, 3 calls
            // notifyHistoryData(false), and 4 a recommended tag; type 2 and any other type do
            // nothing.
            int i = ((SearchContentEntity) adapter.getItem(position)).getItemType();
            switch (i) {
                case 0:
                    String keyword = ((SearchContentEntity) adapter.getData().get(position)).getSearchHistoryEntity().getHistorycontent();
                    GreenDaoManager.getInstance().insertHistory(keyword);
                    GlobalSearchActivity.start(this, keyword);
                    mSearchView.setSearchEt("");
                    break;
                case 1:
                    VisitorEntity.ListsBean listsBean = ((SearchContentEntity) adapter.getData().get(position))
                            .getVisitorEntity();
                    UserPageContentActivity.start(getActivity(),listsBean.getSweetid(),VisitorEntity.switchFeedEntityOwner(listsBean));
                    break;
                case 3:
                    mAdapter.notifyHistoryData(false);
                    break;
                case 4:
                    // A tag of type 2 opens SearchRecommendActivity; any other tag type searches
                    // its name and saves that name to history.
                    if (((SearchContentEntity) adapter.getData().get(position)).getTagRecommendEntity().getType() != 2) {
                        GlobalSearchActivity.start(this, ((SearchContentEntity) adapter.getData().get(position)).getTagRecommendEntity().getName());
                        GreenDaoManager.getInstance().insertHistory(((SearchContentEntity) adapter.getData().get(position)).getTagRecommendEntity().getName());
                    } else {
                        SearchRecommendActivity.start(getActivity());
                    }
                    break;
            }
        });
    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null) mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity());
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
    public void loadData(List<SearchContentEntity> list) {
        // Hands the presenter's list to the adapter for display.
        mAdapter.notifyHistoryData(1, null, list);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Subscriber(tag = "search_out_secondary")
    public void outFinish(int pos) {
        switch (pos) {
            case 1:
                finish();
                break;
            case 2:
                mSearchView.setSearchEt("");
                break;
        }
    }

    @Subscriber(tag ="search_history_async")
    public void asyncHistory(String content){
        // An empty or null payload is ignored; anything else is written to history.
        if (TextUtils.isEmpty(content)) return;
        GreenDaoManager.getInstance().insertHistory(content);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish path here, including cancel and outFinish, uses this exit animation.
        overridePendingTransition(R.anim.translate_nothing, R.anim.search_out);
    }

    @Override
    public SearchActivity getActivity() {
        return this;
    }

    /**
     * Titles in the same order as fragments, so title index n selects fragment n.
     */
    private final String[] mTabs = {"最常访问","甜度榜"};

    /**
     * Both fragments are created once, when the activity is constructed, and handed to the pager
     * adapter in initData.
     */
    private final ArrayList fragments = new ArrayList(
            Arrays.asList(VisitFragment.newInstance(),
                    SweetnessRankFragment.newInstance()));

}
