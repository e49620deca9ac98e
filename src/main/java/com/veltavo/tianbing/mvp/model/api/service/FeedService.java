/*
 * Declares the Retrofit endpoints for feeds: recommendation and follow streams, details, comments
 * and replies, danmaku, drafts, tags, collections, reports, cake giving and feed searches. Every
 * method is a POST returning an RxJava Observable that sends nothing until subscribed, and most
 * take a caller-built RequestBody. Results are typed entities, BaseResponse for status-only calls,
 * or a raw ResponseBody where the caller parses the payload itself, as for config marks and
 * danmaku. Two endpoints build their path at call time, one from a whole relative URL and one from
 * a tag action segment.
 */
package com.veltavo.tianbing.mvp.model.api.service;

import com.veltavo.tianbing.mvp.entity.BannerEntity;
import com.veltavo.tianbing.mvp.entity.CakeEntity;
import com.veltavo.tianbing.mvp.entity.CommentFeedEntity;
import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.ConfigGuideEntity;
import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.veltavo.tianbing.mvp.entity.DessertSendResultEntity;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.DraftSaveEntity;
import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.entity.FollowFamousEntity;
import com.veltavo.tianbing.mvp.entity.FollowOrMsgNewEntity;
import com.veltavo.tianbing.mvp.entity.FollowTagResultEntity;
import com.veltavo.tianbing.mvp.entity.PubauthResultEntity;
import com.veltavo.tianbing.mvp.entity.PublishResultEntity;
import com.veltavo.tianbing.mvp.entity.ReplyListEntity;
import com.veltavo.tianbing.mvp.entity.ReplyResultEntity;
import com.veltavo.tianbing.mvp.entity.SimilarVideoEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.entity.TagUserEntity;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.entity.base.CommentProfileEntity;
import com.veltavo.tianbing.mvp.model.RandomRoleNameEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths have no leading slash, so they resolve under the path of the base URL. The two
 * cleanHistory overloads hit the same path, one posting an empty body and one posting the caller's
 * body.
 */
public interface FeedService {

    //首页流
    @POST("feed/recommend/lists")
    Observable<FeedEntity> getFeed(@Body RequestBody body);

    //首页关注流
    @POST("feed/recommend/follow")
    Observable<FeedEntity> getFeedFocus(@Body RequestBody body);

    //首页碎碎流
    @POST("feed/recommend/shredlists")
    Observable<FeedEntity> getShred(@Body RequestBody body);

    //加载详情
    @POST("feed/profile/index")
    Observable<FeedContentEntity> loadFeed(@Body RequestBody body);

    //配置信息
    @POST("common/config/marks")
    Observable<ResponseBody> configMarks(@Body RequestBody body);

    //评论
    @POST("feed/comment/comment/lists")
    Observable<CommentReplyEntity> getCommentList(@Body RequestBody body);

    //回复
    @POST("feed/comment/reply/lists")
    Observable<ReplyListEntity> getReplyList(@Body RequestBody body);

    //神秘人
    @POST("feed/profile/rolename")
    Observable<RandomRoleNameEntity> roleName(@Body RequestBody body);

    //弹幕
    @POST("feed/comment/barrage/lists")
    Observable<ResponseBody> pullDanmakuData(@Body RequestBody body);

    /**
     * Posts a new reply under the comment reply path; its result is read into ReplyResultEntity,
     * separate from the list entity used by getReplyList.
     */
    @POST("feed/comment/reply/publish")
    Observable<ReplyResultEntity> doPublishReply(@Body RequestBody body);

    /**
     * Fetches the detail of a single comment from the comment profile path, typed as
     * CommentProfileEntity.
     */
    @POST("feed/comment/comment/profile")
    Observable<CommentProfileEntity> getCommentProfile(@Body RequestBody body);

    /**
     * Publishes a new feed item; editFeed posts to the edit path but reads the same
     * PublishResultEntity, so both outcomes can be handled by one code path.
     */
    @POST("feed/profile/publish")
    Observable<PublishResultEntity> doPublishFeed(@Body RequestBody body);

    //发表弹幕
    @POST("feed/comment/barrage/publish")
    Observable<BaseResponse> sendDanmaku(@Body RequestBody body);

    //收藏列表
    @POST("feed/personal/collect")
    Observable<FeedEntity> getCollection(@Body RequestBody body);

    //历史记录列表
    @POST("feed/personal/viewhistory")
    Observable<FeedEntity> viewHistory(@Body RequestBody body);

