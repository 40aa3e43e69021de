/*
 * Checks the blacklist DAO round trip: each entry's uid and its flattened contact come back field
 * for field. A null contact reads back as default values, and delete matches on uid alone. Each
 * test opens a fresh database before it runs and closes it afterwards.
 */
package app.chat.dao;

import static app.chat.dao.ContactDaoTest.assertContact;
import static app.chat.dao.ContactDaoTest.contact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.ssss.persistence.db.AppDatabase;
import com.ssss.persistence.db.entity.BlackContactEntity;
import com.ssss.persistence.db.entity.ContactEntity;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlackContactDaoTest {
    private AppDatabase database;
    private BlackContactDao dao;

    @Before
    public void open() {
        // allowMainThreadQueries lets the test thread call DAO methods that assert they are not on
        // the main thread.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "chat.db").allowMainThreadQueries().build();
        dao = database.blackContactDao();
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void getAllRebuildsEachBlacklistedContact() {
        final ContactEntity a = contact("a", "Ann", new Date(1000L), true);
        final ContactEntity b = contact("b", "Bob", null, false);
        // Ann has a birthday and star true, while Bob has a null birthday and star false, so both
        // the null and non-null paths and both boolean values are checked.
        dao.insert(new BlackContactEntity("u1", a), new BlackContactEntity("u2", b));
        final List<BlackContactEntity> all = dao.getAll();
        assertEquals(2, all.size());
        // These index checks expect getAll to return rows in insertion order.
        assertEquals("u1", all.get(0).uid);
        assertEquals("u2", all.get(1).uid);
        assertContact(a, all.get(0).contact);
        assertContact(b, all.get(1).contact);
    }

    @Test
    public void aNullContactListsWithNullStrings() {
        // With no contact, every contact column is stored empty. The asserts expect null Strings
        // and birthday, 0 for ints and false for booleans.
        dao.insert(new BlackContactEntity("u1", null));
        final ContactEntity contact = dao.getAll().get(0).contact;
        assertNull(contact.id);
        assertNull(contact.nickname);
        assertNull(contact.phone);
        assertNull(contact.birthday);
        assertEquals(0, contact.sex);
        assertFalse(contact.star);
    }

    @Test
    public void deleteMatchesOnUidAlone() {
        dao.insert(new BlackContactEntity("u1", contact("a", "Ann", null, true)), new BlackContactEntity("u2", null));
        // The key passed has uid u1 and no contact, yet one row is removed, showing the other
        // columns play no part in the match.
        assertEquals(1, dao.delete(new BlackContactEntity("u1", null)));
        final List<BlackContactEntity> all = dao.getAll();
        assertEquals(1, all.size());
        assertEquals("u2", all.get(0).uid);
    }
}
