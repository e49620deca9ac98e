package com.veltavo.tianbing;



import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.dialog.DessertListDialogFragment;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageTabFragment;




/** A step the money jobs share: a long text's details from the home page. */
public abstract class MoneySteps extends AppTestBase {

    /**
     * Opens the long-text tab of the home page and taps the text titled {@code title}; its details
     * once loaded (a long text's details carry the reward and dessert blocks).
     */
    protected static DetailsItemFragment openLongText(MainActivity main, String title) throws Exception {
        HomePageTabFragment tabs = fragment(main, HomePageTabFragment.class, f -> true);
        ((ViewPager) tabs.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        HomePageFragment essays = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 0);
        waitUntil("the text in the list", () -> shown(essays.getView(), TextView.class, t -> t.getText().toString().startsWith(title)) != null);
        tap(shown(essays.getView(), TextView.class, t -> t.getText().toString().startsWith(title)));
        FeedStoryActivity story = started(FeedStoryActivity.class);
        DetailsItemFragment details = fragment(story, DetailsItemFragment.class, f -> f.getUserVisibleHint());
        waitUntil("the details", () -> shown(details.getView(), TextView.class, t -> t.getText().toString().startsWith(title)) != null);
        return details;
    }

    /** Taps the dessert button on a long text's details; the dessert sheet once it shows. */
    protected static View openDessertSheet(DetailsItemFragment details) throws Exception {
        View page = details.getView();
        waitUntil("the dessert button", () -> page.findViewById(R.id.iv_dessert) != null && page.findViewById(R.id.iv_dessert).isShown());
        tap(page.findViewById(R.id.iv_dessert));
        waitUntil("the dessert sheet", () -> fragment(details.getActivity(), DessertListDialogFragment.class, f -> f.getView() != null) != null);
        return fragment(details.getActivity(), DessertListDialogFragment.class, f -> f.getView() != null).getView();
    }
}
