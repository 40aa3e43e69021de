/*
 * Rewrites every column of the contact row whose _id equals the entity's id. With OR REPLACE, a
 * uniqueness conflict raised by the update removes the conflicting row instead of failing the
 * statement.
 */
package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ssss.persistence.db.entity.ContactEntity;

/**
 * Binds 23 slots: the 22 SET columns as the insert adapter binds them, then _id again in slot 23
 * for the WHERE clause.
 */
public class ContactUpdateAdapter extends EntityDeletionOrUpdateAdapter<ContactEntity> {

    public final ContactDaoImpl dao;

    public ContactUpdateAdapter(ContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    /**
     * The SET order in createQuery must stay in step with the insert adapter's slots 1 to 22,
     * because those are filled by that adapter's bind. Slot 23 repeats the same id, so the key is
     * rewritten to its own value and the row keeps its identity.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, ContactEntity contactEntity) {
        ((ContactInsertAdapter) dao.insertionAdapter).bind(statement, contactEntity);
        if (contactEntity.id == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, contactEntity.id);
        }
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `contacts` SET `_id` = ?,`nickname` = ?,`nickname_py_full` = ?,`nickname_py_short` = ?,`remark` = ?,`remark_py_full` = ?,`remark_py_short` = ?,`area_code` = ?,`phone` = ?,`description` = ?,`sign` = ?,`source` = ?,`head` = ?,`sex` = ?,`area` = ?,`birthday` = ?,`type` = ?,`star` = ?,`verify_flag` = ?,`delete_flag` = ?,`notify_flag` = ?,`thread_pinned` = ? WHERE `_id` = ?";
    }
}
