/*
 * A lazily created, process-wide singleton opens the GreenDao database through MigrationHelper and
 * keeps one DaoMaster and one DaoSession built on that handle. Every query method reaches its DAO
 * through getInstance instead of its own fields, so a call on an old reference uses whatever
 * manager is current. Search history is read newest-first by timestamp and trimmed to ten rows
 * after each insert. Login records are listed, looked up by sweetid and login type, inserted and
 * deleted through the login DAO. closeDB closes the helper and clears the singleton, so the next
 * getInstance opens the database again.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.dbHepler.MigrationHelper;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.dao.DaoMaster;
import com.veltavo.tianbing.dao.DaoSession;
import com.veltavo.tianbing.dao.LoginInfoEntityDao;
import com.veltavo.tianbing.dao.SearchHistoryEntityDao;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.SearchContentEntity;
import com.veltavo.tianbing.mvp.entity.SearchHistoryEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 *
 * describe : 数据库管理类
 */
public class GreenDaoManager {

    /**
     * Built as a MigrationHelper but typed as the generated DevOpenHelper; closeDB closes it.
     */
    private DaoMaster.DevOpenHelper helper;

    /**
     * Volatile is required by the double-checked locking in getInstance, so a thread that sees a
     * non-null value also sees a fully constructed manager.
     */
    private static volatile GreenDaoManager greenDaoManager;

    private DaoMaster daoMaster;

    private DaoSession daoSession;

    /**
     * The SQL deletes the row or rows holding the smallest TIMESTAMP, but only while the table
     * holds more than ten rows. With 11 rows it removes the oldest one; if two rows share that
     * oldest timestamp, both are removed.
     */
    private static final String DELETE_DATA = "delete from SEARCH_HISTORY_ENTITY where " +
            "(select count(_id) from SEARCH_HISTORY_ENTITY) > 10 " +
            "and TIMESTAMP " +
            "in (select TIMESTAMP from SEARCH_HISTORY_ENTITY " +
            "order by TIMESTAMP ASC limit 1)";

    private GreenDaoManager(Context context) {
        helper = new MigrationHelper(context, "XIAOTIANBING_DB");
        // Getting the database from the helper triggers its create or upgrade path, and the
        // session is bound to this one handle.
        daoMaster = new DaoMaster(helper.getReadableDb());
        daoSession = daoMaster.newSession();
    }

