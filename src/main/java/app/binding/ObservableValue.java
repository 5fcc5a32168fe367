/*
 * Holds a value and pushes change notices to weakly held observers. A shared visited collection
 * travels along each propagation, so chains of observers that loop back stop instead of recursing
 * forever. set writes through setValue, which subclasses override to persist the value, and then
 * propagates. assignValue only replaces the field, with no storage and no notices.
 */
package app.binding;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableValue<T> implements Observable<T> {

    public T value = null;

    public final Class<T> type;

    /**
     * Held weakly, so an observer that nothing else references can be dropped and stop receiving
     * notices.
     */
    public WeakReferenceList<Observer> observers = new WeakReferenceList<>();

    public ObservableValue(Class<T> type) {
        this.type = type;
    }

    /**
     * The source is marked visited first, so this round does not call it back.
     */
    public final void propagateFrom(Object source) {
        ArrayList<Object> alreadyPropagated = new ArrayList<>();
        alreadyPropagated.add(source);
        propagate(alreadyPropagated);
    }

    public final void setAndPropagate(T value) {
        setValue(value, new ArrayList<Object>());
        propagateFrom(this);
    }

    public final void assignValue(T value) {
        this.value = value;
    }

    public final Class<T> getType() {
        return type;
    }

    public final void propagate(Collection<Object> alreadyPropagated) {
        alreadyPropagated.add(this);
        // Observers already reached in this round are skipped to avoid cycles.
        for(Object obs : observers.toArray()) {
            if(!alreadyPropagated.contains(obs)) {
                ((Observer)obs).onPropagate(this, alreadyPropagated);
            }
        }
    }

    public void setValue(T value, Collection<Object> alreadyPropagated) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public final T get() {
        return getValue();
    }

    public final void set(T value) {
        setAndPropagate(value);
    }
}
