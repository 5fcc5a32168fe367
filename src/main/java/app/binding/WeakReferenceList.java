/*
 * A list that holds its elements through weak references, so entries vanish once their objects are
 * collected. Cleared entries are purged by size and toArray and skipped during remove, and all
 * access locks on the list itself. iterator is unsupported, so callers such as ObservableValue
 * walk a toArray snapshot instead of using a for-each loop.
 */
package app.binding;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

public class WeakReferenceList<E> extends AbstractList<E> {

    public volatile ArrayList<WeakReference<E>> refs = new ArrayList<>();

    /**
     * Cleared entries are collected first and removed afterwards, because removing from refs while
     * looping over it would throw a ConcurrentModificationException.
     */
    public final void purgeCleared() {
        synchronized (this) {
            ArrayList<WeakReference<E>> clear = new ArrayList<>();
            for (WeakReference<E> object : refs) {
                if (object.get() == null) {
                    clear.add(object);
                }
            }
            for (int i = 0; i < clear.size(); i++) {
                refs.remove(clear.get(i));
            }
        }
    }

    @Override
    public E get(int location) {
        synchronized (this) {
            // Returns null if the referent at this index has already been collected.
            return refs.get(location).get();
        }
    }

    @Override
    public void add(int location, E object) {
        synchronized (this) {
            refs.add(location, new WeakReference<>(object));
        }
    }

    @Override
    public boolean add(E object) {
        synchronized (this) {
            return refs.add(new WeakReference<>(object));
        }
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        synchronized (this) {
            purgeCleared();
            return refs.size();
        }
    }

    @Override
    public boolean remove(Object object) {
        synchronized (this) {
            for (int i = 0, size = refs.size(); i < size; i++) {
                // Drop a cleared reference and restart the search.
                if (refs.get(i).get() == null) {
                    refs.remove(i);
                    return remove(object);
                }
                // Matching uses equals on the referent, and only the first match is removed.
                if (refs.get(i).get().equals(object)) {
                    refs.remove(i);
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public Object[] toArray() {
        synchronized (this) {
            purgeCleared();
            // The returned snapshot lets callers iterate without holding the lock while observers
            // run.
            WeakReference<E>[] weakRefs = refs.toArray(new WeakReference[0]);
            Object[] objects = new Object[weakRefs.length];
            for (int i = 0; i < objects.length; i++) {
                objects[i] = weakRefs[i].get();
            }
            return objects;
        }
    }
}
