/*
 * Supplies pages of ThreadEntity to the paging library by extending Room's LimitOffsetDataSource.
 * That class runs the query with a LIMIT and OFFSET for each page and hands each page's cursor to
 * convertRows. convertRows reads the columns exactly as ThreadDaoImpl.findThread does, but it
 * keeps every row instead of only the first. The tables given to the constructor are the ones Room
 * watches, and a write to any of them invalidates this data source, so the pager must ask the
 * factory for a new one.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.ThreadEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ThreadDataSource extends LimitOffsetDataSource<ThreadEntity> {

    public final ThreadDataSourceFactory factory;

    /**
     * tables names the tables whose changes invalidate this source. The factory passes only
     * threads.
     */
    public ThreadDataSource(ThreadDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.factory = factory;
    }

    @Override
    public List<ThreadEntity> convertRows(Cursor cursor) {
        final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(cursor, "from_uid");
        final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(cursor, "to_uid");
        final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(cursor, "snippet");
        final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(cursor, "msg_type");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unread_count");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfSilenced = CursorUtil.getColumnIndexOrThrow(cursor, "silenced");
        final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
        // The list is sized to this cursor's row count, so filling it never makes it grow.
        final List<ThreadEntity> _result = new ArrayList<
                ThreadEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
            final ThreadEntity _item;
            final String _tmpFrom;
            _tmpFrom = cursor.getString(_cursorIndexOfFromUid);
            final String _tmpTo;
            _tmpTo = cursor.getString(_cursorIndexOfTo);
            final String _tmpSnippet;
            _tmpSnippet = cursor.getString(_cursorIndexOfSnippet);
            final int _tmpMsgType;
            _tmpMsgType = cursor.getInt(_cursorIndexOfMsgType);
            final Date _tmpDate;
            final Long _tmp;
            // A null date stays a null Long before DateConverter.toDate, instead of being read
            // through getLong.
            if (cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
            } else {
                _tmp = cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            final int _tmpStatus;
            _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
            final int _tmpUnreadCount;
            _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
            final int _tmpType;
            _tmpType = cursor.getInt(_cursorIndexOfType);
            final boolean _tmpSilenced;
            final int _tmpSilencedValue;
            _tmpSilencedValue = cursor.getInt(_cursorIndexOfSilenced);
            // Nonzero means true: a stored 1 gives silenced true and 0 gives false. pinned below
            // uses the same rule.
            _tmpSilenced = _tmpSilencedValue != 0;
            final boolean _tmpPinned;
            final int _tmpPinnedValue;
            _tmpPinnedValue = cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmpPinnedValue != 0;
            _item = new ThreadEntity(_tmpFrom, _tmpTo, _tmpSnippet, _tmpMsgType, _tmpDate, _tmpStatus, _tmpUnreadCount, _tmpType, _tmpSilenced, _tmpPinned);
            _result.add(_item);
        }
        // An empty cursor yields an empty list. Rows keep the cursor's order, which for the query
        // from getThreadsFactory is date descending.
        return _result;
    }
}
