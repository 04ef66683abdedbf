package com.alvevex.exam.util;

import com.alvevex.exam.ExamApplication;
import com.alvevex.exam.bean.QuestionEntry;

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
}
