/*
 * Binds each row of the chat list to its instant message. The adapter calls one handle method per
 * content type with the message (or its MyMessage wrapper), the row's ViewHolder and the row
 * position; the method fills the views, shows the send or receive state, and attaches click and
 * long-click listeners. For an outgoing message still being sent, a send-complete callback is
 * attached once. When it fires, it updates the row and replaces the list entry with the stored
 * copy, unless onDestroy has already run. Voice rows share one MediaPlayer, and the fields
 * mPosition, mSetData and mVoiceAnimation track which row is playing or paused. The autoPlay and
 * nextPlayPosition fields let playback step from an unread received voice to the unread row above
 * it. Image sizes are bounded by setDensity, and a queue of follow-up messages is sent one at a
 * time as image and video sends finish.
 */
package com.veltavo.tianbing.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.veltavo.core.utils.DensityUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.feed.FeedTool;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.MessageSplitTool;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomAudioEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomComicsEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomEssayEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomGroupEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomImageEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomShredEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomVideoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.customMsg.CustomVipEntity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatImageActivity;
import com.veltavo.tianbing.chat.mvp.ui.adapter.ChattingListAdapter;
import com.veltavo.tianbing.chat.utils.BitmapDecoder;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.chat.utils.FileHelper;
import com.veltavo.tianbing.chat.utils.FileUtils;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.HandleResponseCode;
import com.veltavo.tianbing.chat.utils.SendMsgCompleteListener;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.VipUtils;
import com.veltavo.tianbing.mvp.entity.MessageSplitEntity;
import com.veltavo.tianbing.mvp.ui.activity.account.VipActivity;
import com.veltavo.tianbing.mvp.ui.activity.image.ImageViewPagerActivity;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.utils.PlayTimeUtils;
import com.veltavo.tianbing.widget.LinkMovementMethodOverride;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiDisplay;
import com.veltavo.tianbing.widget.xhsEmotico.utils.EmojiParseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * One instance serves a whole conversation screen: the adapter, the message list and the
 * long-click listener are shared by every row it binds, so state written here (player, queue,
 * caches) is visible across rows.
 */
public class ChatItemController {

    /**
     * Kept as an Activity rather than a plain Context because the location row needs runOnUiThread
     * and the group-join click casts it to ChatActivity.
     */
    private Activity mContext;
    private ChattingListAdapter mAdapter;
    /**
     * The same listener goes on each row's content view; every handler stores the row position
     * under R.id.chat_tag on that view first, so the listener can tell which row was pressed.
     */
    private ChatItemLongClickListener mLongClickListener;
    /**
     * Shared with the adapter; indexes are the row positions that BtnOrTxtListener and playVoice
     * look up, and send-complete callbacks overwrite entries in place.
     */
    private List<MyMessage> mMsgList;
    private Conversation mConv;
    /**
     * Cache for business-card lookups, keyed by the int hashCode of userName concatenated with
     * appKey; the getUserInfo callback fills it so later binds of the same card skip the network
     * request.
     */
    private Map<Integer, UserInfo> mUserInfoMap;
    /**
     * Set only for single conversations and null in groups; several "created" status branches show
     * the resend button only when it is non-null.
     */
    private UserInfo mUserInfo;
    /**
     * True after pauseVoice, meaning the player still holds prepared data and a second click on
     * the same row resumes with start() instead of preparing again; cleared on completion and in
     * stopMediaPlayer.
     */
    private boolean mSetData = false;
    /**
     * Upper limit for a voice bubble's width in px, 60% of the screen width, set at the end of the
     * constructor.
     */
    private int mMaxVoiceWidth;
    /**
     * Opened per playVoice call and closed in its finally block once prepare has read through the
     * descriptor stored in mFD.
     */
    private FileInputStream mFIS;
    private FileDescriptor mFD;
    /**
     * A single player for all voice rows: starting another row resets it, so at most one voice
     * clip plays at a time.
     */
    private final MediaPlayer mp = new MediaPlayer();
    /**
     * Pixel bounds used by setDensity, converted from 135 dp and 45 dp in initImageSize.
     */
    private int mImgMaxWidth;
    private int mImgMinWidth;
    /**
     * Written by setAudioPlayByEarPhone and read only in playVoice when it picks the audio stream
     * for the next clip.
     */
    private boolean mIsEarPhoneOn;
    /**
     * Row last passed to playVoice, -1 before the first play; the voice click compares it with the
     * clicked row to choose pause, resume or a fresh play.
     */
    private int mPosition = -1;
    /**
     * Frame animation of the voice icon on the row now playing; replaced before each play and
     * stopped on completion or when another row is clicked.
     */
    private AnimationDrawable mVoiceAnimation;
    /**
     * Loaded once and shared by every sending spinner; a linear interpolator keeps the rotation
     * speed constant.
     */
    public Animation mSendingAnim;
    private String mMsgTargetId;
    private String mTitle;
    /**
     * When true, playVoice marks the clip read and the completion listener tries to continue with
     * the unread row just above.
     */
    public boolean autoPlay = false;
    /**
     * Row that handleVoiceMsg should start playing when it binds it; -1 ends the chain. Starts at
     * 0, so row 0 is the first candidate.
     */
    private int nextPlayPosition = 0;
    /**
     * Id of the queued message last handed to JMessageClient.sendMessage; the image/video send
     * callback advances the queue only while the head still has this id.
     */
    private int mSendMsgId;
    /**
     * Messages waiting to go out one after another; the head is the one currently in flight, and
     * it is removed only when its send finishes.
     */
    private Queue<Message> mMsgQueue = new LinkedList<>();

    /**
     * Set by onDestroy; send-complete callbacks still advance the queue but return before touching
     * any view once it is true.
     */
    private boolean mDestroyed = false;

    /**
     * Passed to ChatUtils.dealCustomNoteMsg for note rows; callers may swap it through
     * setCustomMsgs.
     */
    private SparseArray<String> mCustomMsgs = new SparseArray<>();

    public ChatItemController(ChattingListAdapter adapter, Activity activity,
            Conversation conv, List<MyMessage> messages,
            ChatItemLongClickListener longClickListener) {
        this.mUserInfoMap = new HashMap<Integer, UserInfo>();
        this.mAdapter = adapter;
        this.mContext = activity;
        this.mConv = conv;
        // Target info is read only for single conversations, where it is cast to UserInfo; in
        // group chats mUserInfo stays null.
        if (mConv != null && mConv.getType() == ConversationType.single) {
            this.mUserInfo = (UserInfo) mConv.getTargetInfo();
        }
        this.mMsgList = messages;
        this.mLongClickListener = longClickListener;
        // The spinner animation is created once here so that every sending row reuses the same
        // Animation object.
        this.mSendingAnim =
                AnimationUtils.loadAnimation(mContext, R.anim.jmui_rotate);
        LinearInterpolator lir = new LinearInterpolator();
        this.mSendingAnim.setInterpolator(lir);
        AudioManager audioManager =
                (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Audio mode is put back to normal so voice playback does not start in call mode;
        // setAudioPlayByEarPhone later switches to in-call mode when the user picks an output.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        } else {
            audioManager.setSpeakerphoneOn(false);
        }
        // Only an initial stream; playVoice sets STREAM_VOICE_CALL or STREAM_MUSIC before each
        // prepare, overriding it.
        mp.setAudioStreamType(AudioManager.STREAM_RING);
        // Returning false from onError makes MediaPlayer invoke the completion listener, which
        // playVoice sets up to stop the animation and reset the player.
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        // Must run before any row is bound, because setDensity reads the bounds it computes, and
        // it needs mContext assigned above.
        initImageSize();
        // Example: on a 1080 px wide screen the cap is 648 px.
        mMaxVoiceWidth = (int) (ArmsUtils.getScreenWidth(activity) * 0.6f);
    }

    /**
     * Lets the screen switch the unread-voice chain on or off from outside; clicks on voice rows
     * also change it.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * These two values go into ChatUtils.createMsgEntity whenever a send-complete callback is
     * built, so they should be set before rows with pending sends are bound.
     */
    public void setMsgNoteInfo(String msgTargetId, String title) {
        mMsgTargetId = msgTargetId;
        mTitle = title;
    }

    /**
     * At a density where 1 dp is 2 px these become 270 px and 90 px, the values used in the
     * setDensity examples below.
     */
    private void initImageSize() {
        mImgMaxWidth = DensityUtil.dip2px(mContext, 135);
        mImgMinWidth = DensityUtil.dip2px(mContext, 45);
    }

