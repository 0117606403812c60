/*
 * greenDAO session that holds the single H5HistoryBeanDao. The constructor clones the shared
 * config for that DAO so each session gets its own identity scope of the requested type, then
 * registers the DAO under H5HistoryBean.class so the base session's entity operations reach it.
 * clear() empties only that identity scope.
 */
package com.evvofen.market.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session that knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig h5HistoryBeanDaoConfig;

    private final H5HistoryBeanDao h5HistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        h5HistoryBeanDaoConfig = daoConfigMap.get(H5HistoryBeanDao.class).clone();
        h5HistoryBeanDaoConfig.initIdentityScope(type);

        h5HistoryBeanDao = new H5HistoryBeanDao(h5HistoryBeanDaoConfig, this);

        registerDao(H5HistoryBean.class, h5HistoryBeanDao);
    }

    public void clear() {
        h5HistoryBeanDaoConfig.clearIdentityScope();
    }

    public H5HistoryBeanDao getH5HistoryBeanDao() {
        return h5HistoryBeanDao;
    }

}
