package app.chat.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes every row in threads. The statement has no WHERE clause and no bind slots.
 */
public class ThreadWriteStatement extends SharedSQLiteStatement {

    public final ThreadDaoImpl dao;

    public ThreadWriteStatement(ThreadDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM threads";
    }
}
