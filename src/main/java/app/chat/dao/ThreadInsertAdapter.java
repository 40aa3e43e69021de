package app.chat.dao;

import app.chat.DateConverter;

import com.ssss.persistence.db.entity.ThreadEntity;

/**
 * Binds the 10 thread fields to slots 1 to 10 in the column order of d().
 */
public class ThreadInsertAdapter extends a.w.c_2<ThreadEntity> {

    public final ThreadDaoImpl dao;

    public ThreadInsertAdapter(ThreadDaoImpl dao, a.w.t database) {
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
        if (threadEntity.snippet == null) {
            statement.b(3);
        } else {
            statement.a(3, threadEntity.snippet);
        }
        statement.a(4, threadEntity.msgType);
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(threadEntity.date);
        if (_tmp == null) {
            statement.b(5);
        } else {
            statement.a(5, _tmp);
        }
        statement.a(6, threadEntity.status);
        statement.a(7, threadEntity.unreadCount);
        statement.a(8, threadEntity.type);
        // Written as 1 or 0.
        statement.a(9, threadEntity.silenced ? 1 : 0);
        statement.a(10, threadEntity.pinned ? 1 : 0);
    }

    @Override
    public String d() {
        return "INSERT OR REPLACE INTO `threads`(`from_uid`,`to_uid`,`snippet`,`msg_type`,`date`,`status`,`unread_count`,`type`,`silenced`,`pinned`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
