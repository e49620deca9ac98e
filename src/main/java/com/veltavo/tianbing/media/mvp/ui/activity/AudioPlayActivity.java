/*
 * Runs the audio playback screen. The static start methods close any open screen and launch a new
 * one with the audio entity in intent extras. initData and onNewIntent then run handleData, which
 * does several things in order: it merges the stored download and cache record, binds the control
 * view, registers listeners, and either starts playback or asks about mobile data first. After
 * that it loads lyrics, feed details, the playlist and similar items. Playback goes through the
 * shared AudioPlayerManager.I and a bound player service, whose callbacks (onPrepared,
 * onSeekComplete, onPlayNext and others) refresh the seek bar, time labels, lyric and playlist
 * highlight. isChangePlayList is turned off while switching within the current playlist, so that
 * list is not fetched again. Network events decide whether to pause behind the mobile-data prompt,
 * resume, or move to a local file.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.bigkoo.pickerview.OptionsPickerView;
import com.veltavo.core.downloader.OnDownloadListener;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.media.cache.AudioLocalCache;
import com.veltavo.tianbing.media.di.component.DaggerAudioPlayComponent;
import com.veltavo.tianbing.media.di.module.AudioPlayModule;
import com.veltavo.tianbing.media.events.DingshiEvent;
import com.veltavo.tianbing.media.events.NetworkEvent;
import com.veltavo.tianbing.media.events.PlayModelEvent;
import com.veltavo.tianbing.media.events.TouchUIEvent;
import com.veltavo.tianbing.media.floatview.FloatActionController;
import com.veltavo.tianbing.media.mvp.contract.AudioPlayContract;
import com.veltavo.tianbing.media.mvp.model.bean.AudioBean;
import com.veltavo.tianbing.media.mvp.model.bean.FeedBean;
import com.veltavo.tianbing.media.mvp.model.bean.JudgeBean;
import com.veltavo.tianbing.media.mvp.model.bean.OwnerBean;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.BitrateEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlayModel;
import com.veltavo.tianbing.media.mvp.model.entity.PlaylistParam;
import com.veltavo.tianbing.media.mvp.ui.adapter.AudioPlayListAdapter;
import com.veltavo.tianbing.media.mvp.ui.adapter.AudioPlayModelAdapter;
import com.veltavo.tianbing.media.mvp.ui.adapter.BitrateDownloadAdapter;
import com.veltavo.tianbing.media.service.AudioPlayerManager;
import com.veltavo.tianbing.media.service.AudioPlayerService;
import com.veltavo.tianbing.media.service.AudioPlayerServiceFor19;
import com.veltavo.tianbing.media.service.DownloaderManager;
import com.veltavo.tianbing.media.service.NotifyPlayerControl;
import com.veltavo.tianbing.media.service.PlayerService;
import com.veltavo.tianbing.media.utils.UIUtils;
import com.veltavo.tianbing.media.widget.AudioPayControlView;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.dialog.ProductListDialogFragment;
import com.veltavo.tianbing.utils.ContextUtils;
import com.veltavo.tianbing.utils.FileSizeUtil;
import com.veltavo.tianbing.utils.NetUtil;
import com.veltavo.tianbing.utils.PlayTimeUtils;
import com.veltavo.tianbing.widget.DialogUtils;
import com.tormetec.dialog.BottomDialogFactory;
import com.tormetec.dialog.BottomListDialog;
import com.tormetec.dialog.DialogClickCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 语音详情界面播放器及整理
 */

public class AudioPlayActivity extends BaseAudioActivity implements AudioPlayContract.View {

    /**
     * Points at the live screen. onCreate sets it before the base onCreate runs, and onDestroy
     * clears it only if it still points at that same object, so an older screen being destroyed
     * cannot null out a newer one. Every start method finishes this instance before launching
     * another.
     */
    private static AudioPlayActivity instance;
    public static AudioPlayActivity getInstance() {
        return instance;
    }

    /**
     * Built again each time the playlist dialog opens and null until then; updatePlayListAnimation
     * checks for null before highlighting.
     */
    private AudioPlayListAdapter audioPlayListAdapter;

    /**
     * The playlist bottom dialog. Its title shows the play-model name plus the shared list size,
     * and that title is rewritten after deletes, selections and play-model changes.
     */
    private BottomListDialog bottomListDialog;

    /**
     * Normally true. It is set to false only around handleData or loadData calls that switch to
     * another entry of the current list. While false, loadNetData skips the playlist fetch, the
     * similar-list call carries false, and playerService.changeMusic receives false.
     */
    private boolean isChangePlayList = true;

    /**
     * Index of the playing item in the dialog adapter, used to scroll the list to it when the
     * dialog opens.
     */
    private int mSelectionIndex = 0;
    /**
     * Track duration in milliseconds, parsed from the entity's seconds string: "12.5" gives 12500.
     * It is the base for mapping seek-bar percentages to positions.
     */
    private long timelength = 0;

    /**
     * Entries deleted from the playlist dialog while this screen lives. checkIsRemove filters them
     * out of later playlist merges so they do not come back; onDestroy clears the list.
     */
    private List<AudioEntity> removeList = new ArrayList<>();

    /**
     * Converts the feed-level beans into an AudioEntity and forwards to the three-argument start.
     * A null bean shows a deleted-audio toast and removes the local record for feedId. An entity
     * with no bitrate entries shows a still-processing toast and stops. Both early returns happen
     * after any open screen has already been finished.
     */
    public static void start(Activity ctx, AudioBean audioBean, FeedEntity.ListsBean.OwnerBean ownerBean, String brief
            ,String feedId, String title, FeedEntity.ListsBean.JudgeBean judgeBean, PlaylistParam optionParams){
        if(instance != null){
            instance.finish();
        }
        if(audioBean == null){
            ToastUtils.show("音频已被删除");
            DownloaderManager.I.deleteAudioEntity(feedId);
            return ;
        }
        OwnerBean ob = OwnerBean.build(ownerBean);
        JudgeBean jb = JudgeBean.build(judgeBean);
        AudioEntity audioEntity = audioBean.toAudioEntity(feedId, title, brief, ob, jb);
        // A null entity passes this check and reaches the next overload, which returns without
        // launching.
        if(audioEntity != null && (audioEntity.getBitrateEntityList() == null || audioEntity.getBitrateEntityList().size() == 0)){
            ToastUtils.show("音频正在处理中 请稍后再试");
            return;
        }
        start(ctx, audioEntity, jb, optionParams);
    }

    /**
     * When something is already active, the shared audio list is emptied first, so the new
     * screen's playlist loads begin from nothing. Both Exception and Error are caught and printed,
     * so a failed launch leaves the caller running.
     */
    public static void start(Context ctx, AudioEntity audioEntity, JudgeBean judgeBean, PlaylistParam playlistParam){
    	if(audioEntity == null){
    		return ;
    	}
    	try {
    		if(instance != null){
                instance.finish();
            }
    		
            if(AudioPlayerManager.I.getActiveAudio() != null
            		&& AudioPlayerManager.I.getAudioList() != null){
            	AudioPlayerManager.I.getAudioList().clear();
            }
            
            Intent intent = new Intent(ctx, AudioPlayActivity.class);
            // Extras travel under the key_audio_entity, key_judge_bean and key_playlist_param
            // names; the other start overloads set only the entity.
            intent.putExtra("key_audio_entity", audioEntity);
            intent.putExtra("key_judge_bean", judgeBean);
            intent.putExtra("key_playlist_param", playlistParam);
            ctx.startActivity(intent);    		
    	} catch(Exception | Error e){
    		e.printStackTrace();
    	}
    }

