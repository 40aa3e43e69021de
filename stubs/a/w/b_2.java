package a.w;

/**
 * Stand-in for Room's delete-or-update adapter: binds each entity into the shared statement and
 * runs it.
 */
public abstract class b_2<T> extends x {

    public b_2(t database) {
        super(database);
    }

    public abstract void a(a.z.a.f_2 statement, T entity);

    /** Returns the total count of rows changed. */
    @SafeVarargs
    public final int a(T... entities) {
        final a.z.a.f_2 statement = acquire();
        int total = 0;
        for (T entity : entities) {
            a(statement, entity);
            total += statement.statement.executeUpdateDelete();
        }
        return total;
    }
}
