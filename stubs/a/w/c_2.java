package a.w;

/**
 * Stand-in for Room's insertion adapter: binds each entity into the shared statement and inserts
 * it.
 */
public abstract class c_2<T> extends x {

    public c_2(t database) {
        super(database);
    }

    public abstract void a(a.z.a.f_2 statement, T entity);

    /** Returns the row ids, in the order of the entities. */
    @SafeVarargs
    public final long[] a(T... entities) {
        final a.z.a.f_2 statement = acquire();
        final long[] ids = new long[entities.length];
        for (int i = 0; i < entities.length; i++) {
            a(statement, entities[i]);
            ids[i] = statement.statement.executeInsert();
        }
        return ids;
    }
}
