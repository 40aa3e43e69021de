package app.chat.dao;

/**
 * Removes every row in blacks. The statement has no WHERE clause and no bind slots.
 */
public class BlackContactDeleteAllQuery extends a.w.x {

    public final BlackContactDaoImpl dao;

    public BlackContactDeleteAllQuery(BlackContactDaoImpl dao, a.w.t database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String d() {
        String _query = "DELETE FROM blacks";
        return _query;
    }
}
