package a.w.c;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

/**
 * Stand-in for Room's DB utility: runs a query on the database with its arguments bound.
 */
public final class b_2 {
    private b_2() {
    }

    public static Cursor a(a.w.t database, a.w.w query, boolean maybeCopy) {
        return database.db.rawQueryWithFactory((db, driver, editTable, program) -> {
            for (int i = 0; i < query.args.length; i++) {
                final Object arg = query.args[i];
                if (arg == null) {
                    program.bindNull(i + 1);
                } else if (arg instanceof Long) {
                    program.bindLong(i + 1, (Long) arg);
                } else {
                    program.bindString(i + 1, (String) arg);
                }
            }
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null);
    }
}
