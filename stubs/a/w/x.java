package a.w;

/**
 * Stand-in for Room's shared statement: d() is compiled on the database when first used, so that
 * building a DAO runs no SQL, and the same statement is handed out after that.
 */
public abstract class x {
    public final t database;

    private a.z.a.f_2 statement;

    public x(t database) {
        this.database = database;
    }

    public abstract String d();

    public a.z.a.f_2 acquire() {
        if (statement == null) {
            statement = new a.z.a.f_2(database.db.compileStatement(d()));
        }
        return statement;
    }
}
