// Stand-in for com.google.firebase.firestore.FirebaseFirestore: entry point to the in-memory store (LocalStore),
// one per process, seeded from firebase-seed.json when first used.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final LocalStore store;

    private FirebaseFirestore(LocalStore store) {
        this.store = store;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore(LocalStore.get());
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the function against the current documents and commits its writes atomically. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        // Runs the function once, under the store lock and on the calling thread, and never
        // retries. The returned task is already complete, unlike the real client, which retries on
        // contention.
        synchronized (store) {
            try {
                Transaction transaction = new Transaction(this);
                TResult result = updateFunction.apply(transaction);
                store.commit(transaction.writes);
                return Tasks.forResult(result);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }

    Task<Void> commit(List<LocalStore.Write> writes) {
        try {
            store.commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