    /**
     * The whole path comes from the caller, and encoded = true keeps slashes as given, so a value
     * such as feed/collect/mark reaches that endpoint instead of being sent as
     * feed%2Fcollect%2Fmark. Only the status fields of BaseResponse are parsed from the reply.
     */
    @POST("{url}")
    Observable<BaseResponse> doWebRequest(@Path(value = "url", encoded = true) String url, @Body RequestBody requestBody);

    //点赞列表
    @POST("feed/favorite/users")
    Observable<FocusFansEntity> getLikeList(@Body RequestBody body);

    //清空历史记录
    @POST("feed/personal/cleanhistory")
    Observable<BaseResponse> cleanHistory();

    //清空历史记录
    @POST("feed/personal/cleanhistory")
    Observable<BaseResponse> cleanHistory(@Body RequestBody body);

    //收藏动态
    @POST("feed/collect/mark")
    Observable<BaseResponse> setCollected(@Body RequestBody body);

    //首页banner
    @POST("common/banner/index")
    Observable<BannerEntity> getBanner(@Body RequestBody body);

    //点赞&取消点赞
    @POST("feed/favorite/mark")
    Observable<BaseResponse> requestMark(@Body RequestBody body);

    //黑名单添加
    @POST("user/block/adduser")
    Observable<BaseResponse> blockAdduser(@Body RequestBody body);

    //屏蔽动态
    @POST("user/block/feed")
    Observable<BaseResponse> blockFeed(@Body RequestBody body);

    //草稿箱列表
    @POST("feed/draft/lists")
    Observable<FeedEntity> draftList(@Body RequestBody body);

    //保存草稿
    @POST("feed/draft/save")
    Observable<DraftSaveEntity> draftSave(@Body RequestBody requestBody);

    //草稿详情
    @POST("feed/draft/profile")
    Observable<DraftEntity> draftProfile(@Body RequestBody requestBody);

    //删除草稿
    @POST("feed/draft/delete")
    Observable<BaseResponse> draftDelete(@Body RequestBody requestBody);

    //删除动态
    @POST("feed/profile/delete")
    Observable<BaseResponse> deleteFeed(@Body RequestBody body);

    //删除评论
    @POST("feed/comment/comment/delete")
    Observable<BaseResponse> doDeleteComment(@Body RequestBody body);

    //删除回复
    @POST("feed/comment/reply/delete")
    Observable<BaseResponse> doDeleteReply(@Body RequestBody body);

    //评论点赞
    @POST("feed/comment/comment/likemark")
    Observable<BaseResponse> doCommentLikeMark(@Body RequestBody body);

    //回复点赞
    @POST("feed/comment/reply/likemark")
    Observable<BaseResponse> doPraiseReply(@Body RequestBody body);

    //设置置顶
    @POST("feed/profile/topstick")
    Observable<BaseResponse> setTopFeed(@Body RequestBody body);

    //举报动态
    @POST("contact/report/feed")
    Observable<BaseResponse> reportFeed(@Body RequestBody body);

    //举报用户
    @POST("contact/report/user")
    Observable<BaseResponse> reportUser(@Body RequestBody body);

    //举报评论
    @POST("contact/report/comment")
    Observable<BaseResponse> reportComment(@Body RequestBody body);

    //举报回复
    @POST("contact/report/reply")
    Observable<BaseResponse> reportReply(@Body RequestBody body);

    //关注的标签列表
    @POST("feed/tag/followlists")
    Observable<TagRecommendEntity> tagFollowList(@Body RequestBody requestBody);

    //推荐标签
    @POST("feed/tag/recommend")
    Observable<TagRecommendEntity> tagRecmmend(@Body RequestBody requestBody);

    //关注取消关注标签
    @POST("feed/tag/{action}")
    Observable<FollowTagResultEntity> tagFollow(@Body RequestBody requestBody, @Path("action") String action);

    //标签用户列表
    @POST("feed/tag/userlist")
    Observable<TagUserEntity> tagUserList(@Body RequestBody requestBody);

    //搜索标签
    @POST("feed/tag/search")
    Observable<TagRecommendEntity> tagSearch(@Body RequestBody requestBody);

    //转发动态
    @POST("feed/profile/repost")
    Observable<CommentFeedEntity> transShred(@Body RequestBody body);

    //标签动态列表
    @POST("feed/tag/feedlist")
    Observable<FeedEntity> tagFeedList(@Body RequestBody body);

