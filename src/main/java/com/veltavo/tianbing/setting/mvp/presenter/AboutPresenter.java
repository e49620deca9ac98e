/*
 * Asks the update library to check for a new release from the About screen and turns the server's
 * JSON reply into an UpdateAppBean. parseJson reads the reply and marks the bean "Yes" or "No".
 * hasNewApp and noNewApp are the callback's two outcomes. hasNewApp then chooses between
 * downloading at once and showing the update dialog. The only state the presenter holds is the
 * injected error handler, which is cleared on destroy.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.app.utils.other.RequestTool;
import com.veltavo.tianbing.app.utils.other.UpdateUtils;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.VersionEntity;
import com.veltavo.tianbing.setting.mvp.contract.AboutContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the handler once the
        // screen is gone.
        this.mErrorHandler = null;
    }

    /**
     * 检查更新
     */
    public void checkForUpdate() {
        // The activity and the false flag go straight to UpdateUtils; every decision about the
        // reply is made in the callback below.
        UpdateUtils.getInstance().checkUpdateManual(mRootView.getActivity(), false, new UpdateCallback() {
            @Override
            public UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                // Any reply whose success flag is false, and any version not newer than the
                // installed one, yields a bean marked "No" with no other fields set.
                VersionEntity version = new Gson().fromJson(json, VersionEntity.class);
                if (version.isSuccess()) {
                    VersionEntity data = version.getData();
                    // Offers an update only when compareVersion returns a positive value for
                    // latest versus installed; a zero or negative result falls to the else branch.
                    if (UpdateUtils.compareVersion(data.getLatest_version(), GlobalContext.getVersionName()) > 0) {
                        updateAppBean.setUpdate("Yes");
                        updateAppBean.setNewVersion(data.getLatest_version());
                        // The startsWith check also matches "https", so full URLs pass through
                        // unchanged, while a path such as "/pkg/app.apk" becomes apiDomain()
                        // followed by that path.
                        String latest_package = data.getLatest_package();
                        // Relative package paths are resolved against the API host
                        updateAppBean.setApkFileUrl(!latest_package.startsWith("http") ?
                                RequestTool.apiDomain() + latest_package : latest_package);
                        updateAppBean.setUpdateLog(data.getContent());
                        // The constraint flag comes from comparing the installed version with the
                        // server's lowest version; hasNewApp reads it to decide on an immediate
                        // download.
                        updateAppBean.setConstraint(UpdateUtils.constraintVersion(GlobalContext.getVersionName(), data.getLowest_version()));
                        // The MD5 is taken of the version string, not of the APK bytes.
                        updateAppBean.setNewMd5(ArmsUtils.encodeToMD5(data.getLatest_version()));
                        // Set true for every new version, so in hasNewApp the choice rests on the
                        // constraint flag alone.
                        updateAppBean.setOnlyWifi(true);
                    } else {
                        updateAppBean.setUpdate("No");
                    }
                } else {
                    updateAppBean.setUpdate("No");
                }
                return updateAppBean;
            }

            @Override
            public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Because parseJson always sets onlyWifi, a constrained update starts downloading
                // at once and any other update shows the dialog for the user to choose.
                if (updateApp.isConstraint() && updateApp.isOnlyWifi()) {
                    updateAppManager.download();
                } else {
                    updateAppManager.showDialogFragment();
                }
            }

            @Override
            public void noNewApp(String error) {
                ToastUtils.show("已经是最新版本");
            }
        });
    }
}
