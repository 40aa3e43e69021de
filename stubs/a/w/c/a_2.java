package a.w.c;

import android.database.Cursor;

/**
 * Stand-in for Room's cursor utility.
 */
public final class a_2 {
    private a_2() {
    }

    /** The index of the named column; throws IllegalArgumentException when there is none. */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
