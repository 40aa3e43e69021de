package a.w.b;

import android.database.Cursor;

import java.util.List;

/**
 * Stand-in for Room's limit-offset paging source: counts the rows of a query and loads a range of
 * them, each range turned into entities by a(Cursor).
 */
public abstract class b_2<T> extends a.u.k_2<Integer, T> {
    private final a.w.t database;

    private final a.w.w query;

    public b_2(a.w.t database, a.w.w query, boolean inTransaction, String... tables) {
        this.database = database;
        this.query = query;
    }

    public abstract List<T> a(Cursor cursor);

    public int countItems() {
        final Cursor cursor = a.w.c.b_2.a(database, wrap("SELECT COUNT(*) FROM ( " + query.sql + " )", 0), false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** The rows from startPosition on, at most loadCount of them, in the query's order. */
    public List<T> loadRange(int startPosition, int loadCount) {
        final a.w.w range = wrap("SELECT * FROM ( " + query.sql + " ) LIMIT ? OFFSET ?", 2);
        range.a(range.args.length - 1, loadCount);
        range.a(range.args.length, startPosition);
        final Cursor cursor = a.w.c.b_2.a(database, range, false);
        try {
            return a(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A query of sql with this source's arguments, and extra slots after them. */
    private a.w.w wrap(String sql, int extra) {
        final a.w.w wrapped = a.w.w.a(sql, query.args.length + extra);
        System.arraycopy(query.args, 0, wrapped.args, 0, query.args.length);
        return wrapped;
    }
}
