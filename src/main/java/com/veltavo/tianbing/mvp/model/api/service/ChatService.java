/*
 * Declares Retrofit endpoints for conversations, groups, custom emoji and chat reports, each
 * returning an RxJava Observable that sends nothing until subscribed. Most calls take a prebuilt
 * okhttp RequestBody, so the encoding and fields of each request are chosen by the caller, not
 * here. Paths have no leading slash, so they resolve under the path of the base URL. The group
 * list and the IM login take no parameters and post an empty body.
 */
package com.veltavo.tianbing.mvp.model.api.service;

import com.veltavo.tianbing.chat.mvp.model.entity.AddEmojiEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ApplyJoinGroupEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ForwardResultEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.PersonalGroupListEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SimpleGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.StrangerChatEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The return type of each method decides how the body is converted: status-only calls read
 * BaseResponse, the others a dedicated entity. With the RxJava call adapter a non-2xx HTTP status
 * arrives through onError rather than onNext. The sensitive-word upload posts to the common logger
 * path instead of a message or group path, and the two chat report calls share the contact/report
 * prefix with the feed, user, comment and reply reports in FeedService.
 */
public interface ChatService {

    //获取好友信息
    @POST("message/conversation/userinfo")
    Observable<ConvUserInfoEntity> convUserInfo(@Body RequestBody requestBody);

    //获取会话群详情
    @POST("group/profile/info")
    Observable<ConvGroupInfoEntity> convGroupInfo(@Body RequestBody requestBody);

    //创建群聊
    @POST("group/profile/create")
    Observable<ConvGroupInfoEntity> createGroup(@Body RequestBody requestBody);

    //申请入群
    @POST("group/member/apply")
    Observable<BaseResponse> joinGroup(@Body RequestBody requestBody);

    //群成员列表
    @POST("group/member/lists")
    Observable<GroupInfoEntity> getGroupInfo(@Body RequestBody body);

    //群列表
    @POST("group/personal/lists")
    Observable<PersonalGroupListEntity> groupList();

    //群主同意加入群聊
    @POST("group/member/applyconfirm")
    Observable<ApplyJoinGroupEntity> applyJoin(@Body RequestBody requestBody);

    //单一群详情
    @POST("group/profile/simpleinfo")
    Observable<SimpleGroupInfoEntity> simpleGroupInfo(@Body RequestBody requestBody);

    //消息推送
    @POST("message/conversation/push")
    Observable<BaseResponse> conversationPush(@Body RequestBody body);

    //删除自定义表情
    @POST("message/emoji/delete")
    Observable<BaseResponse> emojiDelete(@Body RequestBody body);

    //添加自定义表情
    @POST("message/emoji/add")
    Observable<AddEmojiEntity> emojiAdd(@Body RequestBody body);

    //自定义表情列表
    @POST("message/emoji/lists")
    Observable<EmojiListsEntity> emojiLists(@Body RequestBody body);

    //群消息免打扰
    @POST("message/conversation/setting")
    Observable<BaseResponse> groupMessageDisturb(@Body RequestBody body);

    //极光Im登录
    @POST("message/jiguang/imlogin")
    Observable<BaseResponse> jiguangImLogin();

    //陌聊信息
    @POST("message/conversation/strangerchat")
    Observable<StrangerChatEntity> strangerChat(@Body RequestBody body);

    //转发消息
    @POST("message/share/info")
    Observable<ForwardResultEntity> shareGroup(@Body RequestBody body);

    //退群
    @POST("group/member/quit")
    Observable<BaseResponse> quitGroup(@Body RequestBody body);

    //移除群里的人
    @POST("group/member/remove")
    Observable<BaseResponse> removeGroupMember(@Body RequestBody body);

    //编辑群信息
    @POST("group/profile/edit")
    Observable<BaseResponse> editGroupInfo(@Body RequestBody body);

    //解散群
    @POST("group/profile/dismiss")
    Observable<BaseResponse> dismissGroup(@Body RequestBody body);

    //邀请成员
    @POST("group/member/invite")
    Observable<BaseResponse> inviteGroupMember(@Body RequestBody body);

    //敏感词汇
    @POST("common/logger/client")
    Observable<BaseResponse> putSensitiveWords(@Body RequestBody body);

    //聊天室举报
    @POST("contact/report/immsg")
    Observable<BaseResponse> reportMsg(@Body RequestBody body);

    //聊天室举报 （群）
    @POST("contact/report/group")
    Observable<BaseResponse> reportGroup(@Body RequestBody body);
}
