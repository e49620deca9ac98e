/*
 * Handles empty states and failures for lists built on BaseQuickAdapter and a SmartRefresh layout.
 * The status-based configEmptyStatus inflates one layout and fills its picture, text and button
 * visibility from imageOf and textOf. The failure entry points first end the refresh or load-more
 * as failed. Then, only if the adapter holds no data, they pick network-error or load-failed from
 * the throwable's cause chain and wire the retry button. A list that already shows items therefore
 * keeps them when a load fails.
 */
package com.veltavo.tianbing.widget.emptyStatus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veltavo.tianbing.R;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Builds the empty views of the app's lists (picture, text and, for failures, a retry button) and
 * sets them on the list's adapter. A status code picks the picture and text:
 * 101/113 own/other's posts, 103/104 likes (shown/hidden), 106 comment deleted, 107 no likers,
 * 108 banned content, 109/116 deleted content, 111 no search result, 114 no drafts,
 * 117 network error (with retry button), 112/118 and others: nothing here yet.
 */
public class EmptyStatusTool {
    /**
     * Used when checkoutTimeoutStatus finds a connection problem. This status and
     * STATUS_LOAD_FAILED are the only two that show the action button.
     */
    public static final int STATUS_NET_ERROR = 117;
    /**
     * Used for any other request failure.
     */
    public static final int STATUS_LOAD_FAILED = 119;
    /**
     * Set only by configUserpageBannedStatus.
     */
    public static final int STATUS_USER_BANNED = 120;

    private EmptyStatusTool() {
    }

    /** Called when the retry button of a failure view is tapped. */
    public interface OnRetryListener {
        void onRetry();
    }

    /** Sets the empty view for {@code status} on {@code adapter}; returns that view. */
    public static View configEmptyStatus(int status, Context context, RecyclerView recyclerView,
                                         BaseQuickAdapter adapter) {
        return configEmptyStatus(status, context, recyclerView, adapter, false);
    }

