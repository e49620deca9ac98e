/*
 * Press-and-hold voice recorder for the chat screen, registered by initRecord as the record
 * button's touch listener. A press held past 200 ms starts MediaRecorder writing a new .amr file,
 * starts two ripple animations and a 61 s countdown showing elapsed seconds. Releasing sends the
 * recording; releasing over the delete icon, or after less than 1 s, discards it. finishRecord
 * reads the file's real length, clamps it to 1 to 60 s and, when the host is ChatActivity, sends a
 * voice message and adds it to the adapter. isRecorder, isTimerOut, timeCount and the current file
 * are shared across these calls, so initRecord must run before any touch.
 */
package com.veltavo.tianbing.chat.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.veltavo.tianbing.chat.mvp.ui.adapter.ChattingListAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;

public class VoiceUtils implements View.OnTouchListener {
    private Timer timer;
    /**
     * Set when the countdown ended the recording itself, so the finger-up that follows returns
     * early.
     */
    private boolean isTimerOut = false;
    private MediaRecorder recorder;
    private String mFileDir;
    private FragmentActivity mContext;
    private File myRecAudioFile;
    private ChattingListAdapter mMsgListAdapter;
    private Conversation mConv;
    private TextView mTvDesc, mTvTime;
    /**
     * True from a successful recorder start until cancelTimer; it gates move feedback, the second
     * animation and the discard of short presses.
     */
    private boolean isRecorder = false;
    private ImageView mIvRecord, mIvAnim1, mIvAnim2, mIvDel;
    private CountDownTimer countDownTimer;
    /**
     * Seconds shown by the countdown; reset to 0 only in cancelTimer.
     */
    private int timeCount;
    private View mView;
    /**
     * time1 and time2 are the finger-down and finger-up times; startTime is when the recorder
     * actually started, at least 200 ms after time1.
     */
    private long time1, time2, startTime;
    /**
     * Cleared on finger-up or when storage is missing, so the delayed start is skipped if the
     * finger lifts within 200 ms.
     */
    private boolean isLongClick;
    /**
     * Minimum length in ms for a press, and for a recording, to be sent.
     */
    private static final int MIN_INTERVAL_TIME = 1000;

    /**
     * Stores the conversation, adapter and views, attaches this object to the record button, and
     * makes sure the voice folder under the app's files directory exists.
     */
    public void initRecord(FragmentActivity context, Conversation conv, ChattingListAdapter adapter, TextView tvDesc, TextView time, ImageView iv_record, ImageView iv_del, ImageView anim1, ImageView anim2, View brackg) {
        mContext = context;
        mConv = conv;
        mIvRecord = iv_record;
        mTvDesc = tvDesc;
        mTvTime = time;
        mMsgListAdapter = adapter;
        mIvDel = iv_del;
        mIvAnim1 = anim1;
        mIvAnim2 = anim2;
        mView = brackg;
        iv_record.setOnTouchListener(this);
        mFileDir = mContext.getFilesDir().getAbsolutePath() + "/voice";
        File fileDir = new File(mFileDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

    }

    public void startRecording() {
        // The file is named after the current epoch milliseconds, so each recording gets its own
        // file.
        myRecAudioFile = new File(mFileDir, System.currentTimeMillis() + ".amr");
        if (myRecAudioFile != null) {
            try {
                // Releases any recorder still held before a new one is built.
                stopRecording();
                recorder = new MediaRecorder();
                // MediaRecorder needs this order: audio source, output format, encoder and output
                // file, then prepare and start.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                recorder.setOutputFile(myRecAudioFile.getAbsolutePath());

                myRecAudioFile.createNewFile();
                recorder.prepare();
                recorder.start();
                setAnim1();
                setAnim2();
                startTime = System.currentTimeMillis();
                isTimerOut = false;
                isRecorder = true;
                // Any earlier countdown is cancelled so only one ticks; timeCount is not reset
                // here.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // 61000 ms with 1000 ms ticks; the first tick fires at start and shows 0, so the
                // display counts up to about 60 before onFinish.
                countDownTimer = new CountDownTimer(61000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTvTime.setText(timeCount + "\"");
                        timeCount += 1;
                    }

                    @Override
                    public void onFinish() {
                        // Timeout path: the recording is finished and sent here, and isTimerOut
                        // makes the later finger-up do nothing.
                        isTimerOut = true;
                        cancelText();
                        long amrFileTime = System.currentTimeMillis() - startTime;
                        finishRecord(amrFileTime);
                    }
                }.start();
            } catch (IOException e) {
                // Failure path: stop the countdown and animations, delete the file, free the
                // recorder and restore the hint text.
                e.printStackTrace();
                cancelTimer();

                if (myRecAudioFile != null) {
                    myRecAudioFile.delete();
                }
                recorder.release();
                recorder = null;
                cancelText();

            } catch (RuntimeException exception) {
                // Runtime failures from the recorder get the same cleanup.
                cancelTimer();

                if (myRecAudioFile != null) {
                    myRecAudioFile.delete();
                }
                recorder.release();
                recorder = null;
                cancelText();

            }
        } else {
            cancelTimer();
            stopRecording();
        }
    }

