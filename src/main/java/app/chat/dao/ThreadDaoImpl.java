package app.chat.dao;

import android.database.Cursor;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.ThreadEntity;

import java.util.Date;

/**
 * Every write method runs between database.c() and database.f(). Reads build ThreadEntity rows by
 * looking up columns by name.
 */
public final class ThreadDaoImpl implements ThreadDao {
    public final a.w.t database;

    public final a.w.c_2 insertionAdapter;

    public final a.w.b_2 deletionAdapter;

    public final a.w.b_2 updateAdapter;

    public final a.w.x writeStatement;

    public final a.w.x secondWriteStatement;

    public ThreadDaoImpl(final a.w.t database) {
        this.database = database;
        this.insertionAdapter = new ThreadInsertAdapter(this, database);
        this.deletionAdapter = new ThreadDeleteAdapter(this, database);
        this.updateAdapter = new ThreadUpdateAdapter(this, database);
        this.writeStatement = new ThreadWriteStatement(this, database);
        this.secondWriteStatement = new ThreadSecondWriteStatement(this, database);
    }

    // Gives the paging factory access to the database of this DAO.
    public static a.w.t getDatabase(ThreadDaoImpl dao) {
        return dao.database;
    }

    /**
     * Returns the count from deletionAdapter. One call covers the whole varargs array.
     */
    @Override
    public int delete(ThreadEntity... threads) {
        database.b();
        database.c();
        try {
            int _total = 0;
            _total += deletionAdapter.a(threads);
            // This is reached only if the adapter returns normally. f() in the finally block runs
            // either way.
            database.n();
            return _total;
        } finally {
            database.f();
        }
    }

    @Override
    public int update(ThreadEntity... threads) {
        database.b();
        database.c();
        try {
            int _total = 0;
            _total += updateAdapter.a(threads);
            database.n();
            return _total;
        } finally {
            database.f();
        }
    }

    /**
     * Returns the adapter's array unchanged. If the adapter throws, n() is skipped and f() still
     * runs.
     */
    @Override
    public long[] insert(ThreadEntity... threads) {
        database.b();
        database.c();
        try {
            long[] _result = insertionAdapter.a(threads);
            database.n();
            return _result;
        } finally {
            database.f();
        }
    }

    @Override
    public a.u.k_2.a_2<Integer, ThreadEntity> getThreadsFactory() {
        // Newest first. In SQLite, NULL sorts below every value, so rows with a NULL date come
        // last in DESC order.
        final String _sql = "SELECT * FROM threads order by date DESC";
        final a.w.w _statement = a.w.w.a(_sql, 0);
        return new ThreadDataSourceFactory(this, _statement);
    }

    /**
     * Returns the first row that matches both uids, or null when none does. Slots 1 and 2 follow
     * the order of the two placeholders in the SQL.
     */
    @Override
    public ThreadEntity findThread(String from, String to) {
        final String _sql = "select * from threads where from_uid = ? AND to_uid = ?";
        final a.w.w _statement = a.w.w.a(_sql, 2);
        // A null argument takes the b branch, so a is never handed a null string.
        if (from == null) {
            _statement.b(1);
        } else {
            _statement.a(1, from);
        }
        if (to == null) {
            _statement.b(2);
        } else {
            _statement.a(2, to);
        }
        database.b();
        final Cursor _cursor = a.w.c.b_2.a(database, _statement, false);
        try {
            final int _cursorIndexOfFromUid = a.w.c.a_2.a(_cursor, "from_uid");
            final int _cursorIndexOfTo = a.w.c.a_2.a(_cursor, "to_uid");
            final int _cursorIndexOfSnippet = a.w.c.a_2.a(_cursor, "snippet");
            final int _cursorIndexOfMsgType = a.w.c.a_2.a(_cursor, "msg_type");
            final int _cursorIndexOfDate = a.w.c.a_2.a(_cursor, "date");
            final int _cursorIndexOfStatus = a.w.c.a_2.a(_cursor, "status");
            final int _cursorIndexOfUnreadCount = a.w.c.a_2.a(_cursor, "unread_count");
            final int _cursorIndexOfType = a.w.c.a_2.a(_cursor, "type");
            final int _cursorIndexOfSilenced = a.w.c.a_2.a(_cursor, "silenced");
            final int _cursorIndexOfPinned = a.w.c.a_2.a(_cursor, "pinned");
            final ThreadEntity _result;
            // Only the first row is read. Any other rows with the same pair are ignored.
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
                _tmpSilenced = _tmpSilencedValue != 0;
                final boolean _tmpPinned;
                final int _tmpPinnedValue;
                _tmpPinnedValue = _cursor.getInt(_cursorIndexOfPinned);
                _tmpPinned = _tmpPinnedValue != 0;
                _result = new ThreadEntity(_tmpFrom, _tmpTo, _tmpSnippet, _tmpMsgType, _tmpDate, _tmpStatus, _tmpUnreadCount, _tmpType, _tmpSilenced, _tmpPinned);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when a read throws.
            _cursor.close();
            _statement.d();
        }
    }
}
