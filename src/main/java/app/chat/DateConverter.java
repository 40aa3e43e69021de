package app.chat;

import java.util.Date;

/**
 * Stores a Date as its epoch milliseconds. Null gives null both ways.
 */
public class DateConverter {

    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
