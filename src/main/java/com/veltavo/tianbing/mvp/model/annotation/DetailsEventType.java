package com.veltavo.tianbing.mvp.model.annotation;

/**
 * No Retention is declared, so this annotation keeps the default class retention. All event codes
 * are negative, and each must be unique across the groups.
 */
public @interface DetailsEventType {
    // 替换当前置顶固定 FeedId
    int FOCUS_TYPE_POSITION = -102;

    // 全局操作
        // 顶部菜单将要 隐藏
        int SCROLLBAR_HIDE = -100;
        // 顶部菜单将要 展示
        int SCROLLBAR_SHOW = -101;
        // AppbarLayout 当前展示项
        int CURRENT_POSITION = -103;
    // 点赞区操作指令
        // 点赞区（列表、按钮）点赞事件
        int COMMENT_DIALOG_LIKE = -104;
    // 留言区操作指令
        // 回复区展示
        int COMMENT_DIALOG_COMMENT = -105;
        // 回复条数更新
        int COMMENT_DIALOG_UPDATE = -106;
        // 删除留言事件
        int COMMENT_DIALOG_DELETE_COMMENT = -108;
        // 列表数据更新、更新置顶 ---- (参数传递来的反而Size 大于当前的 mAdapter.getSize() 时，外部刷新数据)
        int COMMENT_DIALOG_DATA_SYNC = -109;
        // 留言点赞更新
        int COMMENT_DIALOG_PRAISE_SYNC = -110;
        // 留言点赞置顶更新
        int COMMENT_DIALOG_UPDATE_LIKE = -111;
        // 回复事件，取得 CommentId 后显示键盘
        int COMMENT_DIALOG_REPLY = -112;
    // 评论详情页 接收操作
        // 将要删除当前评论，需隐藏键盘
        int COMMENT_DETAILS_REMOVE = -123;
        // 评论点赞同步
        int COMMENT_DETAILS_PRAISE_SYNC = -121;
        // 留言点击已回复操作
        int COMMENT_DETAILS_REPLYED = -122;
        // 评论回复同步
        int COMMENT_DETAILS_SYNC_REPLY = -124;
    // Adapter 回传富文本 对象
        // 回复键盘弹起，取消留言写作
        int DIALOG_COMMENT_SOFT_POP = -201;
        // 留言键盘弹起, 取消回复写作
        int COMMENT_DIALOG_POP_BOTTOM = -200;
        // 留言区网络加载
        int COMMENT_DIALOG_LOADING = -107;
        // 留言区网络请求（刷新时）失败
        int COMMENT_DIALOG_NET_ERROR = -202;
    // 锁定查看 FeedId、CommentId、ReplyId
        // CONTENT type：0，FeedId
        // COMMENT type：1，FeedId
        // REPLY   type：1，CommentId
        int SYNC_FOCUSED = -130;
}
