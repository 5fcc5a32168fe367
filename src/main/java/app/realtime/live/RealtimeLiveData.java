/*
 * Wraps a Realtime Database query as LiveData. While it is observed, a single ValueListener
 * instance is attached to the query. Each data change is converted by the subclass's parseSnapshot
 * and published, and cancellations are logged and passed to handleError.
 */
package app.realtime.live;

import androidx.lifecycle.LiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import timber.log.Timber;

public abstract class RealtimeLiveData<T> extends LiveData<T>  {


    public class ValueListener implements ValueEventListener{

        @Override
        public void onCancelled(DatabaseError error) {
            // Only cancellations that carry an exception reach handleError; others are dropped
            // without notice.
            if (error != null) {
                if (error.toException() != null) {
                    Timber.e(error.toException());
                    RealtimeLiveData.this.handleError(error);
                }
            }
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            Timber.d("server onDataChange: " + dataSnapshot.toString());
            RealtimeLiveData.this.setValue(RealtimeLiveData.this.parseSnapshot(dataSnapshot));
        }
    }

    public final Query query;
    /**
     * One listener instance per object, so removeEventListener in onInactive detaches exactly what
     * onActive attached.
     */
    public final ValueListener listener = new ValueListener();

    /**
     * A DatabaseReference is a Query, so any reference can be stored here.
     */
    public RealtimeLiveData(DatabaseReference query) {
        this.query = query;
    }

    @Override
    public void onActive() {
        Timber.d("server onActive");
        query.addValueEventListener(listener);
    }

    @Override
    public void onInactive() {
        Timber.d("server onInactive");
        query.removeEventListener(listener);
    }

    public abstract T parseSnapshot(DataSnapshot dataSnapshot);
    public abstract void handleError(DatabaseError error);

}
