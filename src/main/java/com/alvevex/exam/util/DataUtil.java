package com.alvevex.exam.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvevex.exam.bean.DaoSession;
import com.alvevex.exam.bean.QuestionEntry;
import com.alvevex.exam.bean.QuestionEntryDao;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The local exam database ("exam.db"): downloaded question sets kept for the attempt in progress.
 */
public class DataUtil {

    private static volatile DataUtil instance;

    private final DaoSession daoSession;

    private DataUtil(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "exam.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                QuestionEntryDao.createTable(new StandardDatabase(db), true);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        Database db = new StandardDatabase(helper.getWritableDatabase());
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(QuestionEntryDao.class, new DaoConfig(db, QuestionEntryDao.class));
        daoSession = new DaoSession(db, IdentityScopeType.Session, configs);
    }

    public static DataUtil getInstance() {
        if (instance == null) {
            synchronized (DataUtil.class) {
                if (instance == null) {
                    instance = new DataUtil(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * Stores the entry, replacing a stored one with the same key.
     */
    public void insertQuestionEntryData(QuestionEntry entry) {
        daoSession.getQuestionEntryDao().insertOrReplace(entry);
    }
}
