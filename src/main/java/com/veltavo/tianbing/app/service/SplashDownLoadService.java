/*
 * Downloads splash-screen images in a background service. A caller starts it with a mode string,
 * and only DOWNLOAD_SPLASH triggers a fetch. The fetched list is merged with the locally
 * serialized copy: new posters are queued for download and cached ones are reused. After the
 * images download, the save paths are written back and the whole entity is serialized. If the
 * server returns no data, the cached file is deleted.
 */
package com.veltavo.tianbing.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.mvp.entity.SplashEntity;
import com.veltavo.tianbing.mvp.model.api.service.SettingService;
import com.veltavo.tianbing.widget.splash.utils.DownLoadUtils;
import com.veltavo.tianbing.widget.splash.utils.SerializableUtils;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * 下载启动页图片
 *
 */

public class SplashDownLoadService extends IntentService {

    public SplashDownLoadService() {
        // The name is given to the IntentService's worker thread; each intent is handled on that
        // thread one at a time.
        super("SplashDownLoad");
    }

    /**
     * 开始下载
     *
     * @param context
     * @param loadState
     */
    public static void startDownLoadSplashImage(Context context, String loadState) {
        Intent starter = new Intent(context, SplashDownLoadService.class);
        // The mode string travels as an extra and is checked in onHandleIntent.
        starter.putExtra(Constants.EXTRA_DOWNLOAD, loadState);
        context.startService(starter);
    }

