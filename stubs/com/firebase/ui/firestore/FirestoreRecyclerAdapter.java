// Stand-in for com.firebase.ui.firestore.FirestoreRecyclerAdapter (FirebaseUI): a RecyclerView adapter over a
// query of the Firestore stand-in. While listening, each query result is compared with the items held and every
// difference is reported through onChildChanged (which moves the items and notifies the RecyclerView), then
// onDataChanged. With a lifecycle owner it listens between ON_START and ON_STOP.
package com.firebase.ui.firestore;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.ChangeEventType;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements LifecycleEventObserver {

    private final FirestoreRecyclerOptions<T> options;
    private final List<DocumentSnapshot> snapshots = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.options = options;
        if (options.owner != null) {
            options.owner.getLifecycle().addObserver(this);
        }
    }

    public void startListening() {
        if (registration == null) {
            registration = options.query.addSnapshotListener(this::onQueryResult);
        }
    }

    public void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
        snapshots.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            startListening();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stopListening();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    /**
     * Works out the changes itself, by document id and by the text form of each document's data,
     * where FirebaseUI takes them from the document changes Firestore reports, so the order and
     * kinds of calls can differ.
     */
    private void onQueryResult(QuerySnapshot result, FirebaseFirestoreException error) {
        if (error != null) {
            onError(error);
            return;
        }
        List<DocumentSnapshot> next = result.getDocuments();
        List<String> nextIds = new ArrayList<>();
        for (DocumentSnapshot d : next) {
            nextIds.add(d.getId());
        }
        for (int i = snapshots.size() - 1; i >= 0; i--) {
            if (!nextIds.contains(snapshots.get(i).getId())) {
                DocumentSnapshot removed = snapshots.get(i);
                onChildChanged(ChangeEventType.REMOVED, removed, -1, i);
            }
        }
        for (int i = 0; i < next.size(); i++) {
            DocumentSnapshot d = next.get(i);
            int old = indexOf(d.getId());
            if (old < 0) {
                onChildChanged(ChangeEventType.ADDED, d, i, -1);
                continue;
            }
            if (old != i) {
                onChildChanged(ChangeEventType.MOVED, d, i, old);
            }
            if (!String.valueOf(snapshots.get(i).getData()).equals(String.valueOf(d.getData()))) {
                onChildChanged(ChangeEventType.CHANGED, d, i, i);
            }
        }
        onDataChanged();
    }

    private int indexOf(String id) {
        for (int i = 0; i < snapshots.size(); i++) {
            if (snapshots.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Applies one change to the items held and tells the RecyclerView. */
    public void onChildChanged(ChangeEventType type, DocumentSnapshot snapshot, int newIndex, int oldIndex) {
        // The held list changes only here, so an override that skips super leaves the adapter out
        // of step; FirebaseUI updates its list beforehand and this method only notifies.
        switch (type) {
            case ADDED:
                snapshots.add(newIndex, snapshot);
                notifyItemInserted(newIndex);
                break;
            case CHANGED:
                snapshots.set(newIndex, snapshot);
                notifyItemChanged(newIndex);
                break;
            case REMOVED:
                snapshots.remove(oldIndex);
                notifyItemRemoved(oldIndex);
                break;
            case MOVED:
                snapshots.add(newIndex, snapshots.remove(oldIndex));
                notifyItemMoved(oldIndex, newIndex);
                break;
        }
    }

    public void onDataChanged() {
    }

    /**
     * Empty here; FirebaseUI's adapter logs the error by default.
     */
    public void onError(FirebaseFirestoreException e) {
    }

    // Like FirebaseUI, each document is parsed once and the same object is returned until the document changes.
    private final java.util.Map<DocumentSnapshot, T> parsed = new java.util.WeakHashMap<>();

    public T getItem(int position) {
        return parsed.computeIfAbsent(snapshots.get(position), d -> d.toObject(options.modelClass));
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