    /**
     * Launches with only the entity and adds NEW_TASK and CLEAR_TOP, so callers without an
     * activity context can use it. Unlike the overload above, it leaves the shared playlist
     * untouched and does not check for null.
     */
    public static void start(Context context, AudioEntity audioEntity) {
        try {
            if(instance != null){
                instance.finish();
            }
            
            Intent intent = new Intent(context, AudioPlayActivity.class);
            intent.putExtra("key_audio_entity", audioEntity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Launcher used from the notification. It does the same as start(Context, AudioEntity) but
     * returns early when the entity is null.
     */
    public static void startForNotify(Context context, AudioEntity audioEntity) {
    	if(audioEntity == null){
    		return ;
    	}
    	
        try {
        	if(instance != null){
                instance.finish();
            }
            Intent i = new Intent();
            i.putExtra("key_audio_entity", audioEntity);
            i.setClass(context, AudioPlayActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Dagger component from the app component and a module bound to this view, then
     * injects this activity. This is what supplies mPresenter to the rest of the class.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAudioPlayComponent
                .builder()
                .appComponent(appComponent)
                .audioPlayModule(new AudioPlayModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Assigned before the base onCreate runs, so the static instance is already set during the
    	// base class's creation work.
    	instance = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * On first creation, handleData runs with false and viewAudio is called here once. Both happen
     * only when getIntentData reports usable extras.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if(getIntentData()){
            handleData(false);
            mPresenter.viewAudio(mFeedId);
        }
    }

    /**
     * Refresh path. Passing true makes handleData itself record the view at its end.
     */
    @Override
    protected void resetData(FeedBean feedBean) {
        super.resetData(feedBean);
        handleData(true);
    }

    /**
     * Rebuilds the views and re-reads the extras for the reused screen. The result of
     * getIntentData is ignored here, and no view is recorded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initView();
        getIntentData();
        handleData(false);
    }

    /**
     * Mobile-data prompt shown on the presenter's request. Confirming saves the permission and
     * asks the bound service to play the next entry. Cancelling goes through showConfirmDialog,
     * which saves the refusal and closes the screen.
     */
    @Override
    public void showNetHint() {
        showConfirmDialog(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioLocalCache.I.saveMobileArrow(true);
                if(playerService != null){
                    playerService.playNext();
                }
            }
        });
    }

    /**
     * The cancel action always saves mobile-data refusal and finishes the screen; the given
     * listener runs on the confirm button.
     */
    private void showConfirmDialog(View.OnClickListener onClickListener) {
    	showPlayConfirmDialog(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioLocalCache.I.saveMobileArrow(false);
                finish();
            }
        }, onClickListener);
    }
    
    /**
     * The first listener is wired to the cancel button and the second to the confirm button,
     * matching the order used by the five-argument showConfirmDialog.
     */
    private void showPlayConfirmDialog(OnClickListener oneOnClickListener, OnClickListener twoOnClickListener) {
		String title = "当前处于4G网络状态 是否继续播放音频？";
		String message = "继续将消耗手机流量";
		String btnText = "继续播放";
		showConfirmDialog(title, message, btnText, oneOnClickListener, twoOnClickListener);
    }

    private void showDownloadConfirmDialog(OnClickListener oneOnClickListener, OnClickListener twoOnClickListener){
    	String title = "当前处于4G网络状态 是否继续下载音频？";
		String message = "继续将消耗手机流量";
		String btnText = "继续下载";
		showConfirmDialog(title, message, btnText, oneOnClickListener, twoOnClickListener);
    }

	/**
	 * Kept so network events can dismiss an open prompt or avoid stacking a second one; each
	 * showConfirmDialog call replaces the reference.
	 */
	AlertDialog confirmDialog = null;
	
    /**
     * The positive button runs twoOnClickListener and the cancel button runs oneOnClickListener.
     * Either may be null, and both receive a null view.
     */
    private void showConfirmDialog(String title, String message, String btnText, final OnClickListener oneOnClickListener, final OnClickListener twoOnClickListener){
    	confirmDialog = DialogUtils.showAlertDialog(this,
                title,
                message,
                btnText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(twoOnClickListener != null){
                        	twoOnClickListener.onClick(null);
                        }
                    }
                },
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(oneOnClickListener != null){
                        	oneOnClickListener.onClick(null);
                        }
                    }
                });
        confirmDialog.show();
    }

    /**
     * Central setup for the entity in mAudioEntity. It persists the entity, loads the cover,
     * duration and control bindings, picks the play or loading icon, then plays at once or prompts
     * for mobile data first. It finishes with download status, lyrics and network data. isSign
     * only controls whether the view is recorded at the end.
     */
    protected void handleData(boolean isSign) {
        AudioEntity storedEntity = DownloaderManager.I.getAudioEntityByFeedId(mAudioEntity.getFeedId());
        // A stored record wins for id, cache and download flags and URLs, and the lyric, so local
        // files made earlier stay linked to this entity; only the update time is refreshed.
        if (storedEntity != null) {
            mAudioEntity.setId(storedEntity.getId());
            mAudioEntity.setCache(storedEntity.getCache());
            mAudioEntity.setCacheUrl(storedEntity.getCacheUrl());
            mAudioEntity.setDownload(storedEntity.getDownload());
            mAudioEntity.setDownloadUrl(storedEntity.getDownloadUrl());
            mAudioEntity.setLyric(storedEntity.getLyric());
            mAudioEntity.setUpdateTime(System.currentTimeMillis());
            DownloaderManager.I.saveCacheAudioEntity(mAudioEntity);
        }else{
            mAudioEntity.setCreateTime(System.currentTimeMillis());
            mAudioEntity.setUpdateTime(System.currentTimeMillis());
            // A new entity is saved and then read back, so the in-memory copy carries whatever the
            // store assigned, such as its id. If the read-back returns null, the unsaved object is
            // kept.
            DownloaderManager.I.saveCacheAudioEntity(mAudioEntity);
            AudioEntity temp = DownloaderManager.I.getAudioEntityByFeedId(mAudioEntity.getFeedId());
            if(temp != null){
                mAudioEntity = temp;
            }
        }

        // Cover loading is wrapped so that an image failure does not stop the rest of the setup.
        try {
            FrescoImageLoader.loadImage(R.drawable.audio_default_cover, R.drawable.audio_default_cover, sdvCover, mAudioEntity.getArtistUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The entity holds seconds as a string; "245.3" becomes 245300 ms. A non-numeric string
        // throws NumberFormatException here.
        timelength = (long) (Double.parseDouble(mAudioEntity.getTimelength()) * 1000);

        audioPayControlView.bindData(getSupportFragmentManager(), mAudioEntity);
        // Called on every handleData, so each track switch registers the control listeners again
        // against the current state.
        initEvents();

        boolean hasLocalFile = DownloaderManager.I.hasLocalFile(mAudioEntity);

        // The loading indicator appears only when nothing is playing and no local file exists;
        // otherwise the play state is shown.
        if(AudioPlayerManager.I.isPlaying() || hasLocalFile){
            audioPayControlView.showStartPlay();
        }else{
            if(!hasLocalFile) {
                audioPayControlView.showPlayLoding();
            }
        }

        // With no network, no local file and nothing playing, nothing can be played. A throttled
        // hint appears and seeking is disabled until a network event turns it back on.
        if(!NetUtil.isNetworkConnected(this) && !hasLocalFile && !AudioPlayerManager.I.isPlaying()){
            showNoNetworkMsg();
            audioPayControlView.getSeekBar().setEnabled(false);
        }else{
            audioPayControlView.getSeekBar().setEnabled(true);
        }

        // A local file or ongoing playback plays at once. On connected mobile data without a saved
        // permission, playAudio waits for the confirm button. Every other case, including no
        // network, calls playAudio directly.
        if(hasLocalFile || AudioPlayerManager.I.isPlaying()){
            playAudio();
        }else{
            if(NetUtil.isNetworkConnected(this) && NetUtil.isMobile(this) && !hasLocalFile){
                boolean enable = AudioLocalCache.I.getMobileArrow();
                if(!enable){
                    showConfirmDialog(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AudioLocalCache.I.saveMobileArrow(true);
                            playAudio();
                        }
                    });
                }else{
                    playAudio();
                }
            }else if(NetUtil.isNetworkConnected(this) && NetUtil.isWifiConnected(this)){
                playAudio();
            }else{
                playAudio();
            }
        }

        checkDownloadStatus();

        loadData();

        if(isSign) // 刷新才去增加播放记录
            mPresenter.viewAudio(mFeedId);
    }
    
    /**
     * Hides the floating player while this screen is visible. It relabels the quality from the
     * manager's active audio and current play URL, because the URL may have changed while the
     * screen was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FloatActionController.getInstance().hide();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String name = getCurrBitrateName(AudioPlayerManager.I.getActiveAudio(), AudioPlayerManager.I.getPlayUrl());
                if(!StringUtils.isEmpty(name)){
                    audioPayControlView.getTvQuality().setText(name);
                }
            }
        });
    }

    /**
     * Requires at least 1 GiB of free internal memory; 1*1024*1024*1024 is 1073741824, which still
     * fits in an int before the widening to long. An already downloaded track with an existing
     * file gets a delete prompt instead. Otherwise it needs a network, and on mobile data it asks
     * once, storing the answer as the download permission, before showing the bitrate picker.
     */
    private void download(){
    	if(FileSizeUtil.getAvailableInternalMemorySize() < 1 * 1024 * 1024 * 1024 * 1L){
    		showMessage("手机内存不足 请清理后再试");
    		return ;
    	}
        if(mAudioEntity.isDownload() && !StringUtils.isEmpty(DownloaderManager.I.getFilePathByUrl(mAudioEntity.getDownloadUrl()))){
            // The cancel listener is null, so cancelling only closes the dialog. Confirming clears
            // the download flag and URL on both the manager's active entity and mAudioEntity and
            // deletes the record by the active feed id. Playback also stops when checkJudgeBean()
            // returns true.
            showConfirmDialog("该音频已下载 是否删除下载文件？", "", "删除", null, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AudioPlayerManager.I.getActiveAudio().setDownload(false);
                    AudioPlayerManager.I.getActiveAudio().setDownloadUrl(null);
                    mAudioEntity.setDownload(false);
                    mAudioEntity.setDownloadUrl("");
                    DownloaderManager.I.deleteDownloaderEntity(AudioPlayerManager.I.getActiveAudio().getFeedId());
                    audioPayControlView.hideDownloadSuccess();
                    if(checkJudgeBean()){
                        AudioPlayerManager.I.stopMedia();
                    }
                }
            });
            return ;
        }

    	if(!NetUtil.isNetworkConnected(this)){
            showMessage("未连接到网络 请检查手机设置");
            return;
        }

        audioPayControlView.getIvSuccess().setVisibility(View.GONE);

        if(NetUtil.isMobile(this) && !AudioLocalCache.I.getDownloadArrow()){
            showDownloadConfirmDialog(null, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AudioLocalCache.I.saveDownloadArrow(true);
                    showDownloadDialog();
                }
            });
        }else{
            showDownloadDialog();
        }
    }
    
    /**
     * Only a skip the manager accepts resets the resume position and seek bar to zero, so the new
     * track starts from the beginning rather than the old offset.
     */
    private void execSkipToPrevious(AudioEntity audioEntity){
        if (AudioPlayerManager.I.skipToPrevious(audioEntity)) {
            AudioPlayerManager.I.setResumePosition(0);
            audioPayControlView.getSeekBar().setProgress(0);
        }
	}
    
    private void execSkipToNext(AudioEntity audioEntity){
        if (AudioPlayerManager.I.skipToNext(audioEntity)) {
            AudioPlayerManager.I.setResumePosition(0);
            audioPayControlView.getSeekBar().setProgress(0);
        }
	}
    
    /**
     * Progress is a percentage from 0 to 100 (onPrepared sets the max to 100). With timelength
     * 200000 and progress 25, the position is 50000 ms; results outside 0..timelength are clamped.
     * The lyric line follows every change, whether the user dragged or playback moved the bar.
     */
    protected void progressChanged(SeekBar seekBar, int progress, boolean fromUser){
        float position = timelength * (progress / 100.0f);
        if (position > timelength){
        	position = timelength;
        } else if(position < 0){
        	position = 0;
        }

        tvLrcView.setText(getLrcTextByPosition((long)position, tvLrcView.getText().toString()));

        // Only user drags seek. They are ignored when checkJudgeBean() returns true; otherwise the
        // manager seeks, the elapsed label updates, and the danmaku jumps to the same millisecond
        // position.
        if(fromUser){
            if(checkJudgeBean()){
                return ;
            }
            // The manager receives the percentage, not milliseconds.
            AudioPlayerManager.I.seekToMedia(progress);
            audioPayControlView.getTvLeftTime().setText(PlayTimeUtils.makeTimeString((long) position));

            danmakuViewHelper.setSeekPosition((long) position);
            danmakuViewHelper.seekToPosition();
        }
    }
    
    /**
     * On mobile data without the saved permission, the skip happens only if the previous entry
     * already has a local file; otherwise the tap does nothing. In all other cases the entry from
     * computePrevious is used.
     */
    private void prevOnClick(){
        if(NetUtil.isMobile(TianbingApplicaiton.getInstance()) && !AudioLocalCache.I.getMobileArrow()){
            AudioEntity audioEntity = AudioPlayerManager.I.getPrevious();
            if(audioEntity != null && DownloaderManager.I.hasLocalFile(audioEntity)){
                execSkipToPrevious(audioEntity);
            }
        }else{
            execSkipToPrevious(AudioPlayerManager.I.computePrevious());
        }
    }
    
    /**
     * Mirrors prevOnClick for the next entry, passing true to getNext and computeNext.
     */
    private void nextOnClick(){
        if(NetUtil.isMobile(TianbingApplicaiton.getInstance()) && !AudioLocalCache.I.getMobileArrow()){
            AudioEntity audioEntity = AudioPlayerManager.I.getNext(true);
            if(audioEntity != null && DownloaderManager.I.hasLocalFile(audioEntity)){
                execSkipToNext(audioEntity);
            }
        }else{
            execSkipToNext(AudioPlayerManager.I.computeNext(true));
        }
    }
    
    /**
     * Wires every control of the playback view. It is called from handleData, so the handlers
     * always act on the current mAudioEntity and manager state.
     */
    private void initEvents(){
    	audioPayControlView.getTvDetail().setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToDetail();
			}
		});

    	audioPayControlView.getTvTitle().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                goToDetail();
            }
        });
    	
    	audioPayControlView.getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChanged(seekBar, progress, fromUser);
            }
        });
    	
    	// Quality picker for the active audio, with the current play URL marked. Picking a URL
    	// that differs from the cache URL does the following: switches the cache URL, deletes the
    	// old cache, swaps and prepares the media, saves the entity, starts caching the new URL,
    	// stores the pick, and relabels the quality. Picking the same URL does nothing.
    	audioPayControlView.getIvQuality().setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(AudioPlayerManager.I.getActiveAudio() == null){
                    return ;
                }
				String oldUrl = AudioPlayerManager.I.getPlayUrl();
				BottomDialogFactory.showListDialog(AudioPlayActivity.this, "选择播放音质",
						new AudioPlayModelAdapter(AudioPlayActivity.this, getBitrateEntityList(), oldUrl),
						new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								BitrateEntity bitrateEntity = (BitrateEntity) parent.getAdapter().getItem(position);
								if(bitrateEntity != null
					            		&& !TextUtils.isEmpty(bitrateEntity.getUrl())){
									AudioEntity audioEntity = AudioPlayerManager.I.getActiveAudio();
									if(audioEntity != null 
											&& !audioEntity.getCacheUrl().equals(bitrateEntity.getUrl())){
										audioEntity.setCache(true);
							    		audioEntity.setCacheUrl(bitrateEntity.getUrl().trim());
							    		DownloaderManager.I.deleteCacheByUrl(audioEntity.getFeedId(), oldUrl);
							    		System.out.println("prepareMedia-->audioEntity.getCacheUrl:" + audioEntity.getCacheUrl());
                                        AudioPlayerManager.I.changeMusic(audioEntity);
										AudioPlayerManager.I.prepareMedia(true);
										DownloaderManager.I.saveCacheAudioEntity(audioEntity);
										DownloaderManager.I.cache(audioEntity.getFeedId(), audioEntity.getTitle(), audioEntity.getCacheUrl());
										// The chosen list position is stored together with
										// DownloaderManager's current network format.
										AudioLocalCache.I.savePlayFormat(DownloaderManager.I.getNetFormat(), position);
                                        String name = getCurrBitrateName(audioEntity, bitrateEntity.getUrl());
                                        if(!StringUtils.isEmpty(name)) {
                                            audioPayControlView.getTvQuality().setText(name);
                                        }
                                        showMessage("已切换到" + name);
									}
								}
							}
						}, null);
			}
		});
    	
        audioPayControlView.getIvDownload().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(AudioPlayerManager.I.getActiveAudio() == null){
                    return ;
                }
                download();
            }
        });
    	
        audioPayControlView.setPlayOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	// A fast-click guard keeps repeated taps from toggling or skipping several times;
            	// the previous and next handlers below use the same check.
            	if(UIUtils.isFastClick()){
            		return ;
            	}
                playOrStopClick();
            }
        });
        
        audioPayControlView.setPrevOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(UIUtils.isFastClick()){
            		return ;
            	}

                prevOnClick();
            }
        });

        audioPayControlView.setNextOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(UIUtils.isFastClick()){
            		return ;
            	}
                nextOnClick();
            }
        });
        
        // Cancelling the sleep timer posts a CANCEL_TASK event for whoever runs the timer, then
        // hides the countdown and closes the picker.
        audioPayControlView.setCancelDingshiListener(new AudioPayControlView.CancelDingshiListener() {
			@Override
			public void onCancelDingshi(OptionsPickerView pvOptions) {

				EventBusManager.getInstance().post(new DingshiEvent(DingshiEvent.EventType.CANCEL_TASK));
	    		audioPayControlView.hideDingshiView();
	    		pvOptions.dismiss();
			}
		});
        
        audioPayControlView.setOnShowDingshiListener(new AudioPayControlView.OnShowDingshiListener() {
			@Override
			public void onShow(OptionsPickerView pvOptions) {
				if (pvOptions != null) {
					// The picker opens preset to the first hour item and the second minute item.
					pvOptions.setSelectOptions(0, 1);
					pvOptions.show();
				}
			}
		});
        
        // Hours come from the first column, and the minute item depends on both columns. The stop
        // time is now plus hours*3600000 plus minutes*60000; for example, 1 h 30 m gives now +
        // 5400000. A zero duration is ignored, and a valid one posts CREATE_TASK and starts the
        // countdown display.
        audioPayControlView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {		
								
				int hours = audioPayControlView.getHourItem(options1).value;
				int minutes = audioPayControlView.getMinuteItem(options1, option2).value;
				
				if(hours > 0 || minutes > 0){
					long stopTime = System.currentTimeMillis() + hours * 60 * 60 * 1000 + minutes * 60 * 1000;
					EventBusManager.getInstance().post(new DingshiEvent(DingshiEvent.EventType.CREATE_TASK, stopTime));
					audioPayControlView.showDingshiView();
					onDingshiDoing(stopTime);
				}
			}
		});
        
        // Opens the playlist dialog over a copy of the shared list, with the active entry marked,
        // the play model in the title, and a height of 70% of the screen.
        audioPayControlView.getIvPlayList().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	final int playModel = AudioLocalCache.I.getPlayModel();
            	
            	List<AudioEntity> audioList = new ArrayList<>();
            	audioList.addAll(AudioPlayerManager.I.getAudioList());
            	String currOfflineFeedId = AudioPlayerManager.I.getActiveAudio() != null ? 
						AudioPlayerManager.I.getActiveAudio().getFeedId() : "";
			    audioPlayListAdapter = new AudioPlayListAdapter(AudioPlayActivity.this, audioList, currOfflineFeedId);
			    audioPlayListAdapter.setOnDeleteListener(new AudioPlayListAdapter.OnDeleteListener() {
					
					@Override
					public void onDelete(int pos, AudioEntity audioEntity, AudioPlayListAdapter adapter) {

						// Deleting the only entry empties the list, stops playback and closes the
						// screen.
						if(AudioPlayerManager.I.getAudioList().size() == 1){
							AudioPlayerManager.I.getAudioList().remove(audioEntity);
							audioPlayListAdapter.notifyDataSetChanged();
							AudioPlayerManager.I.stopMedia();
							AudioPlayActivity.this.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									AudioPlayActivity.this.finish();
								}
							});
							return ;
						}

			    		// The follow-up entry is taken before removal, at the next index with
			    		// wrap-around. With 3 items and pos 2, the index becomes 3, which is not
			    		// less than 3, so it wraps to 0.
			    		int position = pos;
			    		if(++position >= AudioPlayerManager.I.getAudioList().size()){
			    			position = 0;
			    		}
			    		AudioEntity temp = AudioPlayerManager.I.getAudioList().get(position);
			    		
			    		AudioPlayerManager.I.remove(pos, audioEntity);
			    		// Remembered so that later playlist loads do not put the deleted entry
			    		// back.
			    		AudioPlayActivity.this.removeList.add(audioEntity);
			    		
			    		String feedId = audioEntity.getFeedId();
			    		String currFeedId = AudioPlayerManager.I.getActiveAudio().getFeedId();
			    		bottomListDialog.getTitleTextView().setText(PlayModel.getModelTitle(getActivity(), playModel) + " (" + AudioPlayerManager.I.getAudioList().size() + ")");
			    		// The comparison uses the manager's active audio after removal. When the
			    		// deleted entry was the playing one, the screen switches to the follow-up
			    		// entry without refetching the playlist.
			    		if(feedId.equals(currFeedId)){
			    			audioPlayListAdapter.setCurrPlayFeedId(temp.getFeedId());
			    			audioPlayListAdapter.updateData(AudioPlayerManager.I.getAudioList());
			    			isChangePlayList = false;
			    			resetInitData(temp);
			    			handleData(false);
			    			isChangePlayList = true;
			    		}else{
			    			audioPlayListAdapter.updateData(AudioPlayerManager.I.getAudioList());	
			    		}
			    		
					}
				});
			    
			    bottomListDialog = BottomDialogFactory.showPlayListDialog(AudioPlayActivity.this,
			    		PlayModel.getModelTitle(getActivity(), playModel) + " (" + AudioPlayerManager.I.getAudioList().size() + ")",
			    		PlayModel.getModelIcon(getActivity(), playModel),
			    		audioPlayListAdapter, (int) (getScreenHeight() * 0.7f),
				       (parent, view, position, id) -> {
							// Tapping the active entry does nothing. Any other entry resets the
							// resume position, is marked as current, and is switched to without
							// refetching the playlist; handleData(true) records the view.
							AudioEntity audioEntity = (AudioEntity) parent.getAdapter().getItem(position);
							if(audioEntity.equals(AudioPlayerManager.I.getActiveAudio())){
								return ;
							}

							AudioPlayerManager.I.setResumePosition(0);
							audioPayControlView.getSeekBar().setProgress(0);

							audioPlayListAdapter.setCurrPlayFeedId(audioEntity.getFeedId());
							audioPlayListAdapter.notifyDataSetChanged();

							isChangePlayList = false;
							resetInitData(audioEntity);
							handleData(true);
							isChangePlayList = true;

							bottomListDialog.getTitleTextView().setText(PlayModel.getModelTitle(getActivity(), playModel) + " (" + AudioPlayerManager.I.getAudioList().size() + ")");

							if(bottomListDialog != null){
								bottomListDialog.dismiss();
							}
						},
						(DialogClickCallback<BottomListDialog>) dialog -> {});

			    // Title text and icon both cycle the play model through changePlayModelListener.
			    bottomListDialog.getTitleTextView().setOnClickListener(changePlayModelListener);
			    bottomListDialog.getTitleIcon().setOnClickListener(changePlayModelListener);
				mSelectionIndex = audioPlayListAdapter.getPlayItemIndex();
				bottomListDialog.getListView().setSelection(mSelectionIndex);
            }
        });
    }

    /**
     * Shows three states: done when flagged as downloaded and a file path exists for the download
     * URL, loading while a download is in progress, and hidden otherwise.
     */
    private void checkDownloadStatus(){
        if(mAudioEntity.isDownload() && !StringUtils.isEmpty(DownloaderManager.I.getFilePathByUrl(mAudioEntity.getDownloadUrl()))){
            audioPayControlView.showDownloadSuccess();
        }else{
            if(DownloaderManager.checkDownloading(mAudioEntity)){
                audioPayControlView.showDownloadLoding();
            }else{
                audioPayControlView.hideDownloadSuccess();
            }
        }
    }

    /**
     * Bitrate picker for downloads. A pick is rejected once 500 downloads exist or 100 are queued.
     * The loading icon is shown before the picked bitrate is checked. When download() returns
     * true, the success icon is shown right away.
     */
    private void showDownloadDialog(){
        BottomDialogFactory.showListDialog(this, "选择下载音质",
                new BitrateDownloadAdapter(this, getBitrateEntityList()),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        List<AudioEntity> audioList = DownloaderManager.I.getAudioEntityDownloadList();
                        if(audioList != null && audioList.size() >= 500){
                            showMessage("下载音频数量已达上限 请清理部分下载音频后再试");
                            return;
                        }

                        if(DownloaderManager.I.getDownloadQueueSize() >= 100){
                            showMessage("下载中音频数量已达上限 请稍后或清理下载队列后再试");
                            return;
                        }

                        audioPayControlView.showDownloadLoding();
                        final String feedid = mAudioEntity.getFeedId();
                        final BitrateEntity bitrateEntity = (BitrateEntity) parent.getAdapter().getItem(position);
                        if(bitrateEntity == null
                                || TextUtils.isEmpty(bitrateEntity.getUrl())){
                            return ;
                        }
                        if (DownloaderManager.I.download(feedid, bitrateEntity.getUrl(), mAudioEntity.getTitle(), new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete(long downloadId) {
                                try {
                                    if(AudioPlayerManager.I.getActiveAudio() != null
                                            && AudioPlayerManager.I.getActiveAudio().getFeedId().equals(feedid)) {
                                        AudioPlayerManager.I.getActiveAudio().setDownload(true);
                                        AudioPlayerManager.I.getActiveAudio().setDownloadUrl(bitrateEntity.getUrl());
                                    }
                                    if(mAudioEntity != null
                                            && mAudioEntity.getFeedId().equals(feedid)){
                                        mAudioEntity.setDownload(true);
                                        mAudioEntity.setDownloadUrl(bitrateEntity.getUrl());
                                    }

                                    if(isFinishing()){
                                        return ;
                                    }

                                    audioPayControlView.showDownloadSuccess();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(long downloadId, com.veltavo.core.downloader.Error error) {
                                if(isFinishing()){
                                    return ;
                                }
                                audioPayControlView.hideDownloadLoding();
                            }
                        })){
                            audioPayControlView.showDownloadSuccess();
                        }

                    }
                }, null);
    }

    /**
     * Restores the bar from the manager's position: 30000 ms of 120000 gives 25. A zero duration
     * sets progress to 0 and skips the division, and a negative position is treated as 0.
     */
    private void resumePlayState(){

        int duration = (int) timelength;

        int currentPos = AudioPlayerManager.I.getCurrentPosition();

        if(duration == 0) {
            audioPayControlView.getSeekBar().setProgress(0);
        } else {
            if(currentPos < 0){
                currentPos = 0;
            }

            float percent =  (currentPos * 100.0f / duration);
            audioPayControlView.getSeekBar().setProgress((int) percent);
        }

        audioPayControlView.getTvLeftTime().setText(PlayTimeUtils.getTimeStr(currentPos));
    }
    
    /**
     * Shows playing or paused state from the manager, or the loading state when nothing is active.
     * The first call starts and binds the player service with this entity; later calls hand the
     * entity to the bound service together with isChangePlayList.
     */
    private void playAudio(){

        if(AudioPlayerManager.I.isPlaying() && AudioPlayerManager.I.getActiveAudio() != null){
            audioPayControlView.showStartPlay();
            resumePlayState();
        }else if(!AudioPlayerManager.I.isPlaying() && AudioPlayerManager.I.getActiveAudio() != null){
            resumePlayState();
            audioPayControlView.showStopPlay();
        }else{
            audioPayControlView.showPlayLoding();
        }

        if(!serviceBound){
            Intent intent = PlayerService.startPlayerService(this, mAudioEntity);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }else{
            if(playerService != null){
                playerService.changeMusic(mAudioEntity, isChangePlayList);
            }
        }
    }
    
    /**
     * Resets the per-track content: clears the lyric rows and text, re-parses the lyric, and
     * empties and redraws the similar list. It then fetches network data and saves the entity to
     * history.
     */
    private void loadData(){
        mLrcRows.clear();
        tvLrcView.setText("");
        if(mAudioEntity != null){
            parseLyric();
        }
        if(mSimilarPlayList != null) {
            mSimilarPlayList.clear();
        }
        runOnUiThread(() -> audioListAdapter.notifyDataSetChanged());

        loadNetData();

        mPresenter.saveAudioHistory(mAudioEntity);
    }

    /**
     * Feed details are always fetched. The playlist is fetched only when isChangePlayList is true
     * and a param exists whose source is not "self" or "recommend". It is also skipped when this
     * same feed is already playing, so the list in use is not replaced. "recommend" lists are
     * merged in onLoadSimilarPlayList instead.
     */
    private void loadNetData(){
        mPresenter.getFeedById(mFeedId);

        if(isChangePlayList && mPlaylistParam != null && !"self".equals(mPlaylistParam.sourceType) && !"recommend".equals(mPlaylistParam.sourceType)
                && !(AudioPlayerManager.I.isPlaying() && mFeedId.equals(AudioPlayerManager.I.getActiveAudio().getFeedId()))){
            if("downlaod".equals(mPlaylistParam.sourceType)){
                mPresenter.getDownloadPlayList(mPlaylistParam);
            }else if("local_history".equals(mPlaylistParam.sourceType)){
                mPresenter.getHistoryPlayList(mPlaylistParam);
            }else if("home_audio".equals(mPlaylistParam.sourceType)){
                // The home source does not query the presenter; it uses the list held in
                // PlaylistParam.sPlayList directly.
                onLoadPlayList(PlaylistParam.sPlayList);
            }else{
                mPresenter.getPlayList(mPlaylistParam);
            }
        }

        mPresenter.getSimilarPlayList(mFeedId, isChangePlayList);

        // Danmaku is requested here only while playing; otherwise onPrepared requests it once the
        // duration is known.
        if(AudioPlayerManager.I.isPlaying()){
            mPresenter.getDanmukaList(mFeedId, (int) timelength);
        }
    }

	/**
	 * The danmaku position is synced first, then the string's bytes are fed in as a stream;
	 * reBindData passes an empty string to reset it.
	 */
	@Override
	public void onLoadDanmaku(String danmaku) {
        danmakuViewHelper.setSeekPosition(AudioPlayerManager.I.getCurrentPosition());
        danmakuViewHelper.setDanmakuStream(new ByteArrayInputStream(danmaku.getBytes()));
	}
	
	/**
	 * Clamps the position to 0..maxLength and converts it to a percentage: 45000 of 90000 gives
	 * 50. A zero maxLength only zeroes the bar. The play icon is turned on only when the manager
	 * reports playback.
	 */
	@Override
	public void onSeekComplete(int position, int maxLength) {
        if(maxLength == 0) {
            audioPayControlView.getSeekBar().setProgress(0);
        } else {

            if(position > maxLength){
                position = maxLength;
            }

            if(position < 0){
                position = 0;
            }

            float percent =  (position * 100.0f / maxLength);
            audioPayControlView.getSeekBar().setProgress((int) percent);

            tvLrcView.setText(getLrcTextByPosition(position, tvLrcView.getText().toString()));
            audioPayControlView.getTvLeftTime().setText(PlayTimeUtils.getTimeStr(position));
            audioPayControlView.getTvRightTime().setText(PlayTimeUtils.getTimeStr(maxLength));

            if(AudioPlayerManager.I.isPlaying()){
                audioPayControlView.showStartPlay();
            }
        }
	}
	
	/**
	 * A max of 100 matches the percentage scheme used by progressChanged and onSeekComplete.
	 * Danmaku is requested for the prepared duration, and the quality label reflects the URL
	 * actually being played.
	 */
	@Override
    public void onPrepared(int duration){
		audioPayControlView.getSeekBar().setMax(100);
		audioPayControlView.getTvLeftTime().setText("00:00");
		audioPayControlView.getTvRightTime().setText(PlayTimeUtils.makeTimeString(duration));
        audioPayControlView.showStartPlay();

		mPresenter.getDanmukaList(mFeedId, duration);
        danmakuViewHelper.setSeekPosition(AudioPlayerManager.I.getCurrentPosition());

		String name = getCurrBitrateName(AudioPlayerManager.I.getActiveAudio(), AudioPlayerManager.I.getPlayUrl());
		
		System.out.println("name:" + name);
		if(!StringUtils.isEmpty(name)){
            audioPayControlView.getTvQuality().setText(name);
        }
		
		updatePlayListAnimation();
    }

    /**
     * Throttles the no-network hint: the first call always shows it, and later calls within 1000
     * ms of the last shown hint are dropped. Calls at 0, 400 and 1200 ms show the hint at 0 and
     * 1200.
     */
    private long lastHintTime = 0;
    private void showNoNetworkMsg(){
        if(lastHintTime == 0){
            lastHintTime = System.currentTimeMillis();
        }else{
            if((System.currentTimeMillis() - lastHintTime) < 1000){
                return ;
            }
            lastHintTime = System.currentTimeMillis();
        }
        showMessage("未连接到网络 请检查手机设置");
    }
	
	/**
	 * Handled after a 500 ms delay, and only for error types 1, -1 and -38; any other type is
	 * ignored. With a network, only -1 switches to the paused state. Without one, an existing
	 * cache record is deleted when a local file is reported, then the hint and paused state are
	 * shown.
	 */
	@Override
    public void onPlayError(String msg, int errorType){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (errorType){
                    case 1: case -1: case -38:
                        if(NetUtil.isNetworkAvailable(getActivity()) || NetUtil.isNetworkConnected(getActivity())){
                            if(errorType == -1) {
                                audioPayControlView.showStopPlay();
                            }
                        }else{

                            if(DownloaderManager.I.hasLocalFile(mAudioEntity)){
                                DownloaderManager.I.deleteCacheEntity(mAudioEntity.getFeedId());
                            }

                            showNoNetworkMsg();

                            audioPayControlView.showStopPlay();
                        }
                        break;
                }
            }
        }, 500);
    }

	/**
	 * Keeps the control view and the top-right button in step with a pause coming from the
	 * service.
	 */
	@Override
    public void onPlayPause(){
        audioPayControlView.showStopPlay();
        rightBtn.setImageResource(R.drawable.navbar_icon_play);
    }

	/**
	 * Also refreshes the playlist highlight, since playback may resume on another entry.
	 */
	@Override
    public void onPlayResume(){
        audioPayControlView.showStartPlay();
        rightBtn.setImageResource(R.drawable.navbar_icon_pause);
        updatePlayListAnimation();
    }

	/**
	 * Merges the download playlist into the shared list, skipping null and deleted entries. New
	 * entries are added while the list has fewer than 500. Entries already present get their title
	 * and owner refreshed. A new entry arriving once the cap is reached finds index -1 and is
	 * dropped.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onDownloadPlayList(List<AudioEntity> data) {
		if (data != null) {
			for (AudioEntity item : data) {
				if(item == null){
					continue;
				}
				if(checkIsRemove(item)){
					continue;
				}
				if(!AudioPlayerManager.I.getAudioList().contains(item)
						&& (AudioPlayerManager.I.getAudioList().size() < 500)){
					AudioPlayerManager.I.getAudioList().add(item);
				}else{
					int index = AudioPlayerManager.I.getAudioList().indexOf(item);
					if(index >= 0 && index < AudioPlayerManager.I.getAudioList().size()){
						AudioEntity tmp = AudioPlayerManager.I.getAudioList().get(index);
						tmp.setTitle(item.getTitle());
						tmp.setOwnerEntity(item.getOwnerEntity());
					}
				}
			}

		}
	}

	/**
	 * Download callbacks for other feeds are ignored; only the current feed updates the icon.
	 */
	@Override
	public void onDownloadComplete(String feedId, long downloadId) {
		if(feedId.equals(mFeedId)){
            audioPayControlView.showDownloadSuccess();
		}
	}

	@Override
	public void onDownloadError(String feedId, long downloadId) {		
        if(feedId.equals(mFeedId)){
            audioPayControlView.hideDownloadLoding();
        	showMessage("下载失败");
        }
	}
	
	/**
	 * Shorthand for resuming without asking for a changed resource.
	 */
	private void audioResetPlay(){
		audioResetPlay(false);
	}
	
	/**
	 * On API 20 and above, AudioPlayerService is checked, and below that AudioPlayerServiceFor19.
	 * If that service is not running, playAudio starts and binds it. Otherwise the manager gets
	 * this entity if nothing is active, prepares (passing isChangeResource), and resumes. The
	 * playing state is shown in both cases.
	 */
	private void audioResetPlay(boolean isChangeResource){
        audioPayControlView.getSeekBar().setEnabled(true);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){
			if(!ContextUtils.isServiceRunning(this, AudioPlayerService.class.getName())){
				playAudio();
			}else{
				if(AudioPlayerManager.I.getActiveAudio() == null){
                    AudioPlayerManager.I.setActiveAudio(mAudioEntity);
                }
                AudioPlayerManager.I.prepareMedia(isChangeResource);
                AudioPlayerManager.I.resumeMedia();
			}
		}else{
			if(!ContextUtils.isServiceRunning(this, AudioPlayerServiceFor19.class.getName())){
				playAudio();
			}else{
				if(AudioPlayerManager.I.getActiveAudio() == null){
                    AudioPlayerManager.I.setActiveAudio(mAudioEntity);
                }	
                AudioPlayerManager.I.prepareMedia(isChangeResource);
                AudioPlayerManager.I.resumeMedia();
			}
		}
		
        audioPayControlView.showStartPlay();
	}

	/**
	 * Event types 0 and 1 follow separate paths for both connect and disconnect. The mobile-data
	 * branches pause and show the prompt only when there is no local file and no saved permission,
	 * and they return early when a prompt is already open so prompts do not stack.
	 */
	@Override
    public void onNetworkEvent(NetworkEvent networkEvent) {
        System.out.println("NetworkEvent:" + networkEvent);
		if(networkEvent != null){
            if(networkEvent.isState()){ // 连上网络 开始下载
            	audioPayControlView.getSeekBar().setEnabled(true);
            	
            	if(networkEvent.getType() == 0){
                	// Type 0 on connect closes any open prompt, requests the download with true
                	// when no local file exists, and resumes if stopped.
                	if(confirmDialog != null && confirmDialog.isShowing()){
                		System.out.println("confirmDialog.dismiss");
                		confirmDialog.dismiss();
                	}
                	
                	boolean hasLocalFile = DownloaderManager.I.hasLocalFile(mAudioEntity);
                	if(mAudioEntity != null 
                			&& !hasLocalFile){
                		DownloaderManager.I.startDownloadRequest(mAudioEntity.getFeedId(), true);
                	}
                	
                	if(!AudioPlayerManager.I.isPlaying()){
                		audioResetPlay();
                	}
            	}else if(networkEvent.getType() == 1){
                	boolean hasLocalFile = DownloaderManager.I.hasLocalFile(mAudioEntity);
                	if(NetUtil.isNetworkConnected(this) 
                    		&& NetUtil.isMobile(this)
                    		&& !AudioLocalCache.I.getMobileArrow()){
                    	
                		if(!hasLocalFile){
                    		if(mAudioEntity != null){
                    			DownloaderManager.I.startDownloadRequest(mAudioEntity.getFeedId(), false);
                    		}
                    		
                            AudioPlayerManager.I.pauseMedia();
                            audioPayControlView.showStopPlay();
                            
                            if(confirmDialog != null && confirmDialog.isShowing()){
                        		return ;
                        	}
                            
                            showConfirmDialog(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AudioLocalCache.I.saveMobileArrow(true);
                                    audioResetPlay();
                                }
                            });                    	
                    	}else if(AudioPlayerManager.I.getPlayUrl().startsWith("http")){
                    		System.out.println("-----切换为本地文件播放----");
                    		AudioPlayerManager.I.prepareMedia(true);
                    	}
                    }else if(NetUtil.isNetworkConnected(this) || hasLocalFile){
                    	audioPayControlView.getSeekBar().setEnabled(true);
                    	if(!AudioPlayerManager.I.isPlaying()){
                    		audioResetPlay();
                    	}			
            		}
                }
            	
            	// Refetches feed, playlist and similar data when the similar list is still empty,
            	// such as after loading failed while offline.
            	if(mSimilarPlayList == null || mSimilarPlayList.size() == 0){
	                loadNetData();
            	}
            }else{ // 断开网络
            	if(networkEvent.getType() == 0){		
                	if(confirmDialog != null && confirmDialog.isShowing()){
                		confirmDialog.dismiss();
                	}
                	
                	if(mAudioEntity != null){
                		DownloaderManager.I.startDownloadRequest(mAudioEntity.getFeedId(), true);
                	}
            	}else if(networkEvent.getType() == 1){
                	// Seeking is disabled only when there is neither a network nor a local file.
                	boolean hasLocalFile = DownloaderManager.I.hasLocalFile(mAudioEntity);

                	if(!NetUtil.isNetworkConnected(this) && !hasLocalFile){
                        audioPayControlView.getSeekBar().setEnabled(false);
                    }else if(NetUtil.isNetworkConnected(this) || hasLocalFile){
                        audioPayControlView.getSeekBar().setEnabled(true);
                    }

                    if (NetUtil.isNetworkConnected(this)
                            && NetUtil.isMobile(this)
                            && !AudioLocalCache.I.getMobileArrow()) {

                        if(!hasLocalFile){
                            AudioPlayerManager.I.pauseMedia();

                            if(confirmDialog != null && confirmDialog.isShowing()){
                                return ;
                            }

                            showConfirmDialog(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AudioLocalCache.I.saveMobileArrow(true);
                                    audioResetPlay(true);
                                }
                            });
                        }else if(AudioPlayerManager.I.getPlayUrl().startsWith("http")){
                            System.out.println("-----切换为本地文件播放----");
                            audioResetPlay(true);
                        }
                    }else if(NetUtil.isNetworkConnected(this) || hasLocalFile){
                    	audioResetPlay();
                    }
            	}
            }
        }
	}

	/**
	 * Reflects the stored play model in the control view and, while the dialog is open, in its
	 * title and icon.
	 */
	@Override
	public void onPlayModelEvent() {
		int playModel = AudioLocalCache.I.getPlayModel();
		audioPayControlView.initPlayModelView(playModel);
    	if(bottomListDialog != null){
    		Drawable drawable = PlayModel.getModelIcon(this, playModel);
	    	String title = PlayModel.getModelTitle(this, playModel) + " (" + AudioPlayerManager.I.getAudioList().size() + ")";
	    	bottomListDialog.getTitleTextView().setText(title);
	    	bottomListDialog.getTitleIcon().setImageDrawable(drawable);
    	}
	}

	/**
	 * Action 1 skips forward and action 0 skips back; any other action is ignored.
	 */
	@Override
	public void onTouchUIEvent(TouchUIEvent touchUIEvent) {
		if(touchUIEvent.getAction() == 1){
			nextOnClick();
		}else if(touchUIEvent.getAction() == 0){
			prevOnClick();
		}
	}

	/**
	 * Converts feeds into entities, skipping those without audio or bitrates. If the active audio
	 * is in the result, the shared list is replaced wholesale, and the active entry's local state
	 * is first copied onto its fresh copy so cache, download and judge data survive. Otherwise it
	 * merges with a cap of 100 and the removed-entry filter.
	 */
	@Override
	public void onLoadPlayList(List<FeedBean> paylist) {
        if(paylist == null || paylist.size() <= 0){
            return ;
        }

        // paylist data handle
        List<AudioEntity> localAudioList = new ArrayList<>();
        AudioEntity tmp;
        for(FeedBean feedBean : paylist){
            if(feedBean.getAudio() == null){
                continue;
            }
            tmp = feedBean.getAudio().toAudioEntity(feedBean.getFeedid(),
                    feedBean.getTitle(), feedBean.getBrief(), feedBean.getOwner(), feedBean.getJudge());
            if(tmp.getBitrateEntityList() == null
                    || tmp.getBitrateEntityList().size() <= 0){
                continue;
            }
            localAudioList.add(tmp);
        }

        // audioList相关处理
        if(AudioPlayerManager.I.getActiveAudio() != null
                && localAudioList.contains(AudioPlayerManager.I.getActiveAudio())){
            int index = localAudioList.indexOf(AudioPlayerManager.I.getActiveAudio());
            if(index >= 0 && index < localAudioList.size()){
                tmp = localAudioList.get(index);
                tmp.setTitle(AudioPlayerManager.I.getActiveAudio().getTitle());
                tmp.setJudgeBean(AudioPlayerManager.I.getActiveAudio().getJudgeBean());
                tmp.setDownload(AudioPlayerManager.I.getActiveAudio().getDownload());
                tmp.setDownloadUrl(AudioPlayerManager.I.getActiveAudio().getDownloadUrl());
                tmp.setCache(AudioPlayerManager.I.getActiveAudio().getCache());
                tmp.setCacheUrl(AudioPlayerManager.I.getActiveAudio().getCacheUrl());
                tmp.setOwnerEntity(AudioPlayerManager.I.getActiveAudio().getOwnerEntity());
            }

            AudioPlayerManager.I.getAudioList().clear();
            AudioPlayerManager.I.getAudioList().addAll(localAudioList);
        }else{
            for (AudioEntity item : localAudioList) {
                if(item == null){
                    continue;
                }
                if(checkIsRemove(item)){
                    continue;
                }
                if(!AudioPlayerManager.I.getAudioList().contains(item)
                        && (AudioPlayerManager.I.getAudioList().size() < 100)){
                    AudioPlayerManager.I.getAudioList().add(item);
                }else{
                    int index = AudioPlayerManager.I.getAudioList().indexOf(item);
                    if(index >= 0 && index < AudioPlayerManager.I.getAudioList().size()){
                        AudioEntity tmp2 = AudioPlayerManager.I.getAudioList().get(index);
                        tmp2.setTitle(item.getTitle());
                        tmp2.setOwnerEntity(item.getOwnerEntity());
                    }
                }
            }
        }
	}

    @Override
    public void onLoadFeedDetial(FeedBean feedBean) {
        super.renderReward(feedBean);
        if (feedBean != null && feedBean.getAudio() != null) {
            // The fetched lyric is persisted by feed id. Without feed audio, an empty lyric is
            // refilled from the stored record. The lyric is parsed in either case.
            mAudioEntity.setLyric(feedBean.getAudio().getLyric().content);

            DownloaderManager.I.saveLyric(mAudioEntity.getLyric(), mAudioEntity.getFeedId());
        } else if (mAudioEntity != null && TextUtils.isEmpty(mAudioEntity.getLyric())) {
            AudioEntity temp = DownloaderManager.I.getAudioEntityByFeedId(mAudioEntity.getFeedId());
            mAudioEntity.setLyric(temp.getLyric());
        }

        parseLyric();
    }

    @Override
    public void onRefreshDetial(FeedBean feedBean) {
        super.renderReward(feedBean);
    }

    /**
     * Fills the recommended list and shows its header only when items arrived. For a "recommend"
     * source, and only when the call was made with isChangePlayList true, the items are also
     * merged into the shared playlist with the 100 cap and the removed-entry filter.
     */
    @SuppressWarnings("unchecked")
	@Override
	public void onLoadSimilarPlayList(List<FeedBean> list, boolean isChangePlayList) {

        mSimilarPlayList.clear();
        if(list != null && list.size() > 0) {
            mSimilarPlayList.addAll(list);
            tvRecommendTitle.setVisibility(View.VISIBLE);
        }else{
            tvRecommendTitle.setVisibility(View.GONE);
        }

        audioListAdapter.notifyDataSetChanged();

        if (list != null && mPlaylistParam != null
                && "recommend".equals(mPlaylistParam.sourceType) && isChangePlayList) {
                for(FeedBean feedBean : list){
                    if(feedBean.getAudio() == null){
                        continue;
                    }

                    AudioEntity item = feedBean.getAudio().toAudioEntity(feedBean.getFeedid(),
                            feedBean.getTitle(), feedBean.getBrief(), feedBean.getOwner(), feedBean.getJudge());

                    if(checkIsRemove(item)){
                        continue;
                    }

                    if(!AudioPlayerManager.I.getAudioList().contains(item)
                            && (AudioPlayerManager.I.getAudioList().size() < 100)){
                        AudioPlayerManager.I.getAudioList().add(item);
                    }else{
                        int index = AudioPlayerManager.I.getAudioList().indexOf(item);
                        if(index >= 0 && index < AudioPlayerManager.I.getAudioList().size()){
                            AudioEntity tmp2 = AudioPlayerManager.I.getAudioList().get(index);
                            tmp2.setTitle(item.getTitle());
                            tmp2.setOwnerEntity(item.getOwnerEntity());
                        }
                    }
                }
        }
	}

    /**
     * Linear scan using AudioEntity.equals; it returns false for an empty list and skips null
     * entries.
     */
    protected boolean checkIsRemove(AudioEntity ae){
        if(removeList != null && removeList.size() != 0){
            for(AudioEntity entity : removeList){
                if(entity == null){
                    continue;
                }
                if(entity.equals(ae)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lighter rebind used when the service moves to another track. It merges the stored record,
     * but without timestamps, then reloads the cover, duration, bindings, lyric, danmaku and
     * download status. Unlike handleData, it neither starts playback nor registers listeners.
     */
    protected void reBindData(AudioEntity audioEntity){
        if(audioEntity != null) {
            audioEntity.parseData();
        }
        super.resetInitData(audioEntity);
        mJudgeBean = audioEntity.getJudgeBean();
        AudioEntity storedEntity = DownloaderManager.I.getAudioEntityByFeedId(mAudioEntity.getFeedId());
        if (storedEntity != null) {
            mAudioEntity.setId(storedEntity.getId());
            mAudioEntity.setCache(storedEntity.getCache());
            mAudioEntity.setCacheUrl(storedEntity.getCacheUrl());
            mAudioEntity.setDownload(storedEntity.getDownload());
            mAudioEntity.setDownloadUrl(storedEntity.getDownloadUrl());
            mAudioEntity.setLyric(storedEntity.getLyric());
            DownloaderManager.I.saveCacheAudioEntity(mAudioEntity);
        }else{
            DownloaderManager.I.saveCacheAudioEntity(mAudioEntity);
            mAudioEntity = DownloaderManager.I.getAudioEntityByFeedId(mAudioEntity.getFeedId());
        }

        FrescoImageLoader.loadImage(R.drawable.audio_default_cover, R.drawable.audio_default_cover, sdvCover, mAudioEntity.getArtistUrl());

        timelength = (long) (Double.parseDouble(mAudioEntity.getTimelength()) * 1000);

        audioPayControlView.bindData(getSupportFragmentManager(), mAudioEntity);

        parseLyric();

        onLoadDanmaku("");

        checkDownloadStatus();
    }

	/**
	 * Service-driven skip back. It closes the product fragment, rebinds, and reloads content
	 * without refetching the playlist, then highlights the new entry after the delay and records
	 * the view.
	 */
	@Override
	public void onPlayPrevious(AudioEntity audioEntity) {
        dismissProductFragment();
		reBindData(audioEntity);
        isChangePlayList = false;
        loadData();
        isChangePlayList = true;
        updatePlayListAnimation();
        mPresenter.viewAudio(audioEntity.getFeedId());
	}

    private void dismissProductFragment(){
        super.closeFragment();
    }

    /**
     * Waits 500 ms before marking the manager's active entry in the open playlist dialog, giving
     * the manager time to switch.
     */
    private void updatePlayListAnimation(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(audioPlayListAdapter != null
                        && AudioPlayerManager.I.getActiveAudio() != null){
                    audioPlayListAdapter.setCurrPlayFeedId(AudioPlayerManager.I.getActiveAudio().getFeedId());
                    audioPlayListAdapter.notifyDataSetChanged();
                }
            }
        }, 500);
    }

	/**
	 * Same sequence as onPlayPrevious, guarded against a null entity.
	 */
	@Override
	public void onPlayNext(AudioEntity audioEntity) {
		if(audioEntity != null){
            dismissProductFragment();
            reBindData(audioEntity);
			isChangePlayList = false;
			loadData();
			isChangePlayList = true;
			updatePlayListAnimation();
            mPresenter.viewAudio(audioEntity.getFeedId());
		}
	}
    
    @Override
    public void onDingshiPause(){
    	audioPayControlView.hideDingshiView();
    }
    
    /**
     * The remaining time is stopTime minus now; this local variable shadows the duration field.
     * With 90000 ms left, the countdown shows that value formatted. Zero or negative hides the
     * countdown.
     */
    @Override
 	public void onDingshiDoing(long stopTime) {
		long timelength = stopTime - System.currentTimeMillis();
		if(timelength > 0){
			String timeString = PlayTimeUtils.makeTimeString((int)timelength);
	    	audioPayControlView.setTimelengthText(timeString);
	    	audioPayControlView.showDingshiView();
		}else{
			audioPayControlView.hideDingshiView();
		}
	}

	@Override
	public void onCompletion() {
		audioPayControlView.showStopPlay();
	}

	/**
	 * Acts only while the playlist dialog exists. It saves the next mode and announces it through
	 * a PlayModelEvent and a notification-update broadcast, then refreshes the dialog header and
	 * control view. A stored value outside 0..2 matches no case and is saved again unchanged.
	 */
	View.OnClickListener changePlayModelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(bottomListDialog == null){
				return ;
			}

			// cycle the play model: 0 -> 1 -> 2 -> 0
			int playModel = AudioLocalCache.I.getPlayModel();
			switch (playModel) {
				case 0:
					playModel = 1;
					break;
				case 1:
					playModel = 2;
					break;
				case 2:
					playModel = 0;
					break;
			}

			AudioLocalCache.I.savePlayModel(playModel);

			EventBusManager.getInstance().post(new PlayModelEvent());
			NotifyPlayerControl.sendBroadcastNotifyUpdate(AudioPlayActivity.this);

			Drawable drawable = PlayModel.getModelIcon(AudioPlayActivity.this, playModel);
			String title = PlayModel.getModelTitle(AudioPlayActivity.this, playModel) + " (" + AudioPlayerManager.I.getAudioList().size() + ")";
			bottomListDialog.getTitleTextView().setText(title);
			bottomListDialog.getTitleIcon().setImageDrawable(drawable);
			audioPayControlView.initPlayModelView(playModel);
		}
	};

	/**
	 * Clears the static reference only if it is still this screen, clears the deletion list, and
	 * calls resetColledPlay on the manager.
	 */
	@Override
    protected void onDestroy() {
        if(instance == this){
            instance = null;
        }
		removeList.clear();
        AudioPlayerManager.I.resetColledPlay();
        super.onDestroy();
    }

    /**
     * Bus event tagged "reward": reloads the current feed by mFeedId, ignoring the posted id.
     */
    @Subscriber(tag = "reward")
    public void onEvent(String feedId) {
        mPresenter.refresh(mFeedId);
    }

    /**
     * Bus event tagged "deposit": opens the product list dialog; the posted id is not used.
     */
    @Subscriber(tag = "deposit")
    public void onError(String feedId) {
        ProductListDialogFragment.newInstance().show(getSupportFragmentManager(), getClass().getName());
    }

    /**
     * Lets the presenter and helpers use this screen wherever they need an Activity or Context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Always reports true.
     */
    @Override
    public boolean isAllow() {
        return true;
    }
}
