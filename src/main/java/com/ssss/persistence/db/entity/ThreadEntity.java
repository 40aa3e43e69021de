/*
 * One threads row. from and to together form the table's key, which delete, update and findThread
 * match on.
 */
package com.ssss.persistence.db.entity;

import java.util.Date;

/**
 * A chat thread between two uids, with its last message's snippet.
 */
public class ThreadEntity {
    public String from;
    public String to;
    public String snippet;
    public int msgType;
    public Date date;
    public int status;
    public int unreadCount;
    public int type;
    public boolean silenced;
    public boolean pinned;

    /**
     * Parameters follow the column order of the threads insert statement.
     */
    public ThreadEntity(String from, String to, String snippet, int msgType, Date date, int status, int unreadCount, int type, boolean silenced, boolean pinned) {
        this.from = from;
        this.to = to;
        this.snippet = snippet;
        this.msgType = msgType;
        this.date = date;
        this.status = status;
        this.unreadCount = unreadCount;
        this.type = type;
        this.silenced = silenced;
        this.pinned = pinned;
    }
}
