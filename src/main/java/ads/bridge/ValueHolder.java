package ads.bridge;

/**
 * Holds a fixed value and returns it as a {@link ValueProvider}.
 */
public class ValueHolder<T> implements ValueProvider<T> {

    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }
}
