/*
 * Builds the data sources behind the paged thread list. Each one reads through the DAO's database
 * and watches the threads table, so a write there invalidates the current source.
 */
package app.chat.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.ssss.persistence.db.entity.ThreadEntity;

/**
 * Each call to create() returns a fresh ThreadDataSource that shares the one query held here.
 */
public class ThreadDataSourceFactory extends DataSource.Factory<Integer, ThreadEntity> {

    public final ThreadDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ThreadDataSourceFactory(ThreadDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public LimitOffsetDataSource<ThreadEntity> create() {
        // The false argument is the inTransaction flag, and threads is the only table watched for
        // invalidation.
        return new ThreadDataSource(this,
                ThreadDaoImpl.getDatabase(dao),
                query, false, "threads");
    }
}
