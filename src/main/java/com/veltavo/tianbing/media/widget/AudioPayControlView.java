/*
 * Builds the audio player's control bar from view_audiopay_control and forwards its button clicks
 * to listeners the host sets. The host drives what it shows: bindData fills in the title and total
 * time, showPlayLoding, showStartPlay and showStopPlay switch the play button, the download
 * methods switch the download icons, and the getters expose the seek bar and text views for
 * progress updates. The play-model button is handled here: it cycles the value kept in
 * AudioLocalCache.I and notifies the rest of the app. The dingshi picker is built once in the
 * constructor; the host shows it, reads choices through getHourItem and getMinuteItem, and
 * switches its look with showDingshiView and hideDingshiView.
 */
package com.veltavo.tianbing.media.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.media.cache.AudioLocalCache;
import com.veltavo.tianbing.media.events.PlayModelEvent;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlayModel;
import com.veltavo.tianbing.media.service.NotifyPlayerControl;
import com.veltavo.tianbing.utils.PlayTimeUtils;
import com.jess.arms.integration.EventBusManager;

import java.util.ArrayList;

public class AudioPayControlView extends LinearLayout {

    private SeekBar seekBar;
    private TextView tvLeftTime;
    private TextView tvRightTime;
    private ImageView ivPlayPrev;
    private ImageView ivPlay;
    private ImageView ivPlayModel;
    private ImageView ivPlayList;
    private ImageView ivQuality;

    private ImageView ivPlayNext;

    private ProgressBar pb_loading;
    private View subTitleView;
    private TextView tvTitle;
    /**
     * Host callbacks for the three transport buttons. Each stays null until its setter runs, and
     * the click handlers set in init skip a null one.
     */
    private OnClickListener playOnClickListener;
    private OnClickListener prevOnClickListener;
    private OnClickListener nextOnClickListener;

    private FragmentManager fragmentManager;

    private OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener;

    /**
     * Picker data filled by initPickerView: hourList holds hours 0 to 12, and minuteList has one
     * list of minutes 0 to 59 for each hour, so minuteList.get(h) lines up with hourList.get(h).
     */
    private ArrayList<HourItem> hourList = new ArrayList<>();
    private ArrayList<ArrayList<MinuteItem>> minuteList = new ArrayList<>();

    private OnShowDingshiListener onShowDingshiListener;
    private CancelDingshiListener cancelDingshiListener;
    /**
     * Last model passed to bindData; it may be null.
     */
    private AudioEntity audioEntity;
    private TextView tvQuality;
    private TextView tvDetail;


    private ImageView ivDownload;
    private ImageView ivSuccess;
    private ProgressBar pb_download;

    private TextView tvDingshi;
    private ImageView ivDingshi;
    private TextView tvTimelength;
    private TextView tvTimeclose;
    private OptionsPickerView optionsPickerView;


    public AudioPayControlView(Context context) {
        this(context, null);
    }

    public AudioPayControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Returns the hour row at the picker's first option index, or null past the 13 rows; for
     * example, index 3 gives the item that prints 3小时.
     */
    public HourItem getHourItem(int selectHourIndex) {
        if(selectHourIndex < hourList.size()){
            return hourList.get(selectHourIndex);
        }
        return null;
    }

    /**
     * Only the hour index is range-checked; the minute index goes straight to the inner list, so
     * it must be in 0..59. For example, (2, 30) returns the MinuteItem with value 30 from hour row
     * 2.
     */
    public MinuteItem getMinuteItem(int selectHourIndex, int selectMinuteIndex) {
        if(selectHourIndex < minuteList.size()){
            return minuteList.get(selectHourIndex).get(selectMinuteIndex);
        }
        return null;
    }


    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls below find them inside it.
        LayoutInflater.from(context).inflate(R.layout.view_audiopay_control, this);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        tvLeftTime = (TextView) findViewById(R.id.tv_left_time);
        tvRightTime = (TextView) findViewById(R.id.tv_right_time);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        tvQuality = (TextView) findViewById(R.id.tv_quality);
        ivPlayPrev = (ImageView) findViewById(R.id.iv_play_prev);
        ivPlayNext = (ImageView) findViewById(R.id.iv_play_next);
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        ivPlayModel = (ImageView) findViewById(R.id.iv_play_model);
        ivPlayList = (ImageView) findViewById(R.id.iv_play_list);
        ivQuality = (ImageView) findViewById(R.id.iv_quality);

        ivDownload = (ImageView) findViewById(R.id.iv_download);
        ivDingshi = (ImageView) findViewById(R.id.iv_dingshi);
        tvDingshi = (TextView) findViewById(R.id.tv_dingshi);
        ivSuccess = (ImageView) findViewById(R.id.iv_success);


