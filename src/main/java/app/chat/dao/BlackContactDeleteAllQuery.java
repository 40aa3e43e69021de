/*
 * Holds a reusable statement that empties blacks in one DELETE with no placeholders, so nothing is
 * bound before it runs.
 */
package app.chat.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class BlackContactDeleteAllQuery extends SharedSQLiteStatement {

    public final BlackContactDaoImpl dao;

    public BlackContactDeleteAllQuery(BlackContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM blacks";
    }
}
