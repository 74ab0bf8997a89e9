/*
 * Session over the database that holds one VedioCheckDataDao. The DAO is built from a clone of the
 * master's config, so each session keeps its own identity scope.
 */
package com.dalvino.qyd.greedao.gen;

import com.dalvino.qyd.greedao.entity.VedioCheckData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig vedioCheckDataDaoConfig;

    private final VedioCheckDataDao vedioCheckDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's entity cache separate from other sessions. If the DAO class
        // were not registered in DaoMaster, get() would return null and this line would throw.
        vedioCheckDataDaoConfig = daoConfigMap.get(VedioCheckDataDao.class).clone();
        vedioCheckDataDaoConfig.initIdentityScope(type);

        vedioCheckDataDao = new VedioCheckDataDao(vedioCheckDataDaoConfig, this);

        registerDao(VedioCheckData.class, vedioCheckDataDao);
    }

    public void clear() {
        // Empties the cached entities, so later queries build fresh objects from the database.
        vedioCheckDataDaoConfig.clearIdentityScope();
    }

    public VedioCheckDataDao getVedioCheckDataDao() {
        return vedioCheckDataDao;
    }
}
