package app.chat.dao;

import com.ssss.persistence.db.entity.BlackContactEntity;

/**
 * Matches on uid only. The contact fields play no part in the delete.
 */
public class BlackContactDeleteAdapter extends a.w.b_2<BlackContactEntity> {

    public final BlackContactDaoImpl dao;
    public BlackContactDeleteAdapter(BlackContactDaoImpl dao, a.w.t database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void a(a.z.a.f_2 statement, BlackContactEntity blackContactEntity) {
        // A null uid goes through b, never a.
        if (blackContactEntity.uid == null) {
            statement.b(1);
        } else {
            statement.a(1, blackContactEntity.uid);
        }
    }

    @Override
    public String d() {
        return "DELETE FROM `blacks` WHERE `uid` = ?";
    }
}