    //隐藏banner
    @POST("common/banner/hide")
    Observable<BaseResponse> requestBanner(@Body RequestBody body);

    //加入系列动态
    @POST("feed/union/mark")
    Observable<BaseResponse> addUnion(@Body RequestBody body);

    //删除系列动态
    @POST("feed/union/remove")
    Observable<BaseResponse> delUnion(@Body RequestBody body);

    //关注
    @POST("user/relation/follow")
    Observable<BaseResponse> followRelation(@Body RequestBody body);

    //取消关注
    @POST("user/relation/unfollow")
    Observable<BaseResponse> unFollowRelation(@Body RequestBody body);

    //获取抽奖列表
    @POST("feed/lottery/feedlists")
    Observable<FeedEntity> lotteryList(@Body RequestBody body);

    //获取抽奖结果
    @POST("feed/lottery/result")
    Observable<FeedContentEntity> lotteryResult(@Body RequestBody body);

    //权限
    @POST("feed/profile/pubauth")
    Observable<PubauthResultEntity> getPubauth();

    //编辑
    @POST("feed/profile/edit")
    Observable<PublishResultEntity> editFeed(@Body RequestBody body);

    //盲盒列表
    @POST("feed/wish_box/statistics")
    Observable<BaseResponse<List<WishBoxInfo>>> getWishBoxStatistics(@Body RequestBody body);

    //浏览动态
    @POST("feed/profile/view")
    Observable<BaseResponse> viewFeed(@Body RequestBody body);

    //视频播放
    @POST("feed/profile/play")
    Observable<BaseResponse> viewVideo(@Body RequestBody body);

    //推荐关注
    @POST("user/recommend/followfamous")
    Observable<FollowFamousEntity> followFamous(@Body RequestBody body);

    //相似视频列表
    @POST("feed/recommend/similar")
    Observable<SimilarVideoEntity> pullSimilarData(@Body RequestBody body);

    /**
     * Fetches guide configuration from the common config path; unlike configMarks, the reply is
     * parsed into a typed ConfigGuideEntity.
     */
    @POST("common/config/guide")
    Observable<ConfigGuideEntity> configGuide(@Body RequestBody requestBody);

    /**
     * Requests the feed cake index for the feed named in the body; this differs from cakeIndex,
     * which posts no body to the user cake path.
     */
    @POST("feed/cake/index")
    Observable<CakeEntity> feedCake(@Body RequestBody requestBody);

    /**
     * Queries the follownew path; it shares FollowOrMsgNewEntity with getMessageNew, so one parser
     * serves both new-content checks.
     */
    @POST("feed/recommend/follownew")
    Observable<FollowOrMsgNewEntity> getFollowNew(@Body RequestBody requestBody);

    /**
     * Requests the new-notice count from the message notice path, parsed into the same entity as
     * getFollowNew.
     */
    @POST("message/notice/newcount")
    Observable<FollowOrMsgNewEntity> getMessageNew(@Body RequestBody requestBody);

    /**
     * Posts an empty body to the user cake path and reads the same DessertSendResultEntity as
     * cakeGive and cakeget.
     */
    @POST("user/cake/index")
    Observable<DessertSendResultEntity> cakeIndex();

    /**
     * Sends the caller's body to the cake give path; the reply shares DessertSendResultEntity with
     * cakeIndex and cakeget.
     */
    @POST("feed/cake/give")
    Observable<DessertSendResultEntity> cakeGive(@Body RequestBody requestBody);

    /**
     * Lists cake contributors, read into DessertSeedEntity, the same type SearchService uses for
     * the cake rank list.
     */
    @POST("feed/cake/contributors")
    Observable<DessertSeedEntity> cakeContributors(@Body RequestBody requestBody);

    /**
     * Posts an empty body to the feed cake get path; its name is close to cakeGive, so check which
     * of the two a caller needs.
     */
    @POST("feed/cake/get")
    Observable<DessertSendResultEntity> cakeget();

    /**
     * Posts the caller's body to the cake bixin path and reads only the status in BaseResponse.
     */
    @POST("feed/cake/bixin")
    Observable<BaseResponse> cakeBixin(@Body RequestBody requestBody);

    //系列动态搜索列表
    @POST("search/feed/union")
    Observable<FeedEntity> getUnion(@Body RequestBody body);

    //个人动态搜索列表
    @POST("search/feed/personal")
    Observable<FeedEntity> getPersonalList(@Body RequestBody body);
}
