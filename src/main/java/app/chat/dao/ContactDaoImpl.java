package app.chat.dao;

import android.database.Cursor;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.ContactEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Writes run between database.c() and database.f(). The three reads share one mapping of a
 * contacts row into ContactEntity.
 */
public final class ContactDaoImpl implements ContactDao {
    public final a.w.t database;

    public final a.w.c_2 insertionAdapter;

    public final a.w.b_2 deletionAdapter;

    public final a.w.b_2 updateAdapter;

    public ContactDaoImpl(final a.w.t database) {
        this.database = database;
        this.insertionAdapter = new ContactInsertAdapter(this, database);
        this.deletionAdapter = new ContactDeleteAdapter(this, database);
        this.updateAdapter = new ContactUpdateAdapter(this, database);
    }

    @Override
    public long[] insert(ContactEntity... contacts) {
        database.b();
        database.c();
        try {
            long[] _result = insertionAdapter.a(contacts);
            database.n();
            return _result;
        } finally {
            database.f();
        }
    }

    @Override
    public int delete(ContactEntity... contacts) {
        database.b();
        database.c();
        try {
            int _total = 0;
            _total += deletionAdapter.a(contacts);
            database.n();
            return _total;
        } finally {
            database.f();
        }
    }

    @Override
    public int update(ContactEntity... contacts) {
        database.b();
        database.c();
        try {
            int _total = 0;
            _total += updateAdapter.a(contacts);
            database.n();
            return _total;
        } finally {
            database.f();
        }
    }

    @Override
    public List<ContactEntity> getByUid(String id) {
        final a.w.w _statement = a.w.w.a("SELECT * FROM contacts WHERE _id = ?", 1);
        if (id == null) {
            _statement.b(1);
        } else {
            _statement.a(1, id);
        }
        return query(_statement);
    }

    @Override
    public List<ContactEntity> getAll() {
        return query(a.w.w.a("SELECT * FROM contacts", 0));
    }

    @Override
    public List<ContactEntity> getByUids(String... ids) {
        // One placeholder per id, each id bound as a parameter.
        final StringBuilder _sql = new StringBuilder("SELECT * FROM contacts WHERE _id IN (");
        for (int i = 0; i < ids.length; i++) {
            _sql.append(i == 0 ? "?" : ",?");
        }
        _sql.append(")");
        final a.w.w _statement = a.w.w.a(_sql.toString(), ids.length);
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == null) {
                _statement.b(i + 1);
            } else {
                _statement.a(i + 1, ids[i]);
            }
        }
        return query(_statement);
    }

    /**
     * Runs the query and maps each row, closing the cursor and releasing the statement even if
     * mapping throws.
     */
    private List<ContactEntity> query(final a.w.w _statement) {
        database.b();
        final Cursor _cursor = a.w.c.b_2.a(database, _statement, false);
        try {
            final int _cursorIndexOfId = a.w.c.a_2.a(_cursor, "_id");
            final int _cursorIndexOfNickname = a.w.c.a_2.a(_cursor, "nickname");
            final int _cursorIndexOfNicknamePyFull = a.w.c.a_2.a(_cursor, "nickname_py_full");
            final int _cursorIndexOfNicknamePyShort = a.w.c.a_2.a(_cursor, "nickname_py_short");
            final int _cursorIndexOfRemark = a.w.c.a_2.a(_cursor, "remark");
            final int _cursorIndexOfRemarkPyFull = a.w.c.a_2.a(_cursor, "remark_py_full");
            final int _cursorIndexOfRemarkPyShort = a.w.c.a_2.a(_cursor, "remark_py_short");
            final int _cursorIndexOfAreaCode = a.w.c.a_2.a(_cursor, "area_code");
            final int _cursorIndexOfPhone = a.w.c.a_2.a(_cursor, "phone");
            final int _cursorIndexOfDescription = a.w.c.a_2.a(_cursor, "description");
            final int _cursorIndexOfSign = a.w.c.a_2.a(_cursor, "sign");
            final int _cursorIndexOfSource = a.w.c.a_2.a(_cursor, "source");
            final int _cursorIndexOfHead = a.w.c.a_2.a(_cursor, "head");
            final int _cursorIndexOfSex = a.w.c.a_2.a(_cursor, "sex");
            final int _cursorIndexOfArea = a.w.c.a_2.a(_cursor, "area");
            final int _cursorIndexOfBirthday = a.w.c.a_2.a(_cursor, "birthday");
            final int _cursorIndexOfType = a.w.c.a_2.a(_cursor, "type");
            final int _cursorIndexOfStar = a.w.c.a_2.a(_cursor, "star");
            final int _cursorIndexOfVerifyFlag = a.w.c.a_2.a(_cursor, "verify_flag");
            final int _cursorIndexOfDeleteFlag = a.w.c.a_2.a(_cursor, "delete_flag");
            final int _cursorIndexOfNotifyFlag = a.w.c.a_2.a(_cursor, "notify_flag");
            final int _cursorIndexOfThreadPinned = a.w.c.a_2.a(_cursor, "thread_pinned");
            final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmp;
                // A NULL birthday stays null rather than being read as a number.
                if (_cursor.isNull(_cursorIndexOfBirthday)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfBirthday);
                }
                final Date _tmpBirthday = DateConverter.toDate(_tmp);
                // Any non-zero value is true, which matches the 1 or 0 written by the adapters.
                final boolean _tmpStar = _cursor.getInt(_cursorIndexOfStar) != 0;
                final boolean _tmpThreadPinned = _cursor.getInt(_cursorIndexOfThreadPinned) != 0;
                _result.add(new ContactEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfNickname), _cursor.getString(_cursorIndexOfNicknamePyFull), _cursor.getString(_cursorIndexOfNicknamePyShort), _cursor.getString(_cursorIndexOfRemark), _cursor.getString(_cursorIndexOfRemarkPyFull), _cursor.getString(_cursorIndexOfRemarkPyShort), _cursor.getString(_cursorIndexOfAreaCode), _cursor.getString(_cursorIndexOfPhone), _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfSign), _cursor.getInt(_cursorIndexOfSource), _cursor.getString(_cursorIndexOfHead), _cursor.getInt(_cursorIndexOfSex), _cursor.getString(_cursorIndexOfArea), _tmpBirthday, _cursor.getInt(_cursorIndexOfType), _tmpStar, _cursor.getInt(_cursorIndexOfVerifyFlag), _cursor.getInt(_cursorIndexOfDeleteFlag), _cursor.getInt(_cursorIndexOfNotifyFlag), _tmpThreadPinned));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.d();
        }
    }
}
