// Stand-in for com.google.firebase.firestore.DocumentReference: one document path of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/')));
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        // The task is complete on return, with no server round trip.
        return Tasks.forResult(snapshot());
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, firestore.store.read(path));
    }

    public Task<Void> set(Object data) {
        return set(data, SetOptions.OVERWRITE);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return firestore.commit(Collections.singletonList(setWrite(data, options)));
    }

    LocalStore.Write setWrite(Object data, SetOptions options) {
        return new LocalStore.Write(path, ObjectMapper.encodeDocument(data), options.merge, false);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return update(fields(field, value, moreFieldsAndValues));
    }

    public Task<Void> update(Map<String, Object> data) {
        return firestore.commit(Collections.singletonList(updateWrite(data)));
    }

    LocalStore.Write updateWrite(Map<String, Object> data) {
        return new LocalStore.Write(path, ObjectMapper.encodeDocument(data), false, true);
    }

    static Map<String, Object> fields(String field, Object value, Object... more) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        // An odd trailing argument is dropped silently, where the real update throws
        // IllegalArgumentException for an odd count of field names and values.
        for (int i = 0; i + 1 < more.length; i += 2) {
            data.put((String) more[i], more[i + 1]);
        }
        return data;
    }

    public Task<Void> delete() {
        return firestore.commit(Collections.singletonList(deleteWrite()));
    }

    LocalStore.Write deleteWrite() {
        return new LocalStore.Write(path, null, false, false);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return addSnapshotListener(MetadataChanges.EXCLUDE, listener);
    }

    /** The listener gets the current document at once and then after every change of it, on the main thread. */
    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<DocumentSnapshot> listener) {
        // metadataChanges is ignored, and the error argument is always null.
        LocalStore.Listener registration = new LocalStore.Listener() {
            @Override
            boolean concerns(String docPath) {
                return docPath.equals(path);
            }

            @Override
            Runnable snapshot() {
                DocumentSnapshot s = DocumentReference.this.snapshot();
                return () -> listener.onEvent(s, null);
            }
        };
        firestore.store.addListener(registration);
        return registration;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}
