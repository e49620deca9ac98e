/*
 * Holds one feed post of any kind (image, audio, video or card) and converts it to and from
 * FeedEntity.ListsBean. toListsBean and toFeedBean copy the same fields in opposite directions,
 * and each converts the nested beans through their own conversion methods. A nested part that is
 * null stays null. equals and hashCode look only at the feed id, so hash-based collections treat
 * two copies of the same post as one item. getItemType maps the server's type code to the small
 * view-type number that the multi-item list adapter uses to pick a layout.
 */
package com.veltavo.tianbing.media.mvp.model.bean;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>Description: Feed总实体 </p>
 */
public class FeedBean implements MultiItemEntity, Serializable {

    //Image 191
    //Audio 201
    //Video 301
    //名片 10 / 11 / 12 / 9
    private int type;
    /**
     * Converted through toLottery when it crosses to the feed entity, and kept as null when
     * absent.
     */
    private LotteryDetailBean lottery;
    //抽奖帖详情
    private String draftid;
    private long update_time;
    /**
     * Converted through toTag in both directions.
     */
    private TagBean tag;
    //话题标签
    private boolean isView;
    //是否自己可见
    private String feedid;
    //文章id
    private String title;
    //文章标题
    private String content_snap;
    //内容快照
    private String brief;
    //简介
    private int words_count;
    //文字数量
    private long create_time;
    //创建时间
    private int status;
    //文章状态
    private OwnerBean owner;
    //用户信息
    private InteractBean interact;
    //互动信息
    private JudgeBean judge;
    /**
     * Download and watermark options, converted by toSetting, which copies both strings unchanged.
     */
    private SettingBean setting;
    private ImageBean image;
    /**
     * The audio part has the same AudioBean type in both classes, so neither conversion transforms
     * it.
     */
    @SerializedName("audio")
    private AudioBean audio;
    //打赏
    private FeedEntity.ListsBean.RewardBean reward;


    /**
     * Builds a fresh ListsBean. Each nested bean is converted only when it is present, so a null
     * judge, owner, interact, tag, setting, image or lottery stays null and no method is called on
     * null.
     */
    public FeedEntity.ListsBean toListsBean() {
        FeedEntity.ListsBean bean = new FeedEntity.ListsBean();
        bean.setJudge(judge == null ? null : judge.toJudgeBean());
        bean.setFeedid(feedid);
        bean.setTitle(title);
        bean.setContent_snap(content_snap);
        bean.setBrief(brief);
        bean.setWords_count(words_count);
        bean.setTitle(title);
        bean.setCreate_time(create_time);
        bean.setStatus(status);
        bean.setOwner(owner == null ? null : owner.toOwnerBean());
        bean.setView(isView);
        bean.setInteract(interact == null ? null : interact.toInteract());
        bean.setTag(tag == null ? null : tag.toTag());
        bean.setSetting(setting == null ? null : setting.toSetting());
        bean.setImage(image == null ? null : image.toImage());
        bean.setDraftid(draftid);
        bean.setUpdate_time(update_time);
        bean.setType(type);
        bean.setLottery(lottery == null ? null : lottery.toLottery());
        // Audio and reward already have the types the ListsBean setters take, so they are handed
        // over without conversion.
        bean.setAudio(audio);
        bean.setReward(reward);
        return bean;
    }


    /**
     * Static inverse of toListsBean that fills the same fields from a ListsBean. listsBean must
     * not be null, because its getters are called right away.
     */
    public static FeedBean toFeedBean(FeedEntity.ListsBean listsBean) {
        FeedBean bean = new FeedBean();
        bean.setJudge(listsBean.getJudge() == null ? null : listsBean.getJudge().toJudgeBean());
        bean.setFeedid(listsBean.getFeedid());
        bean.setTitle(listsBean.getTitle());
        bean.setContent_snap(listsBean.getContent_snap());
        bean.setBrief(listsBean.getBrief());
        bean.setWords_count(listsBean.getWords_count());
        bean.setTitle(listsBean.getTitle());
        bean.setCreate_time(listsBean.getCreate_time());
        bean.setStatus(listsBean.getStatus());
        bean.setOwner(listsBean.getOwner() == null ? null : listsBean.getOwner().toOwnerBean());
        bean.setView(listsBean.isView());
        bean.setInteract(listsBean.getInteract() == null ? null : listsBean.getInteract().toInteract());
        bean.setTag(listsBean.getTag() == null ? null : listsBean.getTag().toTag());
        bean.setSetting(listsBean.getSetting() == null ? null : listsBean.getSetting().toSetting());
        bean.setImage(listsBean.getImage() == null ? null : listsBean.getImage().toImage());
        bean.setDraftid(listsBean.getDraftid());
        bean.setUpdate_time(listsBean.getUpdate_time());
        bean.setType(listsBean.getType());
        bean.setLottery(listsBean.getLottery() == null ? null : listsBean.getLottery().toLottery());
        bean.setAudio(listsBean.getAudio());
        bean.setReward(listsBean.getReward());
        return bean;
    }

    /**
     * Two feeds are equal when their feedid strings match; an object that is not a FeedBean, or a
     * feed with a null id, never equals this one.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FeedBean)) {
            return false;
        }
        FeedBean bean = (FeedBean) obj;
        if (bean.feedid == null)
            return false;
        return feedid.equals(bean.getFeedid());
    }

    /**
     * Hashes the same feedid that equals compares, so equal feeds always get equal hash codes.
     */
    @Override
    public int hashCode() {
        return feedid.hashCode();
    }

    /**
     * result starts at 1, so any code that is not listed, such as 0 or 999, gets the same view
     * type as 191.
     */
    @Override
    public int getItemType() {
        int result = 1;
        switch (type) {
            case 191:
                result = 1;
                break;
            case 301:
                result = 3;
                break;
            // Card codes pass through unchanged, so type 11 gives view type 11 and cannot clash
            // with the values 1 to 5 used by the other cases.
            case 10:
            case 11:
            case 12:
            case 9:
                result = type;
                break;
            case 201:
                result = 2;
                break;
            // 202 and 203 map to 5 and 4, which is not numeric order; type 203, for example, gives
            // 4.
            case 202:
                result = 5;
                break;
            case 203:
                result = 4;
                break;

        }
        return result;
    }

    public FeedEntity.ListsBean.RewardBean getReward() {
        return reward;
    }

    public void setReward(FeedEntity.ListsBean.RewardBean reward) {
        this.reward = reward;
    }

    public LotteryDetailBean getLottery() {
        return lottery;
    }

    public void setLottery(LotteryDetailBean lottery) {
        this.lottery = lottery;
    }

    public AudioBean getAudio() {
        return audio;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDraftid() {
        return draftid;
    }

    public void setDraftid(String draftid) {
        this.draftid = draftid;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public TagBean getTag() {
        return tag;
    }

    public void setTag(TagBean tag) {
        this.tag = tag;
    }


    public boolean isView() {
        return isView;
    }

    public void setView(boolean view) {
        isView = view;
    }

    public String getFeedid() {
        return feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent_snap() {
        return content_snap;
    }

    public void setContent_snap(String content_snap) {
        this.content_snap = content_snap;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getWords_count() {
        return words_count;
    }

    public void setWords_count(int words_count) {
        this.words_count = words_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public InteractBean getInteract() {
        return interact;
    }

    public void setInteract(InteractBean interact) {
        this.interact = interact;
    }

    public JudgeBean getJudge() {
        return judge;
    }

    public void setJudge(JudgeBean judge) {
        this.judge = judge;
    }
}
