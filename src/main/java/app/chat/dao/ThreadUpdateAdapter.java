/*
 * Rewrites all ten columns of the threads row keyed by the entity's from and to uids.
 */
package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ssss.persistence.db.entity.ThreadEntity;

/**
 * Binds 12 slots: the 10 SET columns as the insert adapter binds them, then from_uid and to_uid
 * again in slots 11 and 12 for the WHERE clause.
 */
public class ThreadUpdateAdapter extends EntityDeletionOrUpdateAdapter<ThreadEntity> {

    public final ThreadDaoImpl dao;

    public ThreadUpdateAdapter(ThreadDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ThreadEntity threadEntity) {
        ((ThreadInsertAdapter) dao.insertionAdapter).bind(statement, threadEntity);
        if (threadEntity.from == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, threadEntity.from);
        }
        if (threadEntity.to == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, threadEntity.to);
        }
    }

    @Override
    public String createQuery() {
        // When no row holds that pair, nothing changes and the count for that entity is 0.
        return "UPDATE OR REPLACE `threads` SET `from_uid` = ?,`to_uid` = ?,`snippet` = ?,`msg_type` = ?,`date` = ?,`status` = ?,`unread_count` = ?,`type` = ?,`silenced` = ?,`pinned` = ? WHERE `from_uid` = ? AND `to_uid` = ?";
    }
}
