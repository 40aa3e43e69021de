package com.ssss.persistence.db;

import androidx.room.RoomDatabase;

import app.chat.dao.BlackContactDao;
import app.chat.dao.ContactDao;
import app.chat.dao.SessionDao;
import app.chat.dao.ThreadDao;

/**
 * The database of contacts, blacks and threads, and the DAOs built on it. Room.databaseBuilder
 * opens it as AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract ContactDao contactDao();

    public abstract BlackContactDao blackContactDao();

    public abstract ThreadDao threadDao();

    public abstract SessionDao sessionDao();
}
