package com.pellavo.twitter_dm.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Reads epoch milliseconds, as in "created_timestamp", or the text of Date.toString().
     */
    public static long getConvertedDateTime(String time) throws ParseException {
        // A string of only digits is read as epoch milliseconds, e.g. "1500000000000". Any other
        // text goes to the date pattern. A digit string too long for a long throws
        // NumberFormatException, not ParseException.
        if (time.matches("\\d+")) {
            return Long.parseLong(time);
        }
        // Locale.US lets English day and month names parse on any device.
        return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(time).getTime();
    }

    /**
     * The time for display; text that can't be read is shown as it is.
     */
    public static String getConvertedDate(String time) {
        try {
            // Formatted in the device's default time zone and locale.
            return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(getConvertedDateTime(time)));
        } catch (ParseException e) {
            return time;
        }
    }
}