    /**
     * <p>获取本类的唯一单例</p>
     *
     * @return {@link GreenDaoManager}
     */
    public static GreenDaoManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building a manager.
        if (greenDaoManager == null) {
            synchronized (GreenDaoManager.class) {
                if (greenDaoManager == null) {
                    // The application context is used so the singleton never holds an Activity
                    // alive.
                    greenDaoManager = new GreenDaoManager(GlobalContext.getAppContext());
                }
            }
        }
        return greenDaoManager;
    }

    /**
     * 获取数据库帮助类成员,本类中一般不会被用到,如有需要，提供getter方法
     *
     * @return DaoMaster.DevOpenHelper
     */
    public DaoMaster.DevOpenHelper getDevOpenHelper() {
        return helper;
    }

    /**
     * 获取DaoMaster
     *
     * 说明：
     * 　　DaoMaster，数据库对象管理类（守护者）。可用作创建SQLite数据库、创建数据对象Session等
     * 　　DaoMaster持有数据库对象(SQLiteDatabase)并管理特定模式下（schema）所有的sessions。
     * 　　DaoMaster也负责创建和删除指定模式下所有的表，它提供了2种创建或删除 schema的策略：
     * 　　　createAllTables/dropAllTables ， createAllTables用来创建所有的表，
     *         dropAllTables是删除所有的表，都是通过调用xxxDao的 creatTable/dropTable 方法来进行创建/删除操作的。
     * 　　　调用createAllTables，如果表已经存在，则会报错。
     *
     * @return DaoMaster
     */
    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    /**
     * 获取DaoSession
     *
     *  说明：
     *  　　DaoSession ,会话层。操作具体的Dao对象（增、删、改、查、持久化）。
     * 　　封装了所有可持久化的操作（增、删、改、查）。通过DaoMaster来获取。
     * 　　根据提供的实体，调用getter方法来获取与表相对应的XXXDao对象。
     *
     * @return DaoSession
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 关闭数据库
     */
    public void closeDB() {
        // Closes the helper's database handle and drops the singleton, so the next getInstance
        // opens the database again with a new session.
        if (null != helper) {
            helper.close();
        }
        // The singleton is cleared only while it is still this object, so closing a stale manager
        // cannot drop a newer one.
        synchronized (GreenDaoManager.class) {
            if (greenDaoManager == this) {
                greenDaoManager = null;
            }
        }
    }

    /**
     * 查询搜索记录
     * 将时间戳戳作为检索条件进行检索，查询的结果会按照时间戳进行降序排序，最新搜索结果显示在最上方
     */
    public List<SearchHistoryEntity> getSearchHistoryList() {
        // Descending timestamp order puts the most recent search first, and insertHistory relies
        // on the last element being the oldest.
        return GreenDaoManager.getInstance()
                .getDaoSession()
                .getSearchHistoryEntityDao()
                .queryBuilder()
                .orderDesc(SearchHistoryEntityDao.Properties.Timestamp)
                .list();
    }

    /**
     * 添加搜索记录
     * 记录超过10条时删除最旧的一条
     */
    public void insertHistory(String history) {
        SearchHistoryEntity entity = new SearchHistoryEntity();
        entity.setHistorycontent(history);
        // The insert time in milliseconds is the only ordering key for history rows.
        entity.setTimestamp(System.currentTimeMillis());
        GreenDaoManager.getInstance()
                .getDaoSession()
                .getSearchHistoryEntityDao()
                .insertOrReplace(entity);
        // Every row is loaded just to count them. At most one row is removed per insert, so with
        // 11 rows after inserting, the last element of the newest-first list (the oldest) is
        // deleted and 10 remain.
        if (GreenDaoManager.getInstance()
                .getDaoSession()
                .getSearchHistoryEntityDao()
                .queryBuilder().list().size() > 10) {
            List<SearchHistoryEntity> list = getSearchHistoryList();
            GreenDaoManager.getInstance()
                    .getDaoSession()
                    .getSearchHistoryEntityDao()
                    .delete(list.get(list.size() - 1));
        }
    }

    /**
     * 删除某一条搜索记录
     *
     * @param content 搜索历史
     */
    public void deleteHistory(SearchContentEntity content) {
        // A null argument is ignored; otherwise the wrapped history entity is deleted by its key.
        if (content == null)
            return;
        GreenDaoManager.getInstance()
                .getDaoSession()
                .getSearchHistoryEntityDao()
                .delete(content.getSearchHistoryEntity());
    }

    /**
     * 删除全部搜索历史
     */
    public void deleteAllHistory() {
        // Removes every history row in one call.
        GreenDaoManager.getInstance()
                .getDaoSession()
                .getSearchHistoryEntityDao()
                .deleteAll();
    }

    /**
     * 查询全部账号
     */
    public List<LoginInfoEntity> getLoginInfoList() {
        return GreenDaoManager.getInstance()
                .getDaoSession()
                .getLoginInfoEntityDao()
                .queryBuilder()
                .orderDesc(LoginInfoEntityDao.Properties.Timestamp)
                .list();
    }

    /**
     * 登录账号的数量
     */
    public int getLoginInfoListSize() {
        // Loads the whole sorted list only to return its size.
        return getLoginInfoList().size();
    }


    /**
     * 获取激活账号
     */
    public LoginInfoEntity getActiviteAccount() {
        try {
            // greenDAO's unique() returns null when nothing matches and throws DaoException when
            // more than one row is active.
            return GreenDaoManager.getInstance()
                    .getDaoSession()
                    .getLoginInfoEntityDao()
                    .queryBuilder()
                    .where(LoginInfoEntityDao.Properties.Activate.eq(true))
                    .unique();
        } catch (DaoException e) {
            e.printStackTrace();
            try {
                // The fallback runs the same filter as a list, with no ordering, and takes its
                // first element when several accounts are active.
                List<LoginInfoEntity> list = GreenDaoManager.getInstance()
                        .getDaoSession()
                        .getLoginInfoEntityDao()
                        .queryBuilder()
                        .where(LoginInfoEntityDao.Properties.Activate.eq(true))
                        .list();
                // Returns null when Kits.Empty.check accepts the list; otherwise the first match
                // is returned.
                return Kits.Empty.check(list)?null:list.get(0);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Any failure in the fallback query is logged and the method returns null.
            return null;
        }
    }


    /**
     * 根据Sweetid查询记录
     */
    public List<LoginInfoEntity> getSweetIdAccountList(String sweetid) {
        // One sweetid can match several rows, for example one per login type, so a list is
        // returned.
        return GreenDaoManager.getInstance()
                .getDaoSession()
                .getLoginInfoEntityDao()
                .queryBuilder()
                .where(LoginInfoEntityDao.Properties.Sweetid.eq(sweetid))
                .list();
    }

    /**
     * 根据sweetid 和 登录类型查询登录记录
     * @param sweetId
     * @param loginType
     * @return
     */
    public LoginInfoEntity getAccount(String sweetId, String loginType) {
        // Both conditions must hold. No match gives null, and more than one row with the same pair
        // makes unique() throw DaoException, which is not caught here.
        return GreenDaoManager.getInstance()
                .getDaoSession()
                .getLoginInfoEntityDao()
                .queryBuilder()
                .where(LoginInfoEntityDao.Properties.Sweetid.eq(sweetId), LoginInfoEntityDao.Properties.Logintype.eq(loginType))
                .unique();
    }


    /**
     * 删除登录信息
     * @param loginInfoEntity
     */
    public void deleteAccount(LoginInfoEntity loginInfoEntity) {
        // The entity is deleted by its key.
        GreenDaoManager.getInstance()
                .getDaoSession()
                .getLoginInfoEntityDao()
                .delete(loginInfoEntity);
    }


    /**
     * 插入登录信息
     * @param loginInfoEntity
     */
    public void insertAccount(LoginInfoEntity loginInfoEntity) {
        // This uses insert rather than insertOrReplace, so an entity whose key already exists is
        // rejected instead of replaced.
        GreenDaoManager.getInstance()
                .getDaoSession()
                .getLoginInfoEntityDao()
                .insert(loginInfoEntity);
    }

}
