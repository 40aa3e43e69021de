package app.chat.dao;

import com.ssss.persistence.db.entity.ContactEntity;

/**
 * Deletes by _id only. The other fields of the entity are ignored.
 */
public class ContactDeleteAdapter extends a.w.b_2<ContactEntity>  {

    public final ContactDaoImpl dao;

    public ContactDeleteAdapter(ContactDaoImpl dao, a.w.t database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void a(a.z.a.f_2 statement, ContactEntity contactEntity) {
        // A null id goes through b, never a.
        if (contactEntity.id == null) {
            statement.b(1);
        } else {
            statement.a(1, contactEntity.id);
        }
    }

    @Override
    public String d() {
        return "DELETE FROM `contacts` WHERE `_id` = ?";
    }
}
