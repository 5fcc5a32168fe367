/*
 * Exposes a Realtime Database value as LiveData of Double, falling back to 0 when the database
 * reports an error or passes a null snapshot. Only the DatabaseReference is passed on to the
 * superclass.
 */
package app.game;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import app.realtime.live.RealtimeLiveData;

public class DoubleValueListener extends RealtimeLiveData<Double> {

    public DoubleValueListener(GameViewModel gameViewModel, DatabaseReference databaseReference) {
        super(databaseReference);
    }

    @Override
    public void handleError(DatabaseError databaseError) {
        setValue(0d);
    }

    @Override
    public Double parseSnapshot(DataSnapshot snapshot) {

        if (snapshot == null) {
            return 0d;
        }

        return snapshot.getValue(Double.class);
    }
}
