/*
 * Maps VedioCheckData to the VEDIO_CHECK_DATA table. It creates and drops the table, binds an
 * entity's fields to statement parameters, and rebuilds entities from cursor rows. Column
 * positions are fixed: index 0 is the _id key and 1 to 7 are the remaining fields in declaration
 * order. The Properties constants, both bind methods and both readers must agree on these
 * positions. The two list fields pass through StringTypeConver in both directions, null fields
 * stay SQL NULL, and after an insert the new row id is written back into the entity.
 */
package com.dalvino.qyd.greedao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvino.qyd.greedao.conver.StringTypeConver;
import com.dalvino.qyd.greedao.entity.VedioCheckData;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VEDIO_CHECK_DATA".
 */
public class VedioCheckDataDao extends AbstractDao<VedioCheckData, Long> {

    /**
     * Table name that the SQL below also spells out in quotes.
     */
    public static final String TABLENAME = "VEDIO_CHECK_DATA";

    /**
     * Properties of entity VedioCheckData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A property's ordinal equals the cursor offset the readers add; Id is the primary key and
         * maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property InspectionTime = new Property(1, String.class, "inspectionTime", false, "INSPECTION_TIME");
        public final static Property Examiner = new Property(2, String.class, "examiner", false, "EXAMINER");
        public final static Property InspectionObject = new Property(3, String.class, "inspectionObject", false, "INSPECTION_OBJECT");
        public final static Property InspectionDuration = new Property(4, String.class, "inspectionDuration", false, "INSPECTION_DURATION");
        /**
         * Screenshot and RecordingScreen are typed String because they are stored as converted
         * text, so query conditions on them compare against that string, not the list.
         */
        public final static Property Screenshot = new Property(5, String.class, "screenshot", false, "SCREENSHOT");
        public final static Property RecordingScreen = new Property(6, String.class, "recordingScreen", false, "RECORDING_SCREEN");
        public final static Property PersonId = new Property(7, String.class, "personId", false, "PERSON_ID");
    }

    /**
     * One converter per list column, reused for every read and write.
     */
    private final StringTypeConver screenshotConverter = new StringTypeConver();
    private final StringTypeConver recordingScreenConverter = new StringTypeConver();

    /**
     * Constructor without a session; DaoSession uses the session-aware one below.
     */
    public VedioCheckDataDao(DaoConfig config) {
        super(config);
    }

    public VedioCheckDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS and does nothing when
        // the table is already present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows; every other column is
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"VEDIO_CHECK_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_TIME\" TEXT," + // 1: inspectionTime
                "\"EXAMINER\" TEXT," + // 2: examiner
                "\"INSPECTION_OBJECT\" TEXT," + // 3: inspectionObject
                "\"INSPECTION_DURATION\" TEXT," + // 4: inspectionDuration
                "\"SCREENSHOT\" TEXT," + // 5: screenshot
                "\"RECORDING_SCREEN\" TEXT," + // 6: recordingScreen
                "\"PERSON_ID\" TEXT);"); // 7: personId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The quoted name must match the one in createTable exactly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEDIO_CHECK_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VedioCheckData entity) {
        // Clearing first matters because statements are reused: a null field is simply not bound,
        // and clearBindings makes it NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Statement parameters are 1-based, so the property with ordinal n binds at n+1. A null id
        // is left unbound, so SQLite picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String inspectionTime = entity.getInspectionTime();
        if (inspectionTime != null) {
            stmt.bindString(2, inspectionTime);
        }
        String examiner = entity.getExaminer();
        if (examiner != null) {
            stmt.bindString(3, examiner);
        }
        String inspectionObject = entity.getInspectionObject();
        if (inspectionObject != null) {
            stmt.bindString(4, inspectionObject);
        }
        String inspectionDuration = entity.getInspectionDuration();
        if (inspectionDuration != null) {
            stmt.bindString(5, inspectionDuration);
        }
        List<String> screenshot = entity.getScreenshot();
        if (screenshot != null) {
            // The converter flattens the whole list into one string, so a two-element screenshot
            // list becomes a single TEXT value in parameter 6.
            stmt.bindString(6, screenshotConverter.convertToDatabaseValue(screenshot));
        }
        List<String> recordingScreen = entity.getRecordingScreen();
        if (recordingScreen != null) {
            stmt.bindString(7, recordingScreenConverter.convertToDatabaseValue(recordingScreen));
        }
        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(8, personId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VedioCheckData entity) {
        // Same binding as the DatabaseStatement version above but for a raw SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String inspectionTime = entity.getInspectionTime();
        if (inspectionTime != null) {
            stmt.bindString(2, inspectionTime);
        }
        String examiner = entity.getExaminer();
        if (examiner != null) {
            stmt.bindString(3, examiner);
        }
        String inspectionObject = entity.getInspectionObject();
        if (inspectionObject != null) {
            stmt.bindString(4, inspectionObject);
        }
        String inspectionDuration = entity.getInspectionDuration();
        if (inspectionDuration != null) {
            stmt.bindString(5, inspectionDuration);
        }
        List<String> screenshot = entity.getScreenshot();
        if (screenshot != null) {
            stmt.bindString(6, screenshotConverter.convertToDatabaseValue(screenshot));
        }
        List<String> recordingScreen = entity.getRecordingScreen();
        if (recordingScreen != null) {
            stmt.bindString(7, recordingScreenConverter.convertToDatabaseValue(recordingScreen));
        }
        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(8, personId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0. The offset lets the same reader work when the entity's columns
        // start partway through a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VedioCheckData readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's order. For example, with offset 0, column 5
        // goes through the converter and becomes the screenshot list.
        VedioCheckData entity = new VedioCheckData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // inspectionTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // examiner
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inspectionObject
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // inspectionDuration
                cursor.isNull(offset + 5) ? null : screenshotConverter.convertToEntityProperty(cursor.getString(offset + 5)), // screenshot
                cursor.isNull(offset + 6) ? null : recordingScreenConverter.convertToEntityProperty(cursor.getString(offset + 6)), // recordingScreen
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // personId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VedioCheckData entity, int offset) {
        // Refreshes an existing entity in place and sets every field, including to null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspectionTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExaminer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInspectionObject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInspectionDuration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScreenshot(cursor.isNull(offset + 5) ? null : screenshotConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setRecordingScreen(cursor.isNull(offset + 6) ? null : recordingScreenConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setPersonId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(VedioCheckData entity, long rowId) {
        // Writes the SQLite row id back so the caller's object carries its new key. For example,
        // the first insert into a freshly created table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VedioCheckData entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VedioCheckData entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null. A null id means the
        // entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update() write changes for entities that already have a key.
        return true;
    }
}
