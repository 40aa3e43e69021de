package app.chat.dao;

import com.ssss.persistence.db.entity.ContactEntity;

/**
 * Binds 23 slots: the 22 SET columns as the insert adapter binds them, then _id again in slot 23
 * for the WHERE clause.
 */
public class ContactUpdateAdapter extends a.w.b_2<ContactEntity> {

    public final ContactDaoImpl dao;

    public ContactUpdateAdapter(ContactDaoImpl dao, a.w.t database) {
        super(database);
        this.dao = dao;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(a.z.a.f_2 statement, ContactEntity contactEntity) {
        dao.insertionAdapter.a(statement, contactEntity);
        if (contactEntity.id == null) {
            statement.b(23);
        } else {
            statement.a(23, contactEntity.id);
        }
    }

    @Override
    public String d() {
        return "UPDATE OR REPLACE `contacts` SET `_id` = ?,`nickname` = ?,`nickname_py_full` = ?,`nickname_py_short` = ?,`remark` = ?,`remark_py_full` = ?,`remark_py_short` = ?,`area_code` = ?,`phone` = ?,`description` = ?,`sign` = ?,`source` = ?,`head` = ?,`sex` = ?,`area` = ?,`birthday` = ?,`type` = ?,`star` = ?,`verify_flag` = ?,`delete_flag` = ?,`notify_flag` = ?,`thread_pinned` = ? WHERE `_id` = ?";
    }
}
