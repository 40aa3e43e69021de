package app.chat.dao;

import com.ssss.persistence.db.entity.ThreadEntity;

/**
 * Binds 12 slots: the 10 SET columns as the insert adapter binds them, then from_uid and to_uid
 * again in slots 11 and 12 for the WHERE clause.
 */
public class ThreadUpdateAdapter extends a.w.b_2<ThreadEntity> {

    public final ThreadDaoImpl dao;

    public ThreadUpdateAdapter(ThreadDaoImpl dao, a.w.t database) {
        super(database);
        this.dao = dao;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(a.z.a.f_2 statement, ThreadEntity threadEntity) {
        dao.insertionAdapter.a(statement, threadEntity);
        if (threadEntity.from == null) {
            statement.b(11);
        } else {
            statement.a(11, threadEntity.from);
        }
        if (threadEntity.to == null) {
            statement.b(12);
        } else {
            statement.a(12, threadEntity.to);
        }
    }

    @Override
    public String d() {
        return "UPDATE OR REPLACE `threads` SET `from_uid` = ?,`to_uid` = ?,`snippet` = ?,`msg_type` = ?,`date` = ?,`status` = ?,`unread_count` = ?,`type` = ?,`silenced` = ?,`pinned` = ? WHERE `from_uid` = ? AND `to_uid` = ?";
    }
}
