/*
 * Maps one ContactEntity onto an INSERT OR REPLACE into contacts. Room compiles createQuery once
 * and calls bind for each entity, so every bind index must equal its column's position in the SQL
 * list. There is no uid slot here, so each field sits one index lower than in the blacks insert:
 * id is at 1 here and at 2 there.
 */
package app.chat.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.ContactEntity;

/**
 * Binds the 22 contact fields to slots 1 to 22 in the column order of createQuery(). The contact id
 * goes into _id.
 */
public class ContactInsertAdapter extends EntityInsertionAdapter<ContactEntity> {

    public final ContactDaoImpl dao;

    public ContactInsertAdapter(ContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ContactEntity contactEntity) {
        // Null strings take the bindNull branch, so bindString only ever receives non-null values.
        if (contactEntity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, contactEntity.id);
        }
        if (contactEntity.nickname == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, contactEntity.nickname);
        }
        if (contactEntity.nicknamePyFull == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, contactEntity.nicknamePyFull);
        }
        if (contactEntity.nicknamePyShort == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, contactEntity.nicknamePyShort);
        }
        if (contactEntity.remark == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, contactEntity.remark);
        }
        if (contactEntity.remarkPyFull == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, contactEntity.remarkPyFull);
        }
        if (contactEntity.remarkPyShort == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, contactEntity.remarkPyShort);
        }
        if (contactEntity.areaCode == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, contactEntity.areaCode);
        }
        if (contactEntity.phone == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, contactEntity.phone);
        }
        if (contactEntity.description == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, contactEntity.description);
        }
        if (contactEntity.sign == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, contactEntity.sign);
        }
        // source is a primitive int, so it is bound directly with no null branch. sex below is
        // handled the same way.
        statement.bindLong(12, contactEntity.source);
        if (contactEntity.head == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, contactEntity.head);
        }
        statement.bindLong(14, contactEntity.sex);
        if (contactEntity.area == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, contactEntity.area);
        }
        final Long _tmp;
        // birthday is stored as the DateConverter timestamp. A null result goes through bindNull.
        _tmp = DateConverter.toTimestamp(contactEntity.birthday);
        if (_tmp == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, _tmp);
        }
        // type is an int bound unchanged.
        statement.bindLong(17, contactEntity.type);
        // star binds 1 when true and 0 when false. A reader that treats nonzero as true gets back
        // the same value.
        statement.bindLong(18, contactEntity.star ? 1 : 0);
        // The three flags are stored as given, so a notifyFlag of 3, for example, stores 3.
        statement.bindLong(19, contactEntity.verifyFlag);
        statement.bindLong(20, contactEntity.deleteFlag);
        statement.bindLong(21, contactEntity.notifyFlag);
        // threadPinned uses the same 1/0 mapping. Slot 22 is the last one, matching the 22
        // placeholders in createQuery.
        statement.bindLong(22, contactEntity.threadPinned ? 1 : 0);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing one on a unique constraint
        // makes SQLite remove the existing row and insert this one, so inserting a contact again
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `contacts`(`_id`,`nickname`,`nickname_py_full`,`nickname_py_short`,`remark`,`remark_py_full`,`remark_py_short`,`area_code`,`phone`,`description`,`sign`,`source`,`head`,`sex`,`area`,`birthday`,`type`,`star`,`verify_flag`,`delete_flag`,`notify_flag`,`thread_pinned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
