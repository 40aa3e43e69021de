/*
 * Builds the schema-version-1 open helper that creates the three tables on first open, and names
 * those tables to Room's invalidation tracker. It also empties all three tables in one transaction
 * and returns DAOs created once per database instance. The DAOs are constructed with this object
 * before any connection exists. They use the connection that onOpen records.
 */
package com.ssss.persistence.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.dao.BlackContactDao;
import app.chat.dao.BlackContactDaoImpl;
import app.chat.dao.ContactDao;
import app.chat.dao.ContactDaoImpl;
import app.chat.dao.SessionDao;
import app.chat.dao.SessionDaoImpl;
import app.chat.dao.ThreadDao;
import app.chat.dao.ThreadDaoImpl;

/**
 * Creates the contacts, blacks and threads tables on first open, and hands out the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    // The contact columns after _id, shared by contacts and by the flattened contact in blacks.
    private static final String CONTACT_COLUMNS = "`nickname` TEXT, `nickname_py_full` TEXT, `nickname_py_short` TEXT, `remark` TEXT, `remark_py_full` TEXT, `remark_py_short` TEXT, `area_code` TEXT, `phone` TEXT, `description` TEXT, `sign` TEXT, `source` INTEGER, `head` TEXT, `sex` INTEGER, `area` TEXT, `birthday` INTEGER, `type` INTEGER, `star` INTEGER, `verify_flag` INTEGER, `delete_flag` INTEGER, `notify_flag` INTEGER, `thread_pinned` INTEGER";

    /**
     * Each DAO is created together with this instance, so every call to a getter below returns the
     * same object for this database.
     */
    private final ContactDao contactDao = new ContactDaoImpl(this);
    private final BlackContactDao blackContactDao = new BlackContactDaoImpl(this);
    private final ThreadDao threadDao = new ThreadDaoImpl(this);
    private final SessionDao sessionDao = new SessionDaoImpl(this);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version. onCreate runs only when the database file is new, so a
        // change to these CREATE statements does not reach a file that already exists.
        final SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE `contacts` (`_id` TEXT PRIMARY KEY, " + CONTACT_COLUMNS + ")");
                // blacks keys on uid and keeps the contact's _id as a plain column, giving 23
                // columns against 22 in contacts, where _id itself is the key.
                db.execSQL("CREATE TABLE `blacks` (`uid` TEXT PRIMARY KEY, `_id` TEXT, " + CONTACT_COLUMNS + ")");
                // The composite key is the pair the thread delete and update adapters match in
                // their WHERE clauses, and the pair INSERT OR REPLACE replaces on.
                db.execSQL("CREATE TABLE `threads` (`from_uid` TEXT, `to_uid` TEXT, `snippet` TEXT, `msg_type` INTEGER, `date` INTEGER, `status` INTEGER, `unread_count` INTEGER, `type` INTEGER, `silenced` INTEGER, `pinned` INTEGER, PRIMARY KEY(`from_uid`, `to_uid`))");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Records the open connection and starts change tracking on it, which must happen
                // before DAO queries run against this database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the tables whose writes the tracker watches. A table left out here would not
        // notify observers when its rows change.
        return new InvalidationTracker(this, "contacts", "blacks", "threads");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The three deletes commit together. If any of them throws, endTransaction rolls back and
        // all tables keep their rows.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `contacts`");
            db.execSQL("DELETE FROM `blacks`");
            db.execSQL("DELETE FROM `threads`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ContactDao contactDao() {
        return contactDao;
    }

    @Override
    public BlackContactDao blackContactDao() {
        return blackContactDao;
    }

    @Override
    public ThreadDao threadDao() {
        return threadDao;
    }

    @Override
    public SessionDao sessionDao() {
        return sessionDao;
    }
}