    /**
     * 处理名片信息.
     */
    public void handleBusinessCard(final Message msg, final ChattingListAdapter.ViewHolder holder, int position) {
        // Each handler returns before touching the holder when there is no conversation, so the
        // recycled view keeps whatever it last showed.
        if (mConv == null){
            return;
        }
        // Single-element arrays let the anonymous callback below capture the values; the text
        // content carries the card's userName and appKey as string extras.
        final TextContent[] content = {(TextContent) msg.getContent()};
        final String[] mUserName = {content[0].getStringExtra("userName")};
        final String mAppKey = content[0].getStringExtra("appKey");
        //设置Tag将自己的位置传过去
        holder.ll_businessCard.setTag(R.id.chat_tag, position);
        // A cache hit fills the card at once; a miss falls through to the asynchronous lookup
        // below.
        int key = (mUserName[0] + mAppKey).hashCode();
        UserInfo userInfo = mUserInfoMap.get(key);
        if (userInfo != null) {
            String nickName = userInfo.getNickname();
            // An empty nickname puts the user name on the main line and clears the secondary line;
            // otherwise the nickname is the main line and the user name follows the label.
            if (TextUtils.isEmpty(nickName)) {
                holder.tv_userName.setText("");
                holder.tv_nickUser.setText(mUserName[0]);
            } else {
                holder.tv_nickUser.setText(nickName);
                holder.tv_userName
                        .setText("用户名: " + mUserName[0]);
            }
            File avatarFile = userInfo.getAvatarFile();
            // The avatar is decoded from its local file on the UI thread; a null file falls back
            // to the default small avatar.
            if (avatarFile != null) {
                holder.business_head
                        .setImageBitmap(BitmapFactory.decodeFile(avatarFile.getAbsolutePath()));
            } else {
                holder.business_head.setImageResource(R.drawable.avatar_default_small);
            }
        } else {
            // Cache miss: the lookup runs asynchronously. On status 0 the result is cached and the
            // holder that was bound at the time is filled; any other status is passed to
            // HandleResponseCode.
            JMessageClient.getUserInfo(mUserName[0], mAppKey, new GetUserInfoCallback() {
                @Override
                public void gotResult(int status, String desc, UserInfo userInfo) {
                    if (status == 0) {
                        mUserInfoMap.put((mUserName[0] + mAppKey).hashCode(), userInfo);
                        String nickName = userInfo.getNickname();
                        if (TextUtils.isEmpty(nickName)) {
                            holder.tv_userName.setText("");
                            holder.tv_nickUser.setText(mUserName[0]);
                        } else {
                            holder.tv_nickUser.setText(nickName);
                            holder.tv_userName.setText(
                                    "用户名: " + mUserName[0]);
                        }
                        File avatarFile = userInfo.getAvatarFile();
                        if (avatarFile != null) {
                            holder.business_head.setImageBitmap(
                                    BitmapFactory.decodeFile(avatarFile.getAbsolutePath()));
                        } else {
                            holder.business_head
                                    .setImageResource(R.drawable.avatar_default_small);
                        }
                    } else {
                        HandleResponseCode.onHandle(mContext, status, false);
                    }
                }
            });
        }
        holder.ll_businessCard.setOnLongClickListener(mLongClickListener);
        // Tapping the card runs a second lookup by user name alone; see BusinessCard.
        holder.ll_businessCard.setOnClickListener(new BusinessCard(mUserName[0], mAppKey, holder));
        // Status mapping shared by several row types: created shows resend only in single chats,
        // send_fail stops the spinner and shows resend, send_going starts the spinner and attaches
        // the completion callback, send_success hides both.
        if (msg.getDirect() == MessageDirect.send) {
            switch (msg.getStatus()) {
                case created:
                    if (null != mUserInfo) {
                        holder.sendingIv.setVisibility(View.GONE);
                        holder.resend.setVisibility(View.VISIBLE);
                    }
                    break;
                case send_fail:
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.resend.setVisibility(View.VISIBLE);
                    break;
                case send_going:
                    sendingTextOrVoice(holder, msg);
                    break;
                case send_success:
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.resend.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Received cards in a group show the sender's nickname, or the user name when the
            // nickname is empty.
            if (mConv.getType() == ConversationType.group) {
                holder.displayName.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(msg.getFromUser().getNickname())) {
                    holder.displayName.setText(msg.getFromUser().getNickname());
                } else {
                    holder.displayName.setText(msg.getFromUser().getUserName());
                }
            }
        }
        // Resend opens the adapter's confirmation dialog for this message rather than sending it
        // directly.
        if (holder.resend != null) {
            holder.resend.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    mAdapter.showResendDialog(holder, msg);
                }
            });
        }
    }

    /**
     * 处理文本消息
     */
    public void handleTextMsg(final Message msg, final ChattingListAdapter.ViewHolder holder, int position) {
        if (mConv == null){
            return;
        }
        // Emoji codes in the text are turned into images sized to the view's font height and text
        // size before the text is set.
        String text = ((TextContent) msg.getContent()).getText();
        holder.txtContent.setText(EmojiParseUtils.getInstance()
                .replace(mContext, text, EmojiDisplay.getFontHeight(holder.txtContent),
                        (int)  holder.txtContent.getTextSize()));
        // The position tag must be set before the long-click listener can use it.
        holder.txtContent.setTag(R.id.chat_tag, position);
        holder.txtContent.setOnLongClickListener(mLongClickListener);
        holder.txtContent.setVisibility(View.VISIBLE);
        // Received text has no status handling; outgoing text uses the same mapping as business
        // cards.
        if (msg.getDirect() == MessageDirect.send) {
            switch (msg.getStatus()) {
                case created:
                    if (null != mUserInfo) {
                        holder.sendingIv.setVisibility(View.GONE);
                        holder.resend.setVisibility(View.VISIBLE);
                    }
                    break;
                case send_fail:
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.resend.setVisibility(View.VISIBLE);
                    break;
                case send_going:
                    sendingTextOrVoice(holder, msg);
                    break;
                case send_success:
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.resend.setVisibility(View.GONE);
                    break;
            }
        }
        if (holder.resend != null) {
            holder.resend.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    mAdapter.showResendDialog(holder, msg);
                }
            });
        }
    }

    public void handleImgMsg(final Message msg, final ChattingListAdapter.ViewHolder holder, final int position) {
        if (mConv == null){
            return;
        }
        // The "jiguang" extra is passed as setDensity's path: when present the frame becomes the
        // 135 dp square, and when absent it is scaled from the image's own width and height.
        final ImageContent imgContent = (ImageContent) msg.getContent();
        String path = imgContent.getStringExtra("jiguang");
        // GIF detection decides both the loader (asGif or asBitmap) and whether the thumbnail or
        // the original is shown first.
        boolean isGif = ChatUtils.imageIsGif(imgContent);
        setDensity(path, imgContent.getWidth(), imgContent.getHeight(), holder.picture);

        // Received GIFs start from the thumbnail, and showThumbImage fetches the original
        // afterwards if it is small. Received still images and all sent images go through
        // showOriginImage, which falls back to the thumbnail when there is no local original.
        if (msg.getDirect() == MessageDirect.receive) {
            if (isGif) {
                showThumbImage(msg, holder, imgContent, isGif, path);
            } else {
                showOriginImage(msg, holder, imgContent, isGif, path);
            }
        } else {
            //发送的图片消息，优先加载本地原图，没有则加载缩略图
            showOriginImage(msg, holder, imgContent, isGif, path);
        }
        // Receive states need no view changes here; loading is handled by the image helpers above.
        if (msg.getDirect() == MessageDirect.receive) {
            switch (msg.getStatus()) {
                case receive_going:
                    break;
                case receive_success:
                    break;
            }
        } else {
            switch (msg.getStatus()) {
                // On failure the picture and resend button are clickable again and the dimming is
                // removed.
                case send_fail:
                    holder.resend.setEnabled(true);
                    holder.picture.setEnabled(true);
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.picture.setAlpha(1.0f);
                    holder.resend.setVisibility(View.VISIBLE);
                    break;
                // While uploading, taps on the picture and resend are disabled; sendingImage dims
                // the picture to 0.75 alpha and attaches the completion callback.
                case send_going:
                    holder.picture.setEnabled(false);
                    holder.resend.setEnabled(false);
                    holder.resend.setVisibility(View.GONE);
                    sendingImage(msg, holder);
                    break;
                case send_success:
                    holder.picture.setEnabled(true);
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.picture.setAlpha(1.0f);
                    holder.resend.setVisibility(View.GONE);
                    break;
                // Created but not yet sending: the spinner is shown without animation and both
                // controls stay disabled.
                case created:
                    holder.picture.setEnabled(false);
                    holder.resend.setEnabled(false);
                    holder.sendingIv.setVisibility(View.VISIBLE);
                    holder.resend.setVisibility(View.GONE);
                    break;
                // Any other status dims the picture and spins. If the queue head is this very
                // message, it is sent now and its id recorded in mSendMsgId, so the completion
                // callback in sendingImage can pop it and send the next one.
                default:
                    holder.picture.setAlpha(0.75f);
                    holder.sendingIv.setVisibility(View.VISIBLE);
                    holder.sendingIv.startAnimation(mSendingAnim);
                    holder.resend.setVisibility(View.GONE);
                    //此为队列消息发送结束的标志，如果队列中有消息待发送，则发送下一条消息
                    if (!mMsgQueue.isEmpty()) {
                        Message message = mMsgQueue.element();
                        if (message.getId() == msg.getId()) {
                            JMessageClient.sendMessage(message, ChatUtils.createSendOption());
                            mSendMsgId = message.getId();
                            sendingImage(message, holder);
                        }
                    }
                    break;
            }
        }
        // The click listener keeps the bind position; the viewer looks the row up again in
        // mMsgList when tapped.
        holder.picture.setOnClickListener(new BtnOrTxtListener(position, holder));
        holder.picture.setTag(R.id.chat_tag, position);
        holder.picture.setOnLongClickListener(mLongClickListener);
        // Only outgoing rows get a resend action.
        if (msg.getDirect().equals(MessageDirect.send) && holder.resend != null) {
            holder.resend.setOnClickListener(
                    view -> {
                        mAdapter.showResendDialog(holder, msg);
                    });
        }
    }

    /**
     * Loads the full local image when the SDK has a local path; otherwise defers to
     * showThumbImage, which may download.
     */
    private void showOriginImage(final Message msg, final ChattingListAdapter.ViewHolder holder, final ImageContent imgContent, boolean isGif, String path) {
        String localPath = imgContent.getLocalPath();
        if (TextUtils.isEmpty(localPath)) {
            showThumbImage(msg, holder, imgContent, isGif, path);
        } else {
            // GIFs use Glide's GIF decoder with DATA disk caching (the original bytes are cached);
            // still images use a bitmap load with no transition animation.
            if (isGif) {
                Glide.with(mContext)
                        .asGif()
                        .load(localPath)
                        .apply(RequestOptions.placeholderOf(R.drawable.dialog_img_loading_bg)
                        .error(R.drawable.dialog_img_null_bg)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        )
                        .into(holder.picture);
            } else {
                Glide.with(mContext)
                        .asBitmap()
                        .load(localPath)
                        .apply(RequestOptions.noAnimation().placeholder(R.drawable.dialog_img_loading_bg)
                        .error(R.drawable.dialog_img_null_bg)
                        )
                        .into(holder.picture);
            }
        }
    }

    /**
     * Shows the local thumbnail, downloading it first if absent. For small GIFs it also downloads
     * the original to replace the thumbnail.
     */
    private void showThumbImage(final Message msg, final ChattingListAdapter.ViewHolder holder, final ImageContent imgContent, final boolean isGif, String path) {
        String localPath = imgContent.getLocalThumbnailPath();
        // No local thumbnail yet: the loading placeholder is shown and the thumbnail is
        // downloaded. The callback loads it only on status 0 when the adapter is set and the file
        // exists.
        if (TextUtils.isEmpty(localPath)) {
            holder.picture.setImageResource(R.drawable.dialog_img_loading_bg);
            imgContent.downloadThumbnailImage(msg, new DownloadCompletionCallback() {
                @Override
                public void onComplete(int status, String desc, File file) {
                    if (status == 0) {
                        if (mAdapter != null && file.exists()) {
                            if (isGif) {
                                Glide.with(mContext)
                                        .asGif()
                                        .load(file)
                                        .apply(RequestOptions.placeholderOf(R.drawable.dialog_img_loading_bg)
                                        .error(R.drawable.dialog_img_null_bg)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        )
                                        .into(holder.picture);
                            } else {
                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(file)
                                        .apply(RequestOptions.noAnimation()
                                        .placeholder(R.drawable.dialog_img_loading_bg)
                                        .error(R.drawable.dialog_img_null_bg))
                                        .into(holder.picture);
                            }
                        }
                    }
                }
            });
        } else {
            if (isGif) {
                Glide.with(mContext)
                        .asGif()
                        .load(localPath)
                        .apply(RequestOptions.placeholderOf(R.drawable.dialog_img_loading_bg)
                        .error(R.drawable.dialog_img_null_bg)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        )
                        .into(holder.picture);
            } else {
                Glide.with(mContext)
                        .asBitmap()
                        .load(localPath)
                        .apply(RequestOptions.noAnimation().placeholder(R.drawable.dialog_img_loading_bg)
                        .error(R.drawable.dialog_img_null_bg)
                        )
                        .into(holder.picture);
            }
        }
        // 1024 * 1024 = 1,048,576 bytes; a GIF below this size also fetches its original and swaps
        // it in once downloaded, while larger GIFs keep showing only the thumbnail.
        if (isGif && imgContent.getFileSize() < 1024 * 1024) {
            imgContent.downloadOriginImage(msg, new DownloadCompletionCallback() {
                @Override
                public void onComplete(int status, String desc, File file) {
                    if (status == 0) {
                        if (mAdapter != null && file.exists()) {
                            Glide.with(mContext).asGif()
                                    .load(file)
                                    .apply(RequestOptions.placeholderOf(R.drawable.dialog_img_loading_bg)
                                    .error(R.drawable.dialog_img_null_bg)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    )
                                    .into(holder.picture);
                        }
                    }
                }
            });
        }
    }

    /**
     * Shared by image and video rows: shows the dimmed, spinning sending state and attaches upload
     * and completion callbacks.
     */
    private void sendingImage(final Message msg, final ChattingListAdapter.ViewHolder holder) {
        if (mConv == null){
            return;
        }
        holder.picture.setAlpha(0.75f);
        holder.sendingIv.setVisibility(View.VISIBLE);
        holder.sendingIv.startAnimation(mSendingAnim);
        holder.resend.setVisibility(View.GONE);

        // An empty progress callback is registered only when none exists, so a later bind does not
        // replace one already set.
        if (!msg.isContentUploadProgressCallbackExists()) {
            msg.setOnContentUploadProgressCallback(new ProgressUpdateCallback() {
                @Override
                public void onProgressUpdate(double v) {
                }
            });
        }

        // The completion callback is attached once per message, so rebinding the row during upload
        // does not stack callbacks; the holder captured is the one bound when it was attached.
        if (!msg.isSendCompleteCallbackExists()) {
            msg.setOnSendCompleteCallback(new SendMsgCompleteListener(
                    ChatUtils.createMsgEntity(new MyMessage(msg), mConv, mMsgTargetId, mTitle),
                    new BasicCallback() {
                        @Override
                        public void gotResult(final int status, String desc) {
                            //此处消息队列的消息和图片消息一起发送，待图片发送结束后发送一条消息
                            if (!mMsgQueue.isEmpty() &&
                                mMsgQueue.element().getId() == mSendMsgId) {
                                mMsgQueue.poll();
                                if (!mMsgQueue.isEmpty()) {
                                    Message message = mMsgQueue.element();
                                    JMessageClient.sendMessage(message, ChatUtils.createSendOption());
                                    mSendMsgId = message.getId();
                                }
                            }
                            // After onDestroy, no view or list is touched.
                            if (mDestroyed) {
                                return;
                            }
                            holder.picture.setAlpha(1.0f);
                            holder.sendingIv.clearAnimation();
                            holder.sendingIv.setVisibility(View.GONE);
                            // Status 803008 adds a local custom message flagged "blackList" to the
                            // list through the adapter instead of showing resend.
                            if (status == 803008) {
                                CustomContent content = new CustomContent();
                                content.setBooleanValue("blackList", true);
                                Message message = mConv.createSendMessage(content);
                                mAdapter.addMsgToList(message);
                            } else if (status != 0) {
                                holder.resend.setVisibility(View.VISIBLE);
                            } else {
                                // On success the row is replaced with a fresh MyMessage built from
                                // the conversation's stored copy of the message, and the whole
                                // list is refreshed.
                                Message message = mConv.getMessage(msg.getId());
                                mMsgList.set(mMsgList.indexOf(msg),
                                        new MyMessage(message));
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Custom image rows carry their data in the wrapper's custom extra; only a CustomImageEntity
     * with a non-null body is bound, and any other row is left untouched.
     */
    public void handleCustomImage(final Message msg, final ChattingListAdapter.ViewHolder holder, final int position, MyMessage item) {
        if (mConv == null){
            return;
        }
        if (item.getCustomExtra() == null){
            return;
        }
        if ( item.getCustomExtra() instanceof CustomImageEntity  ) {
            CustomImageEntity entity = (CustomImageEntity) item.getCustomExtra();

            String source_url = null;
            if (entity.getBody() == null){
                return;
            }
            // A null path makes setDensity scale from the body's width and height.
            setDensity(null, entity.getBody().getW(), entity.getBody().getH(), holder.picture);
            source_url = entity.getBody().getSource_url();
            // Animated images load through Glide's GIF decoder from source_url; others load as a
            // bitmap.
            if (entity.getBody().is_animate()) {
                Glide.with(mContext)
                        .asGif()
                        .load(source_url)
                        .apply(RequestOptions.placeholderOf(R.drawable.dialog_img_loading_bg)
                        .error(R.drawable.dialog_img_null_bg)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        )
                        .into(holder.picture);
            } else {
                Glide.with(mContext)
                        .asBitmap()
                        .load(source_url)
                        .apply(RequestOptions.noAnimation()
                        .placeholder(R.drawable.dialog_img_loading_bg)
                        .error(R.drawable.dialog_img_null_bg))
                        .into(holder.picture);
            }

            // Outgoing custom images use the text-style status mapping, so sending shows only the
            // spinner and no dimming.
            if (msg.getDirect() == MessageDirect.send) {
                switch (msg.getStatus()) {
                    case created:
                        if (null != mUserInfo) {
                            holder.sendingIv.setVisibility(View.GONE);
                            holder.resend.setVisibility(View.VISIBLE);
                        }
                        break;
                    case send_fail:
                        holder.sendingIv.clearAnimation();
                        holder.sendingIv.setVisibility(View.GONE);
                        holder.resend.setVisibility(View.VISIBLE);
                        break;
                    case send_going:
                        sendingTextOrVoice(holder, msg);
                        break;
                    case send_success:
                        holder.sendingIv.clearAnimation();
                        holder.sendingIv.setVisibility(View.GONE);
                        holder.resend.setVisibility(View.GONE);
                        break;
                }
            }
            // For custom content, BtnOrTxtListener opens the viewer only when the wrapper's custom
            // type is "type100".
            holder.picture.setOnClickListener(new BtnOrTxtListener(position, holder));
            holder.picture.setTag(R.id.chat_tag, position);
            holder.picture.setOnLongClickListener(mLongClickListener);
            if (msg.getDirect().equals(MessageDirect.send) && holder.resend != null) {
                holder.resend.setOnClickListener(
                        view -> {
                            mAdapter.showResendDialog(holder, msg);
                        });
            }
        }
    }

    /**
     * 处理语音消息
     */
    public void handleVoiceMsg(final Message msg, final ChattingListAdapter.ViewHolder holder, final int position) {
        if (mConv == null){
            return;
        }
        // Voice rows: bubble width grows with duration, the send/receive state is shown, and the
        // click toggles playback.
        VoiceContent content = (VoiceContent) msg.getContent();
        MessageDirect msgDirect = msg.getDirect();
        final int duration = content.getDuration();
        // Duration in seconds followed by a double-quote mark.
        holder.voiceLength.setText(content.getDuration() + "\"");
        // Width = 76 dp + 2 dp per second, capped at mMaxVoiceWidth. At 2 px per dp a 10 s clip
        // gives 152 + 40 = 192 px; on a 1080 px screen the 648 px cap is reached at (648 − 152) /
        // 4 = 124 s.
        int voiceWidth = ArmsUtils.dip2px(mContext,76)+duration*ArmsUtils.dip2px(mContext,2);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(voiceWidth>mMaxVoiceWidth?mMaxVoiceWidth:voiceWidth,ArmsUtils.dip2px(mContext,40));
        // The layout params replace any earlier ones on flVoice, so the 40 dp height and 12 dp
        // right margin are reapplied on every bind.
        lp.rightMargin = ArmsUtils.dip2px(mContext,12);
        holder.flVoice.setLayoutParams(lp);

        holder.flVoice.setTag(R.id.chat_tag, position);
        holder.flVoice.setOnLongClickListener(mLongClickListener);
        if (msgDirect == MessageDirect.send) {
            holder.voice.setImageResource(R.drawable.send_16);
            // Outgoing voice shows the spinner while created or sending; send_going attaches the
            // completion callback through sendingTextOrVoice.
            switch (msg.getStatus()) {
                case send_fail:
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.resend.setVisibility(View.VISIBLE);
                    break;
                case send_going:
                    sendingTextOrVoice(holder, msg);
                    break;
                case send_success:
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.resend.setVisibility(View.GONE);
                    break;
                case created:
                    holder.sendingIv.setVisibility(View.VISIBLE);
                    holder.resend.setVisibility(View.GONE);
                    break;
            }
        } else {
            switch (msg.getStatus()) {
                // A failed receive triggers a download with an empty callback, so the row is not
                // updated by it directly.
                case receive_fail:
                    holder.voice.setImageResource(R.drawable.send_16);
                    content.downloadVoiceFile(msg, new DownloadCompletionCallback() {
                        @Override public void onComplete(int i, String s, File file) {

                        }
                    });
                    break;
                case receive_going:
                    break;
                case receive_success:
                    holder.voice.setImageResource(R.drawable.send_16);
                    // Unread means the "isRead" extra is null or false. It is written as false so
                    // the extra exists, and the unread dot is shown. If this row is the pending
                    // auto-play target, playback starts here; this is how the completion chain in
                    // playVoice moves to the next row.
                    if (msg.getContent().getBooleanExtra("isRead") == null ||
                            !msg.getContent().getBooleanExtra("isRead")){
                        mConv.updateMessageExtra(msg, "isRead", false);
                        holder.readStatus.setVisibility(View.VISIBLE);
                        if (nextPlayPosition == position && autoPlay) {
                            playVoice(position, holder, false);
                        }
                    }else if (msg.getContent().getBooleanExtra("isRead")) {
                        holder.readStatus.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        // Resend checks the content first and shows a toast when there is none; otherwise it opens
        // the adapter's dialog.
        if (holder.resend != null) {
            holder.resend.setOnClickListener(new View.OnClickListener() {

                @Override public void onClick(View arg0) {
                    if (msg.getContent() == null) {
                        Toast.makeText(mContext, "暂无外部存储", Toast.LENGTH_SHORT).show();
                    } else {
                        mAdapter.showResendDialog(holder, msg);
                    }
                }
            });
        }
        // The bubble click goes through BtnOrTxtListener, which chooses pause, resume or a fresh
        // play.
        holder.flVoice.setOnClickListener(new BtnOrTxtListener(position, holder));
    }

    /**
     * 处理地理位置
     */
    public void handleLocationMsg(final Message msg, final ChattingListAdapter.ViewHolder holder, int position) {
        if (mConv == null){
            return;
        }
        // Location rows: received ones fetch a static map image, and sent ones show a local
        // snapshot from the "path" extra.
        final LocationContent content = (LocationContent) msg.getContent();
        String path = content.getStringExtra("path");
        holder.location.setText(content.getAddress());

        // A background thread runs on every bind in receive_success; the bitmap is posted back
        // with runOnUiThread, and the location view becomes visible only when a bitmap was
        // produced.
        if (msg.getDirect() == MessageDirect.receive) {
            switch (msg.getStatus()) {
                case receive_success:
                    new Thread(new Runnable() {
                        @Override public void run() {

                            final Bitmap bitmap = createLocationBitmap(content.getLongitude(),
                                    content.getLatitude());
                            if (bitmap != null) {
                                mContext.runOnUiThread(new Runnable() {
                                    @Override public void run() {

                                        holder.locationView.setVisibility(View.VISIBLE);
                                        holder.picture.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        }
                    }).start();
                    break;
            }
        } else {
            // A sent location shows its snapshot only if the path names an existing regular file;
            // loading errors show the fail icon, and exceptions are printed and ignored.
            if (path != null) {
                if (holder.picture != null) {
                    try {
                        File file = new File(path);
                        if (file.exists() && file.isFile()) {
                            Glide.with(mContext).asBitmap()
                                    .load(file)
                                    .apply(RequestOptions.noAnimation()
                                    .error(R.drawable.dialog_icon_fail)
                                    )
                                    .into(holder.picture);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            switch (msg.getStatus()) {
                case send_fail:
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.resend.setVisibility(View.VISIBLE);
                    break;
                case send_going:
                    sendingTextOrVoice(holder, msg);
                    break;
                case send_success:
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.resend.setVisibility(View.GONE);
                    break;
                // Created: resend in single chats, a non-spinning spinner view otherwise.
                case created:
                    if (null != mUserInfo) {
                        holder.sendingIv.setVisibility(View.GONE);
                        holder.resend.setVisibility(View.VISIBLE);
                    } else {
                        holder.sendingIv.setVisibility(View.VISIBLE);
                        holder.resend.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // The picture may be absent from this layout, so listeners are attached only when it
        // exists.
        if (holder.picture != null) {
            holder.picture.setOnClickListener(new BtnOrTxtListener(position, holder));
            holder.picture.setTag(R.id.chat_tag, position);
            holder.picture.setOnLongClickListener(mLongClickListener);
        }
        if (holder.resend != null) {
            holder.resend.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View arg0) {
                    if (msg.getContent() == null) {
                        Toast.makeText(mContext, "暂无外部存储", Toast.LENGTH_SHORT).show();
                    } else {
                        mAdapter.showResendDialog(holder, msg);
                    }
                }
            });
        }
    }

    /**
     * Builds a static map request (zoom 18, 160×90, centred on longitude,latitude) and decodes the
     * response. It returns null on any non-200 status or exception. It performs network I/O, so it
     * must run off the main thread, as handleLocationMsg does.
     */
    private Bitmap createLocationBitmap(Number longitude, Number latitude) {
        int zoom = 18;// 地图的放大比例为zoom
        int width = 160;// 地图的宽度
        int height = 90;// 地图的高度
        String url = "http://api.map.baidu.com/staticimage?width=" + width + "&height=" + height
                + "&center=" + longitude + "," + latitude + "&zoom=" + zoom;
        HttpURLConnection conn = null;
        int state = 0;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            conn.setDoInput(true);
            // Only the connect timeout is set; reading the body has no timeout here.
            conn.setConnectTimeout(5000);
            conn.connect();
            state = conn.getResponseCode();
            if (state == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                return BitmapFactory.decodeStream(is);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 文本和语音发送中状态
     *
     * @param holder viewHolder
     * @param msg 文本和语音消息
     */
    private void sendingTextOrVoice(final ChattingListAdapter.ViewHolder holder, final Message msg) {
        if (mConv == null){
            return;
        }
        holder.resend.setVisibility(View.GONE);
        holder.sendingIv.setVisibility(View.VISIBLE);
        holder.sendingIv.startAnimation(mSendingAnim);
        // Attached once per message, like in sendingImage; rebinding during the send reuses the
        // existing callback.
        if (!msg.isSendCompleteCallbackExists()) {
            msg.setOnSendCompleteCallback(new SendMsgCompleteListener(
                    ChatUtils.createMsgEntity(new MyMessage(msg), mConv, mMsgTargetId, mTitle),
                    new BasicCallback() {
                        @Override
                        public void gotResult(final int status, final String desc) {
                            // After onDestroy the callback does nothing, and it does not touch the
                            // queue.
                            if (mDestroyed) {
                                return;
                            }
                            holder.sendingIv.setVisibility(View.GONE);
                            holder.sendingIv.clearAnimation();
                            // 803008 adds a local "blackList" custom message; 803005 shows resend
                            // and a toast with the group-membership failure text; other nonzero
                            // codes go to HandleResponseCode; 0 replaces the row with the stored
                            // message.
                            if (status == 803008) {
                                CustomContent content = new CustomContent();
                                content.setBooleanValue("blackList", true);
                                Message message = mConv.createSendMessage(content);
                                mAdapter.addMsgToList(message);
                            } else if (status == 803005){
                                holder.resend.setVisibility(View.VISIBLE);
                                ToastUtils.show(mContext,"发送失败, 你不在该群组中");
                            }else if (status != 0) {
                                holder.resend.setVisibility(View.VISIBLE);
                                HandleResponseCode.onHandle(mContext, status, false);
                            }  else {
                                Message message = mConv.getMessage(msg.getId());
                                mMsgList.set(mMsgList.indexOf(msg),
                                        new MyMessage(message));
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * 处理视频消息
     */
    public void handleVideo(final Message msg, final ChattingListAdapter.ViewHolder holder, int position) {
        if (mConv == null){
            return;
        }
        // Video rows use FileContent; without a local path only the fail icon is shown.
        FileContent content = (FileContent) msg.getContent();
        final String path = content.getLocalPath();
        if (path != null) {

            // The thumbnail target is the external storage root plus the server message id;
            // extractThumbnail returns the path that is then loaded.
            String thumbnailPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + msg.getServerMessageId();
            thumbnailPath = BitmapDecoder.extractThumbnail(path, thumbnailPath);
            // A null path makes setDensity scale from the thumbnail's real size. Example at 2 px
            // per dp: 1280×720 gives scale 0.5625, so 270×151 px.
            setPictureScale(null, thumbnailPath, holder.picture);

            Glide.with(mContext).asBitmap()
                    .load(thumbnailPath)
                    .apply(RequestOptions.noAnimation()
                    .error(R.drawable.dialog_icon_fail)
                    )
                    .into(holder.picture);
        } else {
            holder.picture.setImageResource(R.drawable.dialog_icon_fail);
        }
        // The play overlay is hidden while a video is created or sending, and shown once it has
        // failed or succeeded.
        if (msg.getDirect() == MessageDirect.send) {
            switch (msg.getStatus()) {
                case created:

                    holder.videoPlay.setVisibility(View.GONE);
                    if (null != mUserInfo) {
                        holder.sendingIv.setVisibility(View.GONE);
                        holder.resend.setVisibility(View.VISIBLE);
                    } else {
                        holder.sendingIv.setVisibility(View.VISIBLE);
                        holder.resend.setVisibility(View.GONE);
                    }

                    break;
                case send_fail:
                    holder.sendingIv.clearAnimation();
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.picture.setAlpha(1.0f);
                    holder.resend.setVisibility(View.VISIBLE);
                    holder.videoPlay.setVisibility(View.VISIBLE);
                    break;
                case send_going:
                    holder.videoPlay.setVisibility(View.GONE);
                    sendingImage(msg, holder);
                    break;
                case send_success:
                    holder.sendingIv.clearAnimation();
                    holder.picture.setAlpha(1.0f);
                    holder.sendingIv.setVisibility(View.GONE);
                    holder.resend.setVisibility(View.GONE);
                    holder.videoPlay.setVisibility(View.VISIBLE);
                    break;
                // Any other status dims and spins. If this message heads the queue it is sent with
                // read receipts requested, and it is tracked through mSendMsgId like in
                // handleImgMsg.
                default:
                    holder.picture.setAlpha(0.75f);
                    holder.sendingIv.setVisibility(View.VISIBLE);
                    holder.sendingIv.startAnimation(mSendingAnim);
                    holder.videoPlay.setVisibility(View.GONE);
                    holder.resend.setVisibility(View.GONE);
                    //此为队列消息发送结束的标志，如果队列中有消息待发送，则发送下一条消息
                    if (!mMsgQueue.isEmpty()) {
                        Message message = mMsgQueue.element();
                        if (message.getId() == msg.getId()) {
                            MessageSendingOptions options = new MessageSendingOptions();
                            options.setNeedReadReceipt(true);
                            JMessageClient.sendMessage(message, options);
                            mSendMsgId = message.getId();
                            sendingImage(message, holder);
                        }
                    }
                    break;
            }
            // Resend is wired only inside the outgoing branch for video rows.
            holder.resend.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    mAdapter.showResendDialog(holder, msg);
                }
            });
        } else {
            // Received videos show the play overlay in all three receive states.
            switch (msg.getStatus()) {
                case receive_fail:
                    holder.videoPlay.setVisibility(View.VISIBLE);
                    break;
                case receive_going:
                    holder.videoPlay.setVisibility(View.VISIBLE);
                    break;
                case receive_success:
                    holder.videoPlay.setVisibility(View.VISIBLE);
                    break;
            }
        }
        holder.picture.setOnClickListener(new BtnOrTxtListener(position, holder));
        holder.picture.setTag(R.id.chat_tag, position);
        holder.picture.setOnLongClickListener(mLongClickListener);
    }

    /**
     * 处理文件消息
     */
    public void handleFileMsg(final Message msg, final ChattingListAdapter.ViewHolder holder, int position) {
        if (mConv == null){
            return;
        }
        // File rows: name, formatted size and a type icon, then a background and label that follow
        // the transfer state.
        final FileContent content = (FileContent) msg.getContent();
        BitmapDrawable drawable = null;
        if (holder.txtContent != null) {
            holder.txtContent.setText(content.getFileName());
        }
        // The size comes from the "fileSize" number extra and is formatted by FileUtils; when it
        // is missing, sizeTv keeps its previous text.
        Number fileSize = content.getNumberExtra("fileSize");
        if (fileSize != null) {
            if (holder.sizeTv != null) {
                String fileSizeString = FileUtils.getFileSize(fileSize);
                holder.sizeTv.setText(fileSizeString);
            }
        }
        // The "fileType" extra is compared with exact, case-sensitive equals, so "MP4" does not
        // match "mp4" and falls through to the app logo, as do null and unknown types.
        String fileType = content.getStringExtra("fileType");
        if (fileType != null && (fileType.equals("mp4") ||
                fileType.equals("mov")
                || fileType.equals("rm")
                || fileType.equals("rmvb")
                || fileType.equals("wmv")
                || fileType.equals("avi")
                || fileType.equals("3gp")
                || fileType.equals("mkv"))) {
            drawable =
                    (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.video_play_normal);
        } else if (fileType != null && (fileType.equals("wav")
                || fileType.equals("mp3")
                || fileType.equals("wma")
                || fileType.equals("midi"))) {
            drawable =
                    (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.audio_icon_play);
        } else if (fileType != null && (fileType.equals("ppt")
                || fileType.equals("pptx")
                || fileType.equals("doc")
                || fileType.equals("docx")
                || fileType.equals("pdf")
                || fileType.equals("xls")
                || fileType.equals("xlsx")
                || fileType.equals("txt")
                || fileType.equals("wps"))) {
            drawable = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.me_icon_gonglue);
        } else if (fileType != null && (fileType.equals("jpeg")
                || fileType.equals("jpg")
                || fileType.equals("png")
                || fileType.equals("bmp")
                || fileType.equals("gif"))) {
            drawable =
                    (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.default_pic_pic_small);
        } else {
            drawable = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.app_logo);
        }
        // The drawable was cast to BitmapDrawable above so its bitmap can be set directly on the
        // icon.
        if (holder.ivDocument != null) {
            holder.ivDocument.setImageBitmap(drawable.getBitmap());
        }
        if (msg.getDirect() == MessageDirect.send) {
            switch (msg.getStatus()) {
                // send_fail: gray background, status label shown with the failure text, and resend
                // shown.
                case send_fail:
                    holder.contentLl.setBackgroundColor(
                            mContext.getResources().getColor(R.color.gray_4a));
                    holder.alreadySend.setVisibility(View.VISIBLE);
                    holder.alreadySend.setText("发送失败");
                    holder.resend.setVisibility(View.VISIBLE);
                    break;
                // Files have no spinner; while sending, resend is hidden and the same one-time
                // progress and completion callbacks as images are attached.
                case send_going:
                    holder.resend.setVisibility(View.GONE);
                    if (!msg.isContentUploadProgressCallbackExists()) {
                        msg.setOnContentUploadProgressCallback(new ProgressUpdateCallback() {
                            @Override
                            public void onProgressUpdate(double v) {
                            }
                        });
                    }

                    if (!msg.isSendCompleteCallbackExists()) {
                        msg.setOnSendCompleteCallback(new SendMsgCompleteListener(
                                ChatUtils.createMsgEntity(new MyMessage(msg), mConv,
                                        mMsgTargetId, mTitle), new BasicCallback() {
                            @Override
                            public void gotResult(final int status, String desc) {
                                if (mDestroyed) {
                                    return;
                                }
                                holder.contentLl.setBackgroundColor(
                                        mContext.getResources().getColor(R.color.gray_4a));
                                if (status == 803008) {
                                    CustomContent content = new CustomContent();
                                    content.setBooleanValue("blackList", true);
                                    Message message = mConv.createSendMessage(content);
                                    mAdapter.addMsgToList(message);
                                } else if (status != 0) {

                                    holder.resend.setVisibility(View.VISIBLE);
                                } else {
                                    Message message = mConv.getMessage(msg.getId());
                                    mMsgList.set(mMsgList.indexOf(msg),
                                            new MyMessage(message));
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }));
                    }
                    break;
                // send_success: the status label is made visible and resend hidden; its text is
                // not set here.
                case send_success:
                    holder.contentLl.setBackgroundColor(
                            mContext.getResources().getColor(R.color.gray_4a));
                    holder.alreadySend.setVisibility(View.VISIBLE);
                    holder.resend.setVisibility(View.GONE);
                    break;
                // Created: resend shown only in single chats.
                case created:
                    holder.resend.setVisibility(View.GONE);
                    if (null != mUserInfo) {
                        holder.resend.setVisibility(View.VISIBLE);
                    } else {
                        holder.resend.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            switch (msg.getStatus()) {
                // While downloading, the background is a translucent dark ARGB colour (alpha 0x86,
                // about 52% opaque). The progress callback puts the gray back once progress is no
                // longer below 1.0.
                case receive_going:
                    holder.contentLl.setBackgroundColor(Color.parseColor("#86222222"));
                    holder.fileLoad.setText("");
                    if (!msg.isContentDownloadProgressCallbackExists()) {
                        msg.setOnContentDownloadProgressCallback(new ProgressUpdateCallback() {
                            @Override public void onProgressUpdate(double progress) {
                                if (!(progress < 1.0)) {
                                    holder.contentLl.setBackgroundColor(
                                            mContext.getResources().getColor(R.color.gray_4a));
                                }
                            }
                        });
                    }
                    break;
                // The label text tells whether the file is on the device.
                case receive_fail:
                    holder.contentLl.setBackgroundColor(
                            mContext.getResources().getColor(R.color.gray_4a));
                    holder.fileLoad.setText("未下载");
                    break;
                case receive_success:
                    holder.contentLl.setBackgroundColor(
                            mContext.getResources().getColor(R.color.gray_4a));
                    holder.fileLoad.setText("已下载");
                    break;
            }
        }
        // Tapping the label resends outgoing files and downloads received ones.
        if (holder.fileLoad != null) {
            holder.fileLoad.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (msg.getDirect() == MessageDirect.send) {
                        mAdapter.showResendDialog(holder, msg);
                    } else {
                        holder.contentLl.setBackgroundColor(Color.parseColor("#86222222"));
                        if (!msg.isContentDownloadProgressCallbackExists()) {
                            msg.setOnContentDownloadProgressCallback(new ProgressUpdateCallback() {
                                @Override public void onProgressUpdate(double v) {

                                }
                            });
                        }
                        // Download completion always restores the gray background; failure resets
                        // the label and toasts, and success only toasts without changing the
                        // label.
                        content.downloadFile(msg, new DownloadCompletionCallback() {
                            @Override public void onComplete(int status, String s, File file) {
                                holder.contentLl.setBackgroundColor(
                                        mContext.getResources().getColor(R.color.gray_4a));
                                if (status == 0) {
                                    Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    holder.fileLoad.setText("未下载");
                                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            });
        }
        // Long-click and tap on the file body use the shared position tag and BtnOrTxtListener.
        holder.contentLl.setTag(R.id.chat_tag, position);
        holder.contentLl.setOnLongClickListener(mLongClickListener);
        holder.contentLl.setOnClickListener(new BtnOrTxtListener(position, holder));
    }

    /**
     * 处理群组改变
     */
    public void handleGroupChangeMsg(Message msg, ChattingListAdapter.ViewHolder holder) {
        // Group event rows; unlike most handlers this does not check mConv.
        EventNotificationContent content = (EventNotificationContent) msg.getContent();
        EventNotificationContent.EventNotificationType type =
                content.getEventNotificationType(); //获取事件操作类型
        GroupChatDetailDbEntity groupDetailInfo;
        StringBuilder groupChangeStr = new StringBuilder();
        // Member added, removed, exited and info updated all hide both the event text and its
        // time.
        switch (type) {
            case group_member_added:
                holder.groupChange.setVisibility(View.GONE);
                holder.msgTime.setVisibility(View.GONE);
                break;
            case group_member_removed:
                holder.groupChange.setVisibility(View.GONE);
                holder.msgTime.setVisibility(View.GONE);
                break;
            case group_member_exit:
                holder.groupChange.setVisibility(View.GONE);
                holder.msgTime.setVisibility(View.GONE);
                break;
            case group_info_updated:
                holder.groupChange.setVisibility(View.GONE);
                holder.msgTime.setVisibility(View.GONE);
                break;
            // Dissolution text is built only when the cached group record has both an owner id and
            // an owner name.
            case group_dissolved:
                groupDetailInfo =
                        GroupChatInfoDbManager.getInstance().search("" + msg.getTargetID());
                if (null != groupDetailInfo && groupDetailInfo.getOwnerId() != null
                        && groupDetailInfo.getOwnerName() != null) {
                    // With owner name X and id 42 the markup is "群主
                    // [X|goto_user_profile|remoteid=42|] 解散了群聊"; the bracketed part becomes a link
                    // to the owner's profile.
                    groupChangeStr
                            .append("群主 ")
                            .append("[")
                            .append(groupDetailInfo.getOwnerName())
                            .append("|goto_user_profile|remoteid=")
                            .append(groupDetailInfo.getOwnerId())
                            .append("|")
                            .append("]")
                            .append(" 解散了群聊");
                    // simpleSplitData turns the bracket markup into spans, and
                    // LinkMovementMethodOverride makes those spans respond to touch.
                    holder.groupChange.setText(
                            MessageSplitTool.simpleSplitData(groupChangeStr.toString(), mContext, null, -1, true, null));

                    holder.groupChange.setOnTouchListener(new LinkMovementMethodOverride());
                    holder.groupChange.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 处理撤回事件
     */
    public void handlePromptMsg(Message msg, ChattingListAdapter.ViewHolder holder) {
        if (mConv == null){
            return;
        }
        // Prompt rows branch on the adapter's conversation type code; only message_retract has its
        // own wording.
        PromptContent content = (PromptContent) msg.getContent();
        PromptContent.PromptType type = content.getPromptType();
        // Type 101: your own retraction uses retract_note; a received one prefixes the adapter's
        // single-chat detail name (empty when that detail is null).
        if (mAdapter.getConvType() == 101) {
            switch (type) {
                case message_retract:
                    if (msg.getDirect() == MessageDirect.send){
                        holder.groupChange.setText(mContext.getString(R.string.retract_note));
                    } else {
                        String messageContent = (mAdapter.getSingleDetail() == null ? "" :
                                mAdapter.getSingleDetail().getName()) + " " + mContext.getString(R.string.retract_note_short);
                        holder.groupChange.setText(messageContent);
                    }
                    break;
                default:
                    holder.groupChange.setText(mContext.getString(R.string.un_known_msg));
                    break;
            }
        } else if (mAdapter.getConvType() == 102) {
            switch (type) {
                case message_retract:
                    if (msg.getDirect() == MessageDirect.send){
                        holder.groupChange.setText(mContext.getString(R.string.retract_note));
                    } else {
                        SingleChatDetailDbEntity detail = SingleChatInfoDbManager.getInstance().search(msg.getFromUser().getUserName());
                        String messageContent = (detail != null ? detail.getName() : "群成员") + " " + mContext.getString(R.string.retract_note_short);
                        holder.groupChange.setText(messageContent);
                    }
                    break;
                default:
                    holder.groupChange.setText(mContext.getString(R.string.un_known_msg));
                    break;
            }
        } else {
            holder.groupChange.setText(mContext.getString(R.string.un_known_msg));
        }
        holder.groupChange.setVisibility(View.VISIBLE);
    }

    public void handleCustomNoteMsg(MyMessage msg, ChattingListAdapter.ViewHolder holder) {
        if (mConv == null){
            return;
        }
        // A missing wrapper, message or content hides the row's text and time instead of binding.
        if (msg == null || msg.getMessage() == null || msg.getMessage().getContent() == null) {
            holder.groupChange.setVisibility(View.GONE);
            holder.msgTime.setVisibility(View.GONE);
        } else {
            holder.groupChange.setVisibility(View.VISIBLE);
            // The note text is built from the message, the mCustomMsgs array and the adapter's
            // group members, then split with the message id so its markup becomes clickable.
            String str = ChatUtils.dealCustomNoteMsg(msg, mContext, mCustomMsgs,
                    mAdapter.getGroupMembers());
            holder.groupChange.setText(
                    MessageSplitTool.simpleSplitData(str, mContext, null, msg.getMessage().getId(), true, null));
            holder.groupChange.setOnTouchListener(new LinkMovementMethodOverride());
        }
    }

    /**
     * 姑娘自定义消息
     *
     * @param msg
     * @param holder
     * @param position
     */
    public void handleCustomGroup(MyMessage msg, ChattingListAdapter.ViewHolder holder, int position) {
        // Group-card rows: group avatar, owner name with VIP badge, title, group name, member
        // count and a join button.
        if (mConv == null || msg == null || msg.getMessage() == null){
            return;
        }
        CustomGroupEntity customGroupEntity = null;
        // The instanceof check filters out a wrong extra type; a mismatch leaves the entity null,
        // and the row is skipped below.
        if (msg.getCustomExtra() instanceof CustomGroupEntity){
            customGroupEntity = (CustomGroupEntity) msg.getCustomExtra();
        }

        // Owner and members are dereferenced below, so any missing nested part skips binding
        // entirely.
        if (customGroupEntity == null || customGroupEntity.getBody() == null
                || customGroupEntity.getBody().getOwner() == null
                || customGroupEntity.getBody().getMembers() == null) {
            return;
        }

        // Both the avatar slot and the cover show the group's avatar; the owner's approve_v value
        // drives the VIP badge.
        FrescoImageLoader.avatarImage((SimpleDraweeView) holder.getView(R.id.jmui_content_avatar_iv),
                customGroupEntity.getBody().getAvatar());
        VipUtils.setVip(customGroupEntity.getBody().getOwner().getApprove_v(),
                holder.getView(R.id.content_vip_iv));
        FrescoImageLoader.avatarImage(
                (SimpleDraweeView) holder.getView(R.id.jmui_group_cover),
                customGroupEntity.getBody().getAvatar());

        // Effectively-final copy so the click lambda can capture it.
        CustomGroupEntity finalCustomGroupEntity = customGroupEntity;
        // The member count is shown as the count followed by "人".
        holder.setText(R.id.jmui_content_user_name,
                customGroupEntity.getBody().getOwner().getName())
                .setText(R.id.jmui_content_note, customGroupEntity.getBody().getTitle())
                .setText(R.id.jmui_group_name, customGroupEntity.getBody().getName())
                .setText(R.id.jmui_group_member_count,
                        customGroupEntity.getBody().getMembers().getCount() + "人")
                .getView(R.id.jmui_group_join)
                .setOnClickListener(view -> {
                    // Join passes the owner's sweetid and the group id; mContext is cast to
                    // ChatActivity, and any Throwable, including a failed cast, is printed and
                    // ignored.
                    try {
                        FeedTool.joinGroup(finalCustomGroupEntity.getBody().getOwner().getSweetid(),
                                finalCustomGroupEntity.getBody().getGroupid(), mContext,
                                (ChatActivity) mContext);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                });

        // Tag and long-click go on the whole custom content view.
        holder.setTag(R.id.jmui_custom_content, R.id.chat_tag, position)
                .getView(R.id.jmui_custom_content)
                .setOnLongClickListener(mLongClickListener);
    }

    /**
     * 姑娘自定义消息
     *
     * @param msg
     * @param holder
     * @param position
     */
    public void handleCustomEssay(MyMessage msg, ChattingListAdapter.ViewHolder holder, int position) {
        // Essay cards need a body and an owner; the owner supplies avatar, VIP badge and name.
        if (mConv == null || msg == null || msg.getMessage() == null){
            return;
        }
        CustomEssayEntity customEssayEntity = null;
        if (msg.getCustomExtra() instanceof CustomEssayEntity){
            customEssayEntity = (CustomEssayEntity) msg.getCustomExtra();
        }
        if (customEssayEntity == null || customEssayEntity.getBody() == null
                || customEssayEntity.getBody().getOwner() == null) {
            return;
        }
        FrescoImageLoader.avatarImage((SimpleDraweeView) holder.getView(R.id.jmui_content_avatar_iv),
                customEssayEntity.getBody().getOwner().getAvatar());
        VipUtils.setVip(customEssayEntity.getBody().getOwner().getApprove_v(),
                holder.getView(R.id.content_vip_iv));
        // Title, brief and content fill three text views; the content is set as given, without
        // emoji parsing.
        holder.setText(R.id.jmui_content_user_name,
                customEssayEntity.getBody().getOwner().getName())
                .setText(R.id.jmui_content_note, customEssayEntity.getBody().getTitle())
                .setText(R.id.jmui_content_title, customEssayEntity.getBody().getBrief())
                .setText(R.id.jmui_custom_essay_brief, customEssayEntity.getBody().getContent());

        CustomEssayEntity finalCustomEssayEntity = customEssayEntity;
        // splitData parses gotoX into an array whose element [1] is cast to a list of
        // MessageSplitEntity. The first entry's action and target go to
        // GlobalUtils.indexAnalysisedMessage. An empty list, a null gotoX or a wrong cast throws
        // and is caught here.
        holder.getView(R.id.jmui_custom_content).setOnClickListener(view -> {
            try {
                ArrayList<MessageSplitEntity>
                        mList =
                        ((ArrayList<MessageSplitEntity>)
                                MessageSplitTool.splitData(
                                        finalCustomEssayEntity.getBody().getGotoX()
                                )[1]);
                GlobalUtils.indexAnalysisedMessage(mList.get(0).getAction(), mContext,
                        mList.get(0).getTarget(), false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        holder.getView(R.id.jmui_custom_content).setTag(R.id.chat_tag, position);
        holder.getView(R.id.jmui_custom_content).setOnLongClickListener(mLongClickListener);
    }

    /**
     * 姑娘自定义消息
     *
     * @param msg
     * @param holder
     * @param position
     */
    public void handleCustomComics(MyMessage msg, ChattingListAdapter.ViewHolder holder, int position) {
        // Comics cards also require an image with a poster.
        if (mConv == null || msg == null || msg.getMessage() == null){
            return;
        }
        CustomComicsEntity customComicsEntity = null;
        if (msg.getCustomExtra() instanceof CustomComicsEntity){
            customComicsEntity = (CustomComicsEntity) msg.getCustomExtra();
        }
        if (customComicsEntity == null || customComicsEntity.getBody() == null
                || customComicsEntity.getBody().getOwner() == null ||
                customComicsEntity.getBody().getImage() == null ||
                customComicsEntity.getBody().getImage().getPoster() == null) {
            return;
        }

        FrescoImageLoader.avatarImage((SimpleDraweeView) holder.getView(R.id.jmui_content_avatar_iv),
                customComicsEntity.getBody().getOwner().getAvatar());
        VipUtils.setVip(customComicsEntity.getBody().getOwner().getApprove_v(),
                holder.getView(R.id.content_vip_iv));
        holder.setText(R.id.jmui_content_user_name,
                customComicsEntity.getBody().getOwner().getName())
                .setText(R.id.jmui_content_note, customComicsEntity.getBody().getTitle())
                .setText(R.id.jmui_content_title, customComicsEntity.getBody().getBrief());

        // The poster loads through Fresco with the cartoon placeholder used for both loading and
        // failure.
        FrescoImageLoader.loadImage(R.drawable.ic_cartoon_placeholder,
                R.drawable.ic_cartoon_placeholder,
                (SimpleDraweeView) holder.getView(R.id.jmui_custom_comics_cover),
                customComicsEntity.getBody().getImage().getPoster().getUrl());

        CustomComicsEntity finalCustomComicsEntity = customComicsEntity;
        holder.getView(R.id.jmui_custom_content).setOnClickListener(view -> {
            try {
                ArrayList<MessageSplitEntity>
                        mList =
                        ((ArrayList<MessageSplitEntity>)
                                MessageSplitTool.splitData(
                                        finalCustomComicsEntity.getBody().getGotoX()
                                )[1]);
                GlobalUtils.indexAnalysisedMessage(mList.get(0).getAction(), mContext,
                        mList.get(0).getTarget(), false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        holder.getView(R.id.jmui_custom_content).setTag(R.id.chat_tag, position);
        holder.getView(R.id.jmui_custom_content).setOnLongClickListener(mLongClickListener);
    }

    /**
     * 姑娘自定义消息
     *
     * @param msg
     * @param holder
     * @param position
     */
    public void handleCustomShred(MyMessage msg, ChattingListAdapter.ViewHolder holder, int position) {
        // Shred posts need a body, an owner and an image block; the body's brief and up to three
        // images are shown.
        if (mConv == null || msg == null || msg.getMessage() == null){
            return;
        }
        CustomShredEntity customShredEntity = null;
        if (msg.getCustomExtra() instanceof CustomShredEntity){
            customShredEntity = (CustomShredEntity) msg.getCustomExtra();
        }
        if (customShredEntity == null || customShredEntity.getBody() == null
                || customShredEntity.getBody().getOwner() == null ||
                customShredEntity.getBody().getImage() == null) {
            return;
        }
        FrescoImageLoader.avatarImage((SimpleDraweeView) holder.getView(R.id.jmui_content_avatar_iv),
                customShredEntity.getBody().getOwner().getAvatar());
        VipUtils.setVip(customShredEntity.getBody().getOwner().getApprove_v(),
                holder.getView(R.id.content_vip_iv));
        holder.setText(R.id.jmui_content_user_name,
                customShredEntity.getBody().getOwner().getName())
                .setText(R.id.jmui_content_note, customShredEntity.getBody().getTitle())
        ;

        // setGone receives whether the brief is non-empty. The text is set only in that case:
        // splitDataForCopy reduces the markup to plain text, and emoji are then replaced.
        holder.setGone(R.id.jmui_content_title, !TextUtils.isEmpty(customShredEntity.getBody().getBrief()));
        if (!TextUtils.isEmpty(customShredEntity.getBody().getBrief())) {
            TextView v = holder.getView(R.id.jmui_content_title);
            String dataStr = MessageSplitTool.splitDataForCopy(customShredEntity.getBody().getBrief());
            v.setText(
                    EmojiParseUtils.getInstance()
                            .replace(mContext, dataStr, EmojiDisplay.getFontHeight(v), (int) v.getTextSize())
            );
        }

        // Images show only when the count is nonzero and the list is non-null and non-empty.
        // Example: count 2 with two URLs binds slots 1 and 2 and passes false for slot 3.
        boolean show = customShredEntity.getBody().getImage().getCount() != 0 &&
                customShredEntity.getBody().getImage().getLists() != null &&
                customShredEntity.getBody().getImage().getLists().size() != 0;
        if (show) {
            holder.setGone(R.id.jmui_content_image_layout, true);

            // Because show already requires a non-empty list, the first slot is always bound in
            // this branch.
            if (customShredEntity.getBody().getImage().getLists().size() > 0) {
                holder.setGone(R.id.jmui_shred_image1, true);
                Glide.with(mContext).asBitmap()
                        .load(customShredEntity.getBody().getImage().getLists().get(0).getUrl())
                        .apply(RequestOptions.placeholderOf(R.drawable.bg_placeholder_img_shield
                        ).error(R.drawable.bg_placeholder_img_shield))
                        .into((ImageView) holder.getView(R.id.jmui_shred_image1));
            } else {
                holder.setGone(R.id.jmui_shred_image1, false);
            }

            if (customShredEntity.getBody().getImage().getLists().size() > 1) {
                holder.setGone(R.id.jmui_shred_image2, true);
                Glide.with(mContext).asBitmap()
                        .load(customShredEntity.getBody().getImage().getLists().get(1).getUrl())
                        .apply(RequestOptions.placeholderOf(R.drawable.bg_placeholder_img_shield
                        ).error(R.drawable.bg_placeholder_img_shield))
                        .into((ImageView) holder.getView(R.id.jmui_shred_image2));
            } else {
                holder.setGone(R.id.jmui_shred_image2, false);
            }

            if (customShredEntity.getBody().getImage().getLists().size() > 2) {
                holder.setGone(R.id.jmui_shred_image3, true);
                Glide.with(mContext).asBitmap()
                        .load(customShredEntity.getBody().getImage().getLists().get(2).getUrl())
                        .apply(RequestOptions.placeholderOf(R.drawable.bg_placeholder_img_shield
                        ).error(R.drawable.bg_placeholder_img_shield))
                        .into((ImageView) holder.getView(R.id.jmui_shred_image3));
            } else {
                holder.setGone(R.id.jmui_shred_image3, false);
            }
        } else {
            // No images: the layout and all three slots get false.
            holder.setGone(R.id.jmui_content_image_layout, false)
                    .setGone(R.id.jmui_shred_image1, false)
                    .setGone(R.id.jmui_shred_image2, false)
                    .setGone(R.id.jmui_shred_image3, false);
        }

        CustomShredEntity finalCustomShredEntity = customShredEntity;
        holder.getView(R.id.jmui_custom_content).setOnClickListener(view -> {
            try {
                ArrayList<MessageSplitEntity>
                        mList =
                        ((ArrayList<MessageSplitEntity>)
                                MessageSplitTool.splitData(
                                        finalCustomShredEntity.getBody().getGotoX()
                                )[1]);
                GlobalUtils.indexAnalysisedMessage(mList.get(0).getAction(), mContext,
                        mList.get(0).getTarget(), false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        holder.getView(R.id.jmui_custom_content).setTag(R.id.chat_tag, position);
        holder.getView(R.id.jmui_custom_content).setOnLongClickListener(mLongClickListener);
    }

    /**
     * 姑娘自定义消息
     *
     * @param msg
     * @param holder
     * @param position
     */
    public void handleCustomVideo(MyMessage msg, ChattingListAdapter.ViewHolder holder, int position) {
        // Video cards need video, poster and interact data; the poster fills the cover and
        // interact supplies the length text.
        if (mConv == null || msg == null || msg.getMessage() == null){
            return;
        }
        CustomVideoEntity customVideoEntity = null;
        if (msg.getCustomExtra() instanceof CustomVideoEntity){
            customVideoEntity = (CustomVideoEntity) msg.getCustomExtra();
        }
        if (customVideoEntity == null || customVideoEntity.getBody() == null
                || customVideoEntity.getBody().getOwner() == null ||
                customVideoEntity.getBody().getVideo() == null
                || customVideoEntity.getBody().getVideo().getPoster() == null ||
                customVideoEntity.getBody().getVideo().getInteract() == null) {
            return;
        }

        FrescoImageLoader.avatarImage((SimpleDraweeView) holder.getView(R.id.jmui_content_avatar_iv),
                customVideoEntity.getBody().getOwner().getAvatar());

        VipUtils.setVip(customVideoEntity.getBody().getOwner().getApprove_v(),
                holder.getView(R.id.content_vip_iv));

        holder.setText(R.id.jmui_content_user_name,
                customVideoEntity.getBody().getOwner().getName())
                .setText(R.id.jmui_content_note, customVideoEntity.getBody().getTitle())
        ;

        holder.setGone(R.id.jmui_content_title, !TextUtils.isEmpty(customVideoEntity.getBody().getBrief()));
        if (!TextUtils.isEmpty(customVideoEntity.getBody().getBrief())) {
            TextView v = holder.getView(R.id.jmui_content_title);
            String dataStr = MessageSplitTool.splitDataForCopy(customVideoEntity.getBody().getBrief());
            v.setText(
                    EmojiParseUtils.getInstance()
                            .replace(mContext, dataStr, EmojiDisplay.getFontHeight(v), (int) v.getTextSize())
            );
        }

        FrescoImageLoader.loadImage(R.drawable.ic_cartoon_placeholder,
                R.drawable.ic_cartoon_placeholder,
                (SimpleDraweeView) holder.getView(R.id.jmui_feed_video_cover),
                customVideoEntity.getBody().getVideo().getPoster().getUrl());

        // The length is shown as the preformatted string from interact, not computed here.
        holder.setText(R.id.jmui_feed_video_time,
                customVideoEntity.getBody().getVideo().getInteract().getLength_timeStr());

        CustomVideoEntity finalCustomVideoEntity = customVideoEntity;
        holder.getView(R.id.jmui_custom_content).setOnClickListener(view -> {
            try {
                ArrayList<MessageSplitEntity>
                        mList =
                        ((ArrayList<MessageSplitEntity>)
                                MessageSplitTool.splitData(
                                        finalCustomVideoEntity.getBody().getGotoX()
                                )[1]);
                GlobalUtils.indexAnalysisedMessage(mList.get(0).getAction(), mContext,
                        mList.get(0).getTarget(), false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        holder.getView(R.id.jmui_custom_content).setTag(R.id.chat_tag, position);
        holder.getView(R.id.jmui_custom_content).setOnLongClickListener(mLongClickListener);
    }

    /**
     * 姑娘自定义消息
     *
     * @param msg
     * @param holder
     * @param position
     */
    public void handleCustomAudio(MyMessage msg, ChattingListAdapter.ViewHolder holder, int position) {
        // Audio cards need audio, poster and interact data; the length is formatted from a raw
        // value by PlayTimeUtils.
        if (mConv == null || msg == null || msg.getMessage() == null){
            return;
        }
        CustomAudioEntity customAudioEntity = null;
        if (msg.getCustomExtra() instanceof CustomAudioEntity){
            customAudioEntity = (CustomAudioEntity) msg.getCustomExtra();
        }
        if (customAudioEntity == null || customAudioEntity.getBody() == null
                || customAudioEntity.getBody().getOwner() == null ||
                customAudioEntity.getBody().getAudio() == null
                || customAudioEntity.getBody().getAudio().getPoster() == null ||
                customAudioEntity.getBody().getAudio().getInteract() == null) {
            return;
        }

        FrescoImageLoader.avatarImage((SimpleDraweeView) holder.getView(R.id.jmui_content_avatar_iv),
                customAudioEntity.getBody().getOwner().getAvatar());

        VipUtils.setVip(customAudioEntity.getBody().getOwner().getApprove_v(),
                holder.getView(R.id.content_vip_iv));

        holder.setText(R.id.jmui_content_user_name,
                customAudioEntity.getBody().getOwner().getName())
                .setText(R.id.jmui_content_note, customAudioEntity.getBody().getTitle())
        ;

        // The cover falls back to the default audio cover both while loading and on failure.
        FrescoImageLoader.loadImage(R.drawable.audio_default_covers,
                R.drawable.audio_default_covers,
                (SimpleDraweeView) holder.getView(R.id.jmui_custom_audio_cover),
                customAudioEntity.getBody().getAudio().getPoster().getUrl());

        holder
                .setText(R.id.jmui_custom_audio_title,
                        customAudioEntity.getBody().getAudio().getTitle())
                .setText(R.id.jmui_custom_audio_timeLength, PlayTimeUtils.makeTimeString(
                        customAudioEntity.getBody().getAudio().getInteract().getLength_time()))
        ;

        CustomAudioEntity finalCustomAudioEntity = customAudioEntity;
        holder.getView(R.id.jmui_custom_content).setOnClickListener(view -> {
            try {
                ArrayList<MessageSplitEntity>
                        mList =
                        ((ArrayList<MessageSplitEntity>)
                                MessageSplitTool.splitData(
                                        finalCustomAudioEntity.getBody().getGotoX()
                                )[1]);
                GlobalUtils.indexAnalysisedMessage(mList.get(0).getAction(), mContext,
                        mList.get(0).getTarget(), false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });

        holder.getView(R.id.jmui_custom_content).setTag(R.id.chat_tag, position);
        holder.getView(R.id.jmui_custom_content).setOnLongClickListener(mLongClickListener);
    }

    /**
     * 姑娘自定义消息
     *
     * @param msg
     * @param holder
     * @param position
     */
    public void handleCustomVip(MyMessage msg, ChattingListAdapter.ViewHolder holder, int position) {
        // VIP cards show title and brief with a fixed icon rather than a loaded image; tapping
        // opens VipActivity.
        if (mConv == null || msg == null || msg.getMessage() == null){
            return;
        }
        CustomVipEntity entity = null;
        if (msg.getCustomExtra() instanceof CustomVipEntity){
            entity = (CustomVipEntity) msg.getCustomExtra();
        }
        if (entity == null || entity.getBody() == null) {
            return;
        }

        holder.setText(R.id.jmui_title, entity.getBody().getTitle());
        holder.setText(R.id.jmui_content_title, entity.getBody().getBrief());
        // Same pattern as the other cards: setGone is passed whether the brief is non-empty.
        holder.setGone(R.id.jmui_content_title, !TextUtils.isEmpty(entity.getBody().getBrief()));
        SimpleDraweeView imageView = holder.getView(R.id.jmui_custom_comics_cover);
        imageView.setImageResource(R.mipmap.icon_sweet_figure);

        View v = holder.getView(R.id.jmui_custom_content);
        v.setOnClickListener(view -> VipActivity.start(mContext));

        v.setTag(R.id.chat_tag, position);
        v.setOnLongClickListener(mLongClickListener);
    }

    /**
     * 处理不支持的消息
     *
     * @param holder viewHolder
     * @param userInfo 发送消息人的信息
     * @param msg 不支持的消息
     */
    public void handleUnSupportMsg(Message msg, ChattingListAdapter.ViewHolder holder, int position, SingleChatDetailDbEntity userInfo) {
        // Unsupported content shows a fixed "new version" text. In groups the sender is named from
        // the passed database entity, or by nickname when it is null.
        if (mConv == null){
            return;
        }
        String member = mContext.getString(R.string.new_version_msg);
        holder.txtContent.setText(member);
        holder.txtContent.setTag(R.id.chat_tag, position);
        holder.txtContent.setOnLongClickListener(mLongClickListener);
        holder.txtContent.setVisibility(View.VISIBLE);
        if (mConv.getType() == ConversationType.group) {
            holder.displayName.setVisibility(View.VISIBLE);
            if (userInfo != null) {
                holder.displayName.setText(userInfo.getName());
            } else {
                holder.displayName.setText(msg.getFromUser().getNickname());
            }
        }
    }

    /**
     * 点击语音,开始播放或停止播放
     *
     * @param position 被点击的item位置
     * @param holder viewHodler
     * @param isSender 是否为发送方的语音消息
     */
    public void playVoice(final int position, final ChattingListAdapter.ViewHolder holder, final boolean isSender) {
        // Plays the voice at position from its local file, with autoPlay adding read-marking and
        // chaining. When autoPlay is false, the caller must already have set mVoiceAnimation, as
        // BtnOrTxtListener does, because the prepared listener starts it.
        if (mConv == null){
            return;
        }
        // Recorded before anything else so a later click compares against this row even if
        // playback fails.
        mPosition = position;

        final MyMessage entity = mMsgList.get(position);
        final Message msg = entity.getMessage();
        // Chain mode marks the clip read, hides the unread dot, stops any running icon animation
        // and installs this row's animated drawable.
        if (autoPlay) {
            mConv.updateMessageExtra(msg, "isRead", true);
            if (holder.readStatus != null) {
                holder.readStatus.setVisibility(View.GONE);
            }
            if (mVoiceAnimation != null) {
                mVoiceAnimation.stop();
                mVoiceAnimation = null;
            }
            holder.voice.setImageResource(R.drawable.jmui_voice_send);
            mVoiceAnimation = (AnimationDrawable) holder.voice.getDrawable();
        }

        try {
            // reset puts the player back to idle so a new data source can be set whatever state it
            // was in.
            mp.reset();
            VoiceContent content = (VoiceContent) msg.getContent();
            // A missing or unreadable local file throws here and lands in the catch, which
            // downloads the voice again.
            mFIS = new FileInputStream(content.getLocalPath());
            mFD = mFIS.getFD();
            mp.setDataSource(mFD);
            // The stream follows the last setAudioPlayByEarPhone choice: voice-call for the
            // earpiece, music otherwise.
            if (mIsEarPhoneOn) {
                mp.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            } else {
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            // prepare is synchronous, so the stream can be closed in finally once it returns.
            mp.prepare();
            mp.setOnPreparedListener(player -> {
                mVoiceAnimation.start();
                player.start();
            });
            // On completion the icon animation stops, the player is reset, mSetData is cleared and
            // the static icon is restored.
            mp.setOnCompletionListener(player -> {
                mVoiceAnimation.stop();
                player.reset();
                mSetData = false;
                if (isSender) {
                    holder.voice.setImageResource(R.drawable.send_16);
                } else {
                    holder.voice.setImageResource(R.drawable.send_16);
                }
                // Chain step: if the row just above (position − 1) is unread, it becomes
                // nextPlayPosition and the list is refreshed, so handleVoiceMsg starts it when
                // binding. Example: finishing row 8 with row 7 unread plays row 7 next; if row 7
                // is read, autoPlay turns off and nextPlayPosition becomes −1.
                if (autoPlay) {
                    if (!Lists.isEmpty(mMsgList)) {
                        if (position > 0) {
                            if (mMsgList.get(position - 1).getMessage() != null
                                    && mMsgList.get(position - 1).getMessage().getContent() != null){
                                if (mMsgList.get(position - 1).getMessage().getContent()
                                        .getBooleanExtra("isRead") == null || !mMsgList.get(position - 1).getMessage().getContent()
                                        .getBooleanExtra("isRead")) {
                                    nextPlayPosition = position - 1;
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    autoPlay = false;
                                    nextPlayPosition = -1;
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Playback is not retried after the download; the toasts only report whether the file
            // came back, and the user taps again.
            ToastUtils.show("语音丢失，尝试重新获取中");
            ((VoiceContent) msg.getContent()).downloadVoiceFile(msg, new DownloadCompletionCallback() {
                @Override public void onComplete(int i, String s, File file) {
                    if (i == 0){
                        ToastUtils.show("下载完成");
                    } else {
                        ToastUtils.show("语音获取失败");
                    }
                }
            });
        } finally {
            // The player keeps its own reference to the descriptor after prepare, so closing the
            // stream here does not stop playback.
            try {
                if (mFIS != null) {
                    mFIS.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设定图片缩放大小
     *
     * @param path 附加信息,不为空时使用默认大小
     * @param dir 图片路径
     * @param imageView 缩放的image component
     * @return 缩放后的imageview
     */
    private ImageView setPictureScale(String path, String dir, final ImageView imageView) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(dir, options);
        int width = options.outWidth;
        int height = options.outHeight;
        return setDensity(path, width, height, imageView);
    }

    /**
     * Sizes imageView between mImgMinWidth and mImgMaxWidth while keeping aspect ratio. A non-null
     * path or a zero dimension gives a max-size square.
     */
    private ImageView setDensity(String path, double width, double height, final ImageView imageView) {

        double scale;
        if (path == null && width != 0 && height != 0) {
            // Too large: the longer side becomes the max and the shorter side shrinks
            // proportionally, but not below the min. At 2 px per dp, 1080×720 becomes 270×180, and
            // 1000×100 becomes 270×27, raised to 90.
            if (width > mImgMaxWidth || height > mImgMaxWidth) {
                if (width > height) {
                    scale = height / width;
                    height = mImgMaxWidth * scale;
                    if (height < mImgMinWidth) {
                        height = mImgMinWidth;
                    }
                    width = mImgMaxWidth;
                } else {
                    scale = width / height;
                    width = mImgMaxWidth * scale;
                    if (width < mImgMinWidth) {
                        width = mImgMinWidth;
                    }
                    height = mImgMaxWidth;
                }
            } else if (width < mImgMinWidth || height < mImgMinWidth) {
                if (width < height) {
                    scale = height / width;
                    height = mImgMinWidth * scale;
                    if (height > mImgMaxWidth) {
                        height = mImgMaxWidth;
                    }
                    width = mImgMinWidth;
                } else {
                    scale = width / height;
                    width = mImgMinWidth * scale;
                    if (width > mImgMaxWidth) {
                        width = mImgMaxWidth;
                    }
                    height = mImgMinWidth;
                }
            }
        } else {
            width = mImgMaxWidth;
            height = mImgMaxWidth;
        }

        // The existing layout params are modified in place, so the view must already have params,
        // which views inflated into a row do.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = (int) width;
        params.height = (int) height;
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * Card tap handler: it fetches the user by name and toasts on failure; the appKey it stores is
     * not used in that lookup.
     */
    private class BusinessCard implements View.OnClickListener {
        private String userName;
        private String appKey;
        private ChattingListAdapter.ViewHolder mHolder;

        public BusinessCard(String name, String key, ChattingListAdapter.ViewHolder holder) {
            userName = name;
            appKey = key;
            mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            // Only reacts when the click came from the card view itself.
            if (mHolder.ll_businessCard != null && v.getId() == mHolder.ll_businessCard.getId()) {
                JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int i, String s, UserInfo userInfo) {
                        Intent intent = new Intent();
                        if (i != 0) {
                            ToastUtils.show(mContext, "获取信息失败,稍后重试");
                        }
                    }
                });
            }
        }
    }

    /**
     * Click handler for picture, voice and custom rows; it keeps the bind position and reads the
     * message from mMsgList when tapped.
     */
    public class BtnOrTxtListener implements View.OnClickListener {
        private int position;
        private ChattingListAdapter.ViewHolder holder;

        public BtnOrTxtListener(int position, ChattingListAdapter.ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override public void onClick(View view) {
            // The lookup happens at click time, so it sees any replacement a send callback made to
            // this row.
            MyMessage entity = mMsgList.get(position);
            Message msg = entity.getMessage();
            MessageDirect msgDirect = msg.getDirect();

            switch (msg.getContentType()) {
                case image:
                    // GIFs open the single-image screen. Still images open a pager over the nearby
                    // non-GIF images; if computing the index overflows the list, the pager opens
                    // with just the tapped message.
                    if (holder.picture != null && view.getId() == holder.picture.getId()) {
                        if (ChatUtils.imageIsGif(msg)) {
                            ChatImageActivity.start(mContext, entity, mConv);
                        } else {
                            try {
                                ArrayList<Message> msgList = new ArrayList<>();
                                int imageIndex = getImgMsgImage(msgList, position);
                                ImageViewPagerActivity.start(holder.picture, msgList, imageIndex, mContext, mConv);
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                                ArrayList<Message> msgList = new ArrayList<>();
                                msgList.add(msg);
                                ImageViewPagerActivity.start(holder.picture, msgList, 0, mContext, mConv);
                            }
                        }
                    }
                    break;
                case voice:
                    // Without external storage the click stops here with a toast.
                    if (!FileHelper.isSdCardExist()) {
                        Toast.makeText(mContext, "暂无外部存储", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Any other row's icon animation is stopped, and this row's icon is swapped
                    // for a fresh animated drawable that becomes mVoiceAnimation.
                    if (mVoiceAnimation != null) {
                        mVoiceAnimation.stop();
                    }
                    holder.voice.setImageResource(R.drawable.jmui_voice_send);
                    mVoiceAnimation = (AnimationDrawable) holder.voice.getDrawable();

                    // Same row playing: pause and end the chain. Outgoing: resume if this row is
                    // paused, else play. Received: resume if paused; otherwise play it, and if it
                    // was unread also turn autoPlay on so playback continues to earlier unread
                    // rows.
                    boolean mIsPlaying = mp.isPlaying();
                    if (mIsPlaying && mPosition == position) {
                        autoPlay = false;
                        pauseVoice(msgDirect, holder.voice);
                    } else if (msgDirect == MessageDirect.send) {
                        if (mSetData && mPosition == position) {
                            mVoiceAnimation.start();
                            mp.start();
                        } else {
                            playVoice(position, holder, true);
                        }
                    } else {
                        try {
                            if (mSetData && mPosition == position) {
                                if(mVoiceAnimation != null) {
                                    mVoiceAnimation.start();
                                }
                                mp.start();
                            } else {
                                if (msg.getContent().getBooleanExtra("isRead") != null &&
                                        msg.getContent().getBooleanExtra("isRead")){
                                    holder.voice.setImageResource(R.drawable.jmui_voice_send);
                                    mVoiceAnimation = (AnimationDrawable) holder.voice.getDrawable();
                                    playVoice(position, holder, false);
                                } else {
                                    autoPlay = true;
                                    playVoice(position, holder, false);
                                }
                            }
                        } catch (IllegalArgumentException ln) {
                            ln.printStackTrace();
                        } catch (SecurityException se) {
                            se.printStackTrace();
                        } catch (IllegalStateException ise) {
                            ise.printStackTrace();
                        }
                    }
                    break;
                case location:
                    break;
                // Custom rows open the image screen only for the "type100" custom type.
                case custom:
                    if (holder.picture != null && view.getId() == holder.picture.getId()) {
                        if (TextUtils.equals("type100", entity.getCustomMsgType())) {
                            ChatImageActivity.start(mContext, entity, mConv);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 暂停播放语音
     */
    private void pauseVoice(MessageDirect msgDirect, ImageView icon) {
        if (msgDirect == MessageDirect.send) {
            icon.setImageResource(R.drawable.send_16);
        } else {
            icon.setImageResource(R.drawable.send_16);
        }
        mp.pause();
        mSetData = true;
    }

    /**
     * 设置手机扬声器
     *
     * @param turn 为0时打开扬声器,否则关闭扬声器
     */
    public void setAudioPlayByEarPhone(int turn) {
        AudioManager audioManager =
                (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        if (turn == 0) {
            mIsEarPhoneOn = false;
            audioManager.setSpeakerphoneOn(true);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                    0);
        } else {
            mIsEarPhoneOn = true;
            audioManager.setSpeakerphoneOn(false);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, curVolume,
                    0);
        }
    }

    /**
     * 销毁播放器
     */
    public void releaseMediaPlayer() {
        // After release the player cannot be used again, so this must be the last call on it;
        // initMediaPlayer or playVoice afterwards would fail.
        if (mp != null) {
            mp.release();
        }
    }

    /**
     * Returns the player to idle and drops any paused clip; it does not clear mSetData.
     */
    public void initMediaPlayer() {
        mp.reset();
    }

    /**
     * Stops only while playing and clears mSetData so the next click prepares the clip again; a
     * paused clip is left as is.
     */
    public void stopMediaPlayer() {
        if (mp.isPlaying()) {
            mp.stop();
            mSetData = false;
        }
    }

    /**
     * 获取图片消息的ID集合
     */
    private ArrayList<Integer> getImgMsgIDList() {
        ArrayList<Integer> imgIDList = new ArrayList<>();
        for (MyMessage myMessage : mMsgList) {
            Message message = myMessage.getMessage();
            if (message.getContentType() == ContentType.image) {
                int msgId = message.getId();
                imgIDList.add(msgId);
            }
        }
        return imgIDList;
    }

    /**
     * 获取图片消息的list
     *
     * @param imageMsgs 包含图片消息的集合
     * @param clickedPos 被点击的位置
     */

    private int getImgMsgImage(ArrayList<Message> imageMsgs, int clickedPos) {
        // Works on a copy so the scan is not affected if the shared list changes meanwhile.
        List<MyMessage> msgList = new ArrayList<>(mMsgList);
        int size = msgList.size();
        int startPos = 0;
        // At most 1000 rows are scanned. With 1500 rows and a click at 700 the window is
        // 200..1199. A click at 100 starts the window at 0, so it is 0..999. A click at 1300
        // falls above 500..1001, so the window becomes 501..1499.
        if (size > 1000) {
            if (clickedPos >= 500 && clickedPos <= size - 499) {
                startPos = clickedPos - 500;
            } else {
                startPos = clickedPos < 500 ? 0 : size - 1000 + 1;
            }
        }
        int endPos = startPos + 1000;
        if (endPos > size) {
            endPos = size;
        }
        int position = 0;
        for (int i = startPos; i < endPos; i++) {
            Message message = msgList.get(i).getMessage();
            if (message.getContentType() == ContentType.image) {
                ImageContent imgContent = (ImageContent) message.getContent();
                if (!ChatUtils.imageIsGif(imgContent)) {
                    // position is the clicked image's index before reversal; if the clicked row is
                    // not a non-GIF image it stays 0.
                    if (i == clickedPos) {
                        position = imageMsgs.size();
                    }
                    imageMsgs.add(message);
                }
            }
        }
        // After reversal the index flips. Example: images at rows 2, 5 and 9 with a click at 5
        // give position 1; the list becomes [9, 5, 2], and the result 3 − 1 − 1 = 1 points at row
        // 5.
        Collections.reverse(imageMsgs);
        return imageMsgs.size() - 1 - position;
    }

    /**
     * 打开第三方应用打开一些文档文件
     */
    private void browseDocument(String fileName, String path) {
        try {
            String fileSuffix = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String type = mimeTypeMap.getMimeTypeFromExtension(fileSuffix);
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, type);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "无法打开该类型的文件", Toast.LENGTH_SHORT).show();
        }
    }

    public SparseArray<String> getCustomMsgs() {
        return mCustomMsgs;
    }

    /**
     * Replacing the array means later note rows read their text through the new one.
     */
    public void setCustomMsgs(SparseArray<String> customMsgs) {
        mCustomMsgs = customMsgs;
    }

    /**
     * Only sets the flag that send callbacks check; the player is released separately through
     * releaseMediaPlayer.
     */
    public void onDestroy() {
        mDestroyed = true;
    }
}
