/*
 * Base for LiveData that mirrors a Firestore listener and publishes Result values. While observed
 * it holds one ListenerRegistration obtained from the subclass's createRegistration. Every
 * callback passes through onEvent, which either publishes the error and schedules a resubscribe,
 * or resets the retry count and hands the snapshot to handleSnapshot. retryCount is shared by
 * subscribe, retry, onEvent and onInactive, and it bounds consecutive failed resubscriptions.
 */
package app.firestore.live;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import timber.log.Timber;

import app.firestore.live.result.Result;

public abstract class FirestoreLiveData<T,EVENTObject> extends LiveData<Result<T>> implements EventListener<EVENTObject> {


    /**
     * -1 while inactive. Every subscribe adds one and every error-free event sets it back to 0, so
     * it counts resubscriptions since the last good event.
     */
    public int retryCount = -1 ;
    public ListenerRegistration registration;


    public abstract ListenerRegistration createRegistration();
    public abstract String getSourcePath();
    public abstract void handleSnapshot(EVENTObject model, FirebaseFirestoreException e);


    public final boolean handleError(FirebaseFirestoreException e) {
        // A null exception or one coded OK is not an error, so onEvent goes on to handleSnapshot.
        if (e == null || e.getCode().value() == FirebaseFirestoreException.Code.OK.value()) return false;
        logError(e);
        setValue(new Result<T>(e));

        // The error Result is published first; resubscription is posted 150 ms later on a Handler
        // bound to the calling thread's looper.
        new Handler().postDelayed(this::retry, 150);
        return true;
    }

    public final void logError(FirebaseFirestoreException firebaseFirestoreException) {
        if (firebaseFirestoreException == null) return;
        Timber.d("FirebaseFirestoreException: %s", firebaseFirestoreException.getCode());
        Timber.e(firebaseFirestoreException);
        try {

            Answers.getInstance().logCustom(new CustomEvent("live_data")
                    .putCustomAttribute("error_doc_path", getSourcePath())
                    .putCustomAttribute("error_message", firebaseFirestoreException.getMessage())
                    .putCustomAttribute("error_message", String.valueOf(firebaseFirestoreException.getCode().value()))
                    .putCustomAttribute("error_code", firebaseFirestoreException.getCode().name()));

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onActive() {
        super.onActive();
        subscribe();
    }

    @Override
    public void onInactive() {
        super.onInactive();
        unsubscribe();
        retryCount = -1;
    }

    public final void retry() {
        // Example: after the initial subscribe the count is 0. Fifteen consecutive errors
        // resubscribe with counts 1 to 15, and the sixteenth only logs the limit.
        if (retryCount >= 15) {
            logMaxRebinds(retryCount);
        } else subscribe();
    }

    public final void subscribe() {
        // Removing the current registration first keeps at most one listener attached per
        // instance.
        unsubscribe();
        retryCount++;
        registration = createRegistration();
    }

    public final void unsubscribe() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }

    @Override
    public final void onEvent(EVENTObject model, FirebaseFirestoreException e) {
        if (handleError(e)) return;
        retryCount = 0;
        handleSnapshot(model, e);
    }


    public final void logMaxRebinds(int retryCount) {
        Answers.getInstance().logCustom(new CustomEvent("live_data")
                .putCustomAttribute("max_rebinds", String.valueOf(retryCount)));
    }

}
