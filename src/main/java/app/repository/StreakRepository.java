/*
 * Keeps a daily streak in the StreakDao and reports the current one as LiveData. observeStreak
 * reads the stored streak once and picks one of three paths: advance it, replace it with a new
 * streak, or emit null. advanceStreak and createStreak both end in a disk write through
 * updateStreak or insertStreak. Each of those then moves to the main thread and makes the DAO's
 * live streak a source of the same MediatorLiveData, so later emissions come straight from the
 * database. Each decision is also logged to Timber and to Answers.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.Date;

import javax.inject.Inject;

import show.tenten.pojo.Streak;

import app.settings.AppExecutors;

import timber.log.Timber;
import app.storage.dao.StreakDao;

public class StreakRepository
{
    public final AppExecutors executors;
    public final StreakDao streakDao;

    @Inject
    public StreakRepository(AppExecutors _executors, StreakDao _streakDao)
    {
        this.executors = _executors;
        this.streakDao = _streakDao;
    }

    public LiveData<Streak> observeStreak(Date todaysDay)
    {
        final MediatorLiveData<Streak> targetLiveData = new MediatorLiveData<>();
        final LiveData<Streak> sourceLiveData = streakDao.getStreak();

        // The observer handles only the first emission and then detaches itself. Any updates after
        // that arrive through the source that updateStreak or insertStreak attaches.
        targetLiveData.addSource(sourceLiveData, new Observer<Streak>() {
            @Override
            public void onChanged(Streak streak) {
                targetLiveData.removeSource(sourceLiveData);
                if (streak != null)
                {
                    if (!streak.isCompleted())
                    {
                        // A gap of 0 or 1 days keeps the streak going. For example, a streak last
                        // modified yesterday advances, but one last modified two days ago is
                        // treated as broken.
                        if (streak.daysSinceLastModification(todaysDay) < 2)
                        {
                            advanceStreak(streak, todaysDay, targetLiveData);
                        }
                        else
                        {
                            final CustomEvent brokenStreak = new CustomEvent("streak")
                                    .putCustomAttribute("broken_after", String.format("day_%s", streak.getDuration()));
                            logEvent(brokenStreak);
                            // The broken streak is not deleted here. A fresh streak starting today
                            // is inserted instead.
                            createStreak(todaysDay, targetLiveData);
                        }
                    }
                    else // completed
                    {
                        // A completed streak is replaced only on a later day. On the day it
                        // completed, observers receive null.
                        if (streak.daysSinceLastModification(todaysDay) > 0)
                        {
                            createStreak(todaysDay, targetLiveData);
                        }
                        else
                        {
                            targetLiveData.setValue(null);
                        }
                    }
                }
                else createStreak(todaysDay, targetLiveData);
            }
        });
        return targetLiveData;
    }

    public void rewardStreak()
    {
        executors.diskIO().execute(() -> {

            // Marks as rewarded the streak that the DAO returns for the flag pair (false, true).
            // If there is no match, nothing happens. It runs off the main thread because it
            // queries and writes the DAO directly.
            final Streak streak = streakDao.getStreakByFlags(false, true);
            if (streak != null)
            {
                streak.setRewarded(true);
                streakDao.update(streak);
            }

        });
    }

    public final void updateStreak(final Streak streak, final MediatorLiveData<Streak> data)
    {
        executors.diskIO().execute(() -> {

            streakDao.update(streak);

            // addSource must run on the main thread, so the source is attached only after the
            // write has been queued on the disk executor and has finished.
            executors.mainThread().execute(() -> {

                data.addSource(streakDao.getStreak(), data::setValue);

            });
        });
    }

    public final void insertStreak(final Streak streak, final MediatorLiveData<Streak> data)
    {
        executors.diskIO().execute(() -> {

            streakDao.insert(streak);

            executors.mainThread().execute(() -> {
                data.addSource(streakDao.getStreak(), data::setValue);
            });

        });
    }

    public LiveData<Integer> observeCount()
    {
        // Returns a live count from the DAO for the false flag. It does no work of its own.
        return streakDao.countByFlag(false);
    }

    public final void createStreak(Date date, MediatorLiveData<Streak> data)
    {
        insertStreak(new Streak(date), data);
        final CustomEvent newStreak = new CustomEvent("streak")
                .putCustomAttribute("create", date.toString());
        logEvent(newStreak);
    }

    public final void advanceStreak(Streak streak, Date date, MediatorLiveData<Streak> data)
    {
        streak.setLastModified(date);
        final int duration = streak.getDuration();

        // getDuration is read after lastModified is set. A value of 6 or more marks the streak
        // completed and logs two completion events before the regular update event.
        if (duration >= 6)
        {
            streak.setCompleted(true);
            final CustomEvent streakAnalytics = new CustomEvent("streak")
                    .putCustomAttribute("completed", date.toString());
            logEvent(streakAnalytics);
            logEvent(new CustomEvent("streak_completed"));
        }

        final CustomEvent updateStreakEvent = new CustomEvent("streak")
                .putCustomAttribute("update_on", String.format("day_%s", duration));

        logEvent(updateStreakEvent);
        updateStreak(streak, data);
    }

    public final void logEvent(CustomEvent event)
    {
        Timber.d(event.toString());
        Answers.getInstance().logCustom(event);
    }

}
