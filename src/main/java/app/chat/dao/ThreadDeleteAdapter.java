package app.chat.dao;

import com.ssss.persistence.db.entity.ThreadEntity;

/**
 * Deletes by from_uid and to_uid only. The other fields of the entity are ignored.
 */
public class ThreadDeleteAdapter extends a.w.b_2<ThreadEntity> {

    public final ThreadDaoImpl dao;

    public ThreadDeleteAdapter(ThreadDaoImpl dao, a.w.t database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void a(a.z.a.f_2 statement, ThreadEntity threadEntity) {
        if (threadEntity.from == null) {
            statement.b(1);
        } else {
            statement.a(1, threadEntity.from);
        }
        if (threadEntity.to == null) {
            statement.b(2);
        } else {
            statement.a(2, threadEntity.to);
        }
    }

    @Override
    public String d() {
        return "DELETE FROM `threads` WHERE `from_uid` = ? AND `to_uid` = ?";
    }
}
