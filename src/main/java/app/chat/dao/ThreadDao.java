package app.chat.dao;

import androidx.paging.DataSource;

import com.ssss.persistence.db.entity.ThreadEntity;

/**
 * Chat thread access: insert, update and delete, one thread by its two uids, and a paging factory
 * over all threads, newest first.
 */
public interface ThreadDao {

    long[] insert(ThreadEntity... threads);

    int delete(ThreadEntity... threads);

    int update(ThreadEntity... threads);

    DataSource.Factory<Integer, ThreadEntity> getThreadsFactory();

    ThreadEntity findThread(String from, String to);
}
