package com.alvevex.exam.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "QUESTION_ENTRY", written the way greenDAO's generator writes it.
 */
public class QuestionEntryDao extends AbstractDao<QuestionEntry, Long> {

    public static final String TABLENAME = "QUESTION_ENTRY";

    /**
     * Properties of entity QuestionEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ExamineeRecordId = new Property(1, String.class, "examineeRecordId", false, "EXAMINEE_RECORD_ID");
        public final static Property TenantUserId = new Property(2, String.class, "tenantUserId", false, "TENANT_USER_ID");
        public final static Property MkExam = new Property(3, int.class, "mkExam", false, "MK_EXAM");
        public final static Property AsVs = new Property(4, String.class, "asVs", false, "AS_VS");
    }

    private final QuestionConverter asVsConverter = new QuestionConverter();

    public QuestionEntryDao(DaoConfig config) {
        super(config);
    }

    public QuestionEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EXAMINEE_RECORD_ID\" TEXT," + // 1: examineeRecordId
                "\"TENANT_USER_ID\" TEXT," + // 2: tenantUserId
                "\"MK_EXAM\" INTEGER NOT NULL ," + // 3: mkExam
                "\"AS_VS\" TEXT);"); // 4: asVs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionEntry entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String examineeRecordId = entity.getExamineeRecordId();
        if (examineeRecordId != null) {
            stmt.bindString(2, examineeRecordId);
        }
        String tenantUserId = entity.getTenantUserId();
        if (tenantUserId != null) {
            stmt.bindString(3, tenantUserId);
        }
        stmt.bindLong(4, entity.getMkExam());
        List<QuestionBean> asVs = entity.getAsVs();
        String asVsValue = asVs == null ? null : asVsConverter.convertToDatabaseValue(asVs);
        if (asVsValue != null) {
            stmt.bindString(5, asVsValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionEntry entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String examineeRecordId = entity.getExamineeRecordId();
        if (examineeRecordId != null) {
            stmt.bindString(2, examineeRecordId);
        }
        String tenantUserId = entity.getTenantUserId();
        if (tenantUserId != null) {
            stmt.bindString(3, tenantUserId);
        }
        stmt.bindLong(4, entity.getMkExam());
        List<QuestionBean> asVs = entity.getAsVs();
        String asVsValue = asVs == null ? null : asVsConverter.convertToDatabaseValue(asVs);
        if (asVsValue != null) {
            stmt.bindString(5, asVsValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuestionEntry readEntity(Cursor cursor, int offset) {
        return new QuestionEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // examineeRecordId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tenantUserId
                cursor.getInt(offset + 3), // mkExam
                cursor.isNull(offset + 4) ? null : asVsConverter.convertToEntityProperty(cursor.getString(offset + 4)) // asVs
        );
    }

    @Override
    public void readEntity(Cursor cursor, QuestionEntry entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExamineeRecordId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTenantUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMkExam(cursor.getInt(offset + 3));
        entity.setAsVs(cursor.isNull(offset + 4) ? null : asVsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionEntry entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuestionEntry entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionEntry entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
