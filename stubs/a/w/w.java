package a.w;

/**
 * Stand-in for Room's query with its bound arguments: keeps the SQL and one argument a slot
 * (String, Long or null), which a.w.c.b_2 binds when it runs the query.
 */
public class w {
    public final String sql;

    public final Object[] args;

    private w(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static w a(String sql, int argCount) {
        return new w(sql, argCount);
    }

    public void a(int index, String value) {
        args[index - 1] = value;
    }

    public void a(int index, long value) {
        args[index - 1] = value;
    }

    public void b(int index) {
        args[index - 1] = null;
    }

    /** Releases the query; nothing is pooled here, so there is nothing to give back. */
    public void d() {
    }
}