    /**
     * @param headerAndEmpty keep the adapter's header views visible above the empty view
     */
    public static View configEmptyStatus(int status, Context context, RecyclerView recyclerView,
                                         BaseQuickAdapter adapter, boolean headerAndEmpty) {
        if (context == null || adapter == null) return null;
        // The parent only supplies layout parameters for inflation, since the view is not attached
        // to it. A missing RecyclerView, or a parent that is not a ViewGroup, still inflates the
        // view, just without those parameters.
        ViewGroup parent = recyclerView != null && recyclerView.getParent() instanceof ViewGroup
                ? (ViewGroup) recyclerView.getParent() : null;
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_status, parent, false);
        ImageView image = view.findViewById(R.id.empty_img);
        TextView text = view.findViewById(R.id.empty_string);
        View action = view.findViewById(R.id.action_button);
        image.setImageResource(imageOf(status));
        text.setText(textOf(status));
        // The button is only made visible here; its click handler is set only by showFailure.
        action.setVisibility(status == STATUS_NET_ERROR || status == STATUS_LOAD_FAILED ? View.VISIBLE : View.GONE);
        // Set on every call, so the latest call decides whether headers stay above the empty view.
        adapter.setHeaderAndEmpty(headerAndEmpty);
        adapter.setEmptyView(view);
        return view;
    }

    /**
     * Failure of a list request: ends the refresh (or load-more) as failed and, when the list is
     * empty, shows the network-error or load-failed view whose button calls {@code retry}.
     */
    public static void configEmptyStatus(boolean pullToRefresh, Context context, RecyclerView recyclerView,
                                         RefreshLayout refreshLayout, BaseQuickAdapter adapter,
                                         Throwable t, OnRetryListener retry) {
        showFailure(pullToRefresh, context, recyclerView, refreshLayout, adapter, t, retry, false);
    }

    /**
     * As above; {@code headerAndEmpty} keeps the adapter's header views (e.g. a tag's cover) above
     * the failure view.
     */
    public static void configEmptyStatus(boolean pullToRefresh, Context context, RecyclerView recyclerView,
                                         RefreshLayout refreshLayout, BaseQuickAdapter adapter,
                                         boolean headerAndEmpty, Throwable t, OnRetryListener retry) {
        showFailure(pullToRefresh, context, recyclerView, refreshLayout, adapter, t, retry, headerAndEmpty);
    }

    /** As {@link #configEmptyStatus(boolean, Context, RecyclerView, RefreshLayout, BaseQuickAdapter,
     * Throwable, OnRetryListener)}, below the user page header. */
    public static void configUserpageEmptyStatus(boolean pullToRefresh, Context context, RecyclerView recyclerView,
                                                 RefreshLayout refreshLayout, BaseQuickAdapter adapter,
                                                 Throwable t, OnRetryListener retry) {
        showFailure(pullToRefresh, context, recyclerView, refreshLayout, adapter, t, retry, true);
    }

    /** The user page of a banned account: ends the refresh and shows the banned notice. */
    public static void configUserpageBannedStatus(boolean pullToRefresh, Context context, RecyclerView recyclerView,
                                                  RefreshLayout refreshLayout, BaseQuickAdapter adapter,
                                                  Throwable t, OnRetryListener retry) {
        // The refresh or load-more ends as failed. An empty list then gets the banned view with
        // its headers kept, and status 120 shows no retry button.
        endLoading(pullToRefresh, refreshLayout, false);
        if (adapter != null && adapter.getData().isEmpty()) {
            configEmptyStatus(STATUS_USER_BANNED, context, recyclerView, adapter, true);
        }
    }

    private static void showFailure(boolean pullToRefresh, Context context, RecyclerView recyclerView,
                                    RefreshLayout refreshLayout, BaseQuickAdapter adapter, Throwable t,
                                    OnRetryListener retry, boolean headerAndEmpty) {
        // Loading ends before the data check, so the header or footer stops even when the list
        // keeps its items.
        endLoading(pullToRefresh, refreshLayout, false);
        // A failed load-more on a list that has items leaves those items in place; only an empty
        // list gets the failure view.
        if (adapter == null || !adapter.getData().isEmpty()) return;
        // A timeout wrapped inside another exception still gives 117, because the whole cause
        // chain is checked.
        int status = checkoutTimeoutStatus(t) ? STATUS_NET_ERROR : STATUS_LOAD_FAILED;
        View view = configEmptyStatus(status, context, recyclerView, adapter, headerAndEmpty);
        if (view != null) {
            view.findViewById(R.id.action_button).setOnClickListener(v -> {
                // The listener is checked at tap time, so with a null retry the button does
                // nothing.
                if (retry != null) retry.onRetry();
            });
        }
    }

    private static void endLoading(boolean pullToRefresh, RefreshLayout refreshLayout, boolean success) {
        if (refreshLayout == null) return;
        // pullToRefresh chooses which end to finish: the header's refresh or the footer's
        // load-more.
        if (pullToRefresh) {
            refreshLayout.finishRefresh(success);
        } else {
            refreshLayout.finishLoadMore(success);
        }
    }

    /**
     * Ends a pull-to-refresh; after a successful one the footer may load more again.
     */
    public static void controlRefresh(RefreshLayout refreshLayout, boolean success) {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh(success);
        // Clears a no-more-data state left by an earlier load-more, so a fresh first page can page
        // again. A failed refresh leaves that state unchanged.
        if (success) refreshLayout.setNoMoreData(false);
    }

    /** Whether {@code t} means the server could not be reached (no network, timeout, connection refused or reset). */
    public static boolean checkoutTimeoutStatus(Throwable t) {
        // Walks the cause chain and stops at a throwable that names itself as its own cause. The
        // SocketException test also covers subclasses such as ConnectException.
        // SocketTimeoutException is not a SocketException, so it needs its own test.
        for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
            if (c instanceof SocketTimeoutException || c instanceof UnknownHostException
                    || c instanceof SocketException) {
                return true;
            }
        }
        return false;
    }

    private static int imageOf(int status) {
        // Both failure statuses share the network picture, 111 has its own picture, and every
        // other code falls back to the default picture.
        switch (status) {
            case STATUS_NET_ERROR:
            case STATUS_LOAD_FAILED:
                return R.drawable.null_pic_network;
            case 111:
                return R.drawable.null_pic_brid;
            default:
                return R.drawable.null_pic_kong;
        }
    }

    private static String textOf(int status) {
        // Codes without a case here, such as 112 and 118, get the generic empty text.
        switch (status) {
            case 101:
                return "还没有发布过内容，快去发布吧";
            case 103:
                return "还没有喜欢的内容";
            case 104:
                return "TA的喜欢未公开";
            case 106:
                return "该评论已被删除";
            case 107:
                return "还没有人喜欢，快来做第一个吧";
            case 108:
                return "该内容已被封禁";
            case 109:
            case 116:
                return "该内容已被删除";
            case 111:
                return "暂无搜索结果";
            case 113:
                return "TA还没有发布过内容";
            case 114:
                return "暂无草稿";
            case STATUS_NET_ERROR:
                return "网络不给力，请检查网络后重试";
            case STATUS_LOAD_FAILED:
                return "加载失败，请稍后重试";
            case STATUS_USER_BANNED:
                return "该用户已被封禁";
            default:
                return "这里空空如也";
        }
    }
}
