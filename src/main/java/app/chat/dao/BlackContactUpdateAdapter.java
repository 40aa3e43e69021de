/*
 * Rewrites the whole blacks row that matches an entity's uid. Slots 1 to 23 follow the SET list in
 * createQuery, with the uid first and the flattened contact after it, and slot 24 is the WHERE
 * key. Room compiles the statement once and calls bind per entity, and Room's handleMultiple adds
 * up the rows each update changed.
 */
package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.BlackContactEntity;
import com.ssss.persistence.db.entity.ContactEntity;

public class BlackContactUpdateAdapter extends EntityDeletionOrUpdateAdapter<BlackContactEntity> {

    public final BlackContactDaoImpl dao;

    public BlackContactUpdateAdapter(BlackContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    /**
     * The uid is bound twice: at slot 1 as the new value and at slot 24 as the key. An entity with
     * uid "a" therefore sets uid to "a" on the row whose uid is "a", so the row keeps its key.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, BlackContactEntity blackContactEntity) {
        final ContactEntity _tmp;
        if (blackContactEntity.uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, blackContactEntity.uid);
        }
        _tmp = blackContactEntity.contact;
        // A null contact sends slots 2 to 23 through bindNull, so every SET placeholder is still
        // covered.
        if (_tmp != null) {
            // The field slots keep the same order as the insert statement: slot 2 is _id, 17 is
            // birthday and 23 is thread_pinned.
            if (_tmp.id == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, _tmp.id);
            }
            if (_tmp.nickname == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, _tmp.nickname);
            }
            if (_tmp.nicknamePyFull == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, _tmp.nicknamePyFull);
            }
            if (_tmp.nicknamePyShort == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, _tmp.nicknamePyShort);
            }
            if (_tmp.remark == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, _tmp.remark);
            }
            if (_tmp.remarkPyFull == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, _tmp.remarkPyFull);
            }
            if (_tmp.remarkPyShort == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, _tmp.remarkPyShort);
            }
            if (_tmp.areaCode == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, _tmp.areaCode);
            }
            if (_tmp.phone == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, _tmp.phone);
            }
            if (_tmp.description == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, _tmp.description);
            }
            if (_tmp.sign == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, _tmp.sign);
            }
            // source and sex are ints and go straight to bindLong, with no null case.
            statement.bindLong(13, _tmp.source);
            if (_tmp.head == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, _tmp.head);
            }
            statement.bindLong(15, _tmp.sex);
            if (_tmp.area == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, _tmp.area);
            }
            final Long _tmpBirthday;
            // birthday goes through DateConverter.toTimestamp. A null Long takes bindNull, so slot
            // 17 is never left unset.
            _tmpBirthday = DateConverter.toTimestamp(_tmp.birthday);
            if (_tmpBirthday == null) {
                statement.bindNull(17);
            } else {
                statement.bindLong(17, _tmpBirthday);
            }
            statement.bindLong(18, _tmp.type);
            // Booleans bind as 1 for true and 0 for false.
            statement.bindLong(19, _tmp.star ? 1 : 0);
            statement.bindLong(20, _tmp.verifyFlag);
            statement.bindLong(21, _tmp.deleteFlag);
            statement.bindLong(22, _tmp.notifyFlag);
            statement.bindLong(23, _tmp.threadPinned ? 1 : 0);
        } else {
            // Because every column in the SET list becomes NULL, an update carrying no contact
            // clears the matching row's stored contact data, the int columns included.
            statement.bindNull(2);
            statement.bindNull(3);
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
        }
        // The WHERE key is bound last. A null uid makes `uid` = NULL, which is never true, so the
        // update changes no row.
        if (blackContactEntity.uid == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, blackContactEntity.uid);
        }
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, if the new values collide with another row on a unique constraint,
        // SQLite deletes that other row instead of failing the update.
        return "UPDATE OR REPLACE `blacks` SET `uid` = ?,`_id` = ?,`nickname` = ?,`nickname_py_full` = ?,`nickname_py_short` = ?,`remark` = ?,`remark_py_full` = ?,`remark_py_short` = ?,`area_code` = ?,`phone` = ?,`description` = ?,`sign` = ?,`source` = ?,`head` = ?,`sex` = ?,`area` = ?,`birthday` = ?,`type` = ?,`star` = ?,`verify_flag` = ?,`delete_flag` = ?,`notify_flag` = ?,`thread_pinned` = ? WHERE `uid` = ?";
    }
}
