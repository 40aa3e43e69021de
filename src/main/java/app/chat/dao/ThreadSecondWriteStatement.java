package app.chat.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Marks every thread read. The statement has no WHERE clause and no bind slots.
 */
public class ThreadSecondWriteStatement extends SharedSQLiteStatement {

    public final ThreadDaoImpl dao;

    public ThreadSecondWriteStatement(ThreadDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE threads SET unread_count = 0";
    }
}
