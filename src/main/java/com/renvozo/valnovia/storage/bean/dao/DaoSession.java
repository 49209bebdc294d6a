/*
 * Builds one session's DAOs from the shared per-DAO configs. Each config is cloned, given its own
 * identity scope of the requested type, wrapped in a DAO and registered for its entity class, so
 * the getters return the same two DAO instances for the session's life. clear() empties both
 * scopes at once.
 */
package com.renvozo.valnovia.storage.bean.dao;

import com.renvozo.valnovia.storage.bean.PartnerBean;
import com.renvozo.valnovia.storage.bean.SubsShortBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the subscription store's tables (DaoMaster.newSession): the DAOs of the
 * partner and subscription entities, sharing the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig partnerBeanDaoConfig;
    private final DaoConfig subsShortBeanDaoConfig;

    private final PartnerBeanDao partnerBeanDao;
    private final SubsShortBeanDao subsShortBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; a map without the PartnerBeanDao entry fails here with a NullPointerException.
        partnerBeanDaoConfig = daoConfigMap.get(PartnerBeanDao.class).clone();
        partnerBeanDaoConfig.initIdentityScope(type);

        subsShortBeanDaoConfig = daoConfigMap.get(SubsShortBeanDao.class).clone();
        subsShortBeanDaoConfig.initIdentityScope(type);

        partnerBeanDao = new PartnerBeanDao(partnerBeanDaoConfig, this);
        subsShortBeanDao = new SubsShortBeanDao(subsShortBeanDaoConfig, this);

        registerDao(PartnerBean.class, partnerBeanDao);
        registerDao(SubsShortBean.class, subsShortBeanDao);
    }

    /**
     * Drops the cached entities from both identity scopes so later loads read the database again;
     * stored rows are not touched.
     */
    public void clear() {
        partnerBeanDaoConfig.clearIdentityScope();
        subsShortBeanDaoConfig.clearIdentityScope();
    }

    public PartnerBeanDao getPartnerBeanDao() {
        return partnerBeanDao;
    }

    public SubsShortBeanDao getSubsShortBeanDao() {
        return subsShortBeanDao;
    }
}
