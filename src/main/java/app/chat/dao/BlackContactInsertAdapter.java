/*
 * Turns one BlackContactEntity into a single row of an INSERT OR REPLACE on blacks, flattening its
 * embedded ContactEntity into the same row as the uid. Room compiles the statement from
 * createQuery and calls bind once per entity. The slot number in each bind call must therefore
 * equal that column's position in the SQL list. When the contact is present, Strings and birthday
 * may be bound as NULL, while the int and boolean fields are always bound as numbers.
 */
package app.chat.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.BlackContactEntity;
import com.ssss.persistence.db.entity.ContactEntity;

/**
 * Binds one BlackContactEntity to the INSERT in createQuery(). The uid goes in slot 1, and the
 * embedded contact's 22 fields go in slots 2 to 23.
 */
public class BlackContactInsertAdapter extends EntityInsertionAdapter<BlackContactEntity> {

    public final BlackContactDaoImpl dao;

    public BlackContactInsertAdapter(BlackContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    /**
     * Every one of the 23 slots is set on each path, so the values executed for this row come only
     * from this entity and never from one bound earlier on the same statement.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, BlackContactEntity blackContactEntity) {
        final ContactEntity _tmp;
        // A null uid takes the bindNull branch, so bindString never receives null.
        if (blackContactEntity.uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, blackContactEntity.uid);
        }
        _tmp = blackContactEntity.contact;
        // When contact is null, every slot from 2 to 23 still goes through bindNull, so all 23
        // placeholders are covered on both paths.
        if (_tmp != null) {
            // The contact's id fills slot 2, the `_id` column that follows `uid` in createQuery.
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
            // source is a primitive int, so it cannot be null and is bound directly with bindLong.
            statement.bindLong(13, _tmp.source);
            if (_tmp.head == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, _tmp.head);
            }
            // sex is likewise an int and is bound without a null branch.
            statement.bindLong(15, _tmp.sex);
            if (_tmp.area == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, _tmp.area);
            }
            final Long _tmpBirthday;
            // birthday is converted through DateConverter. A null result takes the bindNull branch.
            _tmpBirthday = DateConverter.toTimestamp(_tmp.birthday);
            if (_tmpBirthday == null) {
                statement.bindNull(17);
            } else {
                statement.bindLong(17, _tmpBirthday);
            }
            // type and the three flag ints pass through unchanged, so a verifyFlag of 2, for
            // example, stores 2.
            statement.bindLong(18, _tmp.type);
            // Booleans become 1 or 0: star true binds 1 and false binds 0, which matches getAll's
            // rule that nonzero reads as true.
            statement.bindLong(19, _tmp.star ? 1 : 0);
            statement.bindLong(20, _tmp.verifyFlag);
            statement.bindLong(21, _tmp.deleteFlag);
            statement.bindLong(22, _tmp.notifyFlag);
            // threadPinned follows the same 1/0 mapping, and slot 23 is the last of the 23
            // placeholders.
            statement.bindLong(23, _tmp.threadPinned ? 1 : 0);
        } else {
            // On this path even the int and boolean columns, such as source at slot 13 and star at
            // slot 19, are stored as NULL rather than 0.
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
    }

    @Override
    public String createQuery() {
        // The column order must match the slot numbers used in bind(). With INSERT OR REPLACE, a row
        // that conflicts on a unique key is replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `blacks`(`uid`,`_id`,`nickname`,`nickname_py_full`,`nickname_py_short`,`remark`,`remark_py_full`,`remark_py_short`,`area_code`,`phone`,`description`,`sign`,`source`,`head`,`sex`,`area`,`birthday`,`type`,`star`,`verify_flag`,`delete_flag`,`notify_flag`,`thread_pinned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
