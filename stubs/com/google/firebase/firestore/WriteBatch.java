// Stand-in for com.google.firebase.firestore.WriteBatch: writes collected and committed atomically to the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {

    private final FirebaseFirestore firestore;
    private final List<LocalStore.Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        return set(documentRef, data, SetOptions.OVERWRITE);
    }

    public WriteBatch set(DocumentReference documentRef, Object data, SetOptions options) {
        writes.add(documentRef.setWrite(data, options));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        return update(documentRef, DocumentReference.fields(field, value, moreFieldsAndValues));
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        writes.add(documentRef.updateWrite(data));
        return this;
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(documentRef.deleteWrite());
        return this;
    }

    /**
     * Firestore rejects any use of a batch once commit() has been called, but this stub lets the
     * same batch be extended or committed again.
     */
    public Task<Void> commit() {
        return firestore.commit(writes);
    }
}
