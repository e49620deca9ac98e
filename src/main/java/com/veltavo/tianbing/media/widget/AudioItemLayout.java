/*
 * Custom RelativeLayout that inflates the music item layout into itself and fills its cover image,
 * description, duration and play-count views from an AudioBean in bindData.
 */
package com.veltavo.tianbing.media.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.fresco.ImageLoaderListener;
import com.veltavo.tianbing.media.mvp.model.bean.AudioBean;
import com.veltavo.tianbing.utils.PlayTimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class AudioItemLayout extends RelativeLayout {
    private SimpleDraweeView iv_music_bg;
    private TextView tv_music_desc;
    private TextView tv_timelength;
    private AudioBean audioBean;
    private TextView mTvPlayCount;

    public AudioItemLayout(Context context) {
        // Chains to the two-argument constructor so both constructors run init.
        this(context, null);
    }

    public AudioItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views directly, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_music_item_layout, this);
        iv_music_bg = findViewById(R.id.iv_music_bg);
        tv_music_desc = findViewById(R.id.tv_music_desc);
        tv_timelength = findViewById(R.id.tv_timelength);
        mTvPlayCount = findViewById(R.id.tv_play_count);
    }

    public void bindData(AudioBean audioBean, String desc,int playCount) {
        this.audioBean = audioBean;
        // A null bean leaves every view as it was; only the field is cleared.
        if (audioBean != null) {
            tv_music_desc.setText(desc);
            // Appends the count to the fixed suffix, e.g. 12 becomes 12次播放.
            mTvPlayCount.setText(playCount + "次播放");
            // Any exception while reading or formatting the length is printed and swallowed, so
            // the previous duration text stays.
            try {
                System.out.println("getLength_time:"+audioBean.getInteract().getLength_time());
                String time = PlayTimeUtils.makeTimeString(audioBean.getInteract().getLength_time());
                tv_timelength.setText(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cover loads only for a non-empty URL, with the same default drawable passed for
            // both image-resource arguments; with an empty URL the image view keeps whatever it
            // last showed.
            if (!TextUtils.isEmpty(audioBean.getPoster().getUrl())) {
                FrescoImageLoader.loadImageAndMonitor(R.drawable.audio_default_covers,
                        R.drawable.audio_default_covers, iv_music_bg,audioBean.getPoster().getUrl(),
                        new ImageLoaderListener() {
                            // Both callbacks are empty, so load results are ignored.
                            @Override
                            public void loadSuccess() {
                            }
                            @Override
                            public void loadFailure() {
                            }
                        });
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
