// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.veltavo.tianbing.media.mvp.model.entity.AudioHistoryEntity;
import com.veltavo.tianbing.media.mvp.model.entity.DanmakuEntity;
import com.veltavo.tianbing.media.mvp.model.entity.DownloaderEntity;
import com.veltavo.tianbing.media.mvp.model.entity.PlayHistoryEntity;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginResultEntity;
import com.veltavo.tianbing.mvp.entity.OutBoxTaskEntity;
import com.veltavo.tianbing.mvp.entity.SearchHistoryEntity;
import com.veltavo.tianbing.mvp.entity.TagNumEntity;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a clone owned by this session, so the identity scope set up on it
     * is not shared with other sessions.
     */
    private final DaoConfig loginInfoEntityDaoConfig;
    private final DaoConfig searchHistoryEntityDaoConfig;
    private final DaoConfig loginResultEntityDaoConfig;
    private final DaoConfig draftEntityDaoConfig;
    private final DaoConfig outBoxTaskEntityDaoConfig;
    private final DaoConfig tagNumEntityDaoConfig;
    private final DaoConfig audioEntityDaoConfig;
    private final DaoConfig audioHistoryEntityDaoConfig;
    private final DaoConfig danmakuEntityDaoConfig;
    private final DaoConfig downloaderEntityDaoConfig;
    private final DaoConfig playHistoryEntityDaoConfig;
    private final DaoConfig singleChatDetailDbEntityDaoConfig;
    private final DaoConfig groupChatDetailDbEntityDaoConfig;

    /**
     * Built from the configs above and kept for the session's lifetime; each DAO receives this
     * session as its owner.
     */
    private final LoginInfoEntityDao loginInfoEntityDao;
    private final SearchHistoryEntityDao searchHistoryEntityDao;
    private final LoginResultEntityDao loginResultEntityDao;
    private final DraftEntityDao draftEntityDao;
    private final OutBoxTaskEntityDao outBoxTaskEntityDao;
    private final TagNumEntityDao tagNumEntityDao;
    private final AudioEntityDao audioEntityDao;
    private final AudioHistoryEntityDao audioHistoryEntityDao;
    private final DanmakuEntityDao danmakuEntityDao;
    private final DownloaderEntityDao downloaderEntityDao;
    private final PlayHistoryEntityDao playHistoryEntityDao;
    private final SingleChatDetailDbEntityDao singleChatDetailDbEntityDao;
    private final GroupChatDetailDbEntityDao groupChatDetailDbEntityDao;

    /**
     * daoConfigMap comes from DaoMaster and is keyed by DAO class; each class looked up below must
     * have been registered there, or get returns null and the clone call throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores the database that every DAO of this session will use.
        super(db);

        // The master's config is cloned rather than used directly because the same map serves
        // every new session; initIdentityScope then gives the clone its own scope of the requested
        // type.
        loginInfoEntityDaoConfig = daoConfigMap.get(LoginInfoEntityDao.class).clone();
        // Every DAO in this session gets the same scope type, the one passed to
        // DaoMaster.newSession.
        loginInfoEntityDaoConfig.initIdentityScope(type);

        searchHistoryEntityDaoConfig = daoConfigMap.get(SearchHistoryEntityDao.class).clone();
        searchHistoryEntityDaoConfig.initIdentityScope(type);

        loginResultEntityDaoConfig = daoConfigMap.get(LoginResultEntityDao.class).clone();
        loginResultEntityDaoConfig.initIdentityScope(type);

        draftEntityDaoConfig = daoConfigMap.get(DraftEntityDao.class).clone();
        draftEntityDaoConfig.initIdentityScope(type);

        outBoxTaskEntityDaoConfig = daoConfigMap.get(OutBoxTaskEntityDao.class).clone();
        outBoxTaskEntityDaoConfig.initIdentityScope(type);

        tagNumEntityDaoConfig = daoConfigMap.get(TagNumEntityDao.class).clone();
        tagNumEntityDaoConfig.initIdentityScope(type);

        audioEntityDaoConfig = daoConfigMap.get(AudioEntityDao.class).clone();
        audioEntityDaoConfig.initIdentityScope(type);

        audioHistoryEntityDaoConfig = daoConfigMap.get(AudioHistoryEntityDao.class).clone();
        audioHistoryEntityDaoConfig.initIdentityScope(type);

        // Same clone-then-scope step as the others; DanmakuEntityDao reads and writes rows through
        // this config's table and property data.
        danmakuEntityDaoConfig = daoConfigMap.get(DanmakuEntityDao.class).clone();
        danmakuEntityDaoConfig.initIdentityScope(type);

        downloaderEntityDaoConfig = daoConfigMap.get(DownloaderEntityDao.class).clone();
        downloaderEntityDaoConfig.initIdentityScope(type);

        playHistoryEntityDaoConfig = daoConfigMap.get(PlayHistoryEntityDao.class).clone();
        playHistoryEntityDaoConfig.initIdentityScope(type);

        singleChatDetailDbEntityDaoConfig = daoConfigMap.get(SingleChatDetailDbEntityDao.class).clone();
        singleChatDetailDbEntityDaoConfig.initIdentityScope(type);

        // Each config block stands alone, so the order of these blocks has no effect; a new DAO
        // needs its own block here, a field above, a constructor line and a registerDao line.
        groupChatDetailDbEntityDaoConfig = daoConfigMap.get(GroupChatDetailDbEntityDao.class).clone();
        groupChatDetailDbEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, since each
        // constructor takes its config as it is at that moment.
        loginInfoEntityDao = new LoginInfoEntityDao(loginInfoEntityDaoConfig, this);
        searchHistoryEntityDao = new SearchHistoryEntityDao(searchHistoryEntityDaoConfig, this);
        loginResultEntityDao = new LoginResultEntityDao(loginResultEntityDaoConfig, this);
        draftEntityDao = new DraftEntityDao(draftEntityDaoConfig, this);
        outBoxTaskEntityDao = new OutBoxTaskEntityDao(outBoxTaskEntityDaoConfig, this);
        tagNumEntityDao = new TagNumEntityDao(tagNumEntityDaoConfig, this);
        audioEntityDao = new AudioEntityDao(audioEntityDaoConfig, this);
        audioHistoryEntityDao = new AudioHistoryEntityDao(audioHistoryEntityDaoConfig, this);
        danmakuEntityDao = new DanmakuEntityDao(danmakuEntityDaoConfig, this);
        downloaderEntityDao = new DownloaderEntityDao(downloaderEntityDaoConfig, this);
        playHistoryEntityDao = new PlayHistoryEntityDao(playHistoryEntityDaoConfig, this);
        // The DAO is given a config whose scope is already initialized, so its loads go through
        // the session cache right away.
        singleChatDetailDbEntityDao = new SingleChatDetailDbEntityDao(singleChatDetailDbEntityDaoConfig, this);
        groupChatDetailDbEntityDao = new GroupChatDetailDbEntityDao(groupChatDetailDbEntityDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic entity methods can find the
        // DAO from an object's class; an entity class missing here can't be used through those
        // methods.
        registerDao(LoginInfoEntity.class, loginInfoEntityDao);
        registerDao(SearchHistoryEntity.class, searchHistoryEntityDao);
        registerDao(LoginResultEntity.class, loginResultEntityDao);
        registerDao(DraftEntity.class, draftEntityDao);
        registerDao(OutBoxTaskEntity.class, outBoxTaskEntityDao);
        registerDao(TagNumEntity.class, tagNumEntityDao);
        registerDao(AudioEntity.class, audioEntityDao);
        registerDao(AudioHistoryEntity.class, audioHistoryEntityDao);
        // DanmakuEntity objects passed to the session's generic methods are routed to
        // danmakuEntityDao.
        registerDao(DanmakuEntity.class, danmakuEntityDao);
        registerDao(DownloaderEntity.class, downloaderEntityDao);
        registerDao(PlayHistoryEntity.class, playHistoryEntityDao);
        registerDao(SingleChatDetailDbEntity.class, singleChatDetailDbEntityDao);
        registerDao(GroupChatDetailDbEntity.class, groupChatDetailDbEntityDao);
    }
    
    /**
     * Empties every identity scope, so later loads read rows from the database instead of
     * returning cached objects; objects callers already hold are left as they are.
     */
    public void clear() {
        loginInfoEntityDaoConfig.clearIdentityScope();
        searchHistoryEntityDaoConfig.clearIdentityScope();
        loginResultEntityDaoConfig.clearIdentityScope();
        draftEntityDaoConfig.clearIdentityScope();
        outBoxTaskEntityDaoConfig.clearIdentityScope();
        tagNumEntityDaoConfig.clearIdentityScope();
        audioEntityDaoConfig.clearIdentityScope();
        audioHistoryEntityDaoConfig.clearIdentityScope();
        // Each config is cleared on its own; a DAO missing from this list would keep serving its
        // cached entities after clear.
        danmakuEntityDaoConfig.clearIdentityScope();
        downloaderEntityDaoConfig.clearIdentityScope();
        playHistoryEntityDaoConfig.clearIdentityScope();
        singleChatDetailDbEntityDaoConfig.clearIdentityScope();
        groupChatDetailDbEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls give the same
     * instance bound to this session's database and scope.
     */
    public LoginInfoEntityDao getLoginInfoEntityDao() {
        return loginInfoEntityDao;
    }

    public SearchHistoryEntityDao getSearchHistoryEntityDao() {
        return searchHistoryEntityDao;
    }

    public LoginResultEntityDao getLoginResultEntityDao() {
        return loginResultEntityDao;
    }

    public DraftEntityDao getDraftEntityDao() {
        return draftEntityDao;
    }

    public OutBoxTaskEntityDao getOutBoxTaskEntityDao() {
        return outBoxTaskEntityDao;
    }

    public TagNumEntityDao getTagNumEntityDao() {
        return tagNumEntityDao;
    }

    public AudioEntityDao getAudioEntityDao() {
        return audioEntityDao;
    }

    public AudioHistoryEntityDao getAudioHistoryEntityDao() {
        return audioHistoryEntityDao;
    }

    /**
     * Same instance on every call, built in the constructor with danmakuEntityDaoConfig.
     */
    public DanmakuEntityDao getDanmakuEntityDao() {
        return danmakuEntityDao;
    }

    public DownloaderEntityDao getDownloaderEntityDao() {
        return downloaderEntityDao;
    }

    public PlayHistoryEntityDao getPlayHistoryEntityDao() {
        return playHistoryEntityDao;
    }

    public SingleChatDetailDbEntityDao getSingleChatDetailDbEntityDao() {
        return singleChatDetailDbEntityDao;
    }

    public GroupChatDetailDbEntityDao getGroupChatDetailDbEntityDao() {
        // Like the other getters, this returns the DAO built in the constructor and never a new
        // one.
        return groupChatDetailDbEntityDao;
    }
}
