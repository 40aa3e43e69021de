/*
 * Checks ContactDao against a real Room database. It covers insert with replacement, update and
 * delete counts, and lookups by one id, by several ids and for all rows. The contact helper fills
 * every field from a few inputs. assertContact compares all 22 fields, so a column that is bound
 * or mapped wrong fails a test. Both helpers are also used by BlackContactDaoTest.
 */
package app.chat.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.ssss.persistence.db.AppDatabase;
import com.ssss.persistence.db.entity.ContactEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactDaoTest {
    private AppDatabase database;
    private ContactDao dao;

    /**
     * Example: contact("a", "Ann", null, true) gives nicknamePyFull "pya", nicknamePyShort "pa",
     * phone "555a", a null remarkPyFull and threadPinned false. threadPinned is always the
     * opposite of star, so swapping those two columns would fail.
     */
    static ContactEntity contact(String id, String nickname, Date birthday, boolean star) {
        return new ContactEntity(id, nickname, "py" + id, "p" + id, "remark" + id, null, "r", "86", "555" + id, "desc", "sign", 3, "head", 1, "area", birthday, 2, star, 4, 5, 6, !star);
    }

    /**
     * Date.equals compares epoch milliseconds, so the birthday check passes only when the stored
     * millisecond value comes back unchanged, or both are null.
     */
    static void assertContact(ContactEntity expected, ContactEntity actual) {
        assertEquals(expected.id, actual.id);
        assertEquals(expected.nickname, actual.nickname);
        assertEquals(expected.nicknamePyFull, actual.nicknamePyFull);
        assertEquals(expected.nicknamePyShort, actual.nicknamePyShort);
        assertEquals(expected.remark, actual.remark);
        assertEquals(expected.remarkPyFull, actual.remarkPyFull);
        assertEquals(expected.remarkPyShort, actual.remarkPyShort);
        assertEquals(expected.areaCode, actual.areaCode);
        assertEquals(expected.phone, actual.phone);
        assertEquals(expected.description, actual.description);
        assertEquals(expected.sign, actual.sign);
        assertEquals(expected.source, actual.source);
        assertEquals(expected.head, actual.head);
        assertEquals(expected.sex, actual.sex);
        assertEquals(expected.area, actual.area);
        assertEquals(expected.birthday, actual.birthday);
        assertEquals(expected.type, actual.type);
        assertEquals(expected.star, actual.star);
        assertEquals(expected.verifyFlag, actual.verifyFlag);
        assertEquals(expected.deleteFlag, actual.deleteFlag);
        assertEquals(expected.notifyFlag, actual.notifyFlag);
        assertEquals(expected.threadPinned, actual.threadPinned);
    }

    private static List<String> ids(List<ContactEntity> contacts) {
        final List<String> ids = new ArrayList<>();
        for (ContactEntity contact : contacts) {
            ids.add(contact.id);
        }
        return ids;
    }

    @Before
    public void open() {
        // Each test opens the database before it runs and closes it in close; the row ids asserted
        // below assume the contacts table starts empty.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "chat.db").allowMainThreadQueries().build();
        dao = database.contactDao();
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void insertSavesEveryFieldAndReplacesTheSameId() {
        final ContactEntity a = contact("a", "Ann", new Date(86400000L), true);
        final ContactEntity b = contact("b", "Bob", null, false);
        // Row ids 1 and 2 are what the first two rows of an empty table receive.
        assertArrayEquals(new long[] {1, 2}, dao.insert(a, b));
        assertContact(a, dao.getByUid("a").get(0));
        assertContact(b, dao.getByUid("b").get(0));

        final ContactEntity a2 = contact("a", "Anna", null, false);
        // Inserting id "a" again must leave two rows and return Anna's fields, with a null
        // birthday and star false, in place of Ann's.
        dao.insert(a2);
        assertEquals(2, dao.getAll().size());
        assertContact(a2, dao.getByUid("a").get(0));
    }

    @Test
    public void updateChangesTheStoredRowOnly() {
        dao.insert(contact("a", "Ann", null, true));
        final ContactEntity changed = contact("a", "Anna", new Date(5000L), false);
        // The count of 1 is the number of rows matched by id; every field, including the new
        // birthday of 5000 ms, must then read back.
        assertEquals(1, dao.update(changed));
        assertContact(changed, dao.getByUid("a").get(0));
        // An id with no row gives 0, and the row count staying 1 shows that update never inserts.
        assertEquals(0, dao.update(contact("x", "Nobody", null, false)));
        assertEquals(1, dao.getAll().size());
    }

    @Test
    public void deleteRemovesTheRowsAndCountsThem() {
        dao.insert(contact("a", "Ann", null, true), contact("b", "Bob", null, true), contact("c", "Cy", null, true));
        // The entities passed carry only matching ids, with null nicknames that differ from the
        // stored ones. Deleting two of them still counts 2, so the match is on id alone.
        assertEquals(2, dao.delete(contact("a", null, null, false), contact("c", null, null, false)));
        assertEquals(List.of("b"), ids(dao.getAll()));
    }

    @Test
    public void readsByUidByUidsAndAll() {
        dao.insert(contact("a", "Ann", null, true), contact("b", "Bob", null, true), contact("c", "Cy", null, true));
        assertEquals(List.of("b"), ids(dao.getByUid("b")));
        assertTrue(dao.getByUid("zz").isEmpty());
        // The unknown id "zz" adds no row, and the order of the result is not asserted, so the
        // checks only test which ids are present.
        final List<String> found = ids(dao.getByUids("c", "zz", "a"));
        assertEquals(2, found.size());
        assertTrue(found.containsAll(List.of("a", "c")));
        assertFalse(found.contains("b"));
        assertEquals(3, dao.getAll().size());
    }
}
