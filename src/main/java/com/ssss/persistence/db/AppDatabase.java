package com.ssss.persistence.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.chat.dao.BlackContactDao;
import app.chat.dao.BlackContactDaoImpl;
import app.chat.dao.ContactDao;
import app.chat.dao.ContactDaoImpl;
import app.chat.dao.SessionDao;
import app.chat.dao.SessionDaoImpl;
import app.chat.dao.ThreadDao;
import app.chat.dao.ThreadDaoImpl;

/**
 * Opens the database file, creating the contacts, blacks and threads tables on first open, and
 * hands out the DAOs built on it.
 */
public class AppDatabase extends a.w.t {
    // The contact columns after _id, shared by contacts and by the flattened contact in blacks.
    private static final String CONTACT_COLUMNS = "`nickname` TEXT, `nickname_py_full` TEXT, `nickname_py_short` TEXT, `remark` TEXT, `remark_py_full` TEXT, `remark_py_short` TEXT, `area_code` TEXT, `phone` TEXT, `description` TEXT, `sign` TEXT, `source` INTEGER, `head` TEXT, `sex` INTEGER, `area` TEXT, `birthday` INTEGER, `type` INTEGER, `star` INTEGER, `verify_flag` INTEGER, `delete_flag` INTEGER, `notify_flag` INTEGER, `thread_pinned` INTEGER";

    private final ContactDao contactDao = new ContactDaoImpl(this);
    private final BlackContactDao blackContactDao = new BlackContactDaoImpl(this);
    private final ThreadDao threadDao = new ThreadDaoImpl(this);
    private final SessionDao sessionDao = new SessionDaoImpl(this);

    public AppDatabase(Context context, String name) {
        super(new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE `contacts` (`_id` TEXT PRIMARY KEY, " + CONTACT_COLUMNS + ")");
                db.execSQL("CREATE TABLE `blacks` (`uid` TEXT PRIMARY KEY, `_id` TEXT, " + CONTACT_COLUMNS + ")");
                db.execSQL("CREATE TABLE `threads` (`from_uid` TEXT, `to_uid` TEXT, `snippet` TEXT, `msg_type` INTEGER, `date` INTEGER, `status` INTEGER, `unread_count` INTEGER, `type` INTEGER, `silenced` INTEGER, `pinned` INTEGER, PRIMARY KEY(`from_uid`, `to_uid`))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase());
    }

    public ContactDao contactDao() {
        return contactDao;
    }

    public BlackContactDao blackContactDao() {
        return blackContactDao;
    }

    public ThreadDao threadDao() {
        return threadDao;
    }

    public SessionDao sessionDao() {
        return sessionDao;
    }
}
