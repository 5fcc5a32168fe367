/*
 * Turns millisecond spans and Dates into display strings. Countdowns use seconds arithmetic;
 * calendar text uses the platform DateUtils and DateFormat. Day comparisons convert each instant
 * into a day count in the device time zone, and formatDay uses that count to choose between a
 * relative word and a weekday. ignoredOffset is only stored here, through ignoreDuration.
 */
package app.helpers;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Formatting of dates, times and countdowns for display.
 */
public final class DateUtils {

    /**
     * The offset of the device clock from the server clock, which countdowns leave out.
     */
    public static long ignoredOffset;

    private DateUtils() {
    }

    /**
     * A countdown as h:mm:ss, e.g. 3723000 ms gives "1:02:03".
     */
    public static String formatDuration(long ms) {
        // Negative spans are clamped to zero, so an overdue countdown shows 0:00:00. Hours are not
        // wrapped, so 90000000 ms gives 25:00:00.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(Math.max(0, ms));
        return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /**
     * A countdown as h:mm while an hour or more is left, else as m:ss.
     */
    public static String formatDurationShort(long ms) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(Math.max(0, ms));
        // e.g. 3723000 ms is 3723 s and gives "1:02 h". 125000 ms is 125 s, falls through, and
        // gives "2:05".
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%d:%02d h", seconds / 3600, (seconds / 60) % 60);
        }
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDateTime(Context context, Date date) {
        return android.text.format.DateUtils.formatDateTime(context, date.getTime(),
                android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY
                        | android.text.format.DateUtils.FORMAT_SHOW_DATE
                        | android.text.format.DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * The day relative to today in capitals, e.g. "TOMORROW", or the weekday further out.
     */
    public static String formatDay(Context context, Date date) {
        long now = System.currentTimeMillis();
        CharSequence day;
        // Within one calendar day of today the platform returns a relative word such as today,
        // tomorrow or yesterday. Further away, the weekday name is used.
        if (Math.abs(daysBetween(date, new Date(now))) <= 1) {
            day = android.text.format.DateUtils.getRelativeTimeSpanString(date.getTime(), now,
                    android.text.format.DateUtils.DAY_IN_MILLIS);
        } else {
            day = android.text.format.DateUtils.formatDateTime(context, date.getTime(),
                    android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY);
        }
        return day.toString().toUpperCase(Locale.getDefault());
    }

    /**
     * The time of day in the device's 12/24 hour format.
     */
    public static String formatTimeAnimation(Context context, Date date) {
        return DateFormat.getTimeFormat(context).format(date);
    }

    public static void ignoreDuration(long offset) {
        ignoredOffset = offset;
    }

    /**
     * The number of calendar days between the two dates, in the device time zone.
     */
    public static int daysBetween(Date first, Date second) {
        // The result is never negative, so the order of the two arguments does not matter.
        return (int) Math.abs(dayNumber(first) - dayNumber(second));
    }

    private static long dayNumber(Date date) {
        // Adding the zone offset puts day boundaries at local midnight. At UTC+2, 23:30 UTC counts
        // as the next day.
        long local = date.getTime() + TimeZone.getDefault().getOffset(date.getTime());
        return TimeUnit.MILLISECONDS.toDays(local);
    }

    /**
     * A remaining time split into minutes and seconds.
     */
    public static class Duration {
        public final long ms;

        public Duration(long ms) {
            this.ms = ms;
        }

        public long getMinutes() {
            // Total minutes, not wrapped at 60: 3725000 ms gives 62, and getSeconds gives 5.
            return TimeUnit.MILLISECONDS.toMinutes(ms);
        }

        public long getSeconds() {
            return TimeUnit.MILLISECONDS.toSeconds(ms) % 60;
        }

        /** e.g. "02:05" */
        public String formatMs() {
            // Minutes are not capped at 59, so 3725000 ms gives "62:05".
            return String.format(Locale.getDefault(), "%02d:%02d", getMinutes(), getSeconds());
        }

        /** e.g. "45" */
        public String formatSeconds() {
            // Total seconds, not the seconds within the minute: 125000 ms gives "125".
            return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(ms));
        }
    }
}
