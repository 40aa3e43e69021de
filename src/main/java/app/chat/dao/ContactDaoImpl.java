/*
 * Implements ContactDao on Room's generated-style plumbing. The three writes each hand all given
 * entities to one adapter. The three reads build a RoomSQLiteQuery with their own SQL and bound
 * ids, then pass it to the private query helper. The constructor wires the adapters to this DAO
 * and the database. The update adapter later reads insertionAdapter to reuse its binding, so that
 * field must hold a ContactInsertAdapter. Every public method reaches assertNotMainThread, so
 * calls from the main thread throw unless the database was built to allow main-thread queries.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.ContactEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Writes run between database.beginTransaction() and database.endTransaction(). The three reads
 * share one mapping of a contacts row into ContactEntity.
 */
public final class ContactDaoImpl implements ContactDao {
    /**
     * The database every method runs against; each adapter is given it too, and the writes open
     * and close their transactions on it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public final EntityDeletionOrUpdateAdapter deletionAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public ContactDaoImpl(final RoomDatabase database) {
        this.database = database;
        // ContactUpdateAdapter casts this field back to ContactInsertAdapter when it binds, so
        // replacing it with another adapter type breaks every update.
        this.insertionAdapter = new ContactInsertAdapter(this, database);
        this.deletionAdapter = new ContactDeleteAdapter(this, database);
        this.updateAdapter = new ContactUpdateAdapter(this, database);
    }

    @Override
    public long[] insert(ContactEntity... contacts) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Yields one row id per entity, in argument order; for an empty argument list the
            // array is empty.
            long[] _result = insertionAdapter.insertAndReturnIdsArray(contacts);
            // Without this mark endTransaction rolls back, so if binding or inserting any one
            // entity throws, none of this call's rows are kept.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int delete(ContactEntity... contacts) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple sums the rows removed for each entity; an entity whose key matches no
            // row adds 0, so the total can be less than the argument count.
            _total += deletionAdapter.handleMultiple(contacts);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(ContactEntity... contacts) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            int _total = 0;
            // An entity whose id is not stored adds 0 and inserts nothing, which ContactDaoTest
            // checks with an unknown id.
            _total += updateAdapter.handleMultiple(contacts);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ContactEntity> getByUid(String id) {
        // Since _id is the primary key the list holds at most one row. A null id binds NULL, and =
        // never matches NULL, so the list is then empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE _id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        return query(_statement);
    }

    @Override
    public List<ContactEntity> getAll() {
        // The 0 is the number of bind slots, since this SQL has no placeholders.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM contacts", 0));
    }

    @Override
    public List<ContactEntity> getByUids(String... ids) {
        // One placeholder per id, each id bound as a parameter.
        final StringBuilder _sql = new StringBuilder("SELECT * FROM contacts WHERE _id IN (");
        // Example: ids ("c", "zz", "a") build "... IN (?,?,?)" and bind c, zz and a to slots 1, 2
        // and 3; an id with no row just matches nothing. With no ids the list ends "IN ()" and
        // nothing is bound. There is no ORDER BY, so row order is not tied to argument order.
        for (int i = 0; i < ids.length; i++) {
            _sql.append(i == 0 ? "?" : ",?");
        }
        _sql.append(")");
        // The slot count passed here must equal the number of placeholders appended above, or some
        // slot would stay unbound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), ids.length);
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == null) {
                _statement.bindNull(i + 1);
            } else {
                _statement.bindString(i + 1, ids[i]);
            }
        }
        return query(_statement);
    }

    /**
     * Runs the query and maps each row, closing the cursor and releasing the statement even if
     * mapping throws.
     */
    private List<ContactEntity> query(final RoomSQLiteQuery _statement) {
        database.assertNotMainThread();
        // The cursor and statement opened here are both closed in the finally block below, on
        // success and on any exception.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row; getColumnIndexOrThrow throws if any of these 22 columns is absent from the
            // result.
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
            // getCount sizes the list up front; it only affects capacity, and an empty result
            // gives an empty list.
            final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmp;
                // A NULL birthday stays null rather than being read as a number.
                if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfBirthday);
                }
                // Example: a stored 86400000 becomes new Date(86400000L), one day after the epoch.
                final Date _tmpBirthday = DateConverter.toDate(_tmp);
                // Any non-zero value is true, which matches the 1 or 0 written by the adapters.
                final boolean _tmpStar = _cursor.getInt(_cursorIndexOfStar) != 0;
                final boolean _tmpThreadPinned = _cursor.getInt(_cursorIndexOfThreadPinned) != 0;
                // Values are passed positionally in the constructor's parameter order. Most of
                // them are Strings, so swapping two would still compile but fill the wrong fields.
                _result.add(new ContactEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfNickname), _cursor.getString(_cursorIndexOfNicknamePyFull), _cursor.getString(_cursorIndexOfNicknamePyShort), _cursor.getString(_cursorIndexOfRemark), _cursor.getString(_cursorIndexOfRemarkPyFull), _cursor.getString(_cursorIndexOfRemarkPyShort), _cursor.getString(_cursorIndexOfAreaCode), _cursor.getString(_cursorIndexOfPhone), _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfSign), _cursor.getInt(_cursorIndexOfSource), _cursor.getString(_cursorIndexOfHead), _cursor.getInt(_cursorIndexOfSex), _cursor.getString(_cursorIndexOfArea), _tmpBirthday, _cursor.getInt(_cursorIndexOfType), _tmpStar, _cursor.getInt(_cursorIndexOfVerifyFlag), _cursor.getInt(_cursorIndexOfDeleteFlag), _cursor.getInt(_cursorIndexOfNotifyFlag), _tmpThreadPinned));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
