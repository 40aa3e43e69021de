package app.chat.dao;

/**
 * Removes every row in threads. The statement has no WHERE clause and no bind slots.
 */
public class ThreadWriteStatement extends a.w.x {

    public final ThreadDaoImpl dao;

    public ThreadWriteStatement(ThreadDaoImpl dao, a.w.t database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        String _query = "DELETE FROM threads";
        return _query;
    }
}
