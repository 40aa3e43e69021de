package a.w;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for Room's database base class: holds the open SQLiteDatabase and runs the DAOs'
 * transactions on it.
 */
public abstract class t {
    public final SQLiteDatabase db;

    protected t(SQLiteDatabase db) {
        this.db = db;
    }

    /** Room's main-thread assertion; this stand-in does not enforce it. */
    public void b() {
    }

    /** Begins a transaction. */
    public void c() {
        db.beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void n() {
        db.setTransactionSuccessful();
    }

    /** Ends the current transaction, committing it only if n() ran. */
    public void f() {
        db.endTransaction();
    }
}
