/*
 * Shared string constants; interface fields are implicitly public static final, so any class can
 * refer to them without an instance.
 */
package com.veltavo.tianbing.app.i;

public interface EventBusTags {
    String DRAFT_FINISH = "draft_finish";
    String BIND_PHONE = "bind_phone";
    String USER_REAL_NAME = "user_real_name";
    String SKIN_THEME_CHANGE = "skin_theme_change";
    String MESSAGE = "message";
    String ON_DETAILS_ACTIVITY_TAB_CHANGED = "on_details_activity_tab_changed";
    String QQ_WEB_LOGIN = "qq_web_login";
    String WEB_REQUEST = "web_request";
    String LOAD_DATA_HOME_PAGE = "load_data_home_page";
    /**
     * Only the string value counts when tags are matched, and here it differs from the constant's
     * name, so any code using the literal must use "comment_details_event".
     */
    String COMMENT_EVENT = "comment_details_event";
    String COLLECTION = "collection";
    String FEED_COMMENT = "feed_comment";
    String FEED_PUSH_POINT = "feed_push_point";
    String DESSERT_GIVE = "dessert_give";
    String VIP_GIVE = "vip_give";
    String SUGAR_WISH_BOX = "sugar_wish_box";
    /**
     * The value begins with "Mmy", not "my", so a literal spelled any other way will not match
     * this key.
     */
    String MY_SUGAR_DEPOSIT = "Mmy_sugar_deposit";
    String REWARD = "reward";
    String DEPOSIT = "deposit";
    String BACKGROUND = "background";
    /**
     * Matching is case-sensitive, and this value is upper-case, unlike most values here.
     */
    String LOAD_VIDEO_THUMB = "LOAD_VIDEO_THUMB";
    String PHOTO_CROP = "photo_crop";
    String PUSH_ACTION = "push_action";
    String EMOJI_ADD = "emoji_add";
    String BLOCK_CONTENT = "block_content";//动态或评论被屏蔽
    /**
     * The outbox and inbox keys below are separate values, so a listener for one receives nothing
     * posted under another.
     */
    String OUTBOX_REFRESH = "outbox_refresh" ; // im-面板-发件箱item数量更新
    String OUTBOX_SEND_EVENT = "outbox_send_event" ; // im-面板-发件箱
    String OUTBOX_RECEIVE_EVENT = "outbox_receive_event" ; // im-面板-收件箱
    String FINISH_ALBUM_EDIT = "finish_album_edit" ; // 相册编辑完成
    String DRAFT_COUNT = "draft_count"; // 草稿箱数量
    String DRAFT_DELETE = "draft_delete" ; // 草稿箱-删除
    String DRAFT_BRIFT_SYNC = "draft_brift_sync" ; // 草稿箱-同步简介
    String DRAFT_EDIT_COMPLATE = "draft_edit_complate"; // 草稿箱-编辑完成
    String USER_PAGE_DISLIKE = "user_page_dislike"; // 用户页-不喜欢
    String USER_PAGE_TAB_NOTIFY = "user_page_tab_notify"; // 用户页-tab切换
    String USER_PAGE_EVENT = "user_page_event";//用户首页点击（查看照片，点击游戏等）
    String SET_TOP_STICK = "set_top_stick"; //置顶
    String FOCUSED_PERSON = "focused_person"; //用户关注
    String FOCUSED_TAG = "focused_tag"; //标签关注
    String DETAILS_PAGE_FOCUSED = "details_page_focused"; //详情页关注
    String PERSON_PAGE_FOCUSED = "person_page_focused"; //个人页关注
    String TEENAGER_MODE_VERIFY = "teenager_mode_verify"; //teenager mode
    String TIME_EYE_CHECK = "time_eye_check"; //teenager time_eye_check
    String TEENAGER_MODE_VERIFY_CONTINUE = "teenager_mode_verify_continue"; // teenager mode continue
    /**
     * The three chat refresh keys are distinct strings, so posting to the general key does not
     * reach listeners on the user or group keys.
     */
    String CHAT_REFRESH = "chat_refresh" ; // im
    String CHAT_REFRESH_USER = "chat_refresh_user" ; // im 刷新消息
    String CHAT_REFRESH_GROUP = "chat_refresh_group" ; // im 刷新消息
    String CHAT_NEW_MSG = "chat_new_msg" ; // im 新消息
    String SYNC_TAG_FINISH = "sync_tag_finish" ;
    String CHAT_NOTIFY_LISTVIEW = "chat_notify_listView" ; // im 通知更新会话的 listview
    String CHAT_CONVERSATION_READ = "chat_conversation_read" ; // im 会话已读
    String SEARCH_KEY_WORD = "search_key_word"; //搜索
    String SEARCH_HISTORY_ASYNC = "search_history_async"; //搜索历史同步
    String SEARCH_OUT_SECONDARY = "search_out_secondary"; //搜索二级返回
    String HOT_SEARCH = "hot_search"; //热搜
    String PRODUCT_LIST = "product_list"; //列表刷新
    String UPLOAD_FINISH = "upload_finish"; // 上传完成
    String SETTING_DATA_UPDATE = "setting_data_update"; // 修改个人信息成功
    /**
     * Like LOAD_VIDEO_THUMB, this value is upper-case and must be matched exactly.
     */
    String COMBINED = "COMBINED" ;
}
