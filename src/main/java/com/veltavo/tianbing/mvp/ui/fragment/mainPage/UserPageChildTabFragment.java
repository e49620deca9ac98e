/*
 * Hosts one CollectListFragment of the type and privacy given in its arguments and rebuilds it
 * when the host asks for another type. The type, privacy and a loaded-profile flag are kept here,
 * so a freshly built list gets the same state as the one it replaces. Refresh and error calls are
 * passed through to whichever list is current and are dropped while there is none.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.di.component.DaggerUserPageChildTabComponent;
import com.veltavo.tianbing.di.module.UserPageChildTabModule;
import com.veltavo.tianbing.mvp.contract.UserPageChildTabContract;
import com.veltavo.tianbing.mvp.presenter.UserPageChildTabPresenter;
import com.jess.arms.di.component.AppComponent;

import butterknife.BindView;

/**
 * The "likes" tab of a user page: hosts a {@link CollectListFragment} in its container and swaps it
 * for another list type when the host sends message 11 (essays), 21 (shreds) or 31 (audio);
 * message 1001 (privacy) is passed on to the list.
 */
public class UserPageChildTabFragment extends MainTabAbsFragment<UserPageChildTabPresenter>
        implements UserPageChildTabContract.View {
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String KEY_SWEET_ID = "sweet_id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_PRIVACY = "privacy";

    @BindView(R.id.container)
    FrameLayout mContainer;

    private String sweetId;
    private int mType;
    private boolean mPrivacy;
    /**
     * Remembered so that a list built after the profile arrived is told at once in showList.
     */
    private boolean userInfoLoaded;
    private CollectListFragment mList;

    public static UserPageChildTabFragment newInstance(String sweetid, int type, boolean privacy) {
        UserPageChildTabFragment fragment = new UserPageChildTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SWEET_ID, sweetid);
        bundle.putInt(KEY_TYPE, type);
        bundle.putBoolean(KEY_PRIVACY, privacy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserPageChildTabComponent.builder()
                .appComponent(appComponent)
                .userPageChildTabModule(new UserPageChildTabModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.default_framelayout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        sweetId = getArguments().getString(KEY_SWEET_ID);
        // Missing arguments fall back to type 11 and privacy on.
        mType = getArguments().getInt(KEY_TYPE, 11);
        mPrivacy = getArguments().getBoolean(KEY_PRIVACY, true);
        showList();
    }

    /** Puts a fresh list of the current type into the container. */
    private void showList() {
        // Skips the swap while the fragment is detached or its view is not bound, so no
        // transaction runs without the container.
        if (!isAdded() || mContainer == null) return;
        mList = CollectListFragment.newInstance(sweetId, mPrivacy, mType);
        // commitNow attaches the list at once, before the next line uses it; allowing state loss
        // avoids an exception when this runs after the state is saved.
        getChildFragmentManager().beginTransaction().replace(R.id.container, mList).commitNowAllowingStateLoss();
        if (userInfoLoaded) mList.setUserInfoLoaded();
    }

    @Override
    public void setData(Object data) {
        if (!(data instanceof Message)) return;
        Message message = (Message) data;
        // Message 1001 only changes privacy: arg1 == 1 means on, anything else off. The new value
        // is kept so a list rebuilt later gets it too.
        if (message.what == 1001) {
            mPrivacy = message.arg1 == 1;
            if (mList != null) mList.setData(message);
        } else if (message.what != mType) {
            mType = message.what;
            showList();
        }
    }

    public void setUserInfoLoaded() {
        userInfoLoaded = true;
        if (mList != null) mList.setUserInfoLoaded();
    }

    public void doRefresh() {
        if (mList != null) mList.doRefresh();
    }

    public void setNetError(UserPageFragment.ReloadUserInfo reloadUserInfo) {
        if (mList != null) mList.setNetError(reloadUserInfo);
    }

    @Override
    public void doUIRefresh() {
        if (mList != null) mList.doUIRefresh();
    }
}
