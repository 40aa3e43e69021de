/*
 * Implements ThreadDao over the threads table of one RoomDatabase. The constructor builds five
 * helpers, each given this DAO and the shared database. delete, update and insert each hand their
 * varargs array to one of these adapters. findThread runs its own two-argument query on the
 * calling thread, while getThreadsFactory only prepares a query for paging. The paging factory
 * reaches the database through the static getDatabase, and the data sources it creates read
 * threads newest first.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.ThreadEntity;

import java.util.Date;

/**
 * Every write method runs between database.beginTransaction() and database.endTransaction(). Reads
 * build ThreadEntity rows by looking up columns by name.
 */
public final class ThreadDaoImpl implements ThreadDao {
    /**
     * This database is held by every helper, and ThreadDataSourceFactory reaches it through
     * getDatabase.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final EntityDeletionOrUpdateAdapter deletionAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public final SharedSQLiteStatement writeStatement;

    public final SharedSQLiteStatement secondWriteStatement;

    public ThreadDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ThreadInsertAdapter(this, database);
        this.deletionAdapter = new ThreadDeleteAdapter(this, database);
        this.updateAdapter = new ThreadUpdateAdapter(this, database);
        this.writeStatement = new ThreadWriteStatement(this, database);
        this.secondWriteStatement = new ThreadSecondWriteStatement(this, database);
    }

    // Gives the paging factory access to the database of this DAO.
    public static RoomDatabase getDatabase(ThreadDaoImpl dao) {
        return dao.database;
    }

    @Override
    public int delete(ThreadEntity... threads) {
        // Room throws here when called on the main thread, unless main-thread queries are allowed.
        // The check comes before beginTransaction, so a rejected call opens no transaction.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple returns the number of rows deleted across all entities. An empty
            // array gives 0.
            _total += deletionAdapter.handleMultiple(threads);
            // This is reached only if the adapter returns normally. endTransaction() in the finally
            // block runs either way.
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the total number of rows changed across all given threads. Everything runs in one
     * transaction, and that transaction rolls back if the adapter throws part way through.
     */
    @Override
    public int update(ThreadEntity... threads) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            int _total = 0;
            _total += updateAdapter.handleMultiple(threads);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the adapter's array unchanged. If the adapter throws, setTransactionSuccessful() is
     * skipped and endTransaction() still runs.
     */
    @Override
    public long[] insert(ThreadEntity... threads) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The ids come back in the same order as the threads passed in.
            long[] _result = insertionAdapter.insertAndReturnIdsArray(threads);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * No database access happens here. The query is only acquired and handed to the factory, whose
     * data sources run it later, one page at a time.
     */
    @Override
    public DataSource.Factory<Integer, ThreadEntity> getThreadsFactory() {
        // Sorted by date descending, so the newest thread comes first. SQLite treats NULL as
        // smaller than any value, so rows with no date sort last.
        final String _sql = "SELECT * FROM threads order by date DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ThreadDataSourceFactory(this, _statement);
    }

    /**
     * Returns the first row whose from_uid and to_uid equal the arguments, or null if none match.
     * A null argument binds NULL, and `from_uid` = NULL is never true, so passing a null for
     * either argument always returns null.
     */
    @Override
    public ThreadEntity findThread(String from, String to) {
        final String _sql = "select * from threads where from_uid = ? AND to_uid = ?";
        // The 2 reserves the two placeholders that are bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null argument takes the bindNull branch, so bindString is never handed a null string.
        if (from == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, from);
        }
        if (to == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, to);
        }
        database.assertNotMainThread();
        // Both the cursor and the statement are released in finally, even if reading a column
        // throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to_uid");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSilenced = CursorUtil.getColumnIndexOrThrow(_cursor, "silenced");
            final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
            final ThreadEntity _result;
            // Only the first matching row is read. Any further rows with the same pair are not
            // looked at.
            if (_cursor.moveToFirst()) {
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFromUid);
                final String _tmpTo;
                _tmpTo = _cursor.getString(_cursorIndexOfTo);
                final String _tmpSnippet;
                _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                final int _tmpMsgType;
                _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                final Date _tmpDate;
                final Long _tmp;
                // A null date is kept as a null Long before DateConverter.toDate, rather than
                // being read with getLong.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.toDate(_tmp);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpSilenced;
                final int _tmpSilencedValue;
                _tmpSilencedValue = _cursor.getInt(_cursorIndexOfSilenced);
                // Any nonzero int reads as true: silenced 1 gives true and 0 gives false. pinned
                // below follows the same rule.
                _tmpSilenced = _tmpSilencedValue != 0;
                final boolean _tmpPinned;
                final int _tmpPinnedValue;
                _tmpPinnedValue = _cursor.getInt(_cursorIndexOfPinned);
                _tmpPinned = _tmpPinnedValue != 0;
                // The arguments are positional and must follow ThreadEntity's constructor order.
                // Swapping the two uid strings would compile but would reverse from and to.
                _result = new ThreadEntity(_tmpFrom, _tmpTo, _tmpSnippet, _tmpMsgType, _tmpDate, _tmpStatus, _tmpUnreadCount, _tmpType, _tmpSilenced, _tmpPinned);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
