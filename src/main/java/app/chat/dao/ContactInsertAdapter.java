package app.chat.dao;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.ContactEntity;

/**
 * Binds the 22 contact fields to slots 1 to 22 in the column order of d(). The contact id goes
 * into _id.
 */
public class ContactInsertAdapter extends a.w.c_2<ContactEntity> {

    public final ContactDaoImpl dao;

    public ContactInsertAdapter(ContactDaoImpl dao, a.w.t database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void a(a.z.a.f_2 statement, ContactEntity contactEntity) {
        // Null strings take the b branch, so a only ever receives non-null values.
        if (contactEntity.id == null) {
            statement.b(1);
        } else {
            statement.a(1, contactEntity.id);
        }
        if (contactEntity.nickname == null) {
            statement.b(2);
        } else {
            statement.a(2, contactEntity.nickname);
        }
        if (contactEntity.nicknamePyFull == null) {
            statement.b(3);
        } else {
            statement.a(3, contactEntity.nicknamePyFull);
        }
        if (contactEntity.nicknamePyShort == null) {
            statement.b(4);
        } else {
            statement.a(4, contactEntity.nicknamePyShort);
        }
        if (contactEntity.remark == null) {
            statement.b(5);
        } else {
            statement.a(5, contactEntity.remark);
        }
        if (contactEntity.remarkPyFull == null) {
            statement.b(6);
        } else {
            statement.a(6, contactEntity.remarkPyFull);
        }
        if (contactEntity.remarkPyShort == null) {
            statement.b(7);
        } else {
            statement.a(7, contactEntity.remarkPyShort);
        }
        if (contactEntity.areaCode == null) {
            statement.b(8);
        } else {
            statement.a(8, contactEntity.areaCode);
        }
        if (contactEntity.phone == null) {
            statement.b(9);
        } else {
            statement.a(9, contactEntity.phone);
        }
        if (contactEntity.description == null) {
            statement.b(10);
        } else {
            statement.a(10, contactEntity.description);
        }
        if (contactEntity.sign == null) {
            statement.b(11);
        } else {
            statement.a(11, contactEntity.sign);
        }
        // source, sex, type and the flag fields are primitives, bound with no null case.
        statement.a(12, contactEntity.source);
        if (contactEntity.head == null) {
            statement.b(13);
        } else {
            statement.a(13, contactEntity.head);
        }
        statement.a(14, contactEntity.sex);
        if (contactEntity.area == null) {
            statement.b(15);
        } else {
            statement.a(15, contactEntity.area);
        }
        final Long _tmp;
        // birthday is stored as the DateConverter timestamp. A null result goes through b.
        _tmp = DateConverter.toTimestamp(contactEntity.birthday);
        if (_tmp == null) {
            statement.b(16);
        } else {
            statement.a(16, _tmp);
        }
        statement.a(17, contactEntity.type);
        // Written as 1 or 0.
        statement.a(18, contactEntity.star ? 1 : 0);
        statement.a(19, contactEntity.verifyFlag);
        statement.a(20, contactEntity.deleteFlag);
        statement.a(21, contactEntity.notifyFlag);
        statement.a(22, contactEntity.threadPinned ? 1 : 0);
    }

    @Override
    public String d() {
        // INSERT OR REPLACE: inserting a key that already exists replaces that row, so all 22
        // columns are overwritten.
        return "INSERT OR REPLACE INTO `contacts`(`_id`,`nickname`,`nickname_py_full`,`nickname_py_short`,`remark`,`remark_py_full`,`remark_py_short`,`area_code`,`phone`,`description`,`sign`,`source`,`head`,`sex`,`area`,`birthday`,`type`,`star`,`verify_flag`,`delete_flag`,`notify_flag`,`thread_pinned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
