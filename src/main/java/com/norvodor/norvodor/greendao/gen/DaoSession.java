/*
 * Holds one DAO per entity table for a single session. The constructor takes the config map built
 * by DaoMaster, clones each DAO's config, sets the requested identity scope on the clone, builds
 * the DAO with that config and this session, and registers the DAO under an entity class. The base
 * class can then route generic calls made with an entity to the matching DAO. Every DAO class must
 * be present in the map, and the getters return the same instances for the whole life of the
 * session.
 */
package com.norvodor.norvodor.greendao.gen;

import com.norvodor.norvodor.greendao.entity.DataDict;
import com.norvodor.norvodor.greendao.entity.DetailDes;
import com.norvodor.norvodor.greendao.entity.ItemNames;
import com.norvodor.norvodor.greendao.entity.NormalRange;
import com.norvodor.norvodor.greendao.entity.TestItems;
import com.norvodor.norvodor.greendao.entity.TestRange;
import com.norvodor.norvodor.greendao.entity.TestResult;
import com.norvodor.norvodor.greendao.entity.TestVideo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of all entities.
*/
public final class DaoSession extends AbstractDaoSession {

    /**
     * These configs are per-session clones, so the identity scope set on them belongs to this
     * session alone and leaves the master's map untouched.
     */
    private final DaoConfig dataDictDaoConfig;
    private final DaoConfig detailDesDaoConfig;
    private final DaoConfig normalRangeDaoConfig;
    private final DaoConfig testDeviceVersionDaoConfig;
    private final DaoConfig testItemsDaoConfig;
    private final DaoConfig testRangeDaoConfig;
    private final DaoConfig testResultDaoConfig;
    private final DaoConfig testVideoDaoConfig;

    /**
     * Built once in the constructor and never replaced, so each getter returns the same DAO for
     * the whole session.
     */
    private final DataDictDao dataDictDao;
    private final DetailDesDao detailDesDao;
    private final NormalRangeDao normalRangeDao;
    private final TestDeviceVersionDao testDeviceVersionDao;
    private final TestItemsDao testItemsDao;
    private final TestRangeDao testRangeDao;
    private final TestResultDao testResultDao;
    private final TestVideoDao testVideoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?,?>>, DaoConfig> daoConfigMap) {
        super(db);

        // each DAO gets its own copy of the registered config
        dataDictDaoConfig = daoConfigMap.get(DataDictDao.class).clone();
        // The scope is set before the DAOs further down are constructed, since each DAO receives
        // its config already initialised.
        dataDictDaoConfig.initIdentityScope(type);

        detailDesDaoConfig = daoConfigMap.get(DetailDesDao.class).clone();
        detailDesDaoConfig.initIdentityScope(type);

        normalRangeDaoConfig = daoConfigMap.get(NormalRangeDao.class).clone();
        normalRangeDaoConfig.initIdentityScope(type);

        testDeviceVersionDaoConfig = daoConfigMap.get(TestDeviceVersionDao.class).clone();
        testDeviceVersionDaoConfig.initIdentityScope(type);

        testItemsDaoConfig = daoConfigMap.get(TestItemsDao.class).clone();
        testItemsDaoConfig.initIdentityScope(type);

        testRangeDaoConfig = daoConfigMap.get(TestRangeDao.class).clone();
        testRangeDaoConfig.initIdentityScope(type);

        testResultDaoConfig = daoConfigMap.get(TestResultDao.class).clone();
        testResultDaoConfig.initIdentityScope(type);

        testVideoDaoConfig = daoConfigMap.get(TestVideoDao.class).clone();
        testVideoDaoConfig.initIdentityScope(type);

        // Each DAO gets this session as well as its config, which gives it a path back to the
        // session that owns it.
        dataDictDao = new DataDictDao(dataDictDaoConfig, this);
        detailDesDao = new DetailDesDao(detailDesDaoConfig, this);
        normalRangeDao = new NormalRangeDao(normalRangeDaoConfig, this);
        testDeviceVersionDao = new TestDeviceVersionDao(testDeviceVersionDaoConfig, this);
        testItemsDao = new TestItemsDao(testItemsDaoConfig, this);
        testRangeDao = new TestRangeDao(testRangeDaoConfig, this);
        testResultDao = new TestResultDao(testResultDaoConfig, this);
        testVideoDao = new TestVideoDao(testVideoDaoConfig, this);

        // Registration maps an entity class to its DAO, so base-session operations that take an
        // entity select the DAO from the entity's class.
        registerDao(DataDict.class, dataDictDao);
        registerDao(DetailDes.class, detailDesDao);
        registerDao(NormalRange.class, normalRangeDao);
        registerDao(ItemNames.class, testDeviceVersionDao);
        registerDao(TestItems.class, testItemsDao);
        registerDao(TestRange.class, testRangeDao);
        registerDao(TestResult.class, testResultDao);
        registerDao(TestVideo.class, testVideoDao);
    }

    /**
     * No new DAO is created here; the getter hands back the instance built in the constructor.
     */
    public final DataDictDao getDataDictDao() {
        return dataDictDao;
    }

    public final DetailDesDao getDetailDesDao() {
        return detailDesDao;
    }

    public final NormalRangeDao getNormalRangeDao() {
        return normalRangeDao;
    }

    public final TestDeviceVersionDao getTestDeviceVersionDao() {
        return testDeviceVersionDao;
    }

    public final TestItemsDao getTestItemsDao() {
        return testItemsDao;
    }

    public final TestRangeDao getTestRangeDao() {
        return testRangeDao;
    }

    public final TestResultDao getTestResultDao() {
        return testResultDao;
    }

    public final TestVideoDao getTestVideoDao() {
        return testVideoDao;
    }

}