    /**
     * Clearing isRecorder also stops the delayed second animation from starting.
     */
    private void cancelTimer() {
        isRecorder = false;
        mIvAnim2.clearAnimation();
        mIvAnim1.clearAnimation();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            timeCount = 0;
        }
    }


    public void stopRecording() {

        // Only frees the recorder; the file and the UI are left to the callers.
        releaseRecorder();
    }

    /**
     * Discards the recording: stops the countdown, animations and recorder, then deletes the file.
     */
    public void cancelRecord() {
        cancelTimer();
        stopRecording();
        if (myRecAudioFile != null) {

            myRecAudioFile.delete();
        }
    }

    /**
     * amrFileTime:录音时长
     *
     * @param amrFileTime
     */
    public void finishRecord(long amrFileTime) {
        // The recorder is stopped before the file is read, so the file is complete.
        cancelTimer();
        stopRecording();
        mTvTime.setText("");
        // A recording shorter than 1000 ms is deleted; for example 700 ms is dropped and 1500 ms
        // is sent.
        if (amrFileTime < MIN_INTERVAL_TIME) {
            myRecAudioFile.delete();
        } else {
            if (myRecAudioFile != null && myRecAudioFile.exists()) {
                // The length is read from the file with MediaPlayer rather than taken from the
                // countdown.
                MediaPlayer mediaPlayer = new MediaPlayer();

                try {
                    mediaPlayer.setDataSource(new FileInputStream(myRecAudioFile).getFD());
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                long time = mediaPlayer.getDuration();
                mediaPlayer.release();
                // Whole seconds, truncated and then clamped: 1500 ms gives 1, 400 ms gives 0 and
                // becomes 1, and 61500 ms gives 61 and becomes 60.
                int duration = (int) (time / 1000);
                if (duration < 1) {
                    duration = 1;
                } else if (duration > 60) {
                    duration = 60;
                }

                try {
                    VoiceContent content = new VoiceContent(myRecAudioFile, duration);
                    if (mConv != null) {
                        // Sending needs a conversation and a ChatActivity host; the send runs
                        // inside checkBeforeSendMsg. It creates the message, sends it with
                        // ChatUtils' options, adds it to the list and scrolls to the bottom.
                        if (mContext instanceof ChatActivity) {
                            ((ChatActivity) mContext).checkBeforeSendMsg(() -> {

                                Message msg = mConv.createSendMessage(content);
                                JMessageClient.sendMessage(msg, ChatUtils.createSendOption());
                                mMsgListAdapter.addMsgVoiceToList(msg);

                                ((ChatActivity) mContext).getmRootView().scrollToBottomAnyway();
                            }, false);
                        }
                    }
                } catch (FileNotFoundException f) {
                    f.printStackTrace();
                }
            }
        }
    }

    /**
     * stop throws a RuntimeException when nothing usable was recorded, for example when it is
     * called right after start; that is ignored, and the finally block still releases the
     * recorder.
     */
    public void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                //RuntimeException
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            // Recording starts 200 ms after the press, so a quick tap never starts it; isLongClick
            // lets the finger-up cancel the pending start.
            case MotionEvent.ACTION_DOWN:
                //按下后延时开始录音
                isLongClick = true;
                // Without an SD card the press is refused; returning false on ACTION_DOWN stops
                // the rest of this gesture from reaching the listener.
                if (!FileHelper.isSdCardExist()) {
                    isLongClick = false;
                    return false;
                }
                mTvDesc.postDelayed(() -> {
                    if (isLongClick) {

                        mView.setVisibility(View.VISIBLE);
                        mTvDesc.setText("松手发送  右滑取消");
                        startRecording();
                    }

                }, 200);

                time1 = System.currentTimeMillis();

                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecorder) {
                    // The cancel zone is the delete icon's bounds, with its X range shifted right
                    // by the record button's width; inside it the icon shows its checked state.
                    if (event.getY() >= mIvDel.getTop() && event.getY() <= mIvDel.getTop() + mIvDel.getHeight()) {
                        if (event.getX() >= mIvDel.getLeft() + mIvRecord.getWidth() && event.getX() <= mIvDel.getLeft() + mIvRecord.getWidth() + mIvDel.getWidth()) {
                            mIvDel.setImageResource(R.drawable.audio_icon_cancel_check);
                            mTvDesc.setText("松手取消");
                        } else {
                            mTvDesc.setText("松手发送  右滑取消");
                            mIvDel.setImageResource(R.drawable.audio_icon_cancel_nom);
                        }
                    } else {
                        mIvDel.post(() -> {
                            mTvDesc.setText("松手发送  右滑取消");
                            mIvDel.setImageResource(R.drawable.audio_icon_cancel_nom);
                        });

                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                //终止录音并发送或取消发送
                mView.setVisibility(View.GONE);
                //录音已超时结束则直接返回
                isLongClick = false;
                // After a timeout, onFinish has already finished and sent the recording.
                if (isTimerOut) {
                    return true;
                }
                // The icon and hint reset are posted, so they run after this event is handled.
                mIvDel.post(() -> {
                    mIvDel.setImageResource(R.drawable.audio_icon_cancel_nom);
                    cancelText();
                });

                // Releasing inside the cancel zone discards the recording.
                if (event.getY() >= mIvDel.getTop() && event.getY() <= mIvDel.getTop() + mIvDel.getHeight()) {
                    if (event.getX() >= mIvDel.getLeft() + mIvRecord.getWidth() && event.getX() <= mIvDel.getLeft() + mIvRecord.getWidth() + mIvDel.getWidth()) {
                        cancelRecord();
                        return true;
                    }
                }
                this.time2 = System.currentTimeMillis();
                // A press shorter than 1000 ms is discarded if recording had started; if the 200
                // ms delay had not yet passed, the cleared isLongClick already blocks the start.
                if (time2 - time1 < MIN_INTERVAL_TIME) {
                    if (isRecorder) {
                        cancelRecord();
                    }
                } else if (time2 - time1 >= 60 * 1000) {
                    //不需要录音，因为录音计时器会自动调用finishRecord();
                } else {
                    // Presses from 1 s to under 60 s send, with the length measured from the
                    // recorder start, about 200 ms shorter than the press itself.
                    long amrFileTime = System.currentTimeMillis() - startTime;
                    finishRecord(amrFileTime);
                }
                break;
            // A gesture cancelled by the system discards the recording and hides the overlay.
            case MotionEvent.ACTION_CANCEL:
                //终止录音并取消发送
                cancelText();
                cancelRecord();
                mView.setVisibility(View.GONE);
                break;
        }
        return true;
    }

    /**
     * Posted to the view's queue, so calls from the countdown and the error paths also update the
     * text on the UI thread.
     */
    private void cancelText() {
        mTvTime.post(() -> {
            mTvDesc.setText("按住说话");
            mTvTime.setText("");
        });
    }

    //生成缩放加透明度渐变的循环动画集合
    private void setAnim1() {
        // Scales from 1.0 to 1.45 around the centre while fading from 0.5 to 0 alpha over 1600 ms.
        // The repeat count of -1 (infinite) is set on each child, since AnimationSet does not pass
        // its own repeat count on.
        AnimationSet animSet = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(1.0f, 1.45f, 1.0f, 1.45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setRepeatCount(-1);

        AlphaAnimation animation = new AlphaAnimation(0.5f, 0.0f);
        animation.setRepeatCount(-1);

        animSet.setDuration(1600);
        animSet.addAnimation(scale);
        animSet.addAnimation(animation);

        mIvAnim1.startAnimation(animSet);
    }

    //生成缩放加透明度渐变的循环动画集合，延时800ms启动
    private void setAnim2() {
        AnimationSet animSet2 = new AnimationSet(true);
        ScaleAnimation scale2 = new ScaleAnimation(1.0f, 1.45f, 1.0f, 1.45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale2.setRepeatCount(-1);

        AlphaAnimation animation2 = new AlphaAnimation(0.5f, 0.0f);
        animation2.setRepeatCount(-1);

        animSet2.setDuration(1600);
        animSet2.addAnimation(scale2);
        animSet2.addAnimation(animation2);

        // Starting 800 ms later, half of the 1600 ms cycle, puts the second ripple half a cycle
        // behind the first; the isRecorder check skips it if recording has already ended.
        mIvAnim2.postDelayed(() -> {
            if (isRecorder) {
                mIvAnim2.startAnimation(animSet2);
            }
        }, 800);
    }

}
