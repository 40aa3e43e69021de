package app.chat.dao;

/**
 * Holds the database but adds no operations, because SessionDao declares none.
 */
public final class SessionDaoImpl implements SessionDao {
    public final a.w.t database;

    public SessionDaoImpl(final a.w.t database) {
        this.database = database;
    }
}
