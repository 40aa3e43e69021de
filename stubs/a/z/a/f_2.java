package a.z.a;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for SupportSQLite's statement: binds values into an Android SQLiteStatement.
 */
public class f_2 {
    public final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void b(int index) {
        statement.bindNull(index);
    }
}
