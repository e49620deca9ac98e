/*
 * Dagger module for the theme-mode screen. Besides the View and Model bindings, it builds the list
 * of theme options from the saved skin theme and wraps that list in a ThemeModeAdapter.
 * provideAdapterData needs the View to be a Context, and its list is what Dagger passes into
 * provideThmeModeAdapter, all once per activity scope.
 */
package com.veltavo.tianbing.di.module;

import android.content.Context;
import android.text.TextUtils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.skin.SkinTool;
import com.veltavo.tianbing.mvp.contract.ThemeModeContract;
import com.veltavo.tianbing.mvp.entity.ThemeModeEntity;
import com.veltavo.tianbing.mvp.model.ThemeModeModel;
import com.veltavo.tianbing.mvp.ui.adapter.ThemeModeAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class ThemeModeModule {
    private ThemeModeContract.View view;

    public ThemeModeModule(ThemeModeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ThemeModeContract.View provideThemeModeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ArrayList<ThemeModeEntity> provideAdapterData() {
        ArrayList<ThemeModeEntity> entityArrayList = new ArrayList<>();
        // Casts the View to Context to read the saved theme, so the View given to the constructor
        // must be a Context or this throws ClassCastException.
        String actualWearingTheme = SkinTool.loadSkinTheme((Context) view);
        // Exactly one of the two entries gets the extra true argument, the one matching the saved
        // theme: with "skin_theme_pink" it is the first entry, with "skin_theme_white" the second.
        if (TextUtils.equals(actualWearingTheme, "skin_theme_pink")) {
            entityArrayList.add(new ThemeModeEntity("甜饼粉", true, R.drawable.setting_pic_theme01));
            entityArrayList.add(new ThemeModeEntity("清新白", R.drawable.setting_pic_theme02));
        } else if (TextUtils.equals(actualWearingTheme, "skin_theme_white")) {
            entityArrayList.add(new ThemeModeEntity("甜饼粉", R.drawable.setting_pic_theme01));
            entityArrayList.add(new ThemeModeEntity("清新白", true, R.drawable.setting_pic_theme02));
        }
        // Any other saved value, null included, matches neither branch and yields an empty list.
        return entityArrayList;
    }

    @ActivityScope
    @Provides
    ThemeModeAdapter provideThmeModeAdapter(ArrayList<ThemeModeEntity> mAdapterData) {
        return new ThemeModeAdapter(mAdapterData);
    }

    @ActivityScope
    @Provides
    ThemeModeContract.Model provideThemeModeModel(ThemeModeModel model) {
        return model;
    }
}
