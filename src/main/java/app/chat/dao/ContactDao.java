/*
 * Declares batch insert, delete and update of ContactEntity rows, plus lookups by one id, by
 * several ids, and of all rows.
 */
package app.chat.dao;

import com.ssss.persistence.db.entity.ContactEntity;

import java.util.List;

public interface ContactDao {

    long[] insert(ContactEntity... contacts);

    int delete(ContactEntity... contacts);

    int update(ContactEntity... contacts);

    List<ContactEntity> getByUid(String id);

    List<ContactEntity> getAll();

    List<ContactEntity> getByUids(String... ids);
}