        pb_download = (ProgressBar) findViewById(R.id.pb_download);
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        // The spinner shows in place of the play button until the host calls showStartPlay or
        // showStopPlay.
        showPlayLoding();
        // Sets the icon to the saved play model from the first frame.
        int playModel = AudioLocalCache.I.getPlayModel();
        initPlayModelView(playModel);
        // Must run before any setOnOptionsSelectListener call, which pushes the listener into the
        // picker created here.
        initPickerView();
        // This view does not open the picker itself; it hands the picker to the host listener,
        // which decides how to show it.
        ivDingshi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onShowDingshiListener!=null) {
                    onShowDingshiListener.onShow(optionsPickerView);
                }
            }
        });

        ivPlayModel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // cycle through play modes 0 -> 1 -> 2 -> 0
                int playModel = AudioLocalCache.I.getPlayModel();
                if (playModel == 0) {
                    playModel = 1;
                } else if (playModel == 1) {
                    playModel = 2;
                } else if (playModel == 2) {
                    playModel = 0;
                }
                // A stored value outside 0..2 passes through the chain unchanged and is saved back
                // as is. The new model is saved before the event and the broadcast go out, so
                // anything that reads AudioLocalCache.I when they arrive already sees it; the icon
                // is refreshed last.
                AudioLocalCache.I.savePlayModel(playModel);
                EventBusManager.getInstance().post(new PlayModelEvent());
                NotifyPlayerControl.sendBroadcastNotifyUpdate(getContext());
                initPlayModelView(playModel);

            }
        });


        // Play, previous and next only forward the clicked view to the host listener; playback
        // state is not changed here.
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(playOnClickListener!=null) {
                    playOnClickListener.onClick(v);
                }
            }
        });
        ivPlayPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prevOnClickListener!=null) {
                    prevOnClickListener.onClick(v);
                }
            }
        });
        ivPlayNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nextOnClickListener!=null) {
                    nextOnClickListener.onClick(v);
                }
            }
        });
    }


   /**
    * Public so the host can update the icon when the model changes elsewhere;
    * PlayModel.getModelIcon picks the drawable for the given value.
    */
   public  void initPlayModelView(int playModel){
       Drawable drawable = PlayModel.getModelIcon(getContext(), playModel);
       ivPlayModel.setImageDrawable(drawable);
    }


    /**
     * Kept in the field and also set on the picker, so selections go straight to the host
     * callback.
     */
    public void setOnOptionsSelectListener(OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
        optionsPickerView.setOnoptionsSelectListener(onOptionsSelectListener);
    }

    public void setPlayOnClickListener(OnClickListener playOnClickListener) {
        this.playOnClickListener = playOnClickListener;
    }

    public void setPrevOnClickListener(OnClickListener prevOnClickListener) {
        this.prevOnClickListener = prevOnClickListener;
    }

    public void setNextOnClickListener(OnClickListener nextOnClickListener) {
        this.nextOnClickListener = nextOnClickListener;
    }

    public void setOnShowDingshiListener(OnShowDingshiListener onShowDingshiListener) {
        this.onShowDingshiListener = onShowDingshiListener;
    }

    public void setCancelDingshiListener(CancelDingshiListener cancelDingshiListener) {
        this.cancelDingshiListener = cancelDingshiListener;
    }

    private void initPickerView() {
        optionsPickerView = new OptionsPickerView<>(getContext());  //初始化选择.


        // Clearing first keeps the lists at exactly 13 hours by 60 minutes even if this runs
        // again.
        hourList.clear();
        minuteList.clear();
        // Builds 13 hour rows (0 to 12) and, for each, its own list of 60 minute rows (0 to 59);
        // the picker labels them through toString, for example 12小时 and 59分钟.
        for (int index=0;index<13;index++){
            hourList.add(new HourItem(index));
            ArrayList<MinuteItem> minuteItemArrayList = new ArrayList<>();
            for (int minIndex=0;minIndex<60;minIndex++){
                minuteItemArrayList.add(new MinuteItem(minIndex));
            }
            minuteList.add(minuteItemArrayList);
        }

        optionsPickerView.setCancelable(true);
        optionsPickerView.setTitle("定时关闭");

        //hourList  第一级  数据
        //minuteList 第二级数据
        //false 表示 不关联
        optionsPickerView.setPicker(hourList, minuteList, false);
        //false 表示 不循环
        optionsPickerView.setCyclic(false, false, false);

        // This extra header holds the remaining-time text and the close button; their visibility
        // stays as the layout defines it until showDingshiView or hideDingshiView sets it.
        subTitleView = LayoutInflater.from(getContext()).inflate(R.layout.view_dingshi_controller,null);
        tvTimelength = (TextView) subTitleView.findViewById(R.id.tv_timelength);
        tvTimeclose =(TextView) subTitleView.findViewById(R.id.tv_timeclose);

        optionsPickerView.addSubTitleView(subTitleView);
        // Like the open button, this only passes the picker to the host listener; the host decides
        // what cancelling does and whether to call hideDingshiView.
        tvTimeclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelDingshiListener!=null){
                    cancelDingshiListener.onCancelDingshi(optionsPickerView);
                }
            }
        });

    }

    /**
     * The rl_container lookup is optional: the background is tinted only when the header layout
     * has that view.
     */
    public void showDingshiView(){
        if(subTitleView.findViewById(R.id.rl_container)!=null) {
            subTitleView.findViewById(R.id.rl_container).setBackgroundColor(getResources().getColor(R.color.dingshi_bg));
        }
        tvTimelength.setVisibility(VISIBLE);
        tvTimeclose.setVisibility(VISIBLE);
        ivDingshi.setBackgroundResource(R.drawable.audio_icon_tool_dingshi_on);
    }
    /**
     * The same text goes to both places, so "10分钟" shows as 10分钟后将暂停播放 in the picker header and as
     * 10分钟 next to the icon.
     */
    public void setTimelengthText(String timetext){
        tvTimelength.setText(timetext+"后将暂停播放");
        tvDingshi.setText(timetext);
    }

    /**
     * Undoes showDingshiView and restores the fixed 定时关闭 label that setTimelengthText replaced.
     */
    public void hideDingshiView(){
        if(subTitleView.findViewById(R.id.rl_container)!=null) {
            subTitleView.findViewById(R.id.rl_container).setBackgroundDrawable(null);
        }
        tvTimelength.setVisibility(GONE);
        tvTimeclose.setVisibility(GONE);
        tvDingshi.setText("定时关闭");
        ivDingshi.setBackgroundResource(R.drawable.audio_icon_tool_dingshi_nom);
    }



    /**
     * The fragment manager is only stored here. A null model still replaces the stored entity but
     * leaves the title and total time showing their previous values; getTimelength is formatted by
     * PlayTimeUtils.makeTimeString for display.
     */
    public void bindData(FragmentManager fragmentManager, AudioEntity model){
        this.fragmentManager = fragmentManager;
        audioEntity = model;
        if(audioEntity!=null) {

            tvTitle.setText(audioEntity.getTitle());
            String totalTimeStr = PlayTimeUtils.makeTimeString(audioEntity.getTimelength());
            tvRightTime.setText(totalTimeStr);
        }
    }

    /**
     * The spinner and the play button take turns: each of these three methods leaves exactly one
     * of them visible.
     */
    public void showPlayLoding() {
       pb_loading.setVisibility(VISIBLE);
        ivPlay.setVisibility(GONE);
    }

    /**
     * While playing, the button shows the pause icon; while stopped, it shows the play icon.
     */
    public void showStartPlay(){
        pb_loading.setVisibility(GONE);
        ivPlay.setVisibility(VISIBLE);
        ivPlay.setImageResource(R.drawable.audio_icon_pause);
    }
    public void showStopPlay(){
        pb_loading.setVisibility(GONE);
        ivPlay.setVisibility(VISIBLE);
        ivPlay.setImageResource(R.drawable.audio_icon_play);
    }

    /**
     * These getters hand out the inner views so the host can update seek position, times, quality
     * and download icons directly.
     */
    public SeekBar getSeekBar() {
        return seekBar;
    }

    public TextView getTvLeftTime() {
        return tvLeftTime;
    }

    public TextView getTvRightTime() {
        return tvRightTime;
    }

    public ImageView getIvPlayList() {
        return ivPlayList;
    }

    public ImageView getIvQuality() {
        return ivQuality;
    }

    public TextView getTvQuality() {
        return tvQuality;
    }

    public TextView getTvDetail() {
        return tvDetail;
    }

    public ImageView getIvDownload() {
        return ivDownload;
    }

    public ImageView getIvSuccess() {
        return ivSuccess;
    }

    public TextView getTvTitle(){
        return tvTitle;
    }

    public ImageView getIvDingshi() {
        return ivDingshi;
    }

    /**
     * INVISIBLE rather than GONE keeps the download icon's space in the layout while the progress
     * bar shows.
     */
    public void showDownloadLoding() {
        pb_download.setVisibility(VISIBLE);
        ivDownload.setVisibility(INVISIBLE);
        ivSuccess.setVisibility(GONE);
    }

    public void showDownloadSuccess(){
        pb_download.setVisibility(GONE);
        ivDownload.setVisibility(VISIBLE);
        ivSuccess.setVisibility(VISIBLE);
    }

    /**
     * Leaves the same end state as hideDownloadLoding: the plain download icon, with no progress
     * bar and no success mark.
     */
    public void hideDownloadSuccess(){
        pb_download.setVisibility(GONE);
        ivDownload.setVisibility(VISIBLE);
        ivSuccess.setVisibility(GONE);
    }

    public void hideDownloadLoding() {
        pb_download.setVisibility(GONE);
        ivDownload.setVisibility(VISIBLE);
        ivSuccess.setVisibility(GONE);
    }

    /**
     * Both callbacks receive the picker built in initPickerView, so the host can show or dismiss
     * it.
     */
    public interface OnShowDingshiListener {
        void onShow(OptionsPickerView optionsPickerView);
    }

    public interface CancelDingshiListener {
        void onCancelDingshi(OptionsPickerView optionsPickerView);
    }


    /**
     * toString supplies the picker's row label, so value 5 reads 5小时; value stays public so the
     * chosen hour can be read.
     */
    public static class HourItem {
        public int value = 0;

        public HourItem(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value + "小时";
        }
    }

    /**
     * Works the same way as HourItem, for minutes: value 30 reads 30分钟.
     */
    public static class MinuteItem {
        public int value = 0;

        public MinuteItem(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value + "分钟";
        }
    }
}
