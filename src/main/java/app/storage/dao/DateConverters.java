/*
 * Converts between Date and epoch-millisecond Long so Room can store dates in an integer column;
 * null maps to null in both directions.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import java.util.Date;

/**
 * [DateConverters]
 *
 * Class to support DB persistence of Date object
 */
public class DateConverters {

    @TypeConverter
    @Nullable
    public static Date toDate(@Nullable final Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    @Nullable
    public static Long toTimestamp(@Nullable final Date date) {
        return date == null ? null : date.getTime();
    }

}
