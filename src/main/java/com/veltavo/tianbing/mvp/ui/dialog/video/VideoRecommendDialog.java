/*
 * Shows a full-screen dialog that fetches videos similar to one feed and lists them in a
 * two-column grid. newInstance stores the feed id in the arguments. onCreateView binds the views
 * and attaches an empty adapter before it starts the request, so the adapter already exists when
 * results arrive. The request is sent on the io scheduler, and its list is appended to the adapter
 * on the main thread.
 */
package com.veltavo.tianbing.mvp.ui.dialog.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.mvp.entity.SimilarVideoEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.ui.adapter.VideoRecommendAdapter;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 同点推荐
 */
public class VideoRecommendDialog extends DialogFragment implements View.OnClickListener {

    private static final String FEED_ID = "feed_id";
    private VideoRecommendAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mTitleTv;
    private ImageView mAvatarIv;
    private ImageView mVipIv;
    private TextView mNameTv;
    private TextView mFansFocusTv;
    private TextView mActionFocus;
    private ImageView mPosterIv;
    private TextView mVideoTimeTv;
    private ImageView mReplayIv;

    /**
     * Stores the feed id under FEED_ID, where onCreateView reads it back to start the request.
     */
    public static VideoRecommendDialog newInstance(String feedId) {
        VideoRecommendDialog dialog = new VideoRecommendDialog();
        Bundle args = new Bundle();
        args.putString(FEED_ID, feedId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with a full-screen theme lets the fragment's layout cover the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_recommend, container, false);
        initView(view);
        // A missing key or a null stored value both come back as "", so requestData always
        // receives a non-null id.
        String feedId = getArguments().getString(FEED_ID, "");
        requestData(feedId);
        return view;
    }


    private void initView(View view) {
        mTitleTv = view.findViewById(R.id.video_title_tv);
        mAvatarIv = view.findViewById(R.id.img_avatar);
        mVipIv = view.findViewById(R.id.vip_iv);
        mNameTv = view.findViewById(R.id.user_name_tv);
        mFansFocusTv = view.findViewById(R.id.user_fans_focus_tv);
        mActionFocus = view.findViewById(R.id.action_focus_tv);
        mPosterIv = view.findViewById(R.id.video_poster_iv);
        mVideoTimeTv = view.findViewById(R.id.video_time_tv);
        mReplayIv = view.findViewById(R.id.replay_iv);
        mRecyclerView = view.findViewById(R.id.recycler_view);

        // The back button and the user and poster views all send their clicks to this fragment's
        // onClick.
        view.findViewById(R.id.back_iv).setOnClickListener(this);
        mAvatarIv.setOnClickListener(this);
        mNameTv.setOnClickListener(this);
        mFansFocusTv.setOnClickListener(this);
        mPosterIv.setOnClickListener(this);
        mReplayIv.setOnClickListener(this);

        // Starts with an empty list; requestData appends the fetched items later.
        mAdapter = new VideoRecommendAdapter(Collections.emptyList());
        mRecyclerView.setAdapter(mAdapter);
        ArmsUtils.configRecyclerView(mRecyclerView, new GridLayoutManager(getContext(), 2));
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    private void requestData(String feedId) {
        // Asks for the first page, index 0 and up to 50 items, sent as a JSON string built from
        // this map by generateJson.
        Map<String, Object> params = new HashMap<>();
        params.put("feedid", feedId);
        params.put("index", 0);
        params.put("count", 50);
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
                .obtainRetrofitService(FeedService.class)
                .pullSimilarData(GlobalUtils.generateJson(params))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SimilarVideoEntity>() {
                    @Override
                    public void accept(SimilarVideoEntity similarVideoEntity) throws Exception {
                        // A failed request is handled by the error consumer below.
                        mAdapter.addData(similarVideoEntity.getData().getLists());
                    }
                }, new Consumer<Throwable>() {
                    // Providing an error consumer keeps RxJava from passing the failure to its
                    // global error handler, which by default crashes the app.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Leave the list empty when the request fails.
                    }
                });
    }
}
