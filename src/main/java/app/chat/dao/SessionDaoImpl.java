/*
 * Implements SessionDao by only holding the RoomDatabase passed to its constructor. It runs no
 * queries.
 */
package app.chat.dao;

import androidx.room.RoomDatabase;

public final class SessionDaoImpl implements SessionDao {
    public final RoomDatabase database;

    public SessionDaoImpl(final RoomDatabase database) {
        this.database = database;
    }
}
