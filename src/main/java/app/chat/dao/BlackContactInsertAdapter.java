package app.chat.dao;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.BlackContactEntity;
import com.ssss.persistence.db.entity.ContactEntity;

/**
 * Binds one BlackContactEntity to the INSERT in d(). The uid goes in slot 1, and the embedded
 * contact's 22 fields go in slots 2 to 23.
 */
public class BlackContactInsertAdapter extends a.w.c_2<BlackContactEntity> {

    public final BlackContactDaoImpl dao;

    public BlackContactInsertAdapter(BlackContactDaoImpl dao, a.w.t database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void a(a.z.a.f_2 statement, BlackContactEntity blackContactEntity) {
        final ContactEntity _tmp;
        // A null uid takes the b branch, so a never receives null.
        if (blackContactEntity.uid == null) {
            statement.b(1);
        } else {
            statement.a(1, blackContactEntity.uid);
        }
        _tmp = blackContactEntity.contact;
        // When contact is null, every slot from 2 to 23 still goes through b, so all 23
        // placeholders are covered on both paths.
        if (_tmp != null) {
            if (_tmp.id == null) {
                statement.b(2);
            } else {
                statement.a(2, _tmp.id);
            }
            if (_tmp.nickname == null) {
                statement.b(3);
            } else {
                statement.a(3, _tmp.nickname);
            }
            if (_tmp.nicknamePyFull == null) {
                statement.b(4);
            } else {
                statement.a(4, _tmp.nicknamePyFull);
            }
            if (_tmp.nicknamePyShort == null) {
                statement.b(5);
            } else {
                statement.a(5, _tmp.nicknamePyShort);
            }
            if (_tmp.remark == null) {
                statement.b(6);
            } else {
                statement.a(6, _tmp.remark);
            }
            if (_tmp.remarkPyFull == null) {
                statement.b(7);
            } else {
                statement.a(7, _tmp.remarkPyFull);
            }
            if (_tmp.remarkPyShort == null) {
                statement.b(8);
            } else {
                statement.a(8, _tmp.remarkPyShort);
            }
            if (_tmp.areaCode == null) {
                statement.b(9);
            } else {
                statement.a(9, _tmp.areaCode);
            }
            if (_tmp.phone == null) {
                statement.b(10);
            } else {
                statement.a(10, _tmp.phone);
            }
            if (_tmp.description == null) {
                statement.b(11);
            } else {
                statement.a(11, _tmp.description);
            }
            if (_tmp.sign == null) {
                statement.b(12);
            } else {
                statement.a(12, _tmp.sign);
            }
            // source, sex, type and the three flag fields are primitives, so they are bound
            // directly with no null case.
            statement.a(13, _tmp.source);
            if (_tmp.head == null) {
                statement.b(14);
            } else {
                statement.a(14, _tmp.head);
            }
            statement.a(15, _tmp.sex);
            if (_tmp.area == null) {
                statement.b(16);
            } else {
                statement.a(16, _tmp.area);
            }
            final Long _tmpBirthday;
            // birthday is converted through DateConverter. A null result takes the b branch.
            _tmpBirthday = DateConverter.toTimestamp(_tmp.birthday);
            if (_tmpBirthday == null) {
                statement.b(17);
            } else {
                statement.a(17, _tmpBirthday);
            }
            statement.a(18, _tmp.type);
            // Booleans are written as 1 or 0, and getAll reads any non-zero value back as true.
            statement.a(19, _tmp.star ? 1 : 0);
            statement.a(20, _tmp.verifyFlag);
            statement.a(21, _tmp.deleteFlag);
            statement.a(22, _tmp.notifyFlag);
            statement.a(23, _tmp.threadPinned ? 1 : 0);
        } else {
            statement.b(2);
            statement.b(3);
            statement.b(4);
            statement.b(5);
            statement.b(6);
            statement.b(7);
            statement.b(8);
            statement.b(9);
            statement.b(10);
            statement.b(11);
            statement.b(12);
            statement.b(13);
            statement.b(14);
            statement.b(15);
            statement.b(16);
            statement.b(17);
            statement.b(18);
            statement.b(19);
            statement.b(20);
            statement.b(21);
            statement.b(22);
            statement.b(23);
        }
    }

    @Override
    public String d() {
        // The column order must match the slot numbers used in a(). With INSERT OR REPLACE, a row
        // that conflicts on a unique key is replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `blacks`(`uid`,`_id`,`nickname`,`nickname_py_full`,`nickname_py_short`,`remark`,`remark_py_full`,`remark_py_short`,`area_code`,`phone`,`description`,`sign`,`source`,`head`,`sex`,`area`,`birthday`,`type`,`star`,`verify_flag`,`delete_flag`,`notify_flag`,`thread_pinned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
