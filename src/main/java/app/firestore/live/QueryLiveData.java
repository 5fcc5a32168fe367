/*
 * Exposes the results of a Firestore query as a list of models, reusing the base class's subscribe
 * and retry cycle. Every error-free snapshot is converted in document order and published as a
 * successful Result.
 */
package app.firestore.live;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import show.tenten.pojo.BaseQuery;

import app.firestore.live.result.Result;

public final class QueryLiveData<T extends BaseQuery> extends FirestoreLiveData<List<T>,QuerySnapshot> {

    public final Query query;
    public final Class<T> modelClass;

    public QueryLiveData(Query query, Class<T> modelClass) {
        this.query = query;
        this.modelClass = modelClass;
    }

    @Override
    public ListenerRegistration createRegistration() {
        return query.addSnapshotListener(MetadataChanges.INCLUDE,this);
    }

    @Override
    public String getSourcePath() {
        // A query has no single document path, so error logs identify the source by the model
        // class name.
        return modelClass.getName();
    }

    @Override
    public void handleSnapshot(QuerySnapshot value, FirebaseFirestoreException e) {
        setValue(new Result<List<T>>(toModels(value)));
    }


    public final List<T> toModels(QuerySnapshot snapshot) {
        List<T> users = new ArrayList<>();
        // An empty snapshot yields an empty but non-null list, which Result still treats as
        // successful.
        if (!snapshot.isEmpty()) {
            List<DocumentSnapshot> docs = snapshot.getDocuments();
            for (DocumentSnapshot doc : docs) {
                // Each document is mapped to modelClass and tagged with its own id via withId.
                users.add(doc.toObject(modelClass).withId(doc.getId()));
            }
        }
        return users;
    }


}
