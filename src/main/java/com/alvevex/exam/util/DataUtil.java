package com.alvevex.exam.util;

import com.alvevex.exam.ExamApplication;
import com.alvevex.exam.bean.QuestionEntry;
import com.alvevex.exam.bean.QuestionEntryDao;

import java.util.List;

/**
 * The local exam database ("exam.db", opened by ExamApplication): downloaded question sets kept for
 * the attempt in progress.
 */
public class DataUtil {

    private static final DataUtil instance = new DataUtil();

    public static DataUtil getInstance() {
        return instance;
    }

    /**
     * Stores the entry, replacing a stored one with the same key.
     */
    public void insertQuestionEntryData(QuestionEntry entry) {
        ExamApplication.getInstance().getDaoSession().getQuestionEntryDao().insertOrReplace(entry);
    }

    /**
     * The entry first stored for this attempt, which keeps the answers given so far, or null.
     */
    public QuestionEntry getQuestionEntry(String examineeRecordId) {
        List<QuestionEntry> entries = ExamApplication.getInstance().getDaoSession().getQuestionEntryDao().queryBuilder()
                .where(QuestionEntryDao.Properties.ExamineeRecordId.eq(examineeRecordId))
                .orderAsc(QuestionEntryDao.Properties.Id).limit(1).list();
        return entries.isEmpty() ? null : entries.get(0);
    }
}
