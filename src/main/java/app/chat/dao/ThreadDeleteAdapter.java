/*
 * Deletes the threads row whose two-column key equals the entity's from and to uids, so one entity
 * removes at most one row.
 */
package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ssss.persistence.db.entity.ThreadEntity;

/**
 * Deletes by from_uid and to_uid only. The other fields of the entity are ignored.
 */
public class ThreadDeleteAdapter extends EntityDeletionOrUpdateAdapter<ThreadEntity> {

    public final ThreadDaoImpl dao;

    public ThreadDeleteAdapter(ThreadDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ThreadEntity threadEntity) {
        // A null uid binds NULL, and = never matches NULL, so an entity with either uid null
        // deletes nothing and adds 0 to the count.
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
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `threads` WHERE `from_uid` = ? AND `to_uid` = ?";
    }
}
