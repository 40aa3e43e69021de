package app.chat.dao;

import com.ssss.persistence.db.entity.ThreadEntity;

/**
 * Each call to a() returns a fresh ThreadDataSource that shares the one query held here.
 */
public class ThreadDataSourceFactory extends a.u.k_2.a_2<Integer, ThreadEntity> {

    public final ThreadDaoImpl dao;
    public final a.w.w query;

    public ThreadDataSourceFactory(ThreadDaoImpl dao, a.w.w query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public a.w.b.b_2<ThreadEntity> a() {
        // The source is listed against the threads table and created with the inTransaction flag
        // set to false.
        return new ThreadDataSource(this,
                ThreadDaoImpl.getDatabase(dao),
                query, false, "threads");
    }
}
