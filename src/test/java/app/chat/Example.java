/*
 * Runs the DAOs end to end under Robolectric as a caller would. It saves two contacts, blacklists
 * one of them and adds two threads. Then it prints the contacts, the blacklist, one thread looked
 * up by its uid pair, and a page read through the paging factory.
 */
package app.chat;

import androidx.room.Room;
import androidx.room.paging.LimitOffsetDataSource;

import app.chat.dao.BlackContactDao;
import app.chat.dao.ContactDao;
import app.chat.dao.ThreadDao;

import com.ssss.persistence.db.AppDatabase;
import com.ssss.persistence.db.entity.BlackContactEntity;
import com.ssss.persistence.db.entity.ContactEntity;
import com.ssss.persistence.db.entity.ThreadEntity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host app's part: opens the database, saves contacts, a blacklist entry and threads, and
 * prints what the DAOs give back. Run it with `mvn -q test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // allowMainThreadQueries is needed because the test runs on the main thread and every DAO
        // call asserts it is not.
        final AppDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "chat.db").allowMainThreadQueries().build();
        final ContactDao contacts = database.contactDao();
        final BlackContactDao blacks = database.blackContactDao();
        final ThreadDao threads = database.threadDao();

        final ContactEntity ann = new ContactEntity("u1", "Ann", "ann", "a", null, null, null, "86", "5550101", null, "hello", 0, null, 2, "Beijing", new Date(0L), 0, true, 1, 0, 1, false);
        final ContactEntity bob = new ContactEntity("u2", "Bob", "bob", "b", "Bobby", null, null, "86", "5550102", null, null, 0, null, 1, null, null, 0, false, 1, 0, 1, true);
        contacts.insert(ann, bob);
        // Bob now sits both in contacts and, flattened under uid u2, in blacks.
        blacks.insert(new BlackContactEntity("u2", bob));
        // The two threads share from "me" but differ in to, so they form two distinct keys and
        // neither replaces the other.
        threads.insert(new ThreadEntity("me", "u1", "see you", 0, new Date(2000L), 1, 0, 0, false, true),
                new ThreadEntity("me", "u2", "hi", 0, new Date(1000L), 1, 2, 0, true, false));

        for (ContactEntity contact : contacts.getAll()) {
            // The birthday prints through Date.toString, so Ann's Date(0L) shows in the JVM's time
            // zone and Bob's shows null.
            System.out.println("contact " + contact.id + " " + contact.nickname + " phone " + contact.phone + " birthday " + contact.birthday + " star " + contact.star);
        }
        for (BlackContactEntity black : blacks.getAll()) {
            System.out.println("blacklisted " + black.uid + " " + black.contact.nickname);
        }
        final ThreadEntity found = threads.findThread("me", "u1");
        // The insert above gave me-u1 new Date(2000L), so getTime prints 2000.
        System.out.println("thread me-u1: " + found.snippet + " at " + found.date.getTime());
        // The cast relies on the factory producing a LimitOffsetDataSource; countItems and
        // loadRange(0, 10) then read the whole table, since it holds only two threads.
        final LimitOffsetDataSource<ThreadEntity> page = (LimitOffsetDataSource<ThreadEntity>) threads.getThreadsFactory().create();
        System.out.println("threads: " + page.countItems());
        for (ThreadEntity thread : page.loadRange(0, 10)) {
            System.out.println("thread " + thread.from + "-" + thread.to + " " + thread.snippet + " unread " + thread.unreadCount);
        }
        database.close();
    }
}
