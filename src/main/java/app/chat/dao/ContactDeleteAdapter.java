/*
 * Deletes rows of contacts keyed by _id. bind copies each entity's id into the DELETE's one
 * placeholder and ignores every other field.
 */
package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ssss.persistence.db.entity.ContactEntity;

public class ContactDeleteAdapter extends EntityDeletionOrUpdateAdapter<ContactEntity>  {

    public final ContactDaoImpl dao;

    public ContactDeleteAdapter(ContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ContactEntity contactEntity) {
        // A null id goes through bindNull, never bindString.
        if (contactEntity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, contactEntity.id);
        }
    }

    @Override
    public String createQuery() {
        // A bound NULL never equals anything in SQL, so an entity with a null id deletes nothing.
        return "DELETE FROM `contacts` WHERE `_id` = ?";
    }
}