    /**
     * 进入页面，执行下载开屏页图片
     * @param intent
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String how = intent.getStringExtra(Constants.EXTRA_DOWNLOAD);
            // TextUtils.equals tolerates null, so a missing extra simply does nothing.
            if (TextUtils.equals(how, Constants.DOWNLOAD_SPLASH)) {
                loadSplashNetDate();
            }
        }
    }

    /**
     * 网络请求图片 获取数据
     */
    private void loadSplashNetDate() {
        // The request runs on the io scheduler and its result is handled on the main thread.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(SettingService.class)
                .splashScreen()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<SplashEntity>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(SplashEntity dataBeans) {
                        // The response wraps its payload in getData, so the variable is replaced
                        // by the inner entity before it is checked.
                        dataBeans = dataBeans.getData();
                        SplashEntity local = getSplashLocal();
                        if (dataBeans != null) {
                            if (local == null) {
                                // With no cache yet, every list entry is passed on for download.
                                startDownLoadSplash(Constants.SPLASH_PATH, dataBeans);
                            } else {
                                // With a cache, checkout keeps already-saved entries and places
                                // new ones first.
                                startDownLoadSplash(Constants.SPLASH_PATH, checkout(local, dataBeans));
                            }
                        } else {
                            // A null payload with an existing cache means the cached entity file
                            // is deleted; the image files themselves are left alone.
                            if (local != null) { // 无数据 将缓存文件删除
                                File file = null;
                                try {
                                    file = SerializableUtils.getSerializableFile(Constants.SPLASH_PATH, Constants.SPLASH_FILE_NAME);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (file != null && file.exists()) { // 删除缓存文件
                                    file.delete();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * 读取本地数据
     *
     * @return
     */
    private SplashEntity getSplashLocal() {
        // Returns null if reading fails with an IOException, which callers treat the same as
        // having no cache.
        SplashEntity object = null;
        try {
            object = (SplashEntity) SerializableUtils.readObject(SerializableUtils.getSerializableFile(Constants.SPLASH_PATH, Constants.SPLASH_FILE_NAME));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 是否需要下载 对比文件名 进行缓存判断
     *
     * @param savePath
     * @param poster
     * @return
     */
    private boolean isNeedDownLoad(String savePath, String poster) {
        if (TextUtils.isEmpty(savePath)) {
            return true;
        }
        File file = new File(savePath);
        if (file.exists()){
            // With the file present, a download is needed only when the two name hash codes
            // differ; a missing or empty path always needs a download.
            return getImageName(savePath).hashCode() != getImageName(poster).hashCode();
        }
        return true;
    }

    /**
     * 检查是否存在重复 path  List<String> exists 保存已经下载了的文件名称
     *
     * @param local 本地的
     * @param data  从网上获取的
     * @return
     */
    private SplashEntity checkout(SplashEntity local, SplashEntity data) {
        // Example: the cache holds a.jpg and b.jpg, and the server lists c.jpg and a.jpg. Then c
        // goes into downLoad, the local a entry goes into temp, and the result is [c, a].
        List<SplashEntity.ListsBean> lists = data.getLists();
        List<SplashEntity.ListsBean> localLists = local.getLists();
        List<SplashEntity.ListsBean> temp = new ArrayList<>();
        List<SplashEntity.ListsBean> downLoad = new ArrayList<>();
        List<String> exists = new ArrayList<>();

        for (SplashEntity.ListsBean item : localLists) {
            // Cache entries are matched by the name taken from their saved path, and server
            // entries by the name from their poster URL.
            String name = getImageName(item.getSavePath());
            exists.add(name);
        }
        for (int i = 0; i < lists.size(); i++) {
            SplashEntity.ListsBean listsBean = lists.get(i);
            String poster = getImageName(listsBean.getPoster());
            if (!exists.contains(poster)) { //未下载 直接下载
                downLoad.add(listsBean);
                Timber.e("未下载 ：" + listsBean.isShowed() + " : " + listsBean.getPoster());
            } else {  //已下载 沿用本地数据
                int index = exists.indexOf(poster);
                // The index found in exists is also valid for localLists, because one name was
                // added for each local item, in order.
                temp.add(localLists.get(index));
                Timber.e("已下载 :" + localLists.get(index).isShowed() + " : " + localLists.get(index).getSavePath());
            }
        }
        // New entries come first and reused local entries last, and the combined list replaces the
        // server's list.
        downLoad.addAll(temp); //将已下载的 放在最后
        data.setLists(downLoad);
        return data;
    }

    /**
     * 获取图片文件名
     *
     * @param url
     * @return
     */
    private String getImageName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Example: "/img/pic.v2.jpg?w=1" is cut at "?" to "/img/pic.v2.jpg". Its last segment is
        // "pic.v2.jpg", and the part before the first dot, "pic", is returned.
        String[] temp = url.split("\\?");
        String net = !Kits.Empty.check(temp) ? temp[0] : url;
        String[] urlPath = net.split("/");
        String imageNameBX = urlPath[urlPath.length - 1];
        String imageName = imageNameBX.split("\\.")[0];
        return imageName;
    }

    /**
     * 下载启动页面 返回路径
     *
     * @param path   本地存储路径
     * @param beans  开屏页对象
     */
    private void startDownLoadSplash(String path, SplashEntity beans) {
        // The array matches the list index for index, and entries that already have a save path
        // are left null.
        String[] remoteUrls = new String[beans.getLists().size()];
        for (int i = 0; i < beans.getLists().size(); i++) {
            Timber.e("down>>>>---" + beans.getLists().get(i));
            if (TextUtils.isEmpty(beans.getLists().get(i).getSavePath())) {
                remoteUrls[i] = beans.getLists().get(i).getPoster();
            }
        }
        if (Kits.Empty.check(remoteUrls)) {
            return;
        }
        // Result i is taken as the saved path for list entry i, matching the positions in
        // remoteUrls.
        DownLoadUtils.downLoad(path, data -> { //下载结束后回调 save 将新数据 写入缓存
            if (!Kits.Empty.check(data)) {
                for (int i = 0; i < beans.getLists().size(); i++) {
                    // A result list shorter than the entry list, or an empty result, leaves that
                    // entry's save path unchanged.
                    if ((data.size() > i) && !Kits.Empty.check(data.get(i))) {
                        String dataPath = data.get(i);
                        beans.getLists().get(i).setSavePath(dataPath);
                    }
                }
                Timber.e("download  :" + beans);
                // The whole entity is written, including reused entries and their old paths, so
                // the next getSplashLocal sees every saved path.
                SerializableUtils.writeObject(beans, Constants.SPLASH_PATH + "/" + Constants.SPLASH_FILE_NAME);
            }
        }, remoteUrls);
    }

}
