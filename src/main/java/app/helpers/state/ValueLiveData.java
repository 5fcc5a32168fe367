/*
 * MutableLiveData with get and set shorthands; the value constructor calls setValue, so it must
 * run on the main thread.
 */
package app.helpers.state;

import androidx.lifecycle.MutableLiveData;

public class ValueLiveData<T> extends MutableLiveData<T> {

    public ValueLiveData() {

    }

    public ValueLiveData(T value) {
        this();
        setValue(value);
    }

    public T get() {
        return getValue();
    }

    public void set(T value) {
        setValue(value);
    }

}
