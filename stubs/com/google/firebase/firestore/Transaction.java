// Stand-in for com.google.firebase.firestore.Transaction: reads the in-memory store and collects writes that
// FirebaseFirestore.runTransaction commits atomically (the store is locked while the function runs).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final List<LocalStore.Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!writes.isEmpty()) {
            throw new FirebaseFirestoreException("Every read must come before all writes",
                    FirebaseFirestoreException.Code.INVALID_ARGUMENT);
        }
        return documentRef.snapshot();
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        return set(documentRef, data, SetOptions.OVERWRITE);
    }

    public Transaction set(DocumentReference documentRef, Object data, SetOptions options) {
        writes.add(documentRef.setWrite(data, options));
        return this;
    }

    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        return update(documentRef, DocumentReference.fields(field, value, moreFieldsAndValues));
    }

    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        writes.add(documentRef.updateWrite(data));
        return this;
    }

    public Transaction delete(DocumentReference documentRef) {
        writes.add(documentRef.deleteWrite());
        return this;
    }
}
