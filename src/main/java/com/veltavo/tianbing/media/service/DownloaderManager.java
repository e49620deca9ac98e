/*
 * Manages caching and downloading of audio through the PRDownloader queue, and keeps audio,
 * history and danmaku records in a GreenDao database. Callers must run init once before anything
 * else: until then every DAO and directory field is null. A transfer starts through cache or one
 * of the download overloads and writes a file named by the MD5 of the trimmed URL. On completion,
 * cacheDownloaderEntity stores a DownloaderEntity whose extField is "0" for a cache and "1" for a
 * download, and flags the matching AudioEntity. Lookups delete records whose file has vanished,
 * and the save helpers reuse row ids keyed by feed id.
 */
package com.veltavo.tianbing.media.service;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.veltavo.core.downloader.OnDownloadListener;
import com.veltavo.core.downloader.PRDownloader;
import com.veltavo.core.downloader.PRDownloaderConfig;
import com.veltavo.core.downloader.Status;
import com.veltavo.core.downloader.database.DownloadModel;
import com.veltavo.core.downloader.internal.DownloadRequestQueue;
import com.veltavo.core.downloader.request.DownloadRequest;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.dao.AudioEntityDao;
import com.veltavo.tianbing.dao.AudioHistoryEntityDao;
import com.veltavo.tianbing.dao.DanmakuEntityDao;
import com.veltavo.tianbing.dao.DownloaderEntityDao;
import com.veltavo.tianbing.media.cache.AudioLocalCache;
import com.veltavo.tianbing.media.events.DownloadEvent;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.AudioHistoryEntity;
import com.veltavo.tianbing.media.mvp.model.entity.BitrateEntity;
import com.veltavo.tianbing.media.mvp.model.entity.DanmakuEntity;
import com.veltavo.tianbing.media.mvp.model.entity.DownloaderEntity;
import com.veltavo.tianbing.media.mvp.model.entity.OwnerEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlayFormat;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.media.utils.StorageUtils;
import com.veltavo.tianbing.utils.NetUtil;
import com.jess.arms.integration.EventBusManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DownloaderManager {
    /**
     * Eagerly created single instance; the constructor is private, so every caller, including this
     * class's own save helpers, goes through I.
     */
    public static DownloaderManager I = new DownloaderManager();
    /**
     * 初始话下载服务DAO
     */
    private DownloaderEntityDao downloaderEntityDao = null;

    /**
     * 音频基本信息
     */
    private AudioEntityDao audioEntityDao = null;

    /**
     * 播放历史记录
     */
    private AudioHistoryEntityDao audioHistoryEntityDao = null;

    /**
     * Danmaku table, used only by saveDanmakuEntity and getDanmakuEntity.
     */
    private DanmakuEntityDao danmakuEntityDao = null;

    private Handler handler = new Handler();
    /**
     * 文件存储
     */
    private File downloadFile = null;
    /**
     * Directory for streamed cache files (type 0), kept apart from downloadFile (type 1) so
     * getCacheOrDownloadPath can pick one by a flag.
     */
    private File cacheFile = null;

    private DownloaderManager() {
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Every DAO comes from the shared GreenDao session, so this must run after that session
        // exists and before any query method here.
        downloaderEntityDao = GreenDaoManager.getInstance().getDaoSession().getDownloaderEntityDao();
        audioEntityDao = GreenDaoManager.getInstance().getDaoSession().getAudioEntityDao();
        audioHistoryEntityDao = GreenDaoManager.getInstance().getDaoSession().getAudioHistoryEntityDao();
        danmakuEntityDao = GreenDaoManager.getInstance().getDaoSession().getDanmakuEntityDao();
        downloadFile = StorageUtils.getCacheDirectory(context, false, "audioDownload");
        if (!downloadFile.exists()) downloadFile.mkdirs();
        cacheFile = StorageUtils.getCacheDirectory(context, false, "audioCache");
        if (!cacheFile.exists()) cacheFile.mkdirs();
        // The database is enabled so PRDownloader keeps DownloadModel rows that
        // getDownloadModelById, getModels and the 40 percent checks read back.
        PRDownloader.initialize(context, PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).build());
    }

    /**
     * 下载信息DAO
     */
    public DownloaderEntityDao getDownloaderEntityDao() {
        return downloaderEntityDao;
    }

    /**
     * 音频基本信息
     */
    public AudioEntityDao getAudioEntityDao() {
        return audioEntityDao;
    }

    /**
     * 播放历史记录
     */
    public AudioHistoryEntityDao getAudioHistoryEntityDao() {
        return audioHistoryEntityDao;
    }


    /**
     * 缓存文件
     */
    public boolean cache(final String feedid, String title, String url) {
        // The URL is trimmed so it matches the trimmed URLs stored as keys; a URL with stray
        // spaces would otherwise miss its record and be cached twice.
        if (url != null)
            url = url.trim();
        // "0" selects the cache record; getDownloaderEntityByUrl returns it only when its file
        // still exists on disk.
        DownloaderEntity entity = getDownloaderEntityByUrl(url, "0");
        if (entity != null) {
            AudioEntity audioEntity = getAudioEntityByFeedId(feedid);
            if (audioEntity != null) {
                audioEntity.setCache(true);
                audioEntity.setCacheUrl(url);
                saveCacheAudioEntity(audioEntity);
            }
            // True means a local cached copy already exists; false means a new cache transfer was
            // queued and the file is not ready yet.
            return true;
        } else {
            download(feedid, url, title, true);
            return false;
        }
    }

    /**
     * 缓存或下载目录
     */
    public String getCacheOrDownloadPath(boolean isCache) {
        if (isCache) {
            return cacheFile.getAbsolutePath();
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * 下载或缓存
     */
    public void download(final String feedid, String url, String title, final boolean isCache) {
        String oldUrl = url;
        if (oldUrl != null)
            oldUrl = oldUrl.trim();
        // The file name is the MD5 of the trimmed URL, so the same URL always maps to the same
        // file in the chosen directory. The feed id travels in extField, and type is 0 for a cache
        // and 1 for a download.
        PRDownloader.download(oldUrl, getCacheOrDownloadPath(isCache), buildFilename(oldUrl))
                .setTitle(title)
                .setExtField(feedid)
                .setType(isCache ? 0 : 1)
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete(final long downloadId) {
                        // Turns the finished transfer into a DownloaderEntity row and marks the
                        // audio entity as cached or downloaded.
                        cacheDownloaderEntity(feedid, downloadId);
                    }

                    @Override
                    public void onError(long downloadId, com.veltavo.core.downloader.Error error) {
                        try {
                            if (isCache) {
                                DownloadModel model = PRDownloader.getDownloadModelById(downloadId);
                                if (model != null) {
                                    // A failed cache transfer under 40 percent is dropped. One at
                                    // 40 percent or more stays, and startDownloadRequest can
                                    // resume it later even off Wi-Fi.
                                    if (model.getPercent() < 40)
                                        PRDownloader.remove(downloadId);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 下载队列
     */
    public List<DownloadRequest> getDownloadRequestList() {
        return DownloadRequestQueue.getInstance().getDownloadRequestList();
    }

    /**
     * Resumes the stalled cache requests (type 0) for one feed. On Wi-Fi every match resumes; on
     * mobile only those already at 40 percent or more, e.g. 55 resumes and 30 stays paused.
     */
    public void startDownloadRequest(String feedid, boolean isWifi) {
        List<DownloadRequest> requestList = DownloadRequestQueue.getInstance().getDownloadRequestList();
        if (requestList != null && requestList.size() > 0) {
            for (DownloadRequest request : requestList) {
                // feedid is the receiver of equals, so a null feedid throws here rather than
                // matching nothing.
                if (feedid.equals(request.getExtField()) && request.getType() == 0 && request.getStatus() != Status.RUNNING) {
                    try {
                        if (isWifi) {
                            PRDownloader.resume(request.getDownloadId());
                        } else {
                            DownloadModel model = PRDownloader.getDownloadModelById(request.getDownloadId());
                            if (model != null && model.getPercent() >= 40) {
                                PRDownloader.resume(request.getDownloadId());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 下载列表
     */
    public List<DownloadModel> getModels(int type) {
        // Builds one list of stored models and live queue requests. Each stored model gets its
        // live request attached, or null if none matches.
        List<DownloadModel> list = new ArrayList<>();
        List<DownloadModel> models = PRDownloader.getModels(type);
        List<DownloadRequest> requestList = DownloadRequestQueue.getInstance().getDownloadRequestList();
        if (models != null) {
            for (DownloadModel model : models) {
                DownloadRequest request = findDownloadRequest(requestList, model.getId());
                model.setDownloadRequest(request);
                list.add(model);
                // The matched request is dropped from requestList, so the loop below sees only
                // requests that have no stored model.
                requestList.remove(request);
            }
        }
        if (requestList != null && requestList.size() > 0) {
            for (DownloadRequest request : requestList) {
                // Only download requests (type 1) without a stored row get a placeholder, so
                // pending downloads show up before PRDownloader writes their row.
                if (request.getType() == 1) {
                    DownloadModel model = createTempModel(request);
                    list.add(model);
                }
            }
        }
        // Sorts by id ascending: ids 7, 2, 5 come out as 2, 5, 7.
        Collections.sort(list, new Comparator<DownloadModel>() {
            @Override
            public int compare(DownloadModel o1, DownloadModel o2) {
                if (o1.getId() > o2.getId())
                    return 1;
                else if (o1.getId() < o2.getId())
                    return -1;
                return 0;
            }
        });
        return list;
    }

    /**
     * Builds a placeholder model from a queued request. Total bytes and complete are 0 and temp is
     * true, so a reader can tell it has no stored row.
     */
    private DownloadModel createTempModel(DownloadRequest request) {
        DownloadModel model = new DownloadModel();
        model.setId(request.getDownloadId());
        model.setUrl(request.getUrl());
        model.setDirPath(request.getDirPath());
        model.setFileName(request.getFileName());
        model.setDownloadedBytes(request.getDownloadedBytes());
        model.setTotalBytes(0L);
        model.setLastModifiedAt(System.currentTimeMillis());
        model.setComplete(0);
        model.setType(request.getType());
        model.setTitle(request.getTitle());
        model.setExtField(request.getExtField());
        model.setTemp(true);
        model.setDownloadRequest(request);
        return model;
    }

    /**
     * Linear search by download id; an empty or null list gives null.
     */
    private DownloadRequest findDownloadRequest(List<DownloadRequest> requestList, long downloadId) {
        if (requestList != null && requestList.size() != 0) {
            for (DownloadRequest request : requestList) {
                if (request.getDownloadId() == downloadId) {
                    return request;
                }
            }
        }
        return null;
    }

    /**
     * 下载完成保存到数据库中
     */
    public void cacheDownloaderEntity(String feedid, long onComplete) {
        DownloadModel model = PRDownloader.getDownloadModelById(onComplete);
        if (model != null) {
            DownloaderEntity entity = new DownloaderEntity();
            entity.setUrl(model.getUrl());
            entity.setFeedId(feedid);
            entity.setDownloadId(onComplete);
            entity.setExtField(String.valueOf(model.getType()));
            entity.setPath(new File(model.getDirPath(), model.getFileName()).getAbsolutePath());
            // The feed's stored AudioEntity is preferred. If there is none, the player's active
            // audio is used, but only when its feed id matches, so a finished transfer never marks
            // the wrong track.
            AudioEntity audioEntity = getAudioEntityByFeedId(feedid);
            if (audioEntity == null) {
                try {
                    // Any exception here, e.g. no active audio, is caught and just leaves
                    // audioEntity null.
                    if (feedid.equals(AudioPlayerManager.I.getActiveAudio().getFeedId())) {
                        audioEntity = AudioPlayerManager.I.getActiveAudio();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With no audio entity found, nothing is recorded: neither the flags nor the
            // DownloaderEntity row are saved.
            if (audioEntity != null) {
                if (model.getType() == 0) {
                    audioEntity.setCache(true);
                    audioEntity.setCacheUrl(model.getUrl());
                } else {
                    audioEntity.setDownload(true);
                    audioEntity.setDownloadUrl(model.getUrl());
                }
                audioEntity.setDownloadTime(System.currentTimeMillis());
                saveData(audioEntity);
                try {
                    // Removing an older row with the same URL and type before saving keeps at most
                    // one record per URL and kind.
                    DownloaderEntity downloaderEntity = selectByUrl(entity.getUrl(), entity.getExtField());
                    if (downloaderEntity != null) {
                        downloaderEntityDao.delete(downloaderEntity);
                    }
                    downloaderEntityDao.save(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 下载
     */
    public boolean download(final String feedid, String url, String title, final OnDownloadListener onDownloadListener) {
        if (url != null)
            url = url.trim();
        // "1" selects a finished download record; a cache copy of the same URL does not count
        // here.
        DownloaderEntity entity = getDownloaderEntityByUrl(url, "1");
        if (entity != null) {
            AudioEntity audioEntity = getAudioEntityByFeedId(feedid);
            if (audioEntity != null) {
                audioEntity.setDownload(true);
                audioEntity.setDownloadUrl(url);
                saveData(audioEntity);
                // True is returned only when both the file record and the audio entity exist;
                // otherwise the method goes on to queue or join a transfer.
                return true;
            }
        }
        try {
            DownloadRequest downloadRequest = PRDownloader.getDownloadRequestByUrl(url);
            // If a download of this URL is already queued, the caller's listener is attached to it
            // instead of starting a second transfer of the same file.
            if (downloadRequest != null && downloadRequest.getType() == 1) {
                downloadRequest.addOnDownloadListener(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete(long downloadId) {
                        if (onDownloadListener != null)
                            onDownloadListener.onDownloadComplete(downloadId);
                        // Besides the caller's listener, a DownloadEvent is posted on the event
                        // bus so other screens can track this feed's download.
                        EventBusManager.getInstance().post(new DownloadEvent(feedid, downloadId, DownloadEvent.Status.COMPLETE));
                    }

                    @Override
                    public void onError(long downloadId, com.veltavo.core.downloader.Error error) {
                        if (onDownloadListener != null)
                            onDownloadListener.onError(downloadId, error);
                        EventBusManager.getInstance().post(new DownloadEvent(feedid, downloadId, DownloadEvent.Status.ERROR));
                    }
                });
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts a fresh download into the download directory. The listener records the finished
        // file first, then notifies the caller and the event bus.
        PRDownloader.download(url, getCacheOrDownloadPath(false), buildFilename(url))
                .setTitle(title)
                .setExtField(feedid)
                .setType(1)
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete(long downloadId) {
                        cacheDownloaderEntity(feedid, downloadId);
                        if (onDownloadListener != null)
                            onDownloadListener.onDownloadComplete(downloadId);
                        EventBusManager.getInstance().post(new DownloadEvent(feedid, downloadId, DownloadEvent.Status.COMPLETE));
                    }

                    @Override
                    public void onError(long downloadId, com.veltavo.core.downloader.Error error) {
                        if (onDownloadListener != null)
                            onDownloadListener.onError(downloadId, error);
                        EventBusManager.getInstance().post(new DownloadEvent(feedid, downloadId, DownloadEvent.Status.ERROR));
                    }
                });
        return false;
    }

    /**
     * 确定下载未完成
     */
    public static boolean checkDownloading(AudioEntity mAudioEntity) {
        // Asks PRDownloader whether a request whose extField equals this feed id is still pending.
        return PRDownloader.checkDownloadingByExtField(mAudioEntity.getFeedId());
    }

    /**
     * 下载地址转换为MD5文件名
     */
    public String buildFilename(String url) {
        return md5(url);
    }

    /**
     * 创建本地文件
     */
    public File createFile(File dirFile, String url) {
        // Uses the same MD5 naming as buildFilename, so the path matches where download wrote the
        // file.
        return new File(dirFile, md5(url));
    }

    /**
     * 判读本地文件是否存在
     */
    public String getFilePathByUrl(String url) {
        // The cache copy is checked first. The download copy is consulted only when no cache
        // record with a path was found; "" means neither copy is usable.
        DownloaderEntity entity = getDownloaderEntityByUrl(url, "0");
        if (entity != null && !TextUtils.isEmpty(entity.getPath())) {
            if (new File(entity.getPath()).exists()) {
                return entity.getPath();
            }
        } else {
            entity = getDownloaderEntityByUrl(url, "1");
            if (entity != null && !TextUtils.isEmpty(entity.getPath())) {
                if (new File(entity.getPath()).exists()) {
                    return entity.getPath();
                }
            }
        }
        return "";
    }

    /**
     * 删除缓存文件
     */
    public void deleteCacheByUrl(String id, String oldUrl) {
        try {
            // Only the cache record ("0") for this URL is affected; any download record for the
            // same URL stays.
            DownloaderEntity entity = getDownloaderEntityByUrl(oldUrl, "0");
            if (entity != null) {
                // The file and the record are both removed immediately.
                new File(entity.getPath()).delete();
                downloaderEntityDao.delete(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除缓存、下载及音频实体类
     */
    public void deleteAudioEntity(String feedid) {
        try {
            // The cache and download cleanups run first because each needs the AudioEntity to find
            // its URL; the entity row is deleted last.
            deleteCacheEntity(feedid);
            deleteDownloaderEntity(feedid);
            AudioEntity audioEntity = getAudioEntityByFeedId(feedid);
            if (audioEntity == null)
                return;
            audioEntityDao.delete(audioEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除下载
     */
    public void deleteDownloaderEntity(String feedid) {
        try {
            AudioEntity audioEntity = getAudioEntityByFeedId(feedid);
            if (audioEntity == null)
                return;
            // The download record is found through the URL kept on the audio entity, so the flag
            // and URL must be set before this can find anything.
            DownloaderEntity entity = getDownloaderEntityByUrl(audioEntity.getDownloadUrl(), "1");
            if (entity != null) {
                PRDownloader.remove(entity.getDownloadId());
                new File(entity.getPath()).delete();
                downloaderEntityDao.delete(entity);
            }
            // The flags are cleared and saved even when no record was found, so the entity never
            // claims a download that is gone.
            audioEntity.setDownload(false);
            audioEntity.setDownloadUrl("");
            audioEntityDao.save(audioEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除缓存
     */
    public void deleteCacheEntity(String feedid) {
        try {
            AudioEntity audioEntity = getAudioEntityByFeedId(feedid);
            if (audioEntity == null)
                return;
            // The cache counterpart of deleteDownloaderEntity: the record is found through the
            // entity's cacheUrl and "0".
            DownloaderEntity entity = getDownloaderEntityByUrl(audioEntity.getCacheUrl(), "0");
            if (entity != null) {
                PRDownloader.remove(entity.getDownloadId());
                new File(entity.getPath()).delete();
                downloaderEntityDao.delete(entity);
            }
            audioEntity.setCache(false);
            audioEntity.setCacheUrl("");
            audioEntityDao.save(audioEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除下载或者下载队列
     */
    public void deleteDownloadData(DownloadModel downloadModel) {
        try {
            // Cancels the transfer, removes it from PRDownloader, then clears the saved download
            // using the feed id stored in extField.
            PRDownloader.cancel(downloadModel.getId());
            PRDownloader.remove(downloadModel.getId());
            if (!TextUtils.isEmpty(downloadModel.getExtField())) {
                deleteDownloaderEntity(downloadModel.getExtField());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载队列长度
     */
    public int getDownloadQueueSize() {
        try {
            return DownloadRequestQueue.getInstance().getQueueSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the queue lookup throws, so callers see 0 instead of an exception.
        return 0;
    }

    /**
     * 查看是否已在本地，删除无效文件
     */
    public boolean hasLocalFile(AudioEntity audioEntity) {
        try {
            // A cache copy is checked before a download copy; either one makes the result true.
            boolean hasLocal = hasCacheFile(audioEntity);
            if (!hasLocal) {
                hasLocal = hasDownloadFile(audioEntity);
            }
            return hasLocal;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 缓存
     */
    private boolean hasCacheFile(AudioEntity entity) {
        return checkLocalFile(entity, "0");
    }

    /**
     * 下载
     */
    private boolean hasDownloadFile(AudioEntity entity) {
        return checkLocalFile(entity, "1");
    }

    private boolean checkLocalFile(AudioEntity entity, String extField) {
        if (entity != null) {
            try {
                // Every bitrate URL of the entity is tried, so a file saved at any bitrate counts
                // as local.
                List<BitrateEntity> bitrateEntityList = entity.getBitrateEntityList();
                if (bitrateEntityList != null) {
                    for (BitrateEntity bv : bitrateEntityList) {
                        DownloaderEntity downloaderEntity = getDownloaderEntityByUrl(bv.getUrl(), extField);
                        if (downloaderEntity != null && downloaderEntity.fileExists()) {
                            return true;
                        }
                        // A record whose file is missing is deleted so later checks skip it.
                        if (downloaderEntity != null)
                            downloaderEntityDao.delete(downloaderEntity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 按地址和类型查询下载记录
     */
    public DownloaderEntity selectByUrl(String url, String extField) {
        if (url != null)
            url = url.trim();
        // Matches URL and kind exactly; with duplicate rows only the first one returned is used,
        // and no match gives null.
        List<DownloaderEntity> audioEntities = downloaderEntityDao.queryBuilder()
                .where(DownloaderEntityDao.Properties.Url.eq(url),
                        DownloaderEntityDao.Properties.ExtField.eq(extField))
                .build()
                .list();
        if (audioEntities != null && audioEntities.size() > 0)
            return audioEntities.get(0);
        return null;
    }

    /**
     * 取得缓存实体类
     */
    public DownloaderEntity getDownloaderEntityByUrl(String url, String extField) {
        try {
            if (url != null)
                url = url.trim();
            DownloaderEntity entity = selectByUrl(url, extField);
            if (entity != null) {
                // Self-pruning lookup: a record with an empty path or a missing file is deleted
                // and null is returned, so a non-null result points at a file that existed at
                // lookup time.
                if (TextUtils.isEmpty(entity.getPath())) {
                    downloaderEntityDao.delete(entity);
                } else if (!TextUtils.isEmpty(entity.getPath()) && !new File(entity.getPath()).exists()) {
                    downloaderEntityDao.delete(entity);
                } else {
                    return entity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 存储音频基本信息
     */
    private synchronized void saveData(AudioEntity audioEntity) {
        if (audioEntity != null) {
            try {
                // The owner and bitrate list are not stored as columns themselves, so they are
                // serialized to JSON here and rebuilt by getAudioEntityByFeedId.
                audioEntity.setOwnerJson(GsonUtil.GsonToString(audioEntity.getOwnerEntity()));
                audioEntity.setBitListJson(GsonUtil.GsonToString(audioEntity.getBitrateEntityList()));
                // Reusing the id of the existing row with this feed id makes save update that row
                // instead of inserting a second one.
                AudioEntity entity = I.getAudioEntityByFeedId(audioEntity.getFeedId());
                if (entity != null)
                    audioEntity.setId(entity.getId());
                audioEntityDao.save(audioEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updates only the lyric of an already stored entity; if the feed has no row yet, nothing is
     * saved.
     */
    public synchronized void saveLyric(String lyric, String feedid) {
        try {
            AudioEntity entity = I.getAudioEntityByFeedId(feedid);
            if (entity != null) {
                entity.setLyric(lyric);
                audioEntityDao.save(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储音频基本信息，保留已有的下载状态
     */
    public synchronized void saveCacheAudioEntity(AudioEntity audioEntity) {
        if (audioEntity != null) {
            try {
                audioEntity.setOwnerJson(GsonUtil.GsonToString(audioEntity.getOwnerEntity()));
                audioEntity.setBitListJson(GsonUtil.GsonToString(audioEntity.getBitrateEntityList()));
                AudioEntity entity = DownloaderManager.I.getAudioEntityByFeedId(audioEntity.getFeedId());
                if (entity != null) {
                    audioEntity.setId(entity.getId());
                    // Unlike saveData, the stored download flag and URL are copied onto the
                    // incoming entity, so recording a cache never clears a finished download.
                    audioEntity.setDownload(entity.getDownload());
                    audioEntity.setDownloadUrl(entity.getDownloadUrl());
                }
                audioEntityDao.save(audioEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 存储播放历史记录
     */
    public void saveAudioHistoryEntity(AudioEntity audioEntity) {
        if (audioEntity == null)
            return;
        try {
            // One history row per feed id: an existing row keeps its id and gets a new update
            // time, while a new row gets equal create and update times.
            AudioHistoryEntity entity = new AudioHistoryEntity(audioEntity);
            AudioHistoryEntity historyEntity = I.getAudioHistoryEntityByFeedId(audioEntity.getFeedId());
            if (historyEntity != null) {
                entity.setId(historyEntity.getId());
                entity.setUpdateTime(System.currentTimeMillis());
            } else {
                entity.setCreateTime(System.currentTimeMillis());
                entity.setUpdateTime(System.currentTimeMillis());
            }
            audioHistoryEntityDao.save(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取音频基本信息
     */
    public AudioEntity getAudioEntityByFeedId(String feedid) {
        // Returns the first row for the feed id and rebuilds owner and bitrate objects from their
        // JSON columns; an empty JSON column leaves that field as loaded.
        List<AudioEntity> audioEntities = audioEntityDao.queryBuilder()
                .where(AudioEntityDao.Properties.FeedId.eq(feedid))
                .build()
                .list();
        if (audioEntities != null && audioEntities.size() > 0) {
            AudioEntity audioEntity = audioEntities.get(0);
            if (!TextUtils.isEmpty(audioEntity.getOwnerJson()))
                audioEntity.setOwnerEntity(GsonUtil.GsonToBean(audioEntity.getOwnerJson(), OwnerEntity.class));
            if (!TextUtils.isEmpty(audioEntity.getBitListJson()))
                audioEntity.setBitrateEntityList(GsonUtil.GsonToList(audioEntity.getBitListJson(), BitrateEntity.class));
            return audioEntity;
        }
        return null;
    }

    /**
     * 获取播放历史记录
     */
    public AudioHistoryEntity getAudioHistoryEntityByFeedId(String feedid) {
        List<AudioHistoryEntity> audioEntities = audioHistoryEntityDao.queryBuilder()
                .where(AudioHistoryEntityDao.Properties.FeedId.eq(feedid))
                .build()
                .list();
        if (audioEntities != null && audioEntities.size() > 0) {
            return audioEntities.get(0);
        }
        return null;
    }

    /**
     * 下载列表
     */
    public List<AudioEntity> getAudioEntityDownloadList() {
        // Only entities flagged as downloaded, newest id first with download time as tie-breaker,
        // capped at 500 rows.
        List<AudioEntity> audioEntities = audioEntityDao.queryBuilder()
                .where(AudioEntityDao.Properties.Download.eq(true))
                .orderDesc(AudioEntityDao.Properties.Id)
                .orderDesc(AudioEntityDao.Properties.DownloadTime)
                .offset(0)
                .limit(500)
                .build()
                .list();
        return audioEntities;
    }

    /**
     * 播放历史列表
     */
    public List<AudioHistoryEntity> getAudioEntityHistoryList(int pageIndex, int pageSize) {
        // pageIndex counts from 0: page 2 with size 20 reads rows 40 to 59, most recently updated
        // first.
        List<AudioHistoryEntity> audioEntities = audioHistoryEntityDao.queryBuilder()
                .orderDesc(AudioHistoryEntityDao.Properties.UpdateTime)
                .offset(pageIndex * pageSize)
                .limit(pageSize)
                .build()
                .list();
        return audioEntities;
    }


    /**
     * 清空历史记录
     */
    public void cleanHistory() {
        try {
            audioHistoryEntityDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 音频列表
     */
    public List<AudioEntity> getAudioEntityList(int pageIndex, int pageSize) {
        // Same paging as the history list, over all stored audio entities ordered by update time.
        List<AudioEntity> audioEntities = audioEntityDao.queryBuilder()
                .orderDesc(AudioEntityDao.Properties.UpdateTime)
                .offset(pageIndex * pageSize)
                .limit(pageSize)
                .build()
                .list();
        return audioEntities;
    }

    /**
     * 判断是联网类型
     *
     * @return mobile/wifi
     */
    public String getNetFormat() {
        // Any network that NetUtil does not report as mobile, including no network, is reported as
        // "wifi".
        if (NetUtil.isMobile(TianbingApplicaiton.getInstance())) {
            return "mobile";
        } else {
            return "wifi";
        }
    }

    /**
     * 取得播放格式，并按当前网络类型更新
     */
    public PlayFormat getPlayFormat() {
        // The stored format is reset whenever it disagrees with the current network: mobile gets
        // index 0, Wi-Fi gets index 10. Each change is saved back to AudioLocalCache.
        PlayFormat playFormat = AudioLocalCache.I.getPlayFormat();
        if (playFormat == null) {
            playFormat = new PlayFormat();
            if (NetUtil.isMobile(TianbingApplicaiton.getInstance())) {
                playFormat.setFormat("mobile");
                playFormat.setIndex(0);
            } else {
                playFormat.setFormat("wifi");
                playFormat.setIndex(10);
            }
            AudioLocalCache.I.savePlayFormat(playFormat);
        } else {
            if (NetUtil.isMobile(TianbingApplicaiton.getInstance()) && "wifi".equals(playFormat.getFormat())) {
                playFormat.setFormat("mobile");
                playFormat.setIndex(0);
                AudioLocalCache.I.savePlayFormat(playFormat);
            }
            if (!NetUtil.isMobile(TianbingApplicaiton.getInstance()) && !"wifi".equals(playFormat.getFormat())) {
                playFormat.setFormat("wifi");
                playFormat.setIndex(10);
                AudioLocalCache.I.savePlayFormat(playFormat);
            }
        }
        return playFormat;
    }

    /**
     * 选择播放地址
     */
    public String choosePlayUrl(AudioEntity entity) {
        // A download is preferred over a cache. The return value is the saved URL, not a file
        // path, and "" when neither is set.
        if (entity.isDownload() && !TextUtils.isEmpty(entity.getDownloadUrl())) {
            return entity.getDownloadUrl();
        } else if (entity.isCache() && !TextUtils.isEmpty(entity.getCacheUrl())) {
            return entity.getCacheUrl();
        }
        return "";
    }

    /**
     * 取得网络播放地址
     */
    public String getPlayNetUrl(AudioEntity entity) {
        // Starts from the origin URL and switches to a bitrate entry when the list is not empty.
        String autoPlayUrl = entity.getOriginUrl();
        if (entity.getBitrateEntityList() != null && entity.getBitrateEntityList().size() > 0) {
            PlayFormat playFormat = getPlayFormat();
            if (playFormat != null) {
                // The format index is clamped to the last bitrate: Wi-Fi index 10 with 3 entries
                // picks index 2, and mobile index 0 picks the first.
                if (playFormat.getIndex() >= entity.getBitrateEntityList().size()) {
                    int index = entity.getBitrateEntityList().size() - 1;
                    autoPlayUrl = entity.getBitrateEntityList().get(index).getUrl();
                } else {
                    int index = playFormat.getIndex();
                    autoPlayUrl = entity.getBitrateEntityList().get(index).getUrl();
                }
            }
        }
        // Side effect: choosing a network URL also starts caching it, or marks the entity cached
        // if a cache file already exists.
        DownloaderManager.I.cache(entity.getFeedId(), entity.getTitle(), autoPlayUrl);
        return autoPlayUrl;
    }

    /**
     * 存储弹幕
     */
    public void saveDanmakuEntity(String feedid, String content) {
        try {
            // Upsert by feed id: the new content replaces the old and reuses the old id, while the
            // stored type and ext values are kept.
            DanmakuEntity entity = new DanmakuEntity(feedid, content);
            List<DanmakuEntity> entityList = danmakuEntityDao.queryBuilder()
                    .where(
                            DanmakuEntityDao.Properties.Feedid.eq(feedid))
                    .build()
                    .list();
            if (entityList != null && entityList.size() > 0) {
                DanmakuEntity temp = entityList.get(0);
                entity.setId(temp.getId());
                entity.setType(temp.getType());
                entity.setExt(temp.getExt());
            }
            danmakuEntityDao.save(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取得本地弹幕
     */
    public DanmakuEntity getDanmakuEntity(String feedid) {
        // The first stored danmaku row for the feed, or null when there is none or the query
        // throws.
        try {
            List<DanmakuEntity> entityList = danmakuEntityDao.queryBuilder()
                    .where(
                            DanmakuEntityDao.Properties.Feedid.eq(feedid))
                    .build()
                    .list();
            if (entityList != null && entityList.size() > 0) {
                return entityList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hashes the UTF-8 bytes with MD5 and returns 32 lowercase hex characters. The two checked
     * exceptions are rethrown unchecked because both MD5 and UTF-8 are required on the Java
     * platform.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Values below 0x10 get a leading zero so every byte yields two digits: 0x0A becomes
            // "0a" rather than "a".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

}
