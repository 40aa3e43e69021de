package app.chat.dao;

/**
 * Marks every thread read. The statement has no WHERE clause and no bind slots.
 */
public class ThreadSecondWriteStatement extends a.w.x {

    public final ThreadDaoImpl dao;

    public ThreadSecondWriteStatement(ThreadDaoImpl dao, a.w.t database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        String _query = "UPDATE threads SET unread_count = 0";
        return _query;
    }
}
