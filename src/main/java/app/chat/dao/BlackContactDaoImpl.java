/*
 * Implements BlackContactDao over the blacks table of one RoomDatabase. The constructor gives each
 * helper adapter and statement this DAO and the same database. insert and delete pass their whole
 * varargs array to one adapter, so a single transaction covers the batch and a failure part way
 * through leaves none of it applied. getAll runs one plain SELECT, resolves each column index by
 * name once, and then builds a result entry per cursor row. Each public method calls
 * assertNotMainThread before it touches the database, so callers must run these methods on a
 * background thread.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.BlackContactEntity;
import com.ssss.persistence.db.entity.ContactEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Writes run between database.beginTransaction() and database.endTransaction(). getAll rebuilds
 * each embedded ContactEntity from the flattened columns of blacks.
 */
public final class BlackContactDaoImpl implements BlackContactDao {
    /**
     * This database is shared by every helper built in the constructor, and every transaction and
     * query in this class goes through it.
     */
    public final RoomDatabase database;

    /**
     * Binds each entity into the INSERT OR REPLACE on blacks. Only insert uses it.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes one row per entity, matched by uid. delete() returns the sum of its per-row counts.
     */
    public final EntityDeletionOrUpdateAdapter deletionAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public final SharedSQLiteStatement deleteAllQuery;

    public BlackContactDaoImpl(final RoomDatabase database) {
        this.database = database;
        // Each helper receives this DAO and the same database, so all of them compile and run
        // their statements against one connection source.
        this.insertionAdapter = new BlackContactInsertAdapter(this, database);
        this.deletionAdapter = new BlackContactDeleteAdapter(this, database);
        this.updateAdapter = new BlackContactUpdateAdapter(this, database);
        this.deleteAllQuery = new BlackContactDeleteAllQuery(this, database);
    }

    /**
     * The result is returned only after setTransactionSuccessful() runs. If the adapter throws,
     * setTransactionSuccessful() is skipped and endTransaction() still runs.
     */
    @Override
    public long[] insert( BlackContactEntity... blackContacts) {
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries. The check comes before beginTransaction, so a rejected call opens no
        // transaction.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Each id in the returned array belongs to the entity at the same index in
            // blackContacts.
            long[] _result = insertionAdapter.insertAndReturnIdsArray(blackContacts);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns how many rows were removed across all given entities. An entity whose uid matches no
     * row adds 0, and an empty array returns 0. If the adapter throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back every delete in the batch.
     */
    @Override
    public int delete( BlackContactEntity... blackContacts) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            int _total = 0;
            _total += deletionAdapter.handleMultiple(blackContacts);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns one BlackContactEntity per row of blacks. The query has no ORDER BY, so the order is
     * whatever SQLite yields. An empty table gives an empty list, never null.
     */
    @Override
    public List<BlackContactEntity> getAll() {
        final String _sql = "SELECT * FROM blacks";
        // The 0 is the argument count, because the SQL has no placeholders. The acquired statement
        // is released in the finally block only after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        // The cursor must be closed whatever happens, and the finally block below does this even
        // if building a row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws if
            // the table lacks any of these columns, so a schema mismatch fails here rather than
            // producing shifted fields.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfNicknamePyFull = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_full");
            final int _cursorIndexOfNicknamePyShort = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_short");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfRemarkPyFull = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_full");
            final int _cursorIndexOfRemarkPyShort = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_py_short");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, "head");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfVerifyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_flag");
            final int _cursorIndexOfDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_flag");
            final int _cursorIndexOfNotifyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_flag");
            final int _cursorIndexOfThreadPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_pinned");
            // The list is sized from the cursor's row count, so it does not need to grow while
            // being filled.
            final List<BlackContactEntity> _result = new ArrayList<BlackContactEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BlackContactEntity _item;
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final ContactEntity _tmpContact;
                final String _tmpId;
                // The contact's id comes from the _id column, which is separate from the uid read
                // just above.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpNickname;
                _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                final String _tmpNicknamePyFull;
                _tmpNicknamePyFull = _cursor.getString(_cursorIndexOfNicknamePyFull);
                final String _tmpNicknamePyShort;
                _tmpNicknamePyShort = _cursor.getString(_cursorIndexOfNicknamePyShort);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                final String _tmpRemarkPyFull;
                _tmpRemarkPyFull = _cursor.getString(_cursorIndexOfRemarkPyFull);
                final String _tmpRemarkPyShort;
                _tmpRemarkPyShort = _cursor.getString(_cursorIndexOfRemarkPyShort);
                final String _tmpAreaCode;
                _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpSign;
                _tmpSign = _cursor.getString(_cursorIndexOfSign);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                final String _tmpHead;
                _tmpHead = _cursor.getString(_cursorIndexOfHead);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                final String _tmpArea;
                _tmpArea = _cursor.getString(_cursorIndexOfArea);
                final Date _tmpBirthday;
                final Long _tmp;
                // birthday is checked with isNull first. A null column then reaches
                // DateConverter.toDate as a null Long, rather than as whatever getLong returns for
                // a null.
                if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfBirthday);
                }
                _tmpBirthday = DateConverter.toDate(_tmp);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final boolean _tmpStar;
                final int _tmpStarValue;
                _tmpStarValue = _cursor.getInt(_cursorIndexOfStar);
                // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0 gives
                // false.
                _tmpStar = _tmpStarValue != 0;
                final int _tmpVerifyFlag;
                _tmpVerifyFlag = _cursor.getInt(_cursorIndexOfVerifyFlag);
                final int _tmpDeleteFlag;
                _tmpDeleteFlag = _cursor.getInt(_cursorIndexOfDeleteFlag);
                final int _tmpNotifyFlag;
                _tmpNotifyFlag = _cursor.getInt(_cursorIndexOfNotifyFlag);
                final boolean _tmpThreadPinned;
                final int _tmpThreadPinnedValue;
                _tmpThreadPinnedValue = _cursor.getInt(_cursorIndexOfThreadPinned);
                // thread_pinned uses the same rule, where nonzero means true.
                _tmpThreadPinned = _tmpThreadPinnedValue != 0;
                // The arguments are positional and must follow ContactEntity's constructor order.
                // Swapping two String columns would still compile but would put values into the
                // wrong fields.
                _tmpContact = new ContactEntity(_tmpId, _tmpNickname, _tmpNicknamePyFull, _tmpNicknamePyShort, _tmpRemark, _tmpRemarkPyFull, _tmpRemarkPyShort, _tmpAreaCode, _tmpPhone, _tmpDescription, _tmpSign, _tmpSource, _tmpHead, _tmpSex, _tmpArea, _tmpBirthday, _tmpType, _tmpStar, _tmpVerifyFlag, _tmpDeleteFlag, _tmpNotifyFlag, _tmpThreadPinned);
                // The contact is wrapped together with the uid from the same row, so each item
                // pairs one uid with its own contact data.
                _item = new BlackContactEntity(_tmpUid, _tmpContact);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs whether the loop finished or threw. The cursor is closed before its
            // statement is released.
            _cursor.close();
            _statement.release();
        }
    }
}
