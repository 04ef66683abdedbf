/*
 * Builds the greenDAO session for the QuestionEntry table: the constructor clones the shared
 * config for QuestionEntryDao, gives the clone an identity scope of the requested type, creates
 * the DAO on it and registers it under QuestionEntry, so the base session can route entity calls
 * there.
 */
package com.alvevex.exam.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig questionEntryDaoConfig;

    private final QuestionEntryDao questionEntryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        questionEntryDaoConfig = daoConfigMap.get(QuestionEntryDao.class).clone();
        questionEntryDaoConfig.initIdentityScope(type);

        questionEntryDao = new QuestionEntryDao(questionEntryDaoConfig, this);

        registerDao(QuestionEntry.class, questionEntryDao);
    }

    public void clear() {
        // Empties the identity scope cache, so later loads read entities from the database instead
        // of returning cached instances.
        questionEntryDaoConfig.clearIdentityScope();
    }

    public QuestionEntryDao getQuestionEntryDao() {
        return questionEntryDao;
    }

}
