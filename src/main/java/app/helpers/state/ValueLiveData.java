package app.helpers.state;

import d.p.p_2;

/**
 * Lets a value be supplied at construction instead of calling the setter afterwards.
 */
public class ValueLiveData<T> extends p_2<T> {

    public ValueLiveData() {

    }

    public ValueLiveData(T value) {
        this();
        b(value);
    }

}
