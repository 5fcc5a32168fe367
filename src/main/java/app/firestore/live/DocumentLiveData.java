/*
 * Exposes one Firestore document as lifecycle-aware data. The base class subscribes through
 * createRegistration while the data is observed. Each error-free snapshot becomes a Result holding
 * the mapped model, with the document id attached by withId, or a DocumentNotFoundException when
 * the document is missing or cannot be mapped.
 */
package app.firestore.live;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;

import show.tenten.pojo.BaseQuery;

import app.firestore.live.result.DocumentNotFoundException;
import app.firestore.live.result.Result;

public class DocumentLiveData<T extends BaseQuery> extends FirestoreLiveData<T, DocumentSnapshot> {

    public final DocumentReference documentRef;
    public final Class<T> modelClass;

    public DocumentLiveData(DocumentReference query, Class<T> modelClass) {
        this.documentRef = query;
        this.modelClass = modelClass;
    }

    @Override
    public ListenerRegistration createRegistration() {
        if (documentRef != null) {
            // MetadataChanges.INCLUDE makes Firestore call back when only snapshot metadata
            // changes too, so observers can receive the same document content more than once.
            return documentRef.addSnapshotListener(MetadataChanges.INCLUDE, this);
        }
        // Without a reference no listener exists; the base class stores the null and unsubscribe
        // skips it.
        return null;
    }

    @Override
    public String getSourcePath() {
        return documentRef.getPath();
    }

    @Override
    public void handleSnapshot(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
        if (snapshot.exists()) {
            T model = snapshot.toObject(this.modelClass);
            if (model != null) {
               setValue(new Result<T>(model.withId(snapshot.getId())));
            }else setValue(new Result<T>(new DocumentNotFoundException()));
        }else {
            setValue(new Result<T>(new DocumentNotFoundException()));
        }
    }
}
