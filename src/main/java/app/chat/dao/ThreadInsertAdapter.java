/*
 * Writes one thread as a row of threads. With OR REPLACE, an existing row holding the same
 * from_uid and to_uid pair is replaced instead of raising a key conflict.
 */
package app.chat.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.ThreadEntity;

/**
 * Binds the 10 thread fields to slots 1 to 10 in the column order of createQuery().
 */
public class ThreadInsertAdapter extends EntityInsertionAdapter<ThreadEntity> {

    public final ThreadDaoImpl dao;

    public ThreadInsertAdapter(ThreadDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    /**
     * ThreadUpdateAdapter calls this bind to fill its SET list, so reordering these slots also
     * changes what each column of an update receives.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, ThreadEntity threadEntity) {
        if (threadEntity.from == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, threadEntity.from);
        }
        if (threadEntity.to == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, threadEntity.to);
        }
        if (threadEntity.snippet == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, threadEntity.snippet);
        }
        // The int fields are widened to long by bindLong; no range check is needed.
        statement.bindLong(4, threadEntity.msgType);
        final Long _tmp;
        // Example: a date of new Date(2000L) binds 2000 in slot 5; a null date binds NULL.
        _tmp = DateConverter.toTimestamp(threadEntity.date);
        if (_tmp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, _tmp);
        }
        statement.bindLong(6, threadEntity.status);
        statement.bindLong(7, threadEntity.unreadCount);
        statement.bindLong(8, threadEntity.type);
        // Written as 1 or 0.
        statement.bindLong(9, threadEntity.silenced ? 1 : 0);
        statement.bindLong(10, threadEntity.pinned ? 1 : 0);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `threads`(`from_uid`,`to_uid`,`snippet`,`msg_type`,`date`,`status`,`unread_count`,`type`,`silenced`,`pinned`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
