/*
 * Checks the Room thread DAO against an in-memory test setup under Robolectric, where each test
 * gets a freshly built database that is closed afterwards. Threads are keyed by their from and to
 * pair: the tests insert rows, then read them back by pair and compare every stored field. Update
 * and delete report how many rows they changed, and they are matched only by that pair. The paging
 * test reads threads through the data source made by the DAO's factory, newest date first.
 */
package app.chat.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.ssss.persistence.db.AppDatabase;
import com.ssss.persistence.db.entity.ThreadEntity;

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
public class ThreadDaoTest {
    private AppDatabase database;
    private ThreadDao dao;

    /**
     * Builds a thread with fixed numbers 1 to 4 for the other numeric fields; the last argument is
     * the inverse of silenced, so each thread stores one true and one false flag.
     */
    private static ThreadEntity thread(String from, String to, String snippet, Date date, boolean silenced) {
        return new ThreadEntity(from, to, snippet, 1, date, 2, 3, 4, silenced, !silenced);
    }

    /**
     * Compares field by field, since the entity's own equality is not relied on.
     */
    private static void assertThread(ThreadEntity expected, ThreadEntity actual) {
        assertEquals(expected.from, actual.from);
        assertEquals(expected.to, actual.to);
        assertEquals(expected.snippet, actual.snippet);
        assertEquals(expected.msgType, actual.msgType);
        assertEquals(expected.date, actual.date);
        assertEquals(expected.status, actual.status);
        assertEquals(expected.unreadCount, actual.unreadCount);
        assertEquals(expected.type, actual.type);
        assertEquals(expected.silenced, actual.silenced);
        assertEquals(expected.pinned, actual.pinned);
    }

    private static List<String> snippets(List<ThreadEntity> threads) {
        final List<String> snippets = new ArrayList<>();
        for (ThreadEntity thread : threads) {
            snippets.add(thread.snippet);
        }
        return snippets;
    }

    @Before
    public void open() {
        // allowMainThreadQueries lets the DAO calls run on the test thread, which Room otherwise
        // rejects.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "chat.db").allowMainThreadQueries().build();
        dao = database.threadDao();
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void insertSavesEveryField() {
        final ThreadEntity ab = thread("a", "b", "hi", new Date(7000L), true);
        // A null date checks that a missing date survives the round trip.
        final ThreadEntity ba = thread("b", "a", "yo", null, false);
        dao.insert(ab, ba);
        assertThread(ab, dao.findThread("a", "b"));
        assertThread(ba, dao.findThread("b", "a"));
    }

    @Test
    public void updateChangesTheStoredPairOnly() {
        dao.insert(thread("a", "b", "hi", new Date(7000L), true));
        final ThreadEntity changed = thread("a", "b", "bye", new Date(9000L), false);
        assertEquals(1, dao.update(changed));
        assertThread(changed, dao.findThread("a", "b"));
        // An update for a pair that was never inserted changes no row and does not insert it.
        assertEquals(0, dao.update(thread("a", "c", "no", null, false)));
        assertNull(dao.findThread("a", "c"));
    }

    @Test
    public void deleteRemovesThePair() {
        dao.insert(thread("a", "b", "hi", null, true), thread("a", "c", "ho", null, true));
        // The other fields differ from the stored row, yet one row goes, so delete matches on the
        // pair alone.
        assertEquals(1, dao.delete(thread("a", "b", null, null, false)));
        assertNull(dao.findThread("a", "b"));
        assertEquals("ho", dao.findThread("a", "c").snippet);
    }

    @Test
    public void findThreadGivesNullWhenNoneMatches() {
        dao.insert(thread("a", "b", "hi", null, true));
        assertNull(dao.findThread("b", "c"));
        // A null from matches no stored thread.
        assertNull(dao.findThread(null, "b"));
    }

    @Test
    public void threadsPageNewestFirst() {
        dao.insert(thread("a", "1", "old", new Date(1000L), false), thread("a", "2", "none", null, false),
                thread("a", "3", "new", new Date(3000L), false), thread("a", "4", "mid", new Date(2000L), false));
        final ThreadDataSource source = (ThreadDataSource) dao.getThreadsFactory().create();
        assertEquals(4, source.countItems());
        // Dates 3000, 2000, 1000 and none give new, mid, old, none: the first page of two holds
        // new and mid, and the undated thread comes last.
        assertEquals(List.of("new", "mid"), snippets(source.loadRange(0, 2)));
        assertEquals(List.of("old", "none"), snippets(source.loadRange(2, 2)));
    }
}
