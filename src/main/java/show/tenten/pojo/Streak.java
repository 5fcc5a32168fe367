/*
 * Room entity for a run of consecutive play days, plus the day arithmetic on its two dates. Both
 * daysSinceLastModification and getDuration go through daysBetween, which first cuts each date
 * back to local midnight, so the time of day never changes the result. The rewarded and completed
 * flags are independent; LocalDbTest looks streaks up by the pair.
 */
package show.tenten.pojo;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

/**
 * A run of consecutive play days: the day it started, the day it was last advanced, and whether
 * it was completed and its reward collected.
 */
@Entity(tableName = "streaks", indices = {@Index("startDate")})
public class Streak {

    @PrimaryKey(autoGenerate = true)
    public int id;
    // Indexed, as the entity annotation declares, so lookups by start date use the index.
    public Date startDate;
    public Date lastModified;
    public boolean rewarded;
    public boolean completed;

    public Streak() {
    }

    /**
     * A new streak starting, and last advanced, on the given day.
     */
    public Streak(Date startDate) {
        // Both dates are the same, so getDuration is 0 and daysSinceLastModification of that day
        // is 0 for a new streak.
        this.startDate = startDate;
        this.lastModified = startDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Calendar days from the last change to the given day: 0 on the same day, 1 on the next.
     */
    public int daysSinceLastModification(Date day) {
        return daysBetween(lastModified, day);
    }

    /**
     * Calendar days from the start to the last change: 0 on the first day of the streak.
     */
    public int getDuration() {
        return daysBetween(startDate, lastModified);
    }

    /**
     * Whole local calendar days between the two dates (midnight to midnight, so a daylight-saving
     * day still counts as one).
     */
    public static int daysBetween(Date from, Date to) {
        // Example: from 23:50 on one day to 00:10 on the next, both cut back to their midnights 24
        // h apart, giving 1 although only 20 minutes passed.
        long fromDay = startOfDay(from);
        long toDay = startOfDay(to);
        // Rounding rather than integer division absorbs the 23- or 25-hour days around a
        // daylight-saving change: 23 h / 24 h = 0.958 rounds to 1. The result is negative when to
        // is on an earlier day than from.
        return (int) Math.round((toDay - fromDay) / (double) (24 * 60 * 60 * 1000));
    }

    private static long startOfDay(Date date) {
        // Calendar.getInstance uses the default time zone, so the midnights, and hence the day
        // counts, follow the device's zone at the time of the call.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public String toString() {
        return "Streak{" +
                "id=" + id +
                ", startDate=" + startDate +
                ", lastModified=" + lastModified +
                ", rewarded=" + rewarded +
                ", completed=" + completed +
                '}';
    }
}
