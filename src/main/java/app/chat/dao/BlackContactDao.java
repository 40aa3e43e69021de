/*
 * Declares batch insert and delete of BlackContactEntity rows, and a read that returns every
 * stored row.
 */
package app.chat.dao;

import com.ssss.persistence.db.entity.BlackContactEntity;

import java.util.List;

public interface BlackContactDao {

    long[] insert(BlackContactEntity... blackContacts);

    int delete(BlackContactEntity... blackContacts);

    List<BlackContactEntity> getAll();

}
