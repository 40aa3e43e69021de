/*
 * Removes rows of blacks by uid. For each entity Room passes in, bind copies only the uid into the
 * single placeholder of the DELETE from createQuery, and every other field is ignored.
 */
package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ssss.persistence.db.entity.BlackContactEntity;

public class BlackContactDeleteAdapter extends EntityDeletionOrUpdateAdapter<BlackContactEntity> {

    public final BlackContactDaoImpl dao;
    public BlackContactDeleteAdapter(BlackContactDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BlackContactEntity blackContactEntity) {
        // A null uid goes through bindNull, never bindString.
        if (blackContactEntity.uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, blackContactEntity.uid);
        }
    }

    @Override
    public String createQuery() {
        // A bound NULL makes `uid` = ? never true in SQL, so an entity with a null uid deletes no
        // row.
        return "DELETE FROM `blacks` WHERE `uid` = ?";
    }
}
